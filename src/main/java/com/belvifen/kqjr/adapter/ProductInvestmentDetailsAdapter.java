/*
 * Feeds a RecyclerView with order records, one row per record showing an amount, a phone string
 * and a payment time. Each bind first blanks the three views with resetText and then fills them
 * from the record at that position through invateText. setAllData replaces or empties the backing
 * list and addData appends to it. Neither method notifies the RecyclerView of the change, so
 * refreshing the view is left to the caller.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductInvestmentDetailsAdapter extends RecyclerView.Adapter<ProductInvestmentDetailsAdapter.ViewHolder> {
    Context context;
    List<OrderRecordVO> list = new ArrayList<>();

    public ProductInvestmentDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context rather than the parent's, and are not
        // attached to the parent yet (false), as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_investment_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Blanking first means a reused holder starts from empty text before the new record's
        // values are written.
        resetText(holder);

        invateText(holder, position);
    }


    private void invateText(ViewHolder holder, final int position) {
        // The amount goes through ProductUtil.displayAmount for formatting, while the phone and
        // time strings are passed on as the record holds them.
        InfoSetHelper.setText(holder.textViewAmount, ProductUtil.displayAmount(list.get(position).getOrderAmount()));
        InfoSetHelper.setText(holder.textViewPhone, list.get(position).getBlurPhone());
        InfoSetHelper.setText(holder.textViewTime, list.get(position).getPaymentTime());
    }

    private void resetText(ViewHolder holder) {
        holder.textViewAmount.setText("");
        holder.textViewPhone.setText("");
        holder.textViewTime.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAllData(List<OrderRecordVO> result) {
        if (result != null) {
            // The caller's list object itself is kept, so a later addData appends into that same
            // list.
            list = result;
        } else {
            // A null argument empties whichever list is currently held, and that may be a list a
            // caller passed in earlier.
            list.clear();
        }
    }

    public void addData(List<OrderRecordVO> result) {
        if (result != null) {
            list.addAll(result);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_phone)
        public TextView textViewPhone;
        @BindView(R.id.textView_time)
        public TextView textViewTime;
        @BindView(R.id.textView_amount)
        public TextView textViewAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
