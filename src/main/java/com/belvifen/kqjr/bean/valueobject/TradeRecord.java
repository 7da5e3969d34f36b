package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The user's trade records, newest first: {"tradeRecordVOs":[{"typeText","amount","createTime",
 * "remark"}...]}. typeText is 投资, 充值, 提现 or 转出; amounts in fen.
 */
public class TradeRecord {
    private List<TradeRecordVOsBean> tradeRecordVOs;

    public List<TradeRecordVOsBean> getTradeRecordVOs() {
        return tradeRecordVOs;
    }

    public static class TradeRecordVOsBean {
        private String typeText;
        private int amount;
        private String createTime;
        private String remark;

        public String getTypeText() {
            return typeText;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
