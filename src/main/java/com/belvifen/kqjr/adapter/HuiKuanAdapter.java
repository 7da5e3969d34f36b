/*
 * Fills a list of repayment plan rows, each with the product name, the pay-back date and the
 * amount due at maturity. getView reuses a row's cached ViewHolder when the list view passes a row
 * back. The list from the constructor is read directly for the count and for items.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.MingXiActivity;
import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;

import java.text.DecimalFormat;
import java.util.List;

public class HuiKuanAdapter extends BaseAdapter {
    private List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs;
    private Context context;

    /**
     * The activity serves as the Context for inflating rows; the list is kept by reference.
     */
    public HuiKuanAdapter(List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs, MingXiActivity mingXiActivity) {
        this.orderFormVOs = orderFormVOs;
        this.context = mingXiActivity;
    }

    @Override
    public int getCount() {
        return orderFormVOs.size();
    }

    @Override
    public HuiKuanPlanBean.OrderFormVOsBean getItem(int position) {
        return orderFormVOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_huikuan, null);
            viewHolder = new ViewHolder();
            viewHolder.productname = (TextView) convertView.findViewById(R.id.productname);
            viewHolder.huikuanjine = (TextView) convertView.findViewById(R.id.huikuanjine);
            viewHolder.paybackdate = (TextView) convertView.findViewById(R.id.paybackdate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HuiKuanPlanBean.OrderFormVOsBean bean = getItem(position);

        // A null item leaves the row's views showing whatever they held before.
        if(bean!=null){
            if (bean.getProductVO() != null) {
                viewHolder.productname.setText(bean.getProductVO().getName());
                // Shows only the first ten characters of the pay-back date; a shorter value makes
                // substring throw.
                viewHolder.paybackdate.setText(bean.getProductVO().getPayBackDate().substring(0, 10));
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // Principal and profit are summed as an int, divided by 100.0 and formatted with two
            // decimals: 10000 and 250 give 10250, shown as "102.50".
            int total = bean.getPaymentAmount()+bean.getProfit();
            String returnedAmount = df.format(total / 100.0);
            viewHolder.huikuanjine.setText("到期回款 " + returnedAmount + "元");

        }

return convertView;
}
    static class ViewHolder {
        TextView productname;
        TextView huikuanjine;
        TextView paybackdate;
    }
}
