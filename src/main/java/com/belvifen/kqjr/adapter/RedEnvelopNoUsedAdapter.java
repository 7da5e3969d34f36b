/*
 * Lists unused red packets, one row per RedPacketUseVO. Each row shows the nested packet's serial
 * number, a validity range and its amount, plus a "see" view that opens the packet's detail page
 * in WebActivity. Binding blanks the fields with resetInfo first and fills them only when the
 * record has a nested RedPacketVO. setData replaces the list with the caller's list and ignores
 * null. Nothing here notifies the RecyclerView.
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

public class RedEnvelopNoUsedAdapter extends RecyclerView.Adapter<RedEnvelopNoUsedAdapter.ViewHolder> {
    private Context context;
    private List<RedPacketUseVO> list = new ArrayList<>();

    public RedEnvelopNoUsedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redenvelop_no_use, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        resetInfo(holder);

        // When the record has no nested packet, the three fields keep the blank text set by
        // resetInfo.
        RedPacketVO redPacketVO = list.get(position).getRedPacketVO();
        if (redPacketVO != null) {
            InfoSetHelper.setText(holder.textViewNumber, redPacketVO.getSerialNum());
            // The range is shown as the minimum date, then "至", then the maximum date, each passed
            // through StringUtil.cutTimeOfDate.
            InfoSetHelper.setText(holder.textViewEffectiveDate, StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMin()) + "至" + StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMax()));
            InfoSetHelper.setText(holder.textViewType, ProductUtil.displayAmount(redPacketVO.getAmount()));
        }


        // A new listener replaces the previous one on every bind. The packet id comes from the
        // outer record, so the link is wired even when the nested packet is null.
        holder.textViewTitleSee.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", H5Address.getRedpacketdetails(list.get(position).getRedPacketId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * The "see" view is not blanked here because its text is not set during binding.
     */
    private void resetInfo(ViewHolder holder) {
        InfoSetHelper.setText(holder.textViewNumber, "");
        InfoSetHelper.setText(holder.textViewEffectiveDate, "");
        InfoSetHelper.setText(holder.textViewType, "");
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setData(List<RedPacketUseVO> datas) {
        if (datas != null) {
            list = datas;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_number)
        TextView textViewNumber;
        @BindView(R.id.textView_title_see)
        TextView textViewTitleSee;
        @BindView(R.id.textView_effective_date)
        TextView textViewEffectiveDate;
        @BindView(R.id.textView_type)
        TextView textViewType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
