/*
 * Lets the user move money out of a pool balance, which arrives in cents as the "poolAmount"
 * intent extra and is shown in yuan with two decimals. jiaoyanAndPost checks the typed amount
 * against that balance and rewrites it as a whole number of cents. post then sends it with the
 * logged-in user id through HttpUtil. When the reply carries code 1, the success label is shown
 * and resetKeZhuanChu fetches the new balance, replacing poolAmount so the next check uses it.
 * Editing the amount hides both the insufficient-balance and success labels.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OutHttpInterface;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class OutActivity extends BaseActivity {


    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.kezhuanchu)
    TextView kezhuanchu;
    @BindView(R.id.out)
    EditText out;
    @BindView(R.id.yuebuzu)
    TextView yuebuzu;
    @BindView(R.id.zhuanchuchenggong)
    TextView zhuanchuchenggong;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Available balance in cents; it is divided by 100.0 for display and comparison, e.g. 12345
     * shows as 123.45.
     */
    private int poolAmount;
    /**
     * Last trimmed input text, overwritten on every tap of the button.
     */
    private String amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out);
        ButterKnife.bind(this);
        // poolAmount must be read before initView formats it.
        getPoolAmount();
        initListener();
        initView();
    }

    private void getPoolAmount() {
        // Defaults to 0 when the extra is absent, so any nonzero entry then counts as over the
        // balance.
        poolAmount = getIntent().getIntExtra("poolAmount", 0);
    }

    private void initView() {
        yuebuzu.setVisibility(View.INVISIBLE);
        zhuanchuchenggong.setVisibility(View.INVISIBLE);
        DecimalFormat df = new DecimalFormat("0.00");
        kezhuanchu.setText(df.format(poolAmount / 100.0));
    }

    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaoyanAndPost();
            }
        });
        out.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears earlier outcome labels so they never describe an amount that has
                // since changed.
                yuebuzu.setVisibility(View.INVISIBLE);
                zhuanchuchenggong.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Turns the yuan text into a cent string by moving the decimal point two places: "12.5"
     * becomes "1250", "12.34" becomes "1234", "12" becomes "1200" and "5." becomes "500"; more
     * than two decimals is rejected with a toast. Checks run in order: empty, over the balance,
     * zero, then the decimal format.
     */
    private void jiaoyanAndPost() {
        amount = out.getText().toString().trim();
        if (!TextUtils.isEmpty(amount) && !amount.equals(".")) {//不空 ("." alone is no amount)
            double importtext = Double.parseDouble(amount);
            // Compared in yuan: with poolAmount 1000, "10" passes and "10.01" shows the shortage
            // label instead of sending anything.
            if (importtext <= poolAmount / 100.0) {//不超过


                if (importtext == 0) {
                    Toast.makeText(this, "转出金额不能为0元", Toast.LENGTH_LONG).show();
                } else {
                    if (amount.contains(".") && amount.length() - amount.indexOf(".") - 1 <= 2) {//含两位及两位以下小数
                        if (amount.length() - amount.indexOf(".") - 1 == 1) {// 一位小数
                            String money1 = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".") + 1, amount.length()) + "0";
                            post(money1);
                        } else if (amount.length() - amount.indexOf(".") - 1 == 2) {//两位小数
                            String money2 = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".") + 1, amount.length());
                            post(money2);
                        } else {// 尾随小数点,如 "5."
                            post(amount.substring(0, amount.indexOf(".")) + "00");
                        }
                    } else if (amount.contains(".") && amount.length() - amount.indexOf(".") - 1 > 2) {//超过两位小数
                        Toast.makeText(this, "请按正确规范输入转出金额", Toast.LENGTH_LONG).show();
                    } else {//不含小数
                        String money3 = amount + "00";
                        post(money3);
                    }
                }
            } else {//超过
                yuebuzu.setVisibility(View.VISIBLE);
            }

        } else {//空
            Toast.makeText(OutActivity.this, "请输入转出金额", Toast.LENGTH_LONG).show();
        }
    }

    private void post(String money) {

        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("amount", money);
        OutHttpInterface outHttpInterface = new OutHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(OutActivity.this, "转出失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // Both the shared result check and a non-null body are needed before the code is
                // read; any code other than 1 changes nothing on screen.
                if (ResultCheckUtil.check(OutActivity.this, baseResult) && result != null) {
                    if (result.getCode() == 1) {
                        zhuanchuchenggong.setVisibility(View.VISIBLE);
                        resetKeZhuanChu();
                    }
                }
            }
        };
        HttpUtil.post(this, map, outHttpInterface);
    }

    /**
     * Asks for fresh purse data with just the user id; a failed call leaves the old balance shown
     * and poolAmount unchanged.
     */
    private void resetKeZhuanChu() {

        PurseShouyiHttpInterface purseShouyiInterface = new PurseShouyiHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                if (result != null) {
                    poolAmount = result.getPropertyVO().getPoolAmount();
                    DecimalFormat df = new DecimalFormat("0.00");
                    kezhuanchu.setText(df.format(poolAmount / 100.0));
                }

            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, purseShouyiInterface);

    }
}
