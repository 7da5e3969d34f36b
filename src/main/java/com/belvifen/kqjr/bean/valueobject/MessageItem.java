package com.belvifen.kqjr.bean.valueobject;

/**
 * One message of the message center; createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class MessageItem {
    private long id;
    private String title;
    private String content;
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
