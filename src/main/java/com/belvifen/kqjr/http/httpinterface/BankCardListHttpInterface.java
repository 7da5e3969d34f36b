/*
 * Posts to /app/bankCardList and parses the reply as BankList; subclasses implement onResponse and
 * onError.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.BankList;

/**
 * Reads the user's bank cards (userId).
 */
public abstract class BankCardListHttpInterface extends BaseHttpInterface<BankList> {
    public BankCardListHttpInterface() {
        super("/app/bankCardList", BankList.class);
    }
}
