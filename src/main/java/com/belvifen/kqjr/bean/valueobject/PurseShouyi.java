package com.belvifen.kqjr.bean.valueobject;

/**
 * The wallet: {"propertyVO":{"poolAmount":12345}} (fen), the same property object as in account info.
 */
public class PurseShouyi {
    private UserVOAndpPropetryVO.PropertyVOBean propertyVO;

    public UserVOAndpPropetryVO.PropertyVOBean getPropertyVO() {
        return propertyVO;
    }
}
