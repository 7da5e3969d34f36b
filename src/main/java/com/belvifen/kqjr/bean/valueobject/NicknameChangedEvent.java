package com.belvifen.kqjr.bean.valueobject;

/**
 * EventBus message carrying a newly set nickname.
 */
public class NicknameChangedEvent {
    private String nickName;

    public NicknameChangedEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
