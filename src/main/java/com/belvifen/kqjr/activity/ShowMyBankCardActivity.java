/*
 * Shows the logged-in user's first bank card and offers ways to contact customer service. onCreate
 * binds the views, wires the listeners, then posts a bank-card list request for the user id. The
 * response replaces userBankVOs, and initView fills in the bank name, the masked number and the
 * bank logo. Tapping the contact text opens a full-screen popup with three buttons. Their clicks
 * come to this activity's onClick, which starts an in-app chat, places a phone call or dismisses
 * the popup.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShowMyBankCardActivity extends BaseActivity{
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.bankimag)
    ImageView bankimag;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.lianxikefu)
    TextView lianxikefu;
    private PopupWindow mPopWindow;
    /**
     * Starts empty, so initView does nothing until a successful response replaces this list.
     */
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showmybankcard);
        // Binding must come before initListener, which uses titleBar and lianxikefu.
        ButterKnife.bind(this);
        initListener();
        requestBankCardList();
    }
    private void initView() {
        // Only the first card is shown. An empty list leaves the layout's default content in
        // place.
        if(userBankVOs.size() != 0){
            bankname.setText(userBankVOs.get(0).getBankName());
            // The view gets BankCardReplace.getStarString's result for the arguments 4 and 4, not
            // the raw bank number.
            bankcardnumber.setText(BankCardReplace.getStarString(userBankVOs.get(0).getBankNumber(),4,4));
            // The logo drawable is chosen from the bank name, not from a separate field.
            bankimag.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
        }
    }
    private void requestBankCardList() {
        final HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ShowMyBankCardActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // Returns early when ResultCheckUtil rejects the result or the card list is null,
                // which keeps the previous list and views. A network error only shows a toast.
                if (!ResultCheckUtil.check(ShowMyBankCardActivity.this, baseResult) || result.getUserBankVOs() == null) return;
                // The new list replaces the old one; nothing is appended.
                userBankVOs = result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();

            }
        });
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_lianxikefu, null);
        // Each call builds a new window and overwrites mPopWindow, so cancel dismisses the most
        // recent one. MATCH_PARENT in both directions fills the screen, and true makes the popup
        // focusable.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        Button zaixiankefu = (Button) contentView.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        //点击事件
        mPopWindow.setContentView(contentView);
        // All three buttons share this activity as their listener, so their handling lives in
        // onClick and is chosen by view id.
        zaixiankefu.setOnClickListener(ShowMyBankCardActivity.this);
        kefurexian.setOnClickListener(ShowMyBankCardActivity.this);
        cancel.setOnClickListener(ShowMyBankCardActivity.this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        // Bottom gravity with zero offsets places the popup at the screen bottom. The freshly
        // inflated layout serves only as the anchor.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles the popup buttons' clicks. Any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                //开启一个意图,它就是一个简单的需求,  需求:打电话
                Intent in2 = new Intent();
                //配置意图
                //意图的动作
                in2.setAction(Intent.ACTION_CALL);
                //设置意图的归属地
                in2.setData(Uri.parse("tel:" + "4000000000"));
                // ACTION_CALL dials at once instead of opening the dialer, which Android allows
                // only when the app holds the CALL_PHONE permission.
                startActivity(in2);
                break;
            case R.id.cancel:
                // mPopWindow is always set here, because showPopupWindow assigns it before any
                // popup button can be clicked.
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Opens the chat library's conversation screen through KFAPIs.startChat. The callback returns
     * true from useTopRightBtnDefaultAction and false from userSelfFaqAction. The other callbacks
     * only log or show a toast.
     */
    private void startKefuChart() {
        //跳转到客服小秘书聊天页面
        KFAPIs.startChat(ShowMyBankCardActivity.this, "your_kefu_workgroup", "客服小秘书",
                null, false, 0, null, null, false, false, new KFCallBack() {

                    @Override
                    public Boolean useTopRightBtnDefaultAction() {
                        return true;
                    }

                    @Override
                    public void OnChatActivityTopRightButtonClicked() {

                        // 右上角按钮回调
                        Log.d("KFMainActivity",
                                "右上角回调接口调用");
                        Toast.makeText(ShowMyBankCardActivity.this,
                                "右上角回调接口调用", Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL) {
                        Log.d("KFMainActivity",

                                "OnECGoodsImageViewClicked");

                    }

                    @Override
                    public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                        Log.d("KFMainActivity",
                                "OnECGoodsIntroductionClicked");

                    }

                    @Override
                    public void OnECGoodsPriceClicked(String priceString) {
                        Log.d("KFMainActivity", "OnECGoodsPriceClicked");

                    }

                    @Override
                    public void OnEcGoodsInfoClicked(String callbackId) {

                    }

                    @Override
                    public Boolean userSelfFaqAction() {
                        return false;
                    }

                    @Override
                    public void OnFaqButtonClicked() {
                        Log.d("KFMainActivity", "OnFaqButtonClicked");

                    }

                }
        );
    }
}
