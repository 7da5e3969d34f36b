package com.belvifen.kqjr.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 已完成适配器: the completed orders, shown and opened as HoldingFragmentAdapter shows and opens
 * the orders still held.
 */
public class InvestmentDoneFragmentAdapter extends HoldingFragmentAdapter {

    public InvestmentDoneFragmentAdapter(Context context) {
        super(context);
    }

    /** Drops the adapter's own list; the list the caller passed in keeps its items. */
    @Override
    public void clear() {
        list_items = new ArrayList<>();
    }
}
