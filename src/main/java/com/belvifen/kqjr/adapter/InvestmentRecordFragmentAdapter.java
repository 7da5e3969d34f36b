/*
 * Adapts a list of OrderRecordVO records for a ListView-style view, one reused row layout per
 * record. setList_items swaps in the caller's list and clear swaps in an empty one. Neither method
 * redraws the view. getView fills the amount, phone and time fields of a recycled or newly
 * inflated row.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The investment records of one product for the MyListview of InvestmentRecordFragment: amount,
 * the investor's masked phone and the payment time per row, as in ProductInvestmentDetailsAdapter.
 */
public class InvestmentRecordFragmentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 until a list is set.
     */
    private List<OrderRecordVO> list_items = new ArrayList<>();

    public InvestmentRecordFragmentAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        // Replaces the reference rather than emptying it, so a list handed over earlier is left
        // intact.
        list_items = new ArrayList<>();
    }

    /**
     * A null list leaves the rows as they are.
     */
    public void setList_items(List<OrderRecordVO> result) {
        if (result != null) {
            // Kept by reference: later changes to the caller's list show up at the next redraw.
            list_items = result;
        }
    }

    @Override
    public int getCount() {
        return list_items.size();
    }

    @Override
    public OrderRecordVO getItem(int position) {
        return list_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no view to recycle; attachToRoot is false because the
            // list view attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_investment_details, parent, false);
        }
        // All three fields are set on every call, since a recycled row still shows the values of
        // its previous record.
        OrderRecordVO item = getItem(position);
        ((TextView) convertView.findViewById(R.id.textView_amount)).setText(ProductUtil.displayAmount(item.getOrderAmount()));
        ((TextView) convertView.findViewById(R.id.textView_phone)).setText(item.getBlurPhone());
        ((TextView) convertView.findViewById(R.id.textView_time)).setText(item.getPaymentTime());
        return convertView;
    }
}
