/*
 * Holds the withdrawal-list reply as one bean per withdrawal: its amount and fee, when it was
 * made, its status text and the card it went to.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The user's withdrawals, newest first: {"withdrawRecordVOs":[{"id","amount","createTime",
 * "serialNum","realName","bankNumber","bankName","statusText","fee"}...]}. Amounts in fen.
 */
public class WithdrawRecord {
    /**
     * Null when the reply omits the key, since Gson leaves unset fields at their defaults.
     */
    private List<WithdrawRecordVOsBean> withdrawRecordVOs;

    public List<WithdrawRecordVOsBean> getWithdrawRecordVOs() {
        return withdrawRecordVOs;
    }

    public static class WithdrawRecordVOsBean {
        /**
         * Parsed like the other fields, but it has no getter, so nothing outside this class reads
         * it.
         */
        private long id;
        private int amount;
        private String createTime;
        private String serialNum;
        private String realName;
        private String bankNumber;
        private String bankName;
        private String statusText;
        /**
         * In fen like amount, and also an int, so both can hold at most 2147483647 fen.
         */
        private int fee;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getRealName() {
            return realName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getFee() {
            return fee;
        }
    }
}
