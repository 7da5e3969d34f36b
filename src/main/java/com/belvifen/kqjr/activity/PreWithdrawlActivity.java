/*
 * Reads the withdrawable balance in fen and the number of withdrawals left from the intent, shows
 * both, and on the button's click checks the typed yuan amount before handing it on in fen to
 * WithdrawlActivity. The checks run in a fixed order: withdrawals left, empty text, format, then
 * the amount in fen against zero and against the balance. The first check that fails shows a toast
 * and stops the rest.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 提现: takes an amount within "canUseAmount" (fen) while "remainingWithdrawals" is above 0 and
 * opens WithdrawlActivity with it in fen.
 */
public class PreWithdrawlActivity extends BaseActivity {
    private int canUseAmount;
    private int remainingWithdrawals;
    private EditText amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prewithdrawl);
        // Missing extras default to 0, which means a zero balance and no withdrawals allowed.
        canUseAmount = getIntent().getIntExtra("canUseAmount", 0);
        remainingWithdrawals = getIntent().getIntExtra("remainingWithdrawals", 0);
        amount = (EditText) findViewById(R.id.prewithdrawl_et);
        ((TextView) findViewById(R.id.prewithdrawl_canuse)).setText(new DecimalFormat("0.00").format(canUseAmount / 100.0));
        ((TextView) findViewById(R.id.prewithdrawl_times)).setText("本月剩余提现次数" + remainingWithdrawals + "次");
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.prewithdrawl_bt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = amount.getText().toString().trim();
        if (remainingWithdrawals <= 0) {
            Toast.makeText(this, "您的剩余提现次数为0", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
        } else if (!text.matches("\\d+(\\.\\d{1,2})?")) {
            Toast.makeText(this, "请按正确规范输入提现金额", Toast.LENGTH_SHORT).show();
        } else {
            // The text already matches digits with at most two decimals, so moving the point two
            // places gives whole fen exactly: "12.5" becomes 1250 and "0.05" becomes 5.
            long fen = new BigDecimal(text).movePointRight(2).longValue();
            // Catches inputs such as "0" or "0.00", which pass the format check.
            if (fen == 0) {
                Toast.makeText(this, "提现金额不能为0元", Toast.LENGTH_SHORT).show();
            } else if (fen > canUseAmount) {
                Toast.makeText(this, "提现金额不能超过可提现金额", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, WithdrawlActivity.class);
                // Passed as a string, since WithdrawlActivity reads it with getStringExtra.
                intent.putExtra("amount", fen + "");
                startActivity(intent);
                // Closing here means going back from WithdrawlActivity does not return to this
                // form.
                finish();
            }
        }
    }
}
