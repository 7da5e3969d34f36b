/*
 * Supplies a header/footer-capable adapter with exactly three bank-card rows inflated from
 * item_select_bankcard. Binding sets nothing, so each row shows only what the layout itself
 * contains, and the holder keeps no view references.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.adapter.HeaderFooterRecyclerViewAdapter;

/**
 * 绑定银行卡RecyclerView的Adapter
 */
public class SelectBankCardAdapter extends HeaderFooterRecyclerViewAdapter<SelectBankCardAdapter.ViewHolder> {
    Context context;

    public SelectBankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(final ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_bankcard, parent, false));
    }


    @Override
    protected void onBindItemViewHolder(final ViewHolder holder, final int position) {
    }

    @Override
    protected int getListItemCount() {
        // The item count is fixed at 3 and does not depend on any data.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
