/*
 * Splash screen that shows a launch image during a three-second countdown, then hands off to the
 * guide check and the main screen. onCreate reads the saved phone and activation flag, then fires
 * two to four posts: channel activation, a device-token update when logged in, the splash image
 * and the system settings. After that it starts the timer. The timer finishing or a tap on the
 * skip text calls callMainActivity, and startedMainActivity lets that hand-off run only once.
 * onDestroy cancels the timer.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.message.PushAgent;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Splash;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ActiveChannelidHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SplashHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SystemSettingHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UpdateDeviceTokenHttpInterface;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.List;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.sd_image)
    SimpleDraweeView sdImage;
    @BindView(R.id.textView_skip)
    TextView textViewSkip;

    boolean startedMainActivity = false;
    boolean isActiveChannelid;
    private String phone;

    /**
     * The countdown runs 3000 ms with ticks every 1000 ms, giving about three ticks before
     * onFinish.
     */
    static final long WaitTime = 3000;
    static final long IntervalTime = 1000;
    CountDownTimer count = new CountDownTimer(WaitTime, IntervalTime) {
        @Override
        public void onTick(long millis) {
            // millis / 1000 truncates, so 2400 ms left shows 跳过2 and 999 ms left shows 跳过0.
            if (textViewSkip != null)
                textViewSkip.setText("跳过" + millis / 1000);
        }

        @Override
        public void onFinish() {
            textViewSkip.setText("跳过0");
            textViewSkip.setEnabled(false);
            // The skip text is disabled first so it takes no more taps after the countdown ends.
            callMainActivity();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
         /*
          用户手机信息
         */
        SharedPreferences userSettings = getSharedPreferences("user", MODE_PRIVATE);
        // Read before ifPushChannelid and request, since request sends this phone. If nothing was
        // saved, "defaultname" is used.
        phone = userSettings.getString("phone", "defaultname");
        SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
        isActiveChannelid = settings.getBoolean("isActiveChannelid", false);
        // Activation is posted only while the stored flag is false, and push sets that flag on
        // success.
        ifPushChannelid();
        if (UserUtil.isLogined()) {
            request();
        }
        initData();
        updateAppConfig();
        initView();
        // The timer starts after all requests are posted, so their responses may arrive before or
        // after the hand-off.
        count.start();

    }

    private void ifPushChannelid() {
        if (isActiveChannelid == false) {
            push();
        }
    }

    private void push() {
        ActiveChannelidHttpInterface activeChannelidHttpInterface = new ActiveChannelidHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // The flag is written once the server has taken the activation, so a launch whose
                // call failed repeats it.
                if (!ResultCheckUtil.check(baseResult, false)) return;
                SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("isActiveChannelid", true);
                // commit writes synchronously, so the flag is stored before this callback returns.
                editor.commit();
            }
        };
        HttpParam map = new HttpParam();
        map.put("channelUuid", "20171102093924546e18600d95a574");
        HttpUtil.post(this, map, activeChannelidHttpInterface);
    }


    /**
     * Sends the PushAgent registration id, the saved phone and the login access token to the
     * server. It runs only for logged-in users, and its response is ignored.
     */
    private void request() {
        UpdateDeviceTokenHttpInterface updateDeviceTokenInterface = new UpdateDeviceTokenHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {

            }
        };
        HttpParam map = new HttpParam();
        map.put("phone", phone);
        PushAgent mPushAgent = PushAgent.getInstance(SplashActivity.this);
        String registrationId = mPushAgent.getRegistrationId();
        Log.e(TAG, "request: " + registrationId);
        map.put("deviceToken", registrationId);
        map.put("clientType", "2");
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        HttpUtil.post(SplashActivity.this, map, updateDeviceTokenInterface);

    }

    private void updateAppConfig() {
        SystemSettingHttpInterface configInterface = new SystemSettingHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, SystemSetting result, int id) {

                // When the check passes, each code/value pair is logged and the whole list is
                // saved through OnLineStringUtil.
                if (ResultCheckUtil.check(baseResult, false)) {
                    List<SystemSetting.SysParamVOsBean> sysParamVOs = result.getSysParamVOs();
                    for (SystemSetting.SysParamVOsBean value : sysParamVOs) {
                        Log.e("系统参数", "onResponse: " + value.getCode()+"------->"+value.getValue());
                    }
                    OnLineStringUtil.save(SplashActivity.this, sysParamVOs);
                }
            }
        };
        // This request runs without a progress dialog, like the splash image request.
        configInterface.setEnableProgressDialog(false);
        HttpParam map = new HttpParam();
        HttpUtil.post(this, map, configInterface);
    }

    /**
     * Loads the cached image path at once, when one exists, then requests the current image. A
     * null cache entry skips the immediate load.
     */
    private void initData() {


        //read last image path
        String oldPath = CacheUtil.getInstance(this).getAsString(TAG);

        if (oldPath != null) {
            FrescoHelper.loadImage(sdImage, Uri.parse(ImageUrlLinkUtil.addWithUrl(oldPath)));
        }
        SplashHttpInterface splashHttpInterface = new SplashHttpInterface() {
            @Override
            public void onResponse(BaseResultBody baseResult, Splash result, int id) {
                try {
                    // Only the raw path is cached (for 604800 seconds), and addWithUrl is applied
                    // both here and when the cached path is read. Any exception, such as a missing
                    // InitImageVO, is only logged and keeps the old image.
                    String imageUrl = ImageUrlLinkUtil.addWithUrl(result.getInitImageVO().getPath());
                    FrescoHelper.loadImage(sdImage, Uri.parse(imageUrl));
                    // cached for 7 days (in seconds)
                    CacheUtil.getInstance(SplashActivity.this).put(TAG, result.getInitImageVO().getPath(), 7 * 24 * 60 * 60);

                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        };
        splashHttpInterface.setEnableProgressDialog(false);
        // The splash request is posted with a null parameter map.
        HttpUtil.post(this, null, splashHttpInterface);
    }

    private void callMainActivity() {
        try {
            // Both the timer's onFinish and the skip text call this, and the flag stops the second
            // call.
            if (startedMainActivity == false) {
                // MainActivity starts only if checkNeedShowNewGuide invokes jumpToMainActivity.
                GuideActivity.checkNeedShowNewGuide(SplashActivity.this, new GuideActivity.isNeedShowGuideListener() {
                    @Override
                    public void jumpToMainActivity() {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

                // The flag is set and the splash is finished right after the check call, without
                // waiting for the listener.
                startedMainActivity = true;
                finish();
            }

        } catch (Exception e) {

        }


    }

    private void initView() {
        sdImage.setAlpha(1);
        textViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callMainActivity();
            }
        });
    }
    @Override
    protected void onDestroy() {
        try {
            // Cancelling stops pending ticks, so onFinish cannot call callMainActivity after
            // destruction. The catch lets super.onDestroy run even if cancel or the assignment
            // throws.
            count.cancel();
            count = null;
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
