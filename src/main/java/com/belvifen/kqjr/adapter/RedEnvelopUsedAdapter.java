/*
 * Lists used red packets, one row per RedPacketUseVO. Each row shows the nested packet's serial
 * number, validity range, name and amount, the record's own use time, and a "see" view that opens
 * the detail page in WebActivity. resetData blanks five fields before each bind. Packet fields are
 * then filled only when a nested RedPacketVO exists, while the use time is always written. setData
 * swaps in the caller's list and ignores null. The RecyclerView is not notified.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.RedPacketUseVO;
import com.belvifen.kqjr.bean.valueobject.RedPacketVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopUsedAdapter extends RecyclerView.Adapter<RedEnvelopUsedAdapter.ViewHolder> {
    Context context;
    List<RedPacketUseVO> list = new ArrayList<>();

    public RedEnvelopUsedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redenvelop_used, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Blanking first keeps a reused holder from showing the previous record's packet fields
        // when this record has no nested packet.
        resetData(holder);


        RedPacketVO redPacketVO = list.get(position).getRedPacketVO();
        if (redPacketVO != null) {
            InfoSetHelper.setText(holder.textViewNumber, redPacketVO.getSerialNum());
            // The range has the same shape as on the unused list: the cut minimum date, "至", then
            // the cut maximum date.
            InfoSetHelper.setText(holder.textViewTicketTime, StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMin()) + "至" + StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMax()));
            InfoSetHelper.setText(holder.textViewUsedDetails, redPacketVO.getName());
            InfoSetHelper.setText(holder.textViewTitleRookieTicketName, ProductUtil.displayAmount(redPacketVO.getAmount()));
        }
        // The use time belongs to the outer record, so it is set outside the null check and
        // appears even when the nested packet is missing.
        InfoSetHelper.setText(holder.textViewUsedTimes, StringUtil.cutTimeOfDate(list.get(position).getUseTime()));



        // The listener is replaced on each bind and uses the bind-time position. It takes the red
        // packet id from the outer record, so it does not depend on the nested packet.
        holder.textViewtitleSee.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", H5Address.getRedpacketdetails(list.get(position).getRedPacketId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * The "see" view is left out because its text is not set during binding.
     */
    private void resetData(ViewHolder holder) {
        InfoSetHelper.setText(holder.textViewNumber, "");
        InfoSetHelper.setText(holder.textViewTicketTime, "");
        InfoSetHelper.setText(holder.textViewUsedDetails, "");
        InfoSetHelper.setText(holder.textViewUsedTimes, "");
        InfoSetHelper.setText(holder.textViewTitleRookieTicketName, "");

    }

    /**
     * Keeps a reference to the caller's list, so later changes to it show up after the next
     * refresh.
     */
    public void setData(List<RedPacketUseVO> list) {
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_number)
        TextView textViewNumber;
        @BindView(R.id.textView_ticket_time)
        TextView textViewTicketTime;
        @BindView(R.id.textView_used_details)
        TextView textViewUsedDetails;
        @BindView(R.id.textView_used_times)
        TextView textViewUsedTimes;
        @BindView(R.id.textView_title_rookie_ticket_name)
        TextView textViewTitleRookieTicketName;
        @BindView(R.id.textView_title_see)
        TextView textViewtitleSee;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
