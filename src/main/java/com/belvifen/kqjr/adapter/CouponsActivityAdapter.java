/*
 * Backs a list view of a user's red packets (coupons). Each row shows the packet's value, its
 * investment rule, its validity, its name and its overdue date. getView inflates item_hongbaolan
 * only when no recycled row is passed in. It caches the six TextViews in a ViewHolder stored as
 * the row's tag, then fills them from the UserRedPacketVOsBean at that position. The list given to
 * the constructor is kept by reference and read directly by getCount, getItem and getView.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.CouponsActivity;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.List;

public class CouponsActivityAdapter extends BaseAdapter {
    private List<RedPacket.UserRedPacketVOsBean> redPackets;
    private Context context;

    /**
     * The activity doubles as the Context used for inflation. The list is not copied, so later
     * changes to the caller's list are seen by getCount and getView.
     */
    public CouponsActivityAdapter(List<RedPacket.UserRedPacketVOsBean> userRedPacketVOs, CouponsActivity couponsActivity) {
        this.redPackets=userRedPacketVOs;
        this.context=couponsActivity;
    }

    @Override
    public int getCount() {
        return redPackets.size();
    }

    @Override
    public RedPacket.UserRedPacketVOsBean getItem(int i) {

        return redPackets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not stay with an item when the list order
        // changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are inflated and looked up only for a fresh row; a recycled row already carries
        // its holder as its tag.
        if (view == null) {
                 view = View.inflate(context, R.layout.item_hongbaolan, null);
                 viewHolder = new ViewHolder();
                 viewHolder.money = (TextView) view.findViewById(R.id.money);
                 viewHolder.touzijine = (TextView) view.findViewById(R.id.touzijine);
                 viewHolder.qixian = (TextView) view.findViewById(R.id.qixian);
                 viewHolder.youxianqi = (TextView) view.findViewById(R.id.youxianqi);
                 viewHolder.guoqidate = (TextView) view.findViewById(R.id.guoqidate);
                 viewHolder.tiaomu = (TextView) view.findViewById(R.id.tiaomu);
             view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

           RedPacket.UserRedPacketVOsBean item = getItem(position);
            if (redPackets.size()!=0){
                // Type 20 shows a rate followed by " %"; any other type shows the amount prefixed
                // with "¥ ".
                if (item.getRedPacketVO().getType()==20){
                    viewHolder.money.setText(BigDecimalUtil.CalculationRate(item.getRedPacketVO().getRate())+" %");

                }else{
                    double amount = item.getRedPacketVO().getAmount();
                    viewHolder.money.setText("¥ "+BigDecimalUtil.CalculationMoney(amount));
                }
                    // Without a rule object, the three rule lines fall back to zero placeholders
                    // instead of dereferencing null.
                    if(item.getRedPacketVO().getRedPacketRuleVO()!=null){
                        // The minimum order amount is divided by 100 before 元 is appended.
                        viewHolder.touzijine.setText("● 投资金额: "+"≥"+(item.getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin()/100+"元"));
                        viewHolder.qixian.setText("● 投资期限: "+(item.getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMin()+"~"+item.getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMax()));
                        viewHolder.youxianqi.setText("● 有效期: "+(item.getRedPacketVO().getDayLimit()+"天"));
                    }else{
                        viewHolder.touzijine.setText("● 投资金额: "+"≥0元");
                        viewHolder.qixian.setText("● 投资期限: 0~0" );
                        viewHolder.youxianqi.setText("● 有效期: 0天");
                    }

                 viewHolder.tiaomu.setText(item.getRedPacketVO().getName());
                 viewHolder.guoqidate.setText(item.getOverdueDate() + "过期");

        }
        return view;
    }
static class ViewHolder{
       TextView money;
        TextView touzijine;
        TextView qixian;
         TextView youxianqi ;
        TextView guoqidate;
    TextView tiaomu;
}
}
