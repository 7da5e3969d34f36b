/*
 * Logs a user in through two requests. requestLogin posts phone, password, verification code and
 * the push registration id; on result code 1, requestToken trades the same phone and password for
 * an OAuth token using the password grant. A successful token response is written to the local
 * user table, passed to AuthenticatorListener, announced with a UserLoginedEvent and then reported
 * to the optional LoginOKInterface. Other login codes show a toast or a dialog, and a transport
 * error on the login call posts NeedExitUserEvent.
 */
package com.belvifen.kqjr.activity.controler;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.WanCe.duodianjinfu.Application;
import com.WanCe.duodianjinfu.R;
import com.umeng.message.PushAgent;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginControler {
    /**
     * Used for the wrong-credentials toast in the login response; it is taken from the activity
     * given to the constructor.
     */
    private Context context;

    public LoginControler(BaseActivity activity) {
        this.context = activity;
    }

    public void requestLogin(final BaseActivity activity, final String phone, final String passWord, String vcode, final LoginOKInterface loginOK) {
        final HttpParam builder = new HttpParam();
        builder.put("phone", phone);
        builder.put("password", passWord);
        builder.put("vcode", vcode);

        // The push SDK's registration id is sent as deviceToken, and clientType is fixed at 2.
        PushAgent mPushAgent = PushAgent.getInstance(Application.getInstance());
        String registrationId = mPushAgent.getRegistrationId();
        builder.put("deviceToken", registrationId);
        builder.put("clientType", "2");
        AccountLoginHttpInterface httpInterface = new AccountLoginHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure of the login call posts NeedExitUserEvent instead of
                // showing a message.
                EventBus.getDefault().post(new NeedExitUserEvent());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Login result, int id) {
                // The code is compared as text, so a numeric 9001 becomes "9001". Codes other than
                // 9001, 1, 400 and -1 fall through with no feedback.
                String code = "" + baseResult.getCode();
                if (code.equals("9001")) {
                    toastInfo(activity, "" + builder.get("phone"));
                } else if (code.equals("1")) {
                    // The phone is read back from the login params and reused as the OAuth
                    // username.
                    requestToken(activity, builder.get("phone"), builder.get("password"), loginOK);
                } else if (code.equals("400")) {
                    Toast.makeText(context, "账号或密码输入错误,请重新输入!", Toast.LENGTH_LONG).show();
                } else if(code.equals("-1")){
                    showDialog(activity, baseResult.getMsg());
                }
            }


        };
        HttpUtil.post(activity, builder, httpInterface);
    }

    /**
     * Static, so it can be called without a controller; it shows the message with a single centred
     * confirm button.
     */
    public static void showDialog(AppCompatActivity activity, String content) {
        new CommonDialog().setMessage(content)
                .setButtonCenterText("确定")
                .show(activity.getSupportFragmentManager(), CommonDialog.TAG);
    }


    public void requestToken(final BaseActivity activity, String username, String password, final LoginOKInterface loginOKInterface) {
        HttpParam param = new HttpParam()
                .put("client_id", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put("grant_type", "password")
                .put("password", password)
                .put("username", username);
        HttpUtil.post(activity, param, new OAuthTokenHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A 400 status is recognised only by an exact match on the exception message text;
                // any other failure shows the raw message.
                if ("request failed , reponse's code is : 400".equals(e.getMessage())) {
                    Toast.makeText(activity,  "账号或者密码输入错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
                // Phone and user id are stored as empty strings, so only the access token is kept.
                saveDB("", "", result);
                AuthenticatorListener.updateOAuthToken(result);
                EventBus.getDefault().post(new UserLoginedEvent());
                // The callback is optional and runs after the login event has already been posted.
                if (loginOKInterface != null) {
                    loginOKInterface.loginOk();
                }
            }

        });
    }

    /**
     * 保存token
     */
    public void saveDB(String phone, String userKey, OAuthToken token) {
        Table_user table_user = new Table_user();
        table_user.setPhone(phone);
        table_user.setUserId(userKey);
        // A null token still saves a user row, just without an access token.
        if (token != null) {
            table_user.setAccess_token(token.getAccess_token());
        }
        UserUtil.SaveAndUpdateUser(table_user);
    }


    public interface LoginOKInterface {
        void loginOk();
    }

    /**
     * Always shows the need_register string whatever phone is passed. If the lookup fails, the
     * error is printed and no toast appears.
     */
    private void toastInfo(Context context, String phone) {
        try {
            String cidInfo = context.getResources().getString(R.string.need_register);
            Toast.makeText(context, cidInfo, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
