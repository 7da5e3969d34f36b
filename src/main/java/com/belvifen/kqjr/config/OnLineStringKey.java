package com.belvifen.kqjr.config;

/**
 * Codes of the server's system parameters, as saved by OnLineStringUtil.save and read back with
 * OnLineStringUtil.getString.
 */
public class OnLineStringKey {
    /**
     * The text listing the bank cards that can be used, shown in the "支持银行卡" dialog.
     */
    public static final String Android_bank_list = "Android_bank_list";
}
