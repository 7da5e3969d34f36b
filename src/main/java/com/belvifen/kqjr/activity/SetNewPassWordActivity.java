/*
 * Second step of a password reset. It takes the phone and SMS code from the intent, has the user
 * type a new password twice, and sends all three in one request. The confirm button runs the
 * password checks through LoginCheckUtil, and requestResetPassWord is called from its complete
 * callback. On success the user is logged out and ResetPassWordEvent is posted, which closes the
 * subscribed ResetPassWordActivity, and then this screen finishes itself.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.ResetPassWordEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.EditPassWordInterface;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SetNewPassWordActivity extends BaseActivity {
    /**
     * Intent extra keys; ResetPassWordActivity fills them from its phone and SMS code fields.
     */
    public static final String IntentKey_phone = "phone";
    public static final String IntentKey_code = "code";

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.setpwdactivity_password)
    EditText setpwdactivityPassword;
    @BindView(R.id.setpwdactivity_password_again)
    EditText setpwdactivityPasswordAgain;
    @BindView(R.id.setpwdactivity_ok)
    Button setpwdactivityOk;

    /**
     * Stay as empty strings when an extra is missing, so the request sends empty values rather
     * than null.
     */
    String _phone = "";
    String _code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);
        ButterKnife.bind(this);
        initIntentData();
        initClick();

    }

    private void initIntentData() {
        String phone = getIntent().getStringExtra(IntentKey_phone);
        String code = getIntent().getStringExtra(IntentKey_code);
        if (phone != null) {
            _phone = phone;
        }
        if (code != null) {
            _code = code;
        }
    }

    private void initClick() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setpwdactivityOk.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                try {
                    // The checks get the first entry's length and compare both entries before the
                    // complete callback. Any exception from the chain is swallowed.
                    LoginCheckUtil
                            .with(SetNewPassWordActivity.this)
                            .checkPassWordLength(setpwdactivityPassword.getText().toString())
                            .checkPassWordSame(setpwdactivityPassword.getText().toString(), setpwdactivityPasswordAgain.getText().toString())
                            .complete(new LoginCheckUtil.Complete() {
                                @Override
                                public void complete() {
                                    requestResetPassWord();
                                }
                            });
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Phone and code come from the intent, not from fields on this screen; only the password is
     * read from the screen.
     */
    private void requestResetPassWord() {
        HttpParam map = new HttpParam();
        map.put("phone", _phone);
        map.put("password", setpwdactivityPassword.getText().toString());
        map.put("vcode", _code);

        EditPassWordInterface edit = new EditPassWordInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // This activity doesn't register with EventBus, so it closes through its own
                // finish call rather than through the event it posts.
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
