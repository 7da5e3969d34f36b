/*
 * Screen with a title bar and one image, each of which sends the user somewhere else. The left
 * title button closes the screen, the right one opens WebActivity on a fixed explanation page
 * passed under the "url" extra, and tapping the image opens MyInvestmentActivity. The listeners
 * are set in onCreate after ButterKnife.bind, because they need the bound views.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class DingGouOverActivity extends BaseActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinggouover);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DingGouOverActivity.this,WebActivity.class);
                intent.putExtra("url","http://static.finance.example/explain/index.html");
                startActivity(intent);
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so pressing back in MyInvestmentActivity
                // returns to this screen.
                startActivity(new Intent(DingGouOverActivity.this,MyInvestmentActivity.class));

            }
        });
    }
}
