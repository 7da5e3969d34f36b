/*
 * Screen shown for a user without a bound bank card. It binds the title bar, and its back button
 * closes the activity; it makes no requests.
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

public class ShowMyBankCardOfUnbindedActivity extends BaseActivity{
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showmybankcardofunbinded);
        ButterKnife.bind(this);
        // initListener needs the bound titleBar, so it runs after ButterKnife.bind.
        initListener();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
