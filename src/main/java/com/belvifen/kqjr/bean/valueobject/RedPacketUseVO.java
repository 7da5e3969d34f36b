package com.belvifen.kqjr.bean.valueobject;

/**
 * A red packet of the user with the time it was used ("yyyy-MM-dd HH:mm:ss").
 */
public class RedPacketUseVO {
    private long redPacketId;
    private String useTime;
    private RedPacketVO redPacketVO;

    public long getRedPacketId() {
        return redPacketId;
    }

    public String getUseTime() {
        return useTime;
    }

    public RedPacketVO getRedPacketVO() {
        return redPacketVO;
    }
}
