/*
 * Binds invite records to RecyclerView rows, showing the phone with the name, the registration
 * date and the reward. The list is shared with the caller by setList_items, so clear empties that
 * same list. A ViewHolder caches the three TextViews of each row.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.InviteBean;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the invite records: the invited user's phone and name, the registration date and the
 * reward earned for the invitation.
 */
public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder> {

    /**
     * Empty until setList_items is called, so getItemCount starts at 0.
     */
    List<InviteBean.BeInvitedUserPageBean.ContentBean> list_items = new ArrayList<>();
    Context context;

    public InviteRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stored by reference: InviteRecordActivity hands over the list it keeps adding pages to.
     */
    public void setList_items(List<InviteBean.BeInvitedUserPageBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        // Empties the shared list in place, so the caller's list becomes empty too.
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteBean.BeInvitedUserPageBean.ContentBean item = list_items.get(position);
        // The name follows the phone after two spaces only when it is not null; otherwise the
        // phone stands alone.
        holder.phone.setText(item.getRealname() != null ? item.getPhone() + "  " + item.getRealname() : item.getPhone());
        String time = item.getRegisterTime();
        // Keeps the first ten characters, the yyyy-MM-dd part of "yyyy-MM-dd HH:mm:ss". A null or
        // shorter string is set unchanged.
        holder.time.setText(time != null && time.length() > 10 ? time.substring(0, 10) : time);
        // The fen amount is formatted by BigDecimalUtil.CalculationMoney, then wrapped as
        // "+<amount>元".
        holder.reward.setText("+" + BigDecimalUtil.CalculationMoney(item.getRewardAmount()) + "元");
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView phone;
        TextView time;
        TextView reward;

        ViewHolder(View view) {
            super(view);
            phone = (TextView) view.findViewById(R.id.invite_phone);
            time = (TextView) view.findViewById(R.id.invite_time);
            reward = (TextView) view.findViewById(R.id.invite_reward);
        }
    }
}
