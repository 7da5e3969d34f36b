/*
 * Lets the user set a nickname. The confirm button trims the entered text and rejects it if empty.
 * Otherwise it broadcasts the name as an EventBus event and posts it with the logged-in user's id,
 * closing the screen when the server accepts it. The title bar's back button just finishes.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NicknameChangedEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.SetAndChangeNicknameHttpinterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SetAndChangeNickname  extends BaseActivity{
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.assure)
    Button assure;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    private String nickName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setandchangeactivity);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        assure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadNickName();
            }
        });
    }

    /**
     * Reads, trims and checks the name, then sends it.
     */
    private void upLoadNickName() {
        nickName = etNickname.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)){
            // onError shows a failure toast and leaves the screen open so the user can retry.
            SetAndChangeNicknameHttpinterface setAndChangeNicknameHttpinterface = new SetAndChangeNicknameHttpinterface() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SetAndChangeNickname.this,"昵称设置失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                        if (!ResultCheckUtil.check(SetAndChangeNickname.this, baseResult)) return;
                        Toast.makeText(SetAndChangeNickname.this,"昵称设置成功",Toast.LENGTH_SHORT).show();
                        finish();
                }
            };
                    HttpParam map = new HttpParam();
            // nickName is non-empty at this point, so this check always passes. The event goes out
            // before the request is sent, so subscribers see the new name even if the request
            // later fails.
            if (nickName != null){
                EventBus.getDefault().post(new NicknameChangedEvent(nickName));
            }
            // When no user is logged in the map stays empty, and the request is still posted.
            if (UserUtil.getLoginedUser() != null) {
                map.put("userId", UserUtil.getLoginedUserId());
                map.put("nickName", nickName);
            }

            HttpUtil.post(this, map, setAndChangeNicknameHttpinterface);

        }else{
            Toast.makeText(this,"请设置昵称",Toast.LENGTH_SHORT).show();
        }
    }
}
