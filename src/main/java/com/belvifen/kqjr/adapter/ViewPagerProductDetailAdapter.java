package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvifen.kqjr.activity.fragment.InvestmentRecordFragment;
import com.belvifen.kqjr.activity.fragment.ProjectDetailFragment;

/**
 * The two tabs of the product detail screen: the project's details, then its investment records.
 * The titles are what the TabLayout shows.
 */
public class ViewPagerProductDetailAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"项目详情", "投资记录"};

    public ViewPagerProductDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ProjectDetailFragment() : new InvestmentRecordFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
