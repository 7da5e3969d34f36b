/*
 * Mirrors the account-info reply that AccountInfoHttpInterface has Gson parse: a user part, a
 * property part that PurseShouyi reuses, and two income totals. Every member is a getter over a
 * field that Gson fills by its JSON key. A key spelled differently from its field leaves that
 * field at its default, which is null or 0.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * Account info: the user, the user's property (amounts in fen) and today's and yesterday's income
 * (fen). JSON: {"userVO":{...},"propertyVO":{...},"todayIncome":0,"yesterDayIncome":0}.
 */
public class UserVOAndpPropetryVO {
    /**
     * Null when the reply has no userVO object, so check it before reaching the nested getters.
     */
    private UserVOBean userVO;
    private PropertyVOBean propertyVO;
    /**
     * In fen and held as a long; a missing key reads as 0, the same as a real zero income.
     */
    private long todayIncome;
    private long yesterDayIncome;

    public UserVOBean getUserVO() {
        return userVO;
    }

    public PropertyVOBean getPropertyVO() {
        return propertyVO;
    }

    public long getTodayIncome() {
        return todayIncome;
    }

    public long getYesterDayIncome() {
        return yesterDayIncome;
    }

    /**
     * attestation is 0 until the real name and a bank card are verified. investLevelVO.remark
     * starts with the level's two-character name, e.g. "白银会员".
     */
    public static class UserVOBean {
        private String phone;
        private String nickname;
        private String avatarPath;
        private int attestation;
        private int remainingWithdrawals;
        private String realname;
        private String identification;
        /**
         * Null when the reply carries no level, so check it before reading remark.
         */
        private InvestLevelVOBean investLevelVO;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public int getAttestation() {
            return attestation;
        }

        public int getRemainingWithdrawals() {
            return remainingWithdrawals;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdentification() {
            return identification;
        }

        public InvestLevelVOBean getInvestLevelVO() {
            return investLevelVO;
        }

        public static class InvestLevelVOBean {
            private String remark;

            public String getRemark() {
                return remark;
            }
        }
    }

    /**
     * Amounts in fen; the pool is the wallet. integral is the points balance.
     */
    public static class PropertyVOBean {
        private long totalAmount;
        private long accumulationProfit;
        private long poolTotalAmount;
        /**
         * An int, unlike the long amounts around it, so it can hold at most 2147483647 fen; Gson
         * rejects a larger number, and HttpUtil then delivers the error through onError.
         */
        private int poolAmount;
        private long poolProfit;
        private long poolFreeze;
        private int integral;

        public long getTotalAmount() {
            return totalAmount;
        }

        public long getAccumulationProfit() {
            return accumulationProfit;
        }

        public long getPoolTotalAmount() {
            return poolTotalAmount;
        }

        public int getPoolAmount() {
            return poolAmount;
        }

        public long getPoolProfit() {
            return poolProfit;
        }

        public long getPoolFreeze() {
            return poolFreeze;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
