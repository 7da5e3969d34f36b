/*
 * Routes each RecyclerView callback straight to an abstract hook, so a subclass fills the list
 * without overriding the adapter methods themselves. The view type passes through unchanged, and
 * onBindItemViewHolder receives the adapter position with no offset.
 */
package com.android.baselibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose subclasses supply only the list items through the three
 * onCreateItemViewHolder / onBindItemViewHolder / getListItemCount hooks.
 */
public abstract class HeaderFooterRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getListItemCount();
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * RecyclerView uses this as the item count, so returning more than the data holds sends
     * out-of-range positions to onBindItemViewHolder.
     */
    protected abstract int getListItemCount();
}
