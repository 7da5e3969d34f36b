/*
 * RecyclerView adapter over red packets that inflates item_hongbaolan rows and binds their five
 * TextViews through ButterKnife in its ViewHolder. The row count comes from list, which starts
 * empty. checkMap holds a Boolean per position, and isChecked reads it.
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
import com.belvifen.kqjr.bean.valueobject.RedPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 优惠卷详情适配器
 */

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

    /**
     * These adapter-level fields are the targets of CouponsAdapter_ViewBinding and are separate
     * from the same-named fields in ViewHolder.
     */
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.touzijine)
    TextView touzijine;
    @BindView(R.id.qixian)
    TextView qixian;
    @BindView(R.id.youxianqi)
    TextView youxianqi;
    @BindView(R.id.guoqidate)
    TextView guoqidate;
    private Context context;
    private List<RedPacket.UserRedPacketVOsBean> list = new ArrayList<>();
    /**
     * Keyed by adapter position; a position with no entry counts as unchecked.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    public CouponsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hongbaolan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<RedPacket.UserRedPacketVOsBean> datas) {
    }

    /**
     * 判断当前下标是否已经选中
     *
     * @param position
     * @return
     */
    private boolean isChecked(int position) {
        // Map.get returns null for a position never stored, and the ternary turns that into false
        // so unboxing cannot throw.
        Boolean isCheck = checkMap.get(position);
        return isCheck == null ? false : isCheck;
    }


    /**
     * ViewHolder复用
     * 使用ButterKnife进行view的绑定
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.touzijine)
        TextView touzijine;
        @BindView(R.id.qixian)
        TextView qixian;
        @BindView(R.id.youxianqi)
        TextView youxianqi;
        @BindView(R.id.guoqidate)
        TextView guoqidate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per created holder, fills the annotated fields before any bind
            // call uses the holder.
            ButterKnife.bind(this, itemView);
        }

    }

    public List<RedPacket.UserRedPacketVOsBean> getCheckedList() {
        return null;
    }

    private void resetInfo(ViewHolder holder, int position) {

    }

}
