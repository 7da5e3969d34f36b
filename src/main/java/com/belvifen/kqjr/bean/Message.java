/*
 * Holds one parsed page of messages; totalPages says how many pages can be requested.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.MessageItem;

import java.util.List;

/**
 * One page of the user's messages: {"msgPageVO":{"totalPages":3,"content":[MessageItem...]}}.
 */
public class Message {
    private MsgPageVOBean msgPageVO;

    public MsgPageVOBean getMsgPageVO() {
        return msgPageVO;
    }

    /**
     * The page: its count of pages and its MessageItem rows.
     */
    public static class MsgPageVOBean {
        private int totalPages;
        private List<MessageItem> content;

        public int getTotalPages() {
            return totalPages;
        }

        public List<MessageItem> getContent() {
            return content;
        }
    }
}
