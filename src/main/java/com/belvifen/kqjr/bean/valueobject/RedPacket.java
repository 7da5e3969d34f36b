/*
 * Holds a red-packet list reply with getters only: each entry pairs the user's packet id and
 * expiry text with the RedPacketVO that describes the packet.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * The user's red packets usable for a product: {"userRedPacketVOs":[{"id","overdueDate",
 * "redPacketVO":{...}}...]}.
 */
public class RedPacket {
    /**
     * Null when the reply lacks this key, because nothing here defaults it to an empty list.
     */
    private List<UserRedPacketVOsBean> userRedPacketVOs;

    public List<UserRedPacketVOsBean> getUserRedPacketVOs() {
        return userRedPacketVOs;
    }

    public static class UserRedPacketVOsBean {
        private long id;
        private String overdueDate;
        private RedPacketVO redPacketVO;

        public long getId() {
            return id;
        }

        public String getOverdueDate() {
            return overdueDate;
        }

        public RedPacketVO getRedPacketVO() {
            return redPacketVO;
        }
    }
}
