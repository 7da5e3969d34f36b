/*
 * Shows product entries as cards and opens ProductDetailActivity when a card is tapped. Each card
 * shows the name, term, rate, funded percentage, minimum amount, a progress bar and an optional
 * extra-rate tag. setList_items swaps in the caller's list and ignores null, and clear empties the
 * held list. No method here notifies the RecyclerView. Every bind marks its holder non-recyclable,
 * so each bound row keeps its own holder and the position captured in its click listener.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductPage;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    List<ProductPage.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();
    Context context;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    public void setList_items(List<ProductPage.InvestmentPageVOBean.ContentBean> result) {
        if (result != null) {
            list_items = result;
        }
    }

    public void clear() {
        list_items.clear();
    }

    public void remove() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.homefragment_newer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //不被复用
        viewHolder.setIsRecyclable(false);

        viewHolder.mhomeItemName.setText(list_items.get(position).getName());
        // Concatenating with "" hands setText a String, so the number is shown as text rather than
        // passed to the int overload that expects a resource id.
        viewHolder.mhomeItemDay.setText(list_items.get(position).getDeadline() + "");

        // The collected amount is divided by the target with 4 as the scale argument and then
        // multiplied by 100. For example, 1234 collected of 10000 gives 0.1234 and then 12.34,
        // shown as "12.34%".
        Double precent =
                BigDecimalUtil.mul(
                        BigDecimalUtil.div(list_items.get(position).getCollectedAmount(), list_items.get(position).getTargetAmount(), 4),
                        100d);
        //保留小数点两位
        viewHolder.mhomeItemPrecent.setText(precent + "%");
        viewHolder.mhomeItemMinMoney.setText(BigDecimalUtil.CalculationMoney(list_items.get(position).getMinQuota()) + "");

        // The rate string is built once so that its length gives the span boundaries below.
        double rateValue = BigDecimalUtil.CalculationRate(list_items.get(position).getRate());
        String rate = String.valueOf(rateValue);
        SpannableString word = new SpannableString(rate + "%");
        // The digits are set at 24dp and the trailing "%" at 16dp, because the true flag means dip
        // units. For example, rate "8.5" gives "8.5%": characters 0 to 3 use the large size and
        // character 3 uses the small one.
        word.setSpan(new AbsoluteSizeSpan(24, true), 0, rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan(16, true), rate.length(), rate.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //集杰部分设置字号不同
        viewHolder.mhomeItemRate.setText(word);

        // This ratio is computed separately in float arithmetic for the progress bar. A target of
        // zero yields Infinity or NaN here instead of an exception.
        Float collectedRatio = (Float.valueOf(list_items.get(position).getCollectedAmount()) / list_items.get(position).getTargetAmount());

        // The bar works on a 0 to 100 scale, so a ratio of 0.25 becomes a current count of 25.
        viewHolder.mSpringProgressView.setMaxCount(100.0f);
        viewHolder.mSpringProgressView.setCurrentCount(collectedRatio * 100);

        // The extra-rate tag appears only for a non-zero platform rate. Otherwise it is GONE, so
        // it takes no space in the card.
        if (list_items.get(position).getPlatformAddRate() != 0) {
            viewHolder.mhomeItemplat.setVisibility(View.VISIBLE);
            viewHolder.mhomeItemplat.setText("加息+" + BigDecimalUtil.CalculationRate(list_items.get(position).getPlatformAddRate()) + "%");
        } else {
            viewHolder.mhomeItemplat.setVisibility(View.GONE);
        }
        // The listener reads the item at the position captured at bind time, and the card layout
        // is the tap target.
        viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ProductDetailActivity.class);
                // Passes the status value as "type" and the id as a String "product_id". The
                // Intent returned by putJsonDataToIntent then replaces mIntent, so whatever that
                // helper adds from the item is carried along.
                mIntent.putExtra("type", list_items.get(position).getProductEasyStatus().getValue());
                mIntent.putExtra("product_id", list_items.get(position).getId() + "");
                mIntent = BaseActivity.putJsonDataToIntent(list_items.get(position), mIntent);
                context.startActivity(mIntent);
            }
        });

        // Chooses the card background from the status value. Status 1 picks between two drawables
        // by type 1 or 2, status 0 and status -1 each have their own drawable, and any other value
        // leaves the layout's default background.
        if (list_items.get(position).getProductEasyStatus().getValue() == 1) {
            if (list_items.get(position).getType() == 1) {
                viewHolder.mLayout.setBackgroundResource(R.drawable.new_right_mark);
            } else if (list_items.get(position).getType() == 2) {
                viewHolder.mLayout.setBackgroundResource(R.drawable.tuijian_right_mark);
            }
        } else if (list_items.get(position).getProductEasyStatus().getValue() == 0) {
            viewHolder.mLayout.setBackgroundResource(R.drawable.shouyi_right_mark);
        } else if (list_items.get(position).getProductEasyStatus().getValue() == -1) {
            viewHolder.mLayout.setBackgroundResource(R.drawable.huikuan_right_mark);
        }

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public SpringProgressHomeView mSpringProgressView;
        public TextView mhomeItemName,
                mhomeItemDay,
                mhomeItemRate,
                mhomeItemPrecent,
                mhomeItemMinMoney;
        public TextView mhomeItemplat;
        public LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder by id; each cast fails at construction if the
            // layout holds a different view type.
            mSpringProgressView = (SpringProgressHomeView) view.findViewById(R.id.spring_progress_view);
            mhomeItemName = (TextView) view.findViewById(R.id.home_item_name);
            mhomeItemDay = (TextView) view.findViewById(R.id.home_item_day);
            mhomeItemRate = (TextView) view.findViewById(R.id.home_item_rate);
            mhomeItemPrecent = (TextView) view.findViewById(R.id.home_item_percent);
            mhomeItemMinMoney = (TextView) view.findViewById(R.id.home_item_min_money);
            mLayout = (LinearLayout) view.findViewById(R.id.quanti);
            mhomeItemplat = (TextView) view.findViewById(R.id.home_item_plat);
        }
    }

    /**
     * Returns the entry at that index from the held list, with no bounds check of its own.
     */
    public ProductPage.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

}
