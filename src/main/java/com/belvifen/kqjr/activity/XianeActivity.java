/*
 * Displays the activity_xiane layout and finishes when the title bar's left button is tapped.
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

public class XianeActivity extends BaseActivity {
    @BindView(R.id.titleBar_recharge)
    CommonTitleBar titleBarRecharge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiane);
        // Runs after setContentView so titleBarRecharge is set before initListener dereferences
        // it.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button simply finishes the activity, with no result or further
                // navigation.
                finish();
            }
        });
    }


}
