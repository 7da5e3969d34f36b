/*
 * Turns a list of prebuilt views into pages. instantiateItem adds the page's view to the container
 * and returns that same view as the page key, so isViewFromObject is an identity test and
 * destroyItem can remove it again.
 */
package com.android.baselibrary.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of ready-made views, one page per view.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> viewList = new ArrayList<>();

    public void setViewList(List<View> viewList) {
        // A null list becomes an empty one, so getCount never dereferences null;
        // notifyDataSetChanged then makes the pager ask for the count again.
        this.viewList = viewList == null ? new ArrayList<View>() : viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so it must not already be attached elsewhere when the
        // pager asks for its page.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
