/*
 * Presents a help screen with six tappable rows. Three rows open fixed web pages in WebActivity.
 * One opens a help page in StoreActivity with the logged-in user's id and access token in its
 * query string, one starts an in-app customer-service chat through KFAPIs, and one places a phone
 * call. The activity is the click listener for all six rows and dispatches on the tapped view's
 * id, while the title bar's left button only finishes the activity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OnLineActivity extends BaseActivity implements View.OnClickListener{

    protected TextView mZhuce;
    protected TextView mHuanka;
    protected TextView mChongzhi;
    protected TextView mDayi;
    protected TextView mKefu;
    protected TextView mDianhua;
    protected CommonTitleBar mCommonTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run after the layout is set, because it looks views up in it, and before
        // initListener, which needs the mCommonTitleBar that initView finds.
        super.setContentView(R.layout.activity_on_line);
        initView();
        initListener();

    }

    private void initListener() {
        mCommonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids are compared one after another, and a view whose id matches none of the six does
        // nothing.
        if (view.getId() == R.id.zhuce) {
            // WebActivity receives the page address under the "url" extra, as do the two guide
            // pages below.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "http://api-static.app-host.example/carousel/app/active/index.html");
            startActivity(intent);

        } else if (view.getId() == R.id.huanka) {
            //跳转到换卡指南

            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://mp.weixin.qq.com/s/Ts9jiWwnCQS3uENJQINkNw");
            startActivity(intent);
        } else if (view.getId() == R.id.chongzhi) {
            //跳转到充值指南
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://mp.weixin.qq.com/s/aEOMr37e8Txj5SisRj5pWQ");
            startActivity(intent);
        } else if (view.getId() == R.id.dayi) {
            //跳转到答疑解惑
            Intent intent = new Intent(this, StoreActivity.class);
            // The user id and token are read at tap time and concatenated into the query string,
            // so the page gets the values of the current login.
            intent.putExtra("url", "https://client-web-store.app-host.example/#/help" + "?userId=" + UserUtil.getLoginedUserId()+"&access_token="+ UserUtil.getLoginedAssetsToken());
            startActivity(intent);
        } else if (view.getId() == R.id.kefu) {
            startKefuChart();
        } else if(view.getId()==R.id.dianhua){
            Intent in2 = new Intent();
            // ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
            // permission.
            in2.setAction("android.intent.action.CALL");
            in2.setData(Uri.parse("tel:4000000000"));
            startActivity(in2);
        }
    }

    private void initView() {
        mZhuce = (TextView) findViewById(R.id.zhuce);
        mZhuce.setOnClickListener(this);
        mHuanka = (TextView) findViewById(R.id.huanka);
        mHuanka.setOnClickListener(this);
        mChongzhi = (TextView) findViewById(R.id.chongzhi);
        mChongzhi.setOnClickListener(this);
        mDayi = (TextView) findViewById(R.id.dayi);
        mDayi.setOnClickListener(this);
        mKefu = (TextView) findViewById(R.id.kefu);
        mKefu.setOnClickListener(this);
        mDianhua = (TextView) findViewById(R.id.dianhua);
        mDianhua.setOnClickListener(this);
        // No click listener is set on the title bar here; initListener attaches its back action.
        mCommonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
    }

    private void startKefuChart() {

        // Opens the chat with a fixed account id and title. The remaining positional arguments are
        // passed exactly as shown.
        KFAPIs.startChat(OnLineActivity.this, "KEFU_ACCOUNT_ID", "客服小秘书", null, false, 0, null, null,
                false, false, new KFCallBack() {
                    // The two Boolean callbacks return fixed answers, false here and true for the
                    // top-right button. Of the other callbacks, one is empty, the top-right one
                    // also shows a toast, and the rest only write a debug log.
                    @Override
                    public Boolean userSelfFaqAction() {
                        return false;
                    }

                    @Override
                    public void OnFaqButtonClicked() {
                        Log.d("KFMainActivity","OnFaqButtonClicked");
                    }

                    @Override
                    public void OnEcGoodsInfoClicked(String infoString) {

                    }

                    @Override
                    public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                        Log.d("KFMainActivity","OnECGoodsIntroductionClicked");
                    }

                    @Override
                    public void OnECGoodsPriceClicked(String priceString) {
                        Log.d("KFMainActivity","OnECGoodsPriceClicked");
                    }

                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL) {

                        Log.d("KFMainActivity","OnECGoodsImageViewClicked");
                    }

                    @Override
                    public Boolean useTopRightBtnDefaultAction() {
                        return true;
                    }

                    @Override
                    public void OnChatActivityTopRightButtonClicked() {

                        Log.d("KFMainActivity","右上角回调接口调用");
                        Toast.makeText(OnLineActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                    }

                });
    }
}
