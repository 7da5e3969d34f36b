/*
 * Holds the parsed list of the user's bank cards, one entry per card.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The user's bank cards: {"userBankVOs":[{"bankName","bankNumber","openBankName"}...]}.
 */
public class BankList {
    private List<UserBankVOsBean> userBankVOs;

    public List<UserBankVOsBean> getUserBankVOs() {
        return userBankVOs;
    }

    /**
     * One card: the bank's name, the card number as the server sends it, and the opening branch.
     */
    public static class UserBankVOsBean {
        private String bankName;
        private String bankNumber;
        private String openBankName;

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getOpenBankName() {
            return openBankName;
        }
    }
}
