/*
 * Runs the account screen for the logged-in user, with an avatar, a nickname, a QR-code entry and
 * sign-out. onCreate binds the views and registers with EventBus. It then shows the avatar URL
 * cached for the local user and posts an account-info request. That reply overwrites the nickname
 * and avatar and writes the avatar path back to the stored user. Tapping the avatar opens a popup
 * whose pick button launches the photo picker; the picked file is uploaded, and the returned
 * avatar is shown and saved the same way. Nickname changes posted elsewhere arrive as
 * NicknameChangedEvent until onDestroy unregisters.
 */
package com.belvifen.kqjr.activity;

import android.app.Activity;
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
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.UserHeadImage;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NicknameChangedEvent;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserUploadHeadImage;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//账户设置
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.account_photos)
    SimpleDraweeView accountPhotos;
    @BindView(R.id.account_setting_activity_sign_out)
    Button accountSettingActivitySignOut;
    @BindView(R.id.account_photos_setting)
    ImageView accountPhotosSetting;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.layout_nickname)
    AutoRelativeLayout layoutNickname;
    @BindView(R.id.myQR)
    AutoRelativeLayout myQR;
    /**
     * A new popup is built on each showPopupWindow call and stored here. The cancel case in
     * onClick and startUpload both dismiss it, so they rely on showPopupWindow having run first,
     * since the field is null until then.
     */
    private PopupWindow mPopWindow;
    private String nickName;
    /**
     * Holds the user part of the last account-info reply; it is set in invateInfo and stays null
     * until a reply arrives.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    /**
     * Request code handed to the photo picker; onActivityResult ignores any result that carries
     * another code.
     */
    int RequestCode = 988;


    /**
     * Shared listener for the screen's own views. It forwards to onClick, so only taps that the
     * LimitOnClickListener base passes to onLimitClick reach the switch.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            AccountSettingActivity.this.onClick(v);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_account_setting);
        ButterKnife.bind(this);
        // Registered before the request goes out, so a nickname change posted while this screen is
        // open reaches onEventMainThread.
        EventBus.getDefault().register(this);
        initListener();
        // The cached avatar is shown first so something appears before the network reply, which
        // later replaces it.
        loadLocalData();
        requestUserInfo();
    }

    private void loadLocalData() {

        Log.e("TT",ImageUrlLinkUtil.addWithUrl(UserUtil.getLoginedUserHeadUrl()));
        // Any exception thrown while building or loading the cached URL is swallowed, and the
        // image view keeps whatever it showed.
        try {
            FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(UserUtil.getLoginedUserHeadUrl())));
        } catch (Exception e) {

        }
    }

    private void requestUserInfo() {
        HttpParam map = new HttpParam();

        // Without a logged-in user the request is still posted, only without userId and
        // access_token.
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
                // A reply that fails ResultCheckUtil's check, or that has no body, leaves the
                // locally loaded data on screen.
                if (!ResultCheckUtil.check(AccountSettingActivity.this, baseResult)) return;
                if (result == null) return;
                invateInfo(result);
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }


    private void invateInfo(UserVOAndpPropetryVO info) {

        userVO = info.getUserVO();
        if (userVO != null) {
            // Only a null nickname gets the placeholder text; an empty string is shown as it is.
            if (userVO.getNickname()!=null){
                nickname.setText(userVO.getNickname());
            }else{
                nickname.setText("未设置");
            }
            // Appending "" turns a null avatar path into the text "null", so addWithUrl always
            // receives a string.
            FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(userVO.getAvatarPath() + "")));
            // The same path is saved on the stored user, so loadLocalData can show it the next
            // time this screen opens.
            updateUserInfo(info.getUserVO().getAvatarPath());
        }

    }

    private void restText() {
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountSettingActivitySignOut.setOnClickListener(click);
        accountPhotos.setOnClickListener(click);
        accountPhotosSetting.setOnClickListener(click);
        layoutNickname.setOnClickListener(click);
        myQR.setOnClickListener(click);
    }

    /**
     * Receives both the throttled taps and the two popup buttons, which are wired straight to this
     * activity. The shezhitouxiang and cancel1 cases can therefore only arrive while the popup
     * exists.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.account_photos://更换头像
                showPopupWindow();
                break;
            case R.id.account_photos_setting://更换头像
                showPopupWindow();
                break;

            case R.id.layout_nickname://跳转昵称设置
                Intent intent_nickname = new Intent(this, SetAndChangeNickname.class);
                startActivity(intent_nickname);
                break;

            case R.id.myQR://跳转二维码页面
                Intent intent_myQR = new Intent(this, QyCodeActivity.class);
                startActivity(intent_myQR);
                break;

            case R.id.account_setting_activity_sign_out://退出当前账号
                userExit();
                break;

            // Asks the picker for select mode 0, with the camera entry and at most one item. The
            // chosen paths come back through onActivityResult under RequestCode.
            case R.id.shezhitouxiang://选择照片
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("max_num", 1);
                startActivityForResult(intent, RequestCode);
                break;

            case R.id.cancel1://设置弹出框取消
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a fresh content view and a full-screen popup on each call. The final constructor
     * argument true makes the popup focusable.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shezhitouxiang, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Button shezhitouxiang = (Button) contentView.findViewById(R.id.shezhitouxiang);
        Button cancel = (Button) contentView.findViewById(R.id.cancel1);
        mPopWindow.setContentView(contentView);
        shezhitouxiang.setOnClickListener(this);//设置头像
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        //显示PopupWindow
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks run before data is read, so a cancelled pick or another request's result
        // never reaches startUpload.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode != RequestCode) return;

        ArrayList<String> result = data.getStringArrayListExtra("picker_result");
        startUpload(result);
    }

    private void startUpload(ArrayList<String> result) {
        // An empty or missing selection returns here, before the upload is posted and before the
        // popup is dismissed.
        if (result == null || result.size() <= 0) return;

        // Only the first path is used, matching the picker's limit of one item.
        String url = result.get(0);
        UserUploadHeadImage upload = new UserUploadHeadImage() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserHeadImage result, int id) {
                if (!ResultCheckUtil.check(AccountSettingActivity.this, baseResult)) return;
                Toast.makeText(AccountSettingActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                // Shows the returned avatar and stores it on the local user, as invateInfo does
                // for the account-info reply.
                FrescoHelper.loadImage(accountPhotos, Uri.parse(ImageUrlLinkUtil.addWithUrl(result.getAvatar() + "")));
                updateUserInfo(result.getAvatar() + "");
            }
        };


        // The picked path serves both as the file to send and, through getFileNameFromUrl, as the
        // file name of the "uploadfile" form part.
        upload.setFileInput(new PostFormBuilder.FileInput("uploadfile", getFileNameFromUrl(url), new File(url))); //上傳圖片
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }

        HttpUtil.post(this, map, upload);
        // The popup closes as soon as the request is posted, before any reply arrives.
        mPopWindow.dismiss();
    }

    /**
     * 获取文件名称
     */
    private String getFileNameFromUrl(String url) {
        // Takes everything after the last slash: "/sdcard/DCIM/a.jpg" gives index 13 and "a.jpg".
        // With no slash, lastIndexOf returns -1, index becomes 0 and the whole string is returned.
        int index = url.lastIndexOf("/") + 1;
        String fileName = url.substring(index, url.length());
        System.out.println(fileName);
        return fileName;
    }

    /**
     * 更新数据库的头像地址
     */

    private void updateUserInfo(String headUrl) {
        // When nobody is logged in, nothing is saved.
        Table_user user = UserUtil.getLoginedUser();
        if (user != null) {
            user.setHeadUrl(headUrl);
            UserUtil.SaveAndUpdateUser(user);
        }
    }

    /**
     * Clears the logged-in user through UserUtil before closing the screen.
     */
    private void userExit() {
        UserUtil.exitLoginedUser();
        Toast.makeText(this, "退出账号成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe
    public void onEventMainThread(NicknameChangedEvent eventBean) {
        // The event's nickname is kept in nickName and written to the nickname view as it is.
        nickName = eventBean.getNickName();
        nickname.setText(nickName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
