/*
 * Signs a user in with phone number, password and a picture captcha. Tapping login validates phone
 * and password through LoginCheckUtil. Only when the checks complete does showPopupWindow open a
 * full-screen popup that loads a captcha image for that phone. The popup's image, confirm and
 * cancel views route to this activity's onClick: the image reloads, cancel closes the popup, and
 * confirm passes phone, password and captcha to LoginControler.requestLogin. On success the phone
 * is saved to the "user" preferences and the activity finishes. Fresco's caches are cleared around
 * each reload so the captcha image is fetched again.
 */
package com.belvifen.kqjr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.StringUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class LoginActivity extends BaseActivity {

  @BindView(R.id.titleBar) CommonTitleBar titleBar;
  @BindView(R.id.accountlogonactivity_phone) EditText accountlogonactivityPhone;
  @BindView(R.id.accountlogonactivity_password) EditText accountlogonactivityPassword;
  @BindView(R.id.accountloginactivity_ok) Button accountloginactivityOk;
  @BindView(R.id.textView_register_pwd) TextView textViewRegisterPwd;
  @BindView(R.id.textView_forgetpwd) TextView textViewForgetpwd;
  @BindView(R.id.iv_yan) ImageView ivYan;
  /**
   * True while the password is masked; each eye tap flips it together with the icon and the
   * transformation method.
   */
  private boolean isHideFirst = true;
  /**
   * Phone number captured when login is tapped. It builds the captcha URL both in showPopupWindow
   * and in the image-reload case.
   */
  private String s;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login1);
        ButterKnife.bind(this);
        initClickListener();
    }

    private void initClickListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
        textViewForgetpwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent= new Intent(LoginActivity.this, ResetPassWordActivity.class);
                intent.putExtra("title","忘记密码");
                // Forwards whatever is typed in the phone field, possibly empty, to the reset
                // screen.
                intent.putExtra("phone",accountlogonactivityPhone.getText().toString());
                startActivity(intent);
            }
        });

        accountloginactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    s = accountlogonactivityPhone.getText().toString();
                    // The chain checks the phone, then the password length. The popup opens only
                    // through complete, so if a check fails the screen stays unchanged.
                    LoginCheckUtil.with(LoginActivity.this)
                            .checkPhone(accountlogonactivityPhone.getText().toString())
                            .checkPassWordLength(accountlogonactivityPassword.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    showPopupWindow(s);
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textViewRegisterPwd.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivityOfRegister(); //跳转到注册的界面
            }
        });

        // 显示隐藏密码
        ivYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_yan://得到了点击事件
                        if (isHideFirst) {
                            ivYan.setBackgroundResource(R.mipmap.eyek);
                            //设置为可见
                            HideReturnsTransformationMethod hideMethod = HideReturnsTransformationMethod.getInstance();
                            accountlogonactivityPassword.setTransformationMethod(hideMethod);
                            isHideFirst = false;
                        } else {
                            ivYan.setBackgroundResource(R.mipmap.eyeg);
                            //设置为隐藏
                            TransformationMethod method = PasswordTransformationMethod.getInstance();
                            accountlogonactivityPassword.setTransformationMethod(method);
                            isHideFirst = true;
                        }

                        // Changing the transformation method moves the cursor, so it is put back
                        // at the end of the password text.
                        int index = accountlogonactivityPassword.getText().toString().length();
                        accountlogonactivityPassword.setSelection(index);
                        break;
                }

            }
        });
    }

    /**
     * Captcha popup state. showPopupWindow recreates it on each call, and onClick uses it later.
     */
    private PopupWindow mPopWindow;
    private EditText etYanzhengma;
    private SimpleDraweeView btYanzhengma;
    private boolean flag;

    //弹出图形验证码
    private void showPopupWindow(final String phone) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_yanzhengma, null);

        // The last argument makes the popup focusable so the captcha EditText can receive keyboard
        // input.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        btYanzhengma = (SimpleDraweeView) contentView.findViewById(R.id.sd_image);//图形验证码
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel); //取消按钮
        TextView queren = (TextView) contentView.findViewById(R.id.queren);//确认按钮
        etYanzhengma = (EditText) contentView.findViewById(R.id.et_yanzhengma);//输入的验证码图形
        // The captcha image URL carries the phone number, so the server returns a captcha for that
        // phone.
        FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api-app.lender.example//image/code/phone?phone="+phone)));
        mPopWindow.setContentView(contentView);

        // 设置按钮的点击事件
        btYanzhengma.setOnClickListener(this);
        queren.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // 设置弹出框加载的位置
        View rootview = LayoutInflater.from(this).inflate(
                R.layout.fragment_root3_more, null);

        // The popup is MATCH_PARENT in both directions, so with bottom gravity and zero offsets it
        // covers the whole window.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    // 按钮监听
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sd_image:
               // Caches are cleared before loading the same URL again, so Fresco fetches a new
               // captcha instead of showing the cached one.
               clean();
                FrescoHelper.loadImage(btYanzhengma, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://api-app.lender.example//image/code/phone?phone="+s)));
                break;
            case R.id.cancel:
                if (mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }
                clean();
                break;
            case R.id.queren:
                // This local s is the typed captcha; it shadows the phone field s within this
                // case.
                String s = etYanzhengma.getText().toString().trim();
                if (!s.isEmpty()){
                    flag = true;
                    mPopWindow.dismiss();
                    LoginControler loginControler = new LoginControler(this);
                    // Phone and password are read again from the input fields here, not taken from
                    // the field s.
                    loginControler.requestLogin(this,accountlogonactivityPhone.getText().toString(),accountlogonactivityPassword.getText().toString(),s,new LoginControler.LoginOKInterface() {
                        @Override
                        public void loginOk() {
                            SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("phone", accountlogonactivityPhone.getText().toString());
                            // commit writes the phone synchronously, before the activity finishes.
                            editor.commit();
                            Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                            LoginActivity.this.finish();
                        }
                    });
                     // Caches are cleared right after the login request is sent, so the next
                     // captcha load is fresh.
                     clean();
                }else {
                    // An empty captcha keeps the popup open and only shows a prompt.
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Clears Fresco's memory and disk caches so the captcha URL is downloaded again on the next
     * load.
     */
    private void clean(){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }


    /**
     * 开始注册界面
     */
    private void startActivityOfRegister() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        // The typed phone is passed as default_phone only when it is non-empty. The login screen
        // finishes once registration has started.
        if (!StringUtil.isEmpty(accountlogonactivityPhone.getText().toString())) {
            intent.putExtra("default_phone", accountlogonactivityPhone.getText().toString());
        }
        startActivity(intent)  ;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
