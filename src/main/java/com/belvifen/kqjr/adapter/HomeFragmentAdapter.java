/*
 * Binds a list of ProductVO objects to home-page rows, reusing inflated rows through a ViewHolder
 * kept in each row's tag. For each row, getView writes the name, rate, deadline, remaining amount
 * and funding percentage. It also sets a spring progress bar from collected over target amount. It
 * then attaches a click listener that opens ProductDetailActivity with the product's JSON data,
 * using a type extra of 2 when the remaining amount is zero and 1 otherwise.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @describe 首页产品adapter
 */
public class HomeFragmentAdapter extends BaseAdapter {
    /**
     * Held by reference, so the row count follows whatever the caller puts in this list.
     */
    private List<ProductVO> productVOs;
    /**
     * The activity passed in, used both to inflate rows and to start the detail screen.
     */
    private Context context;

    public HomeFragmentAdapter(List<ProductVO> productVOs, FragmentActivity activity) {
        this.productVOs = productVOs;
        context = activity;
    }

    @Override
    public int getCount() {
        return productVOs.size();
    }

    @Override
    public ProductVO getItem(int position) {
        return productVOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a product when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; a reused convertView already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.homefragment_newer, null);
            holder = new ViewHolder();
            holder.quanti = convertView.findViewById(R.id.quanti);
            holder.number1 = convertView.findViewById(R.id.number1);
            holder.number2 = convertView.findViewById(R.id.number2);
            holder.textview2 = convertView.findViewById(R.id.textview2);
            holder.textview5 = convertView.findViewById(R.id.textview5);
            holder.springProgressHomeView = convertView.findViewById(R.id.spring_progress_view);
            holder.productfragmentPercent = convertView.findViewById(R.id.productfragment_percent);
            holder.datetextview = convertView.findViewById(R.id.datetextview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductVO productVO = getItem(position);
        if (productVO != null) {
            holder.datetextview.setText(productVO.getName());
            DecimalFormat df = new DecimalFormat("0.00");
            // Rate times 100 with two decimals, e.g. 0.085 gives 8.50.
            holder.number1.setText(df.format(productVO.getRate() * 100));
            holder.textview2.setText(productVO.getDeadline()+"天");
            holder.textview5.setText(productVO.getRemainAmount()/100+"");


            // The label uses ProductUtil's percentage, while the bar computes its own from
            // collected over target; e.g. 3000 of 10000 gives 30 on a scale of 100.
            double percent = ProductUtil.formatPercent(productVO) * 100;
            DecimalFormat df1 = new DecimalFormat("0.0");
            Float fl=(float)productVO.getCollectedAmount()/productVO.getTargetAmount()*100;
            holder.springProgressHomeView.setMaxCount(100);
            holder.springProgressHomeView.setCurrentCount(fl);

            // One decimal, e.g. 0.4567 × 100 = 45.67 shows as 45.7%.
            holder.productfragmentPercent.setText(df1.format(percent) + "%");

            // A listener is set on every bind, replacing the one a reused row kept from its
            // previous product; the two branches differ only in the type extra.
            if (productVO.getRemainAmount() == 0) {
                holder.quanti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("product_id", "" + productVO.getProductShowVO().getProductId());
                        // putJsonDataToIntent returns the intent to start, so its result replaces
                        // the local reference.
                        intent = BaseActivity.putJsonDataToIntent(productVO, intent);
                        context.startActivity(intent);

                    }
                });

            } else {
                holder.quanti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("product_id", "" + productVO.getProductShowVO().getProductId());
                        intent = BaseActivity.putJsonDataToIntent(productVO, intent);
                        context.startActivity(intent);


                    }
                });

            }
        }
        return convertView;
    }

    /**
     * Caches one row's child views; being static, it holds no reference to the adapter.
     */
    static
    class ViewHolder {
        TextView number1, number2, atleast, textview2, textview5, productfragmentPercent, datetextview;
        AutoLinearLayout quanti;
        SpringProgressHomeView springProgressHomeView;
        Button bt1;
    }

}
