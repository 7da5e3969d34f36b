/*
 * Displays the user's identity and first bound bank card, and offers customer-service contacts.
 * onCreate fires two independent posts through HttpUtil. request fetches account info and fills
 * the masked real name and identification number; requestBankCardList fetches the card list and
 * fills the bank name, masked card number and bank logo from its first entry. The responses may
 * arrive in either order, since each fills only its own views. Tapping the contact label opens a
 * full-screen popup whose three buttons route to onClick, which starts an in-app chat through
 * KFAPIs, places a phone call or dismisses the popup.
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
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardBindedActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idnumber)
    TextView idnumber;
    @BindView(R.id.bankimag)
    ImageView bankimag;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.lianxikefu)
    TextView lianxikefu;
    /**
     * Starts empty, so initView draws nothing until the list response replaces it.
     */
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();
    /**
     * Kept so the cancel button in onClick can dismiss the popup shown most recently.
     */
    private PopupWindow mPopWindow;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcardbinded);
        ButterKnife.bind(this);
        // Listeners are set after binding because they attach to bound views. The two requests
        // then run concurrently.
        initListener();
        request();
        requestBankCardList();
    }

    /**
     * Sends only the user id with no access token, unlike request.
     */
    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        map.put("userId", com.belvifen.kqjr.utils.UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(com.belvifen.kqjr.bean.base.BaseResultBody baseResult, com.belvifen.kqjr.bean.valueobject.BankList result, int id) {
                // The server's list replaces the field before initView reads it.
                if (!ResultCheckUtil.check(BankCardBindedActivity.this, baseResult) || result.getUserBankVOs() == null) return;
                userBankVOs = result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initView() {
        // Only the first card is shown; an empty list leaves the bank views untouched.
        if(userBankVOs.size() != 0){
            bankname.setText(userBankVOs.get(0).getBankName());
            // getStarString gets 4 and 4 here, the same arguments used for the identification
            // number.
            bankcardnumber.setText(BankCardReplace.getStarString(userBankVOs.get(0).getBankNumber(), 4, 4));
            bankimag.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
        }
    }
    /**
     * 请求身份证
     */
    private void request() {
        // Without a logged-in user the post goes out with no parameters.
        HttpParam map = new HttpParam();
        if(UserUtil.getLoginedUser()!=null){
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo =  new AccountInfoHttpInterface()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(com.belvifen.kqjr.bean.base.BaseResultBody resultBody,
                                            com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO result, int id) {
                // A null result leaves the name and identification views untouched.
                if (result != null) {
                    setName(result.getUserVO().getRealname());
                    idnumber.setText(BankCardReplace.getStarString(result.getUserVO().getIdentification(), 4, 4));
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    /**
     * A two-character name keeps its first character and replaces the second, so a name AB shows
     * as A*. Names of any other length go to getStarString with 1 and 1.
     */
    private void setName(String realname) {
        if(realname.length() == 2){
            StringBuilder sb = new StringBuilder(realname);
            sb.replace(1, 2, "*");
            name.setText(sb.toString());
        }else{
            name.setText(BankCardReplace.getStarString(realname, 1, 1));
        }
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The contact label only opens the popup; onClick handles the choice.
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * 底部出现消息弹框
     */
    private void showPopupWindow() {
        // Every tap inflates a new popup, which replaces the one held in mPopWindow.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_lianxikefu, null);
        // The popup fills the screen in both directions, and the last argument makes it focusable.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button zaixiankefu = (Button) contentView.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        mPopWindow.setContentView(contentView);
        // The activity itself is the click listener, so all three buttons arrive in onClick keyed
        // by view id.
        zaixiankefu.setOnClickListener( this);
        kefurexian.setOnClickListener( this);
        cancel.setOnClickListener( this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        // Shown with bottom gravity and zero offsets.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public void onClick(View v) {
        // Only the popup's three button ids are handled; other ids fall through.
        switch (v.getId()) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                Intent callIntent = new Intent();
                // ACTION_CALL places the call directly instead of opening the dialer.
                callIntent.setAction(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "4000123456"));
                startActivity(callIntent);
                break;
            case R.id.cancel:
                // Only cancel dismisses the popup; the chat and call buttons leave it open.
                mPopWindow.dismiss();
                break;
        }
    }
    private void startKefuChart(){
        // The callback below mostly logs: OnChatActivityTopRightButtonClicked also shows a toast,
        // and OnEcGoodsInfoClicked does nothing.
        KFAPIs.startChat(this, "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0, null, null, false, false,
                new KFCallBack() {
                    //将右上角按钮修改成线下联系，true为按钮由客服系统控制，false为客服系统不修改右上角按钮默认为true
                    @Override
                    public Boolean useTopRightBtnDefaultAction() {
                        return true;
                    }
                    // 此方法为当useTopRightBtnDefaultAction()返回为false时的动作处理
                    @Override
                    public void OnChatActivityTopRightButtonClicked() {
                        Log.d("KFMainActivity", "右上角回调接口调用");
                        Toast.makeText(BankCardBindedActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL) {
                        Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
                    }
                    @Override
                    public void OnECGoodsTitleDetailClicked(
                            String titleDetailString) {
                        Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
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

                    //  FAQ客服按钮单击事件
                    @Override
                    public void OnFaqButtonClicked() {
                        Log.d("KFMainActivity", "OnFaqButtonClicked");
                    }

                }
        );
    }
}
