/*
 * Shows picture rows in a RecyclerView. Each row loads its image through Fresco and shows its
 * title. A tap on a row starts WebActivity with the row's redirect URL. setList_items keeps the
 * caller's list by reference. clear swaps in a new empty list and leaves the caller's list alone.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner rows of the More tab: each row shows the picture and its title, and a tap opens the
 * banner's redirect URL in WebActivity, as the Home banners do.
 */
public class MoreFragmentAdapter extends RecyclerView.Adapter<MoreFragmentAdapter.ViewHolder> {

    /**
     * Empty until set, so no rows show before data arrives.
     */
    List<ActiviesImageVO> list_items = new ArrayList<>();
    Context context;

    public MoreFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current items; the caller refreshes the adapter.
     */
    public void setList_items(List<ActiviesImageVO> list_items) {
        if (list_items != null) {
            // The list is stored by reference, not copied.
            this.list_items = list_items;
        }
    }

    public void clear() {
        // Assigns a new list instead of clearing, so the caller's list keeps its items.
        list_items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener below can capture this row's item.
        final ActiviesImageVO item = list_items.get(position);
        // The path goes through ImageUrlLinkUtil.addWithUrl before it is parsed, because a path
        // may be relative to the image host.
        FrescoHelper.loadImage(holder.image, Uri.parse(ImageUrlLinkUtil.addWithUrl(item.getPath())));
        holder.title.setText(item.getTitle());
        // Set again on every bind, replacing the listener from the row's earlier position, so a
        // recycled row opens its current item.
        holder.itemView.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The redirect URL is passed as received under the key "url", without the
                // prefixing used for the image path.
                intent.putExtra("url", item.getRedirectUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * Caches the image and title views per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView title;

        ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.row_image);
            title = (TextView) view.findViewById(R.id.row_title);
        }
    }
}
