/*
 * Lists the user's current holdings in a RecyclerView. Each row shows the product name, the annual
 * rate (plus the platform's extra rate when it is non-zero), the term, the maturity date, the
 * invested amount and the profit. Tapping a row opens the order's detail page. Callers hand in
 * data through setList_items after a request and may empty it with clear. getItemCount and
 * onBindViewHolder both read the list_items reference that setList_items last stored.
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
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：持有中适配器
 */

public class HoldingFragmentAdapter extends RecyclerView.Adapter<HoldingFragmentAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before any data is set.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> list_items = new ArrayList<>();
    Context context;


    public HoldingFragmentAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvestmentfragment, parent, false));
    }


    //请求数据之后，获取到数据，调用这个方法传入数据
    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        // A null argument is ignored and the previous list stays; a non-null list is stored by
        // reference, not copied.
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list_items != null) {
            // When ProductVO is null, the name, rate, term and maturity views keep whatever text
            // the reused holder already had.
            if (list_items.get(position).getProductVO() != null) {
                holder.productname.setText(list_items.get(position).getProductVO().getName());
                double platformAddRate = list_items.get(position).getProductVO().getPlatformAddRate();
                // An add-on rate of zero shows only the base rate; otherwise the text reads
                // base%+add%.
                if (platformAddRate == 0) {
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate() ) + "%");
                } else {
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate()) + "%"
                            + "+" + BigDecimalUtil.CalculationRate(platformAddRate) + "%");
                }
                holder.touziqixian.setText("投资期限 : " + list_items.get(position).getProductVO().getDeadline() + "天");
                // Only the first ten characters of the pay-back date are shown; a shorter string
                // makes substring throw StringIndexOutOfBoundsException.
                holder.huikuanshijian.setText("到期时间 : " + list_items.get(position).getProductVO().getPayBackDate().substring(0, 10));
            }
            holder.touzijine.setText("投资金额 : " + BigDecimalUtil.CalculationMoney(list_items.get(position).getOrderAmount()));
            holder.leijishouyi.setText(String.valueOf(BigDecimalUtil.CalculationMoney(list_items.get(position).getProfit())));
            // A row opens the order's detail page with the order as JSON.
            final OrderRecord.OrderFormVOsBean.ContentBean item = list_items.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(BaseActivity.putJsonDataToIntent(item, new Intent(context, OderDetailActivity.class)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public void clear() {
        // Empties the stored list in place, which is the caller's own list whenever one was passed
        // to setList_items.
        list_items.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.nianhuashouyi)
        TextView nianhuashouyi;
        @BindView(R.id.touzijine)
        TextView touzijine;
        @BindView(R.id.touziqixian)
        TextView touziqixian;
        @BindView(R.id.leijishouyi)
        TextView leijishouyi;
        @BindView(R.id.huikuanshijian)
        TextView huikuanshijian;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
