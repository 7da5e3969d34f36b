package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.RedPacket;

/**
 * Reads the user's red packets for a product (userId, productId).
 */
public abstract class RedpacketListInterface extends BaseHttpInterface<RedPacket> {
    public RedpacketListInterface() {
        super("/app/redpacketList", RedPacket.class);
    }
}
