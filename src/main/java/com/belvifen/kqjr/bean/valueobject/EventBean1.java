package com.belvifen.kqjr.bean.valueobject;

/**
 * EventBus message carrying a newly set nickname.
 */
public class EventBean1 {
    private String nickName;

    public EventBean1(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
