/*
 * Collects a feedback text and at most one photo, and uploads them for the logged-in user. All
 * three clickable views share one LimitOnClickListener that forwards to onClick, which dispatches
 * by view id. Cancel closes the screen, the photo view opens PhotoPickerActivity for a result, and
 * submit either uploads or sends the user to LoginActivity. onActivityResult stores the picked
 * file path in imageUrl, and startUpload later attaches it as a file field. A successful response
 * shows a dialog whose button closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lling.photopicker.PhotoPickerActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountFeedBackImageHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.more_activity_feedback_cancel)
    TextView moreActivityFeedbackCancel;
    @BindView(R.id.image_more_feedback_photo)
    SimpleDraweeView imageMoreFeedbackPhoto;
    @BindView(R.id.edit_feedback_content)
    EditText editFeedbackContent;
    @BindView(R.id.more_activity_feedback_submit)
    TextView moreActivityFeedbackSubmit;
    /**
     * Links the picker launch in onClick to the check in onActivityResult; results with any other
     * request code are ignored there.
     */
    private final  int RequestCode=887;
    /**
     * Local path of the picked photo. It stays null until a pick succeeds, and a later pick
     * overwrites it.
     */
    String imageUrl=null;
    /**
     * Every tap on the three views passes through LimitOnClickListener before reaching onClick, so
     * they are all handled in one place.
     */
    LimitOnClickListener click=new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            // Qualified, since a bare onClick here would be LimitOnClickListener's own, which drops
            // the repeated tap.
            FeedBackActivity.this.onClick(v);
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_feedback);
        ButterKnife.bind(this);
        initClickListener();
    }
    /**
     * 设置按钮点击事件
     */
    private void initClickListener() {
        moreActivityFeedbackCancel.setOnClickListener(click);
        moreActivityFeedbackSubmit.setOnClickListener(click);
        imageMoreFeedbackPhoto.setOnClickListener(click);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more_activity_feedback_cancel:
                finish();
                break;
            case R.id.more_activity_feedback_submit:
                // When not logged in, nothing is uploaded and only the login screen opens; the
                // user must tap submit again afterwards.
                if (UserUtil.isLogined()){
                    startUpload();
                }else{
                    //跳转登录页面
                    startActivity(new Intent(this,LoginActivity.class));
                }

                break;
            case R.id.image_more_feedback_photo:
                Intent intent=new Intent(this,PhotoPickerActivity.class);
                /**设置为单选*/
                intent.putExtra("select_mode",0);
                /**打开相机*/
                intent.putExtra("is_show_camera",true);
                /**最多选择一张*/
                intent.putExtra("max_num",1);
                startActivityForResult(intent,RequestCode);
                break;
        }
    }
    /**
     * 开始上传
     */
    private void startUpload() {
        // Only exactly empty text is refused; text made only of whitespace passes and is sent.
        if(editFeedbackContent.getText().toString().equals("")){
            Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        AccountFeedBackImageHttpInterface  feedback=new AccountFeedBackImageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FeedBackActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                // The success dialog appears only when ResultCheckUtil.check accepts the body;
                // otherwise nothing more happens here.
                if(ResultCheckUtil.check(FeedBackActivity.this,baseResult)){
                    CommonDialog dialog=new CommonDialog();
                    dialog.setButtonCenterText("确定");
                    dialog.setMessage("上传成功");
                    dialog.setButtonCenterClickListener(new LimitOnClickListener() {
                        @Override
                        public void onLimitClick(View v) {
                            finish();
                        }
                    });
                    dialog.show(getSupportFragmentManager(),CommonDialog.TAG);
                }
            }
        };
        HttpParam map=new HttpParam();
        map.put(AccountFeedBackImageHttpInterface.key_userId, UserUtil.getLoginedUserId());
        map.put(AccountFeedBackImageHttpInterface.key_content,editFeedbackContent.getText().toString());
        feedback.setProgressInfo("正在上传");
        // The token is added only when a user object exists, while userId above is always put.
        if (null != UserUtil.getLoginedUser()) {
            map.put("access_token",UserUtil.getLoginedAssetsToken());
        }
        // Both branches post the same params. The image branch only adds the file under key_file,
        // named after the end of its path.
        if(imageUrl!=null){
            feedback.setFileInput(new PostFormBuilder.FileInput(AccountFeedBackImageHttpInterface.key_file,new File(imageUrl).getName(),new File(imageUrl)));
            HttpUtil.post(this,map,feedback);
        }else{
            HttpUtil.post(this,map,feedback);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==RequestCode){
            // The picker returns paths under "picker_result". With max_num 1, only the first entry
            // is used, and an empty or missing list leaves imageUrl unchanged.
            ArrayList<String> result=data.getStringArrayListExtra("picker_result");
            if(result!=null&&result.size()>0){
                // imageUrl is set before the preview loads, so the path is kept for upload even if
                // the preview throws.
                imageUrl=result.get(0);
                try{
                    FrescoHelper.loadImage(imageMoreFeedbackPhoto, Uri.fromFile(new File(imageUrl)));
                }catch (Exception e){

                }

            }
        }
    }
}
