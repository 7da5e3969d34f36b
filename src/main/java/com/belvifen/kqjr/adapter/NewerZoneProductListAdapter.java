/*
 * Supplies rows for a RecyclerView listing newcomer-zone investment products, each a ContentBean
 * from a product page. Callers replace or empty the list through setList_items and clear.
 * onCreateViewHolder inflates item_product_newerzone, and the ViewHolder binds its views with
 * ButterKnife. onBindViewHolder fills name, rate, term, remaining and minimum amounts, a circular
 * and a spring progress display, then picks the click target and styling from the product's
 * status. Every click listener opens ProductDetailActivity with the product id, its JSON data and
 * a type extra of 1, 2 or 3, depending on status.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductPage;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 新手专区，项目列表
 */
public class NewerZoneProductListAdapter extends RecyclerView.Adapter<NewerZoneProductListAdapter.ViewHolder> {
     /**
      * Used to inflate rows and to start the detail activity from click listeners.
      */
     Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    List<ProductPage.InvestmentPageVOBean.ContentBean> list_items=new ArrayList<>();

    public NewerZoneProductListAdapter( Context context) {
        this.context = context;
    }

    /**
     * Null is ignored and the previous list is kept; a non-null list is stored by reference, not
     * copied. Neither this method nor clear notifies the adapter, so callers must trigger a
     * refresh themselves.
     */
    public void setList_items(List<ProductPage.InvestmentPageVOBean.ContentBean> list_items) {
        if(list_items!=null)
        this.list_items = list_items;
    }
    /**
     * Empties the stored list in place, which is the caller's own list if one was set.
     */
    public void clear(){
        list_items.clear();
    }


    @Override
    public NewerZoneProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_newerzone, parent, false));
    }

    @Override
    public void onBindViewHolder(NewerZoneProductListAdapter.ViewHolder holder, int position) {
        // Rows are marked non-recyclable because the status branches below recolor views, show the
        // state icon and set listeners without resetting them; reusing a holder would carry those
        // changes into another product's row.
        holder.setIsRecyclable(false);
         final ProductPage.InvestmentPageVOBean.ContentBean bean = list_items.get(position);

        // Type 1 shows the iv image; any other type hides it.
        if(bean.getType() == 1){
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        holder.productfragmentProductName.setText(bean.getName());

        DecimalFormat df = new DecimalFormat("0.00");
        // Rate times 100 with two decimals and a percent sign, e.g. 0.12 gives 12.00%.
        holder.number1.setText(df.format(bean.getRate() * 100) + "%");

        holder.productfragmentDay.setText(bean.getDeadline() + "天");


        DecimalFormat df1 = new DecimalFormat("0.0");
        double percent = ProductUtil.formatPercent(bean) * 100;

        // The circle animates from 0 to the percent truncated to an int, e.g. 45.67 animates to 45
        // while the label reads 45.7%.
        holder.circleProgressView.animation(0, (int)percent, 1400);
        holder.productfragmentPercent.setText(df1.format(percent) + "%");


        // Remaining amount and minimum quota are both divided by 100 before display.
        holder.productfragmentIncome.setText(bean.getRemainAmount() / 100 + "");


        holder.atleast.setText(bean.getMinQuota() /100+ "元起投");


        // Status decides the detail-screen type. Statuses 2 and -5 give type 1. Statuses 9 and 3
        // give type 3 with a greyed row and the yihuankuan01 icon. Statuses 4 to 8 and -2 give
        // type 2 with a greyed progress circle and the shouyizhong01 icon. Any other status gets
        // no listener and no styling.
        switch (bean.getStatus()) {
            case 2:
            case -5:
                holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("product_id", "" + bean.getId());
                        intent = BaseActivity.putJsonDataToIntent(bean, intent);
                        context.startActivity(intent);
                    }
                });

                // The tag shows only when pushAppHome is 1 and the type is not 1; when pushAppHome
                // is 1 and the type is 1, its visibility is left as the layout set it.
                if(bean.getPushAppHome() == 1){
                    if(bean.getType() != 1){
                        holder.productfragmentTag.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.productfragmentTag.setVisibility(View.GONE);
                }

                break;
            case 9:
            case 3:
                holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("product_id", "" + bean.getId());
                        intent = BaseActivity.putJsonDataToIntent(bean, intent);
                        context.startActivity(intent);
                    }
                });
                if(bean.getType() == 1){
                    holder.iv.setVisibility(View.VISIBLE);
                }
                holder.productfragmentProductName.setTextColor(Color.parseColor("#bfbfbf"));
                holder.number1.setTextColor(Color.parseColor("#bfbfbf"));
                holder.productfragmentDay.setTextColor(Color.parseColor("#bfbfbf"));
                holder.circleProgressView.setCircle_color(Color.parseColor("#bfbfbf"));
                holder.circleProgressView.setCircle_color_background(Color.parseColor("#bfbfbf"));
                // The percent label keeps a color of its own while the rest of the row is greyed.
                holder.productfragmentPercent.setTextColor(Color.parseColor("#f07a56"));
                holder.productfragmentIncome.setTextColor(Color.parseColor("#bfbfbf"));
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setBackgroundResource(R.mipmap.yihuankuan01);
                holder.textview4.setTextColor(Color.parseColor("#bfbfbf"));
                holder.yuan.setTextColor(Color.parseColor("#bfbfbf"));
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case -2:
                holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("product_id", "" + bean.getId());
                        intent = BaseActivity.putJsonDataToIntent(bean, intent);
                        context.startActivity(intent);
                    }
                });

                holder.circleProgressView.setCircle_color(Color.parseColor("#bfbfbf"));
                holder.circleProgressView.setCircle_color_background(Color.parseColor("#bfbfbf"));
                holder.productfragmentPercent.setTextColor(Color.parseColor("#bfbfbf"));
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setBackgroundResource(R.mipmap.shouyizhong01);
                break;

        }

        // Float division gives the collected share, e.g. 2500 of 10000 is 0.25, drawn as 25 on a
        // scale of 100.
        Float	fl=(float)bean.getCollectedAmount()/bean.getTargetAmount();
        holder.springProgressHomeView.setMaxCount(100);
        holder.springProgressHomeView.setCurrentCount(fl*100);


    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }


    /**
     * Returns the bean at a position in the current list, the same lookup onBindViewHolder uses.
     */
    public ProductPage.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }



    /**
     * Fields are package-private so the binding class can assign them, and every one is required
     * in the inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productfragment_tag)
        ImageView productfragmentTag;//标签
        @BindView(R.id.productfragment_product_name)
        TextView productfragmentProductName;//名称
        @BindView(R.id.productfragment_income)
        TextView productfragmentIncome;//剩余额度
        @BindView(R.id.productfragment_day)
        TextView productfragmentDay;//天数
        @BindView(R.id.circleProgressView)
        CircleProgressView circleProgressView;
        @BindView(R.id.productfragment_percent)
        TextView productfragmentPercent;//百分比
        @BindView(R.id.layout_root)
        AutoRelativeLayout layoutRoot;//item
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.number2)
        TextView number2;

        @BindView(R.id.atleast)
        TextView atleast;
        @BindView(R.id.textview4)
        TextView textview4;
        @BindView(R.id.yuan)
        TextView yuan;

        @BindView(R.id.iv)
        ImageView iv;
        /**
         * Bound to iv_zt and shown with a status icon in the greyed branches.
         */
        @BindView(R.id.iv_zt)
        ImageView state;
        @BindView(R.id.spring_progress_view)
        SpringProgressHomeView springProgressHomeView;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so a missing id fails here when the holder
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
