/*
 * Drives a password reset by phone. The user enters an 11-character phone number and solves an
 * image code in a popup to get an SMS code, then sends phone, SMS code and new password in one
 * request. Tapping Get code opens the popup, and its confirm button calls requestSMS. A successful
 * SMS reply closes the popup and starts a 60-second countdown, and the shared flag blocks new
 * requests until it ends. A successful reset logs the user out and posts ResetPassWordEvent, which
 * this activity also subscribes to, so it closes along with any other subscriber.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.ResetPassWordEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.http.httpinterface.VCodeCheckHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetPassWordActivity extends BaseActivity {
    /**
     * Returned by the countdown's getTag so TimeCountUtil can tell this screen's countdown apart.
     */
    public static final String TAG = ResetPassWordActivity.class.getSimpleName();
    /**
     * Intent extra keys read by getIntentData; the phone and code values prefill the phone and SMS
     * code fields.
     */
    public static final String Value_Title = "title";
    public static final String Value_Phone = "phone";
    public static final String Value_Code = "code";
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.restactivity_phone)
    EditText restactivityPhone;
    @BindView(R.id.restactivity_get_code)
    TextView restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText restactivityYanzengma;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.restactivity_ok)
    Button restactivityOk;

    TextView banner_title;
    private SimpleDraweeView btYanzhengma;
    private EditText etYanzhengma;
    /**
     * Phone number captured when Get code is tapped. It is reused for the image code URL, its
     * refresh and the SMS request, so editing the phone field afterwards doesn't change what is
     * sent.
     */
    private String s;
    private PopupWindow mPopWindow;
    /**
     * True from a successful SMS send until the countdown finishes; while true, Get code taps do
     * nothing.
     */
    private boolean flag;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    /**
     * True while the password field masks its text; the eye icon flips it.
     */
    private boolean isHideFirst = true;
    private String title = "";
    private String phone = "";
    private String code = "";
    /**
     * Countdown callbacks shared with TimeCountUtil: registered in setTextInfo and started in
     * requestSMS after a successful SMS send.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {

        @Override
        public void finish() {

            if (restactivityGetCode != null) {
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));                    //设置TextView的值,

            }
            // Clearing flag together with restoring the label lets the next Get code tap open the
            // popup again.
            flag = false;

        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (restactivityGetCode != null) {
                // Shows whole seconds left, truncated: with 59,400 ms remaining, 59400 / 1000
                // gives 59.
                restactivityGetCode.setText("重发(" + millisUntilFinished / 1000 + ")"); //设置TextView的值,

            }

        }

        @Override
        public String getTag() {
            return TAG;
        }
    };
    /**
     * Countdown length of 60,000 ms and its tick of 1000 ms, passed to TimeCountUtil.start.
     */
    static final long time = 60 * 1000;
    static final long one_time = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Views must be bound before the listener, title and field setup below, since all of them
        // use the bound fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so onEvent can close this screen after a
        // reset.
        EventBus.getDefault().register(this);
        initCommonTitleBar();
        // Intent data is read before setTextInfo so the phone and code extras reach the fields.
        getIntentData();
        setTextInfo();
        initListener();
    }

    private void initListener() {
        ivYan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_yan:
                        // isHideFirst true means the text is currently masked, so this branch
                        // reveals it and shows the open-eye icon.
                        if (isHideFirst == true) {
                            ivYan.setBackgroundResource(R.mipmap.eyek);
                            HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                            setpwdactivityPassword.setTransformationMethod(method1);
                            isHideFirst = false;
                        } else {
                            ivYan.setBackgroundResource(R.mipmap.eyeg);
                            TransformationMethod method = PasswordTransformationMethod.getInstance();
                            setpwdactivityPassword.setTransformationMethod(method);
                            isHideFirst = true;
                        }
                        // Puts the cursor after the last character so typing continues at the end
                        // after the transformation swap.
                        int index = setpwdactivityPassword.getText().toString().length();
                        setpwdactivityPassword.setSelection(index);
                        break;
                }
            }
        });
        restactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Sends phone, SMS code and password with no local checks; any exception thrown
                // while building the request is swallowed.
                try {
                    requestResetPassWord();
                } catch (Exception e) {

                }
            }
        });
        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Taps are ignored while a countdown is running.
                if (!flag) {
                    s = restactivityPhone.getText().toString().trim();
                    // Only the length is checked, not the characters. Empty input gets the
                    // enter-phone toast, a 10-character entry gets the format toast, and any 11
                    // characters open the popup.
                    if (!s.isEmpty() && s.length() == 11) {
                        showPopupWindow(s);
                    } else {
                        if (s.isEmpty()) {
                            Toast.makeText(ResetPassWordActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ResetPassWordActivity.this, "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
    }

    /**
     * Builds a full-screen, focusable popup with the image code, an input field and confirm and
     * cancel buttons, and loads the image for phone s. The activity's onClick handles all three
     * clicks. The popup is shown at the bottom, passing a separately inflated layout to
     * showAtLocation.
     */
    private void showPopupWindow(final String s) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        etYanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api.example//image/code/phone?phone=" + s)));
        mPopWindow.setContentView(contentView);
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Handles the popup's image, cancel and confirm clicks, which showPopupWindow routes here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_image:
                // The URL doesn't change between loads, so Fresco's caches are cleared first;
                // otherwise the cached image would come back instead of a new one.
                clean();
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api.example//image/code/phone?phone=" + s)));
                break;
            case R.id.cancel:
                mPopWindow.dismiss();
                clean();
                break;
            case R.id.queren:
                // This local s is the typed image code and shadows the phone field s; requestSMS
                // reads the phone through this.s.
                String s = etYanzhengma.getText().toString().trim();
                if (!s.isEmpty()) {
                    // The popup stays open here; only an SMS reply that passes the check dismisses
                    // it.
                    requestSMS(s);
                    clean();
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Empties Fresco's memory and disk caches so the next load of the same image URL is fetched
     * again.
     */
    private void clean() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    /**
     * Posts the phone and code for checking. On a passing result it opens SetNewPassWordActivity
     * with the current field values under the keys that activity reads. Errors are ignored.
     */
    private void requestVCodeCheck(String phone, String code) {
        HttpParam map = new HttpParam();
        map.put("vcode", code);
        map.put("phone", phone);
        VCodeCheckHttpInterface http = new VCodeCheckHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    Intent intent = new Intent(ResetPassWordActivity.this, SetNewPassWordActivity.class);
                    intent.putExtra("code", restactivityYanzengma.getText().toString());
                    intent.putExtra("phone", restactivityPhone.getText().toString());
                    startActivity(intent);
                }
            }
        };
        HttpUtil.post(this, map, http);
    }

    /**
     * Closes this screen when a reset succeeds, whether the event came from this activity or from
     * SetNewPassWordActivity.
     */
    @Subscribe
    public void onEvent(ResetPassWordEvent resetPassWordEvent) {
        finish();
    }

    /**
     * Parameter s is the image code; the phone is the field s captured when Get code was tapped.
     */
    private void requestSMS(String s) {
        HttpParam map = new HttpParam();
        map.put("phone", this.s);
        map.put("imgVcode", s);
        SMSHttpInterface sm = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody body, int id) {
                // Once the result passes the check, the popup closes and the countdown starts even
                // when body.getCode() is not 1; only the success toast depends on that code.
                if (ResultCheckUtil.check(ResetPassWordActivity.this, baseResult)) {
                    if (body.getCode() == 1) {
                        Toast.makeText(ResetPassWordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    }
                    flag = true;
                    mPopWindow.dismiss();
                    TimeCountUtil.start(count, time, one_time);
                }
            }
        };
        HttpUtil.post(this, map, sm);

    }

    private void setTextInfo() {
        // Registers the countdown with TimeCountUtil before requestSMS can start it.
        TimeCountUtil.registerController(count);
        restactivityPhone.setText(phone);
        restactivityYanzengma.setText(code);
    }

    private void initCommonTitleBar() {
        // The title bar's centre child is its title text, where getIntentData shows the "title" extra.
        banner_title = (TextView) titleBar.getChildAt(1);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentData() {
        try {
            // The title is applied only when it is non-empty. Any exception while reading is
            // printed and otherwise ignored.
            String _title = getIntent().getStringExtra(Value_Title);
            phone = getIntent().getStringExtra(Value_Phone);
            code = getIntent().getStringExtra(Value_Code);
            if (_title != null && !_title.equals("")) {
                title = _title;
                banner_title.setText(title);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Paired with the register in onCreate; without it EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends phone, password and SMS code exactly as typed. On a passing result it shows a toast,
     * logs the user out, posts ResetPassWordEvent so subscribed screens close, and finishes.
     * Errors are ignored.
     */
    private void requestResetPassWord() {
        HttpParam map = new HttpParam();
        map.put("phone", restactivityPhone.getText().toString());
        map.put("password", setpwdactivityPassword.getText().toString());
        map.put("vcode", restactivityYanzengma.getText().toString());

        EditPassWordInterface edit = new EditPassWordInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                if (ResultCheckUtil.check(getApplicationContext(), baseResult)) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.resetpasswordactivity_restok), Toast.LENGTH_SHORT).show();
                    UserUtil.exitLoginedUser();
                    //关闭更多页面的筒子们
                    EventBus.getDefault().post(new ResetPassWordEvent());
                    finish();

                }

            }
        };

        HttpUtil.post(this, map, edit);
    }
}
