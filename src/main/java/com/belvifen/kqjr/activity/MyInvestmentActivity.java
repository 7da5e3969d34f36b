/*
 * Hosts two investment-list fragments in a ViewPager, with two text tabs above it. A tab tap only
 * moves the pager; the page-change listener then recolours the tabs and tells the new page's
 * fragment it was selected, so swipes and taps take the same path. The fragment list is filled
 * before the adapter is built and is not changed afterwards.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.adapter.FragmentAdapter;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投资: the holding investments (page 0, HoldingFragment) and the completed ones (page 1,
 * InvestmentDoneFragment). Each fragment loads its first page when created; a tab tap or swipe
 * makes the page current and reloads it through fragmentSelected.
 */
public class MyInvestmentActivity extends BaseActivity {
    /**
     * Page order is list order, so index 0 must line up with tabs[0] and index 1 with tabs[1].
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabs;
    private ViewPager pager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_investment);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = new TextView[]{(TextView) findViewById(R.id.myinvest_tab_holding), (TextView) findViewById(R.id.myinvest_tab_done)};
        pager = (ViewPager) findViewById(R.id.myinvest_pager);
        fragments.add(new HoldingFragment());
        fragments.add(new InvestmentDoneFragment());
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // ViewPager does not call this for the page shown when the adapter is set. It also skips
        // the call when setCurrentItem names the page already shown, so tapping the current tab
        // reloads nothing.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every fragment in the list must implement MainActivity.FragmentSelectedListener,
                // or the cast on the next line throws ClassCastException when its page is
                // selected.
                selectTab(position);
                ((MainActivity.FragmentSelectedListener) fragments.get(position)).fragmentSelected();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab colour changes only when onPageSelected runs, not here.
                    pager.setCurrentItem(position);
                }
            });
        }
        // Colours tab 0 by hand because no page-change event fires for the first page.
        selectTab(0);
    }

    /**
     * Gives the chosen tab the first colour and every other tab the second. For example, position
     * 1 sets tabs[0] to the second colour and tabs[1] to the first.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? 0xff4fa1fe : 0xffb4b4b4);
        }
    }
}
