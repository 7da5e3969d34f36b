/*
 * Shows product cards on the home screen. Each row renders the annual rate as sized text, the
 * term, the minimum investment and the name. It also shows the share of the target amount already
 * raised, both as a percentage and as a spring progress bar. Tapping a row starts
 * ProductDetailActivity for that product. setProductVOs must be called before the RecyclerView
 * asks for items, because productVOs starts null and getItemCount and onBindViewHolder read it
 * directly.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;

import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<ProductVO> productVOs;

    public HomeRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<ProductVO> getProductVOs() {
        return productVOs;
    }

    /**
     * Stores the caller's list by reference; nothing else in the adapter reacts to the new value.
     */
    public void setProductVOs(List<ProductVO> productVOs) {
        this.productVOs = productVOs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, while clicks start activities with the context
        // passed to the constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefragment_newer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductVO productVO = productVOs.get(position);

        double rate = productVOs.get(position).getRate();
        double rateValue = BigDecimalUtil.CalculationRate(rate);
        String rateString = String.valueOf(rateValue);

        double platformAddRate = productVOs.get(position).getPlatformAddRate();
        double platformValue = BigDecimalUtil.CalculationRate(platformAddRate);
        String platString = String.valueOf(platformValue);
        // Without an add-on rate, the text is the rate plus "%". For "8.5" it is "8.5%", with
        // characters 0–3 at 24dp and the "%" at 3–4 at 16dp.
        if (productVOs.get(position).getPlatformAddRate() == 0) {
            SpannableString word = new SpannableString(rateString + "%");
            word.setSpan(new AbsoluteSizeSpan(24, true), 0, rateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(16, true), rateString.length(), rateString.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
            holder.mhomeItemDay.setText(productVOs.get(position).getDeadline() + "");
            holder.mhomeItemMinMoney.setText(BigDecimalUtil.CalculationMoney(productVOs.get(position).getMinQuota()) + "");
        } else {
            // With an add-on rate, the text is rate + "% +" + add + "%". The 16dp span starts
            // after the rate and runs for 4 + add length characters, which reaches the end. For
            // "8.5" and "1.0" this gives "8.5% +1.0%", with 24dp over 0–3 and 16dp over 3–10.
            SpannableString word = new SpannableString(rateString + "% +" + platString + "%");
            word.setSpan(new AbsoluteSizeSpan(24, true), 0, rateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(16, true), rateString.length(), rateString.length() + 4 + platString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
        }
        // These two lines run for both branches, so the values set inside the first branch are
        // simply written again.
        holder.mhomeItemDay.setText("" + productVOs.get(position).getDeadline() + "");
        holder.mhomeItemMinMoney.setText("" + BigDecimalUtil.CalculationMoney(productVOs.get(position).getMinQuota()) + "");
        holder.mhomeItemName.setText(productVOs.get(position).getName());
        // The text percentage is collected divided by target through BigDecimalUtil.div, with 4 as
        // its third argument, then multiplied by 100.
        holder.mhomeItemPrecent.setText(BigDecimalUtil.mul(BigDecimalUtil.div(productVOs.get(position).getCollectedAmount(), productVOs.get(position).getTargetAmount(), 4), 100.0) + "%");
        // The cast makes this a float division, so a zero target yields Infinity or NaN instead of
        // an exception. The progress view gets the ratio scaled to its maximum of 100.
        Float fl = (float) productVOs.get(position).getCollectedAmount()/ productVOs.get(position).getTargetAmount();
        holder.mSpringProgressView.setMaxCount(100);

        holder.mSpringProgressView.setCurrentCount(fl*100);
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // product_id is read from the list by position at click time, while the JSON extra
                // uses the productVO captured when the row was bound.
                Intent intent=new Intent(context, ProductDetailActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("product_id",""+productVOs.get(position).getId()+"");
                intent = BaseActivity.putJsonDataToIntent(productVO, intent);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productVOs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mhomeItemName;
        public TextView mhomeItemRate;
        public TextView mhomeItemDay;
        public TextView mhomeItemPrecent;
        public TextView mhomeItemMinMoney;
        public SpringProgressHomeView mSpringProgressView;
        public LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mSpringProgressView = (SpringProgressHomeView) itemView.findViewById(R.id.spring_progress_view);
            mhomeItemName = (TextView) itemView.findViewById(R.id.home_item_name);
            mhomeItemDay = (TextView) itemView.findViewById(R.id.home_item_day);
            mhomeItemRate = (TextView) itemView.findViewById(R.id.home_item_rate);
            mhomeItemPrecent = (TextView) itemView.findViewById(R.id.home_item_percent);
            mhomeItemMinMoney = (TextView) itemView.findViewById(R.id.home_item_min_money);
            mLayout = (LinearLayout) itemView.findViewById(R.id.quanti);

        }
    }
}
