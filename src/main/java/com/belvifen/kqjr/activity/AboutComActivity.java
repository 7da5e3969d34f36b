/*
 * "About us" screen, opened from the My tab. Shows the app's name and its version name as
 * "V" + version, the same form the account page uses.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AboutComActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_com);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.about_version)).setText("V" + ApkInfoUtil.getAppVersionName(this));
    }
}
