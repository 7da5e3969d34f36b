/*
 * Shows the withdrawal-success layout and closes the screen when the title bar's left button is
 * pressed.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawsuccess_activity);
        // Binding must come after setContentView so the title bar exists, and before initListener,
        // which uses the bound field.
        ButterKnife.bind(this);
        initListener();
    }


    private void initListener() {
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing only closes this screen; it returns no result to the caller.
                finish();
            }
        });
    }

}
