package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成适配器: the completed orders in the item_myinvestmentfragment row; a row opens
 * OderDetailActivity with its order as JSON.
 */
public class InvestmentDoneFragmentAdapter extends RecyclerView.Adapter<InvestmentDoneFragmentAdapter.ViewHolder> {
    private List<OrderRecord.OrderFormVOsBean.ContentBean> list_items = new ArrayList<>();
    private Context context;

    public InvestmentDoneFragmentAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the caller's list by reference; null keeps the current one. */
    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    /** Drops the adapter's own list; the list the caller passed in keeps its items. */
    public void clear() {
        list_items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvestmentfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderRecord.OrderFormVOsBean.ContentBean item = list_items.get(position);
        if (item.getProductVO() != null) {
            holder.productname.setText(item.getProductVO().getName());
            double platformAddRate = item.getProductVO().getPlatformAddRate();
            holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(item.getProductVO().getRate()) + "%"
                    + (platformAddRate == 0 ? "" : "+" + BigDecimalUtil.CalculationRate(platformAddRate) + "%"));
            holder.touziqixian.setText("投资期限 : " + item.getProductVO().getDeadline() + "天");
            String payBackDate = item.getProductVO().getPayBackDate();
            holder.huikuanshijian.setText("到期时间 : " + (payBackDate == null || payBackDate.length() < 10 ? "" : payBackDate.substring(0, 10)));
        }
        holder.touzijine.setText("投资金额 : " + BigDecimalUtil.CalculationMoney(item.getOrderAmount()));
        holder.leijishouyi.setText(String.valueOf(BigDecimalUtil.CalculationMoney(item.getProfit())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BaseActivity.putJsonDataToIntent(item, new Intent(context, OderDetailActivity.class)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView productname;
        TextView nianhuashouyi;
        TextView touzijine;
        TextView touziqixian;
        TextView leijishouyi;
        TextView huikuanshijian;

        ViewHolder(View itemView) {
            super(itemView);
            productname = (TextView) itemView.findViewById(R.id.productname);
            nianhuashouyi = (TextView) itemView.findViewById(R.id.nianhuashouyi);
            touzijine = (TextView) itemView.findViewById(R.id.touzijine);
            touziqixian = (TextView) itemView.findViewById(R.id.touziqixian);
            leijishouyi = (TextView) itemView.findViewById(R.id.leijishouyi);
            huikuanshijian = (TextView) itemView.findViewById(R.id.huikuanshijian);
        }
    }
}
