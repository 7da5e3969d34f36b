/*
 * Hosts two fragments in a ViewPager, with AssetsReportPayForFragment on page 0 and
 * AssetsReportNoPayFragment on page 1, and a text tab above each. Tapping a tab only sets the
 * pager's current item. The resulting page change calls selectTab, which recolors both tab labels,
 * shows the current tab's underline, hides the other one and calls selected() on the fragment that
 * became current. All clicks go through LimitOnClickListener.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.adapter.FragmentAdapter;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.AssetsReportNoPayFragment;
import com.belvifen.kqjr.activity.fragment.AssetsReportPayForFragment;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AssetsReportActivity extends BaseActivity {
    @BindView(R.id.textView_honour_already)
    TextView textViewHonourAlready;
    @BindView(R.id.textView_honour_not)
    TextView textViewHonourNot;
    @BindView(R.id.line_honour_already)
    View lineHonourAlready;
    @BindView(R.id.line_honour_not)
    View lineHonourNot;
    @BindView(R.id.viewPager_assets_report)
    ViewPager viewPagerAssetsReport;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    // 适配器
    FragmentAdapter adapter;
    /**
     * Both fragments are created with the activity so selectTab can call them directly. Their
     * order in initPager fixes which page index belongs to which fragment.
     */
    AssetsReportPayForFragment payfor = new AssetsReportPayForFragment();
    AssetsReportNoPayFragment unpay = new AssetsReportNoPayFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_report);
        ButterKnife.bind(this);
        initView();
        // 初始化ViewPage
        initPager();
        // tab改变监听
        initTabClickListener();
    }

    /**
     * 初始化ViewPage
     */
    private void initPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(payfor);
        list.add(unpay);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPagerAssetsReport.setAdapter(adapter);
        // Only onPageSelected reacts, and it covers both swipes and the setCurrentItem calls made
        // by the tab listeners.
        viewPagerAssetsReport.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Not called at creation, so nothing here styles the tabs or notifies a fragment before the
     * first page change. Positions other than 0 and 1 do nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                // ANDing with 0xffffffff leaves the color unchanged. The current tab's label gets
                // 0xff4fa1fe as is, and the other label gets 0xffb4b4b4.
                textViewHonourAlready.setTextColor(0xffffffff&0xff4fa1fe);
                lineHonourAlready.setVisibility(View.VISIBLE);
                lineHonourNot.setVisibility(View.INVISIBLE);
                textViewHonourNot.setTextColor(0xffffffff&0xffb4b4b4);
                payfor.selected();
                break;
            case 1:
                textViewHonourAlready.setTextColor(0xffffffff&0xffb4b4b4);
                lineHonourAlready.setVisibility(View.INVISIBLE);
                lineHonourNot.setVisibility(View.VISIBLE);
                textViewHonourNot.setTextColor(0xffffffff&0xff4fa1fe);
                unpay.selected();
                break;
        }
    }


    private void initView() {
        titleBar.setLeftBtnOnclickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                finish();
            }
        });
    }

    /**
     * tab改变监听
     */
    private void initTabClickListener() {
        // Each tab only moves the pager; tab styling and fragment notification follow from
        // onPageSelected.
        textViewHonourNot.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                viewPagerAssetsReport.setCurrentItem(1);
            }
        });
        textViewHonourAlready.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                viewPagerAssetsReport.setCurrentItem(0);
            }
        });
    }

    /**
     * Callback shape matching the selected() method that selectTab invokes on the fragment whose
     * page became current.
     */
    public interface FragmentSelectedListener{
        void selected();
    }
}
