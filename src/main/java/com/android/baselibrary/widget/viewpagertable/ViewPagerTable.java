package com.android.baselibrary.widget.viewpagertable;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;

import com.android.baselibrary.adapter.FragmentAdapter;

import java.util.List;

/**
 * The page host of the bottom-tab screen: a ViewPager over the tab fragments. Switches made with
 * setCurrentItem(int) animate only while config.enable_tableItemAnimation is on.
 */
public class ViewPagerTable extends android.support.v4.view.ViewPager {

    public static Config config = new Config();

    public static class Config {
        /** Whether setCurrentItem(int) scrolls smoothly to the new tab page. */
        public boolean enable_tableItemAnimation = true;
    }

    public ViewPagerTable(Context context) {
        super(context);
    }

    public ViewPagerTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the fragments as the pages, in list order. */
    public void setViewLayoutFragment(FragmentManager fm, List<Fragment> fragments) {
        setAdapter(new FragmentAdapter(fm, fragments));
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, config.enable_tableItemAnimation);
    }
}
