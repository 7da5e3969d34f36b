/*
 * Runs the account screen. It shows the user's avatar, nickname, phone and app version, and routes
 * taps to nickname editing, the QR code screen, password change, sign-out, customer service and
 * avatar change. User data comes from requestUserInfo, which runs on create, on every resume and
 * on pull-to-refresh; its callback stores phone and userVO for later use. Changing the avatar is a
 * chain: a popup opens PhotoPickerActivity for a result, onActivityResult passes the picked path
 * to startUpload, and a successful upload reloads the image and saves the new head URL in the
 * local user record.
 */
package com.belvifen.kqjr.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.android.baselibrary.util.FrescoHelper;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.UserHeadImage;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserUploadHeadImage;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.textView_account_name)
    TextView textViewAccountName;
    @BindView(R.id.changenickname)
    ImageView changenickname;
    @BindView(R.id.account)
    AutoRelativeLayout account;
    @BindView(R.id.account_photos)
    SimpleDraweeView accountPhotos;
    @BindView(R.id.lianxikefu)
    AutoRelativeLayout lianxikefu;
    @BindView(R.id.account_activity_update_number)
    TextView accountActivityUpdateNumber;

    @BindView(R.id.account_setting_activity_sign_out)
    Button accountSettingActivitySignOut;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.safesetting)
    AutoRelativeLayout safesetting;


    /**
     * Holds whichever of the two popups was shown last. The cancel buttons and startUpload dismiss
     * through it, so it is set only after a popup has been opened.
     */
    private PopupWindow mPopWindow;
    /**
     * Links the picker launch in onClick to the check in onActivityResult; results carrying any
     * other request code are ignored there.
     */
    int RequestCode = 988;
    UserVOAndpPropetryVO.UserVOBean userVO;
    /**
     * Filled by the user-info response and passed to ResetPassWordActivity as the phone extra; it
     * stays null until the first response arrives.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_activity);
        ButterKnife.bind(this);
        // Views are cleared to empty text and the default avatar before the request fills them, so
        // old values are not shown while it loads.
        resetView();
        initView();
        initListener();
        requestUserInfo();
    }

    private void resetView() {
        textViewAccountName.setText("");
        phonenumber.setText("");
        accountPhotos.setBackgroundResource(R.mipmap.morentouxiang);
    }

    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the map stays empty, and the request is sent with no
        // parameters.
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

                // phone is saved here because invateInfo keeps only userVO, and the password
                // screen needs the phone.
                if (result != null) {
                    phone = result.getUserVO().getPhone();
                    invateInfo(result);
                }
            }
        };
        HttpUtil.post(MoreActivity.this, map, accountinfo);
    }

    private void invateInfo(UserVOAndpPropetryVO info) {
        userVO = info.getUserVO();
        // The stored avatar path is turned into a full URL by ImageUrlLinkUtil.addWithUrl, parsed
        // to a Uri and loaded into accountPhotos by Fresco.
        FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(userVO.getAvatarPath())));
        textViewAccountName.setText(info.getUserVO().getNickname());
        phonenumber.setText(BankCardReplace.getStarString(userVO.getPhone(), 3, 4));
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All six clickable views share one listener, which dispatches on the view id in
        // onLimitClick.
        accountSettingActivitySignOut.setOnClickListener(limitClickOnClickListener);
        changenickname.setOnClickListener(limitClickOnClickListener);
        safesetting.setOnClickListener(limitClickOnClickListener);
        accountPhotos.setOnClickListener(limitClickOnClickListener);
        lianxikefu.setOnClickListener(limitClickOnClickListener);
        erweima.setOnClickListener(limitClickOnClickListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestUserInfo();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void initView() {
        // Prefixes the version name read by ApkInfoUtil with "V". It is set once here and not
        // refreshed.
        accountActivityUpdateNumber.setText("V" + ApkInfoUtil.getAppVersionName(this));
    }

    private void showAvatarPopupWindow() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shezhitouxiang, null);

        // Opens a full-screen, focusable popup. Its buttons use this activity as their listener,
        // so their taps arrive in onClick below.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button shezhitouxiang = (Button) contentView.findViewById(R.id.shezhitouxiang);
        Button cancel1 = (Button) contentView.findViewById(R.id.cancel1);
        mPopWindow.setContentView(contentView);
        shezhitouxiang.setOnClickListener(this);
        cancel1.setOnClickListener(this);
        // The anchor is a newly inflated root layout, used only to place the popup at the bottom
        // with no offset.
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void userExit() {
        UserUtil.exitLoginedUser();
        Toast.makeText(this, "退出账号成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
                case R.id.lianxikefu:
                    showPopupWindow();
                    break;
                case R.id.account_photos:
                    showAvatarPopupWindow();
                    break;
                case R.id.account_setting_activity_sign_out:
                    userExit();
                    break;
                case R.id.changenickname:
                    Intent intent_nickname = new Intent(MoreActivity.this, SetAndChangeNickname.class);
                    startActivity(intent_nickname);
                    break;
                case R.id.erweima:
                    Intent intent_myQR = new Intent(MoreActivity.this, QyCodeActivity.class);
                    startActivity(intent_myQR);
                    break;
                case R.id.safesetting:
                    // The password is changed on the reset screen, which takes the phone and resets by SMS code.
                    Intent intent = new Intent(MoreActivity.this, ResetPassWordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra(ResetPassWordActivity.Value_Title, "修改密码");
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Follows the same pattern as showAvatarPopupWindow, with zaixiankefu, kefurexian and cancel
     * buttons, all handled in onClick.
     */
    private void showPopupWindow() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_lianxikefu, null);

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button zaixiankefu = (Button) contentView.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        mPopWindow.setContentView(contentView);
        zaixiankefu.setOnClickListener(this);
        kefurexian.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void jumpToComment() {
        try {
            // Builds a market URI for this app's own package. If no activity can handle it, the
            // exception is caught and only printed.
            String mAddress = "market://details?id=" + getPackageName();
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse(mAddress));
            startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void userIsLogined() {
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(MoreActivity.this, LoginActivity.class));
        } else {
            requestUserInfo();
        }
    }

    @Subscribe()
    public void onEvent(UserExitLoginEvent event) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns a result code other than RESULT_OK,
        // and other launched activities use other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode) {
            // The picker returns its selection under the picker_result key as a list of file
            // paths.
            final ArrayList<String> result = data.getStringArrayListExtra("picker_result");
            startUpload(result);
        }
    }

    private void startUpload(ArrayList<String> result) {

        // A null or empty selection does nothing, and the popup stays open. Because max_num is 1,
        // only the first path is used.
        if (result != null && result.size() > 0) {
            String url = result.get(0);
            UserUploadHeadImage upload = new UserUploadHeadImage() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(BaseResultBody baseResult, UserHeadImage result, int id) {
                    // Only a result accepted by ResultCheckUtil updates the avatar. The avatar is
                    // joined to an empty string, so a null value becomes the text "null".
                    if (ResultCheckUtil.check(MoreActivity.this, baseResult)) {
                        Toast.makeText(MoreActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                        FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl("" + result.getAvatar())));
                        updateUserInfo("" + result.getAvatar());
                    }
                }
            };
            // The picked file is sent as the form field uploadfile, named after the end of its
            // path; for example, /sdcard/DCIM/a.jpg is sent as a.jpg.
            upload.setFileInput(new PostFormBuilder.FileInput("uploadfile", getFileNameFromUrl(url), new File(url)));
            HttpParam map = new HttpParam();
            if (UserUtil.getLoginedUser() != null) {
                map.put("userId", UserUtil.getLoginedUserId());
                map.put("access_token", UserUtil.getLoginedAssetsToken());
            }
            HttpUtil.post(MoreActivity.this, map, upload);
            // The popup is dismissed as soon as the upload is posted, without waiting for the
            // response.
            mPopWindow.dismiss();
        }
    }

    private String getFileNameFromUrl(String url) {
        // lastIndexOf returns -1 when there is no slash, so index becomes 0 and the whole string
        // becomes the name.
        int index = url.lastIndexOf("/") + 1;
        String fileName = url.substring(index, url.length());
        System.out.println(fileName);
        return fileName;
    }


    private void updateUserInfo(String headUrl) {
        // With no logged-in user, the new head URL is not saved locally and only the displayed
        // image changes.
        Table_user user = UserUtil.getLoginedUser();
        if (user != null) {
            user.setHeadUrl(headUrl);
            UserUtil.SaveAndUpdateUser(user);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resetView();
        requestUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Handles the popup buttons, which were given this activity as their listener. Views wired
        // to limitClickOnClickListener go through onLimitClick instead.
        switch (v.getId()) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                Intent in2 = new Intent();
                // ACTION_CALL places the call directly instead of opening the dialer, and it
                // requires the CALL_PHONE permission.
                in2.setAction(Intent.ACTION_CALL);
                in2.setData(Uri.parse("tel:" + "4000000000"));
                startActivity(in2);

                break;
            case R.id.cancel:
                // cancel and cancel1 belong to different popups, but both dismiss mPopWindow,
                // which holds the popup currently shown.
                mPopWindow.dismiss();
                break;
            case R.id.shezhitouxiang:
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                // Sets the picker to one image with the camera option shown. The selection comes
                // back to onActivityResult under RequestCode.
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.cancel1:
                mPopWindow.dismiss();
                break;
            default:
                break;
        }

    }

    private void startKefuChart() {
        // Opens a chat through KFAPIs with the given title. The callback's two Boolean answers,
        // true for the top-right button and false for the FAQ action, are the only values it
        // returns to the chat; its other hooks only log or show a toast.
        KFAPIs.startChat(this, "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0,
                null, null, false, false, new KFCallBack() {

                    @Override
                    public Boolean useTopRightBtnDefaultAction() {
                        return true;
                    }

                    @Override
                    public void OnChatActivityTopRightButtonClicked() {
                        Log.d("KFMainActivity", "右上角回调接口调用");
                        Toast.makeText(MoreActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnECGoodsImageViewClicked(String imageViewURL) {
                        Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
                    }

                    @Override
                    public void OnECGoodsTitleDetailClicked(String titleDetailString) {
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

                    @Override
                    public void OnFaqButtonClicked() {
                        Log.d("KFMainActivity", "OnFaqButtonClicked");
                    }
                });
    }
}
