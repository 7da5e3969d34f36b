/*
 * Runs phone-number sign-up: the user types a phone, passes an image captcha in a popup to get an
 * SMS code, then submits phone, SMS code and password; on success the user is logged in and the
 * screen closes. The fields flag and s are shared by the send-code button, the popup handlers and
 * the countdown callback. s holds the phone that the captcha and SMS were requested for, and flag
 * blocks new requests while the 60-second countdown runs. Views must be bound in onCreate before
 * any listener is attached.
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
import android.widget.CheckBox;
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
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.RegisterBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RegisterHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.belvifen.kqjr.utils.TimeCountUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * The popup's image, confirm and cancel taps are handled by the onClick override, which
 * setOnClickListener(this) in showPopupWindow relies on.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Intent extra key: when the starting intent carries a non-empty string under it, the phone
     * box is pre-filled with that string.
     */
    public static final String _default_phone = "default_phone";

    public static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.tv_useragreement)
    TextView tvUseragreement;

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.restactivity_phone)
    EditText restactivityPhone;
    @BindView(R.id.restactivity_get_code)
    TextView restactivityGetCode;
    @BindView(R.id.restactivity_yanzengma)
    EditText restactivityYanzengma;
    @BindView(R.id.restactivity_password)
    EditText restactivityPassword;
    @BindView(R.id.restactivity_ok)
    Button restactivityOk;
    @BindView(R.id.tologin)
    TextView tologin;
    @BindView(R.id.iv_yan)
    ImageView ivYan;
    private boolean isHideFirst = true;//输入框密码是否是隐藏的，默认为true

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pwd);

        // Binding must come before initIntentData and initClickListener, because both dereference
        // the bound view fields.
        ButterKnife.bind(this);
        initIntentData();
        initView();
        initClickListener();
    }

    private void initIntentData() {
        String _defPhone = getIntent().getStringExtra(_default_phone);
        if (!StringUtil.isEmpty(_defPhone)) {
            restactivityPhone.setText(_defPhone);
        }
    }

    private void initView() {
        // Registers the countdown callback so TimeCountUtil can drive it once requestSMS starts
        // the timer; getTag supplies TAG for it.
        TimeCountUtil.registerController(count);
    }

    private void initClickListener() {

        tvUseragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("url", "http://static.app.example/agreement/register.html");
                startActivity(intent);
            }
        });


        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the captcha popup only when no countdown is running and the trimmed phone is
        // exactly 11 characters. A 10-character entry gets the format toast and an empty one gets
        // the prompt to enter a phone. The trimmed value is kept in s for the captcha reload and
        // the SMS request.
        restactivityGetCode.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                if (!flag) {//60秒内不能重复点击
                    s = restactivityPhone.getText().toString().trim();
                    if (!s.isEmpty() && s.length() == 11) {
                        showPopupWindow(s);
                    } else if (s.isEmpty()){
                        Toast.makeText(RegisterActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(RegisterActivity.this, "手机号输入的格式有误,请重新输入!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The checks run in order on the current field values, including the agreement checkbox.
        // requestRegisterPhone is reached only through complete, so the request is sent only after
        // every check passes.
        restactivityOk.setOnClickListener(new LimitOnClickListener(){
            @Override
            public void onLimitClick(View v) {
                try {
                    LoginCheckUtil.with(RegisterActivity.this)
                            .checkPhone(restactivityPhone.getText().toString())
                            .checkCode(restactivityYanzengma.getText().toString())
                            .checkPassWordLength(restactivityPassword.getText().toString())
                            .checkCheckBox(checkBox)
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestRegisterPhone();
                                }
                            });
                } catch (Exception e) {

                }
            }
        });
        tologin.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // Finishing here takes the sign-up screen off the back stack, so going back from
                // the login screen does not return to it.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
            }
        });

        ivYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_yan:
                        if (isHideFirst) {//当前状态是隐藏，才让它显示，并切换图标
                            ivYan.setBackgroundResource(R.mipmap.eyek);
                            HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                            restactivityPassword.setTransformationMethod(method1);
                            isHideFirst = false;
                        } else {
                            ivYan.setBackgroundResource(R.mipmap.eyeg);
                            TransformationMethod method = PasswordTransformationMethod.getInstance();
                            restactivityPassword.setTransformationMethod(method);
                            isHideFirst = true;
                        }
                        //输入框光标跳到最后
                        CharSequence text = restactivityPassword.getText().toString();
                        int index = text.length();
                        restactivityPassword.setSelection(index);
                        break;
                    default:
                        break;
                }
            }
        });

    }
    /**
     * True from an accepted SMS response until the countdown's finish; while it is true, send-code
     * taps do nothing.
     */
    private boolean flag;
    /**
     * Phone captured when the send-code tap passed validation. requestSMS and the captcha reload
     * both use it, so edits to the phone box after that tap are not sent.
     */
    private String s;
    //短信
    private void requestSMS(String picturecode) {
        HttpParam map = new HttpParam();
        map.put("phone", s);
        map.put("imgVcode",picturecode);
        SMSHttpInterface sm = new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody body, int id) {
                // The popup is dismissed and the countdown started whenever ResultCheckUtil
                // accepts the result, even if body's code is not 1 and no success toast shows. A
                // 60000 ms run at 1000 ms steps gives about 60 ticks.
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {
                    //code==1 获取成功
                    if (body.getCode() == 1) {
                        Toast.makeText(RegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    }
                    flag = true;
                    mPopWindow.dismiss();
                    TimeCountUtil.start(count, 60000, 1000);
                }
            }
        };
        HttpUtil.post(RegisterActivity.this, map, sm);
    }

    //注册
    private void requestRegisterPhone() {
        HttpParam params = new HttpParam();
        // Final so the response callback can reuse the same phone for the automatic login.
        final String phone = restactivityPhone.getText().toString();
        params.put("password", restactivityPassword.getText().toString());
        params.put("phone", phone);
        params.put("vcode", restactivityYanzengma.getText().toString());
        params.put("channelCode", "20171102093924546e18600d95a574");
        params.put("clientType", "2");

        RegisterHttpInterface registerHttpInterface = new RegisterHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, RegisterBean result, int id) {
                if (ResultCheckUtil.check(RegisterActivity.this, baseResult)) {
                    // After registering, the phone and the password box's current text are used to
                    // request a token. The toast and finish happen only when that login reports
                    // success, so a failed login leaves the screen open.
                    LoginControler loginControler = new LoginControler(RegisterActivity.this);
                    loginControler.requestToken(RegisterActivity.this,phone,restactivityPassword.getText().toString(),new LoginControler.LoginOKInterface(){
                        @Override
                        public void loginOk() {
                            //登录成功操作
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            RegisterActivity.this.finish();
                        }
                    });
                }
            }

        };
        HttpUtil.post(RegisterActivity.this, params, registerHttpInterface);
    }

    /**
     * onTick shows the whole seconds left on the send-code button. finish restores its label and
     * clears flag so a new code can be requested. Both check the view for null before touching it.
     */
    final TimeCountUtil.Count count = new TimeCountUtil.Count() {
        @Override
        public void finish() {
            if (restactivityGetCode!=null) {
                restactivityGetCode.setText(getResources().getString(R.string.quicklogonactivity_get_code));
            }
            flag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (restactivityGetCode!=null) {
                // Integer division truncates: with 59999 ms left, the label reads 重发(59).
                restactivityGetCode.setText("重发(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }

    };

    /**
     * A new popup is created on each showPopupWindow call, and the handlers in onClick act on the
     * most recent one.
     */
    private PopupWindow mPopWindow;
    private SimpleDraweeView bt_yanzhengma;
    private EditText et_yanzhengma;
    //图形验证码
    private void showPopupWindow(String phone) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_yanzhengma, null);
        // Full size in both directions, and focusable (true) so the captcha box can take keyboard
        // input.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bt_yanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView queren = (TextView) contentView.findViewById(R.id.queren);
        et_yanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);

        // The phone is passed as a query parameter of the captcha image address.
        FrescoHelper.loadImage(bt_yanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api.app.example//image/code/phone?phone="+phone)));//加载图形验证码
        mPopWindow.setContentView(contentView);
        // Taps on the image, confirm and cancel all go to this activity's onClick.
        bt_yanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_root3_more, null);
        // 设置好参数之后再show
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_image:
                // The image address is the same on every reload, so Fresco's caches are cleared
                // first; otherwise the earlier cached image could be shown instead of a new one.
                clean();
                FrescoHelper.loadImage(bt_yanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api.app.example//image/code/phone?phone="+s)));//加载图形验证码
                break;
            case R.id.cancel:
                mPopWindow.dismiss();
                clean();
                break;
            case R.id.queren:
                // This local s shadows the field and holds the typed captcha; requestSMS still
                // reads the phone from the field s.
                String s = et_yanzhengma.getText().toString().trim();
                if (!s.isEmpty()) {
                    requestSMS(s);
                    // Clearing after the request means the next popup fetches a fresh captcha
                    // image rather than a cached one.
                    clean();
                } else {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Empties Fresco's memory and disk image caches so that an unchanged image address is
     * downloaded again.
     */
    private void clean() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }
}
