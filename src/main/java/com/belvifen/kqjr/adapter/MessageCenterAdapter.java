/*
 * Holds the message list for a RecyclerView and binds each message's title, time and text into a
 * cached row. Both setMessages and addMessage copy the given items into the adapter's own list.
 * The caller's list is never kept.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.valueobject.MessageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center's rows: each message's title, time and text. setMessages replaces the rows
 * (page 1), addMessage appends a later page; the caller redraws.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    private Context context;
    private List<MessageItem> messages = new ArrayList<>();

    public MessageCenterAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<MessageItem> result) {
        // A fresh list, so the rows of the earlier pages are dropped before the new page is copied
        // in.
        messages = new ArrayList<>();
        addMessage(result);
    }

    public void addMessage(List<MessageItem> result) {
        // A null page adds nothing, so setMessages(null) leaves the list empty.
        if (result != null) {
            messages.addAll(result);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Text is set on every bind because ViewHolders are reused across positions.
        MessageItem item = messages.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getCreateTime());
        holder.content.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Finds the three TextViews once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, content;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.message_title);
            time = (TextView) itemView.findViewById(R.id.message_time);
            content = (TextView) itemView.findViewById(R.id.message_content);
        }
    }
}
