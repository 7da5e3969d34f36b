/*
 * Shows the logged-in user's asset figures and passes three of them to the earnings-detail screen.
 * onCreate blanks every amount view and then posts an account-info request. The reply fills the
 * views, formatting each amount with the "0.00" pattern, and keeps the accumulated, today and
 * yesterday figures in fields. Tapping the earnings row starts EarningsDetailsActivity with those
 * three strings, which are still null if the row is tapped before a reply has arrived.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

//资产详情
public class AssetDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_zichanzonge)
    TextView tvZichanzonge;
    @BindView(R.id.shouyixiangqing)
    AutoLinearLayout shouyixiangqing;
    @BindView(R.id.tv_leijisghouyi)
    TextView tvLeijisghouyi;
    @BindView(R.id.zongzichan)
    TextView zongzichan;
    @BindView(R.id.qianbaozongzichan)
    TextView qianbaozongzichan;
    @BindView(R.id.qianbaoyue)
    TextView qianbaoyue;
    @BindView(R.id.qianbaozongshouyi)
    TextView qianbaozongshouyi;
    @BindView(R.id.zhanghudongjiejine)
    TextView zhanghudongjiejine;
    @BindView(R.id.leijishouyi)
    TextView leijishouyi;
    /**
     * Formatted text from the last reply, kept only for the intent that onClick builds.
     */
    private String accumulatedProfit;
    private String todayIncome;
    private String yesterdayIncome;

    UserVOAndpPropetryVO.UserVOBean userVO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetsdetails);
        ButterKnife.bind(this);
        initListener();
        initView();
        // initView has already cleared the texts, so the screen shows blanks rather than layout
        // defaults until the reply lands.
        requestMyAssetsApi();


    }

    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // When no user is logged in, the request is posted without userId and access_token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AssetDetailsActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Unlike the account settings screen, this reply is not passed through
                // ResultCheckUtil; only a null body is skipped.
                if (result == null) return;
                invateView(result);
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void invateView(UserVOAndpPropetryVO result) {
        userVO = result.getUserVO();
        // The "0.00" pattern always gives two decimals and at least one integer digit: 1234.5
        // becomes "1234.50" and 0.5 becomes "0.50". Ties round half-even, the DecimalFormat
        // default.
        DecimalFormat df = new DecimalFormat("0.00");
        // Each amount passes through BigDecimalUtil.CalculationMoney before formatting, and the
        // total fills both the header view and the total-assets row.
        String totalAmount = df.format(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getTotalAmount()));
        tvZichanzonge.setText(totalAmount);
        zongzichan.setText(totalAmount);//总资产

        //累计收益
        accumulatedProfit = df.format(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getAccumulationProfit()));
        tvLeijisghouyi.setText(accumulatedProfit);
        //钱包总资产
        qianbaozongzichan.setText(df.format(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getPoolTotalAmount())));
        //钱包余额
        qianbaoyue.setText(df.format(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getPoolAmount())));
        //钱包总收益
        qianbaozongshouyi.setText(df.format(BigDecimalUtil.CalculationMoney(result.getPropertyVO().getPoolProfit())));
        // The raw value is divided by 100 as a double and run through df, so 100 shows "1.00".
        zhanghudongjiejine.setText(df.format(Double.parseDouble(result.getPropertyVO().getPoolFreeze()+"")/100));

        // Shows the accumulated profit as raw/100 through df, the same text as accumulatedProfit in tvLeijisghouyi.
        leijishouyi.setText(df.format(Double.parseDouble(result.getPropertyVO().getAccumulationProfit()+"")/100));

        /**
         * 收益详情 二级界面的今日昨日收益金额
         */
        todayIncome = df.format(BigDecimalUtil.CalculationMoney(result.getTodayIncome()));
        // todayIncome and yesterdayIncome are not shown on this screen; onClick only forwards
        // them.
        yesterdayIncome = df.format(BigDecimalUtil.CalculationMoney(result.getYesterDayIncome()));

    }

    /**
     * Blanks every amount view so the layout's own text is never shown before the reply.
     */
    private void initView() {
        tvZichanzonge.setText("");

        tvLeijisghouyi.setText("");

        zongzichan.setText("");

        qianbaozongzichan.setText("");

        qianbaoyue.setText("");

        qianbaozongshouyi.setText("");

        zhanghudongjiejine.setText("");

        leijishouyi.setText("");
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The earnings row uses this activity as its listener, so its taps reach the onClick
        // override below.
        shouyixiangqing.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shouyixiangqing:
                // The three extras hold the formatted strings, and EarningsDetailsActivity has to
                // read them under these same keys.
                Intent intent = new Intent(this, EarningsDetailsActivity.class);
                intent.putExtra("leijishouyui", accumulatedProfit);
                intent.putExtra("dangrishouyi", todayIncome);
                intent.putExtra("zuorishouyi", yesterdayIncome);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
