/*
 * Shows three earnings figures passed in as string extras, together with today's date. onCreate
 * binds the views, initData copies the extras into accumulatedProfit, todayIncome and
 * yesterdayIncome, and setData writes them into the matching TextViews. initData must run before
 * setData, or the fields are still null when shown.
 * The values are displayed exactly as passed, with no parsing or formatting.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EarningsDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_leijishouyi)
    TextView tvLeijishouyi;
    @BindView(R.id.dangrishouyi)
    TextView dangrishouyi;

    private String accumulatedProfit;
    private String todayIncome;
    private String yesterdayIncome;
    @BindView(R.id.zuorishouyi)
    TextView zuorishouyi;
    @BindView(R.id.date)
    TextView date;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earningsdetails);
        ButterKnife.bind(this);
        initData();
        initListener();
        setData();
    }
    private void setData() {
        tvLeijishouyi.setText(accumulatedProfit);
        dangrishouyi.setText(todayIncome);
        zuorishouyi.setText(yesterdayIncome);
        // Formats the current time in the device's default time zone as year-month-day, with
        // zero-padded month and day.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = sDateFormat.format(curDate);
        date.setText(str);
    }
    private void initData() {
        // The key is read exactly as "leijishouyui", so the sender must use that spelling.
        accumulatedProfit = getIntent().getStringExtra("leijishouyui");
        todayIncome = getIntent().getStringExtra("dangrishouyi");
        yesterdayIncome = getIntent().getStringExtra("zuorishouyi");
    }
    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
