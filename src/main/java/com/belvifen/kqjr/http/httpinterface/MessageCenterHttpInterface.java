package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Message;
import com.belvifen.kqjr.bean.valueobject.MessageItem;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;

import java.util.List;

/**
 * Reads a page of the user's messages (userId, page, size); the list goes to the ListListener.
 */
public class MessageCenterHttpInterface extends HttpListResultInterfaceCallBack<Message, MessageItem> {
    public MessageCenterHttpInterface() {
        super("/app/messageCenter", Message.class);
    }

    @Override
    public List<MessageItem> getList(Message result) {
        return result.getMsgPageVO() == null ? null : result.getMsgPageVO().getContent();
    }

    @Override
    public int getTotalPages(Message result) {
        return result.getMsgPageVO() == null ? -1 : result.getMsgPageVO().getTotalPages();
    }
}
