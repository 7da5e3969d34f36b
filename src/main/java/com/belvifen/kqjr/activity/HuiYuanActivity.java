/*
 * Shows the logged-in user's membership level and highlights a five-step level ladder up to that
 * level. onCreate binds the views through ButterKnife, and then initListener wires the back
 * button, starts the account request and hooks the two link rows to open WebActivity pages. When
 * the account response arrives, onResponse writes the level remark into mHuiyuandengji and colours
 * the ladder's titles and connectors according to the remark's first two characters. The shengji
 * button is bound to onViewClicked by the generated binding and opens a bottom sheet that can lead
 * on to NewerZoneActivity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * 作用: 会员等级页面
 */


public class HuiYuanActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.huiyuandengji)
    TextView mHuiyuandengji;
    /**
     * These are the ladder views: titles 1 to 5 are the steps and connectors 1 to 4 sit between
     * them. onResponse colours a prefix of them and never clears a colour it set earlier.
     */
    @BindView(R.id.huiyuan_title1)
    TextView mHuiyuanTitle1;
    @BindView(R.id.huiyuan_thengxian1)
    View mHuiyuanThengxian1;
    @BindView(R.id.huiyuan_title2)
    TextView mHuiyuanTitle2;
    @BindView(R.id.huiyuan_thengxian2)
    View mHuiyuanThengxian2;
    @BindView(R.id.huiyuan_title3)
    TextView mHuiyuanTitle3;
    @BindView(R.id.huiyuan_thengxian3)
    View mHuiyuanThengxian3;
    @BindView(R.id.huiyuan_title4)
    TextView mHuiyuanTitle4;
    @BindView(R.id.huiyuan_thengxian4)
    View mHuiyuanThengxian4;
    @BindView(R.id.huiyuan_title5)
    TextView mHuiyuanTitle5;
    @BindView(R.id.huiyuantequan)
    LinearLayout mHuiyuantequan;
    @BindView(R.id.way)
    LinearLayout mWay;
    /**
     * The generated binding gives this view its click handler, which calls onViewClicked, so no
     * listener is set for it in this class.
     */
    @BindView(R.id.shengji)
    TextView mShengji;
    @BindView(R.id.parent)
    LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_yuan);
        // Binding must come before initListener, because the listeners and the request callback
        // use the bound fields and would find them null otherwise.
        ButterKnife.bind(this);
        initListener();

    }

    private void initListener() {
        mCommonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request starts here, so it runs once per onCreate, after the views it updates are
        // bound.
        requestUserInfo();
        mHuiyuantequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuiYuanActivity.this, WebActivity.class);
                // Both link rows open WebActivity with a fixed page passed in the url extra, and
                // only the page differs between them.
                intent.putExtra("url", "http://static.lender.example/vip/index.html");
                startActivity(intent);
            }
        });
        mWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuiYuanActivity.this, WebActivity.class);
                intent.putExtra("url", "http://static.lender.example/vipup/index.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the account-info request, and HttpUtil hands the parsed result to the callback, whose
     * onResponse updates the level views.
     */
    private void requestUserInfo() {
        final HttpParam map = new HttpParam();
        // With no logged-in user, no id or token is added and the request goes out with an empty
        // parameter map.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result leaves every ladder view in its layout colour.
                if (result != null) {
                    mHuiyuandengji.setText(result.getUserVO().getInvestLevelVO().getRemark());
                    // Only the first two characters of the remark pick the case, so any text after
                    // the level prefix is ignored. A prefix that matches no case leaves the ladder
                    // uncoloured while the full remark is still shown.
                    String level = result.getUserVO().getInvestLevelVO().getRemark().substring(0, 2);
                    // The cases colour the steps cumulatively: the first case colours one title
                    // and one connector, the next colours two of each, and so on. For example, a
                    // remark starting with the third case's prefix colours titles 1 to 3 and
                    // connectors 1 to 3.
                    switch (level) {
                        case "白银":
                            mHuiyuanTitle1.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian1.setBackgroundColor(Color.parseColor("#FF5533"));
                            break;
                        case "黄金":
                            mHuiyuanTitle1.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian1.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle2.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian2.setBackgroundColor(Color.parseColor("#FF5533"));
                            break;
                        case "铂金":
                            mHuiyuanTitle1.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian1.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle2.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian2.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle3.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian3.setBackgroundColor(Color.parseColor("#FF5533"));
                            break;
                        case "钻石":
                            mHuiyuanTitle1.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian1.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle2.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian2.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle3.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian3.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle4.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian4.setBackgroundColor(Color.parseColor("#FF5533"));
                            break;
                        // Title 5 has no connector after it, so for the top case only its text
                        // colour is set.
                        case "至尊":
                            mHuiyuanTitle1.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian1.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle2.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian2.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle3.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian3.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle4.setTextColor(Color.parseColor("#FF5533"));
                            mHuiyuanThengxian4.setBackgroundColor(Color.parseColor("#FF5533"));
                            mHuiyuanTitle5.setTextColor(Color.parseColor("#FF5533"));
                            break;
                    }
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }


    /**
     * This is the click handler for shengji, wired by the generated binding through a debouncing
     * listener. The annotation tells lint it needs KitKat or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.shengji)
    public void onViewClicked() {
        // A new bottom sheet is built on each click, so each sheet owns its own inflated layout
        // and listeners.
        final BottomSheetDialog popupWindow = new BottomSheetDialog(this);
        // The layout is inflated with a null parent because the dialog, not the activity layout,
        // becomes its container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.tishi, null);
        popupWindow.setContentView(contentView);
        View quxiao = contentView.findViewById(R.id.delect);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        View goinvest = contentView.findViewById(R.id.go_invest);
        goinvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuiYuanActivity.this, NewerZoneActivity.class);
                startActivity(intent);
                // The sheet is dismissed after the next screen starts, so it is not still open
                // when the user comes back.
                popupWindow.dismiss();
            }
        });
        popupWindow.show();

    }
}
