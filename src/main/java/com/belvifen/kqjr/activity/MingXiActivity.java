/*
 * Fetches the order list for the logged-in user once on create and shows it in a ListView through
 * HuiKuanAdapter. The request is posted with only userId. The response callback either builds the
 * adapter from result.getOrderFormVOs() or, for an empty list, swaps in a background image and
 * hides the header rows. The title bar's left button closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.HuiKuanAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HuiKuanPlanHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.Call;

public class MingXiActivity extends BaseActivity {
    @BindView(R.id.titleBar_huikuanjihua)
    CommonTitleBar titleBarHuikuanjihua;
    @BindView(R.id.huikuanmylistview)
    ListView huikuanmylistview;
    @BindView(R.id.header)
    AutoRelativeLayout header;
    @BindView(R.id.linnearlayout)
    AutoLinearLayout linnearlayout;
    @BindView(R.id.ly1)
    AutoLinearLayout ly1;

    HuiKuanAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingxi);
        // Must follow setContentView and come before requestHuiKuan, because the response callback
        // writes to these bound views.
        ButterKnife.bind(this);
        initListener();
        requestHuiKuan();
    }

    private void requestHuiKuan() {
        HuiKuanPlanHttpInterface huiKuanPlanHttpInterface = new HuiKuanPlanHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MingXiActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, HuiKuanPlanBean result, int id) {
                // A non-empty list gets a fresh adapter. With zero orders no adapter is set, and
                // the background image takes the list's place.
                if (result.getOrderFormVOs().size() != 0) {
                    initHuiKuan(result);
                }else {
                    linnearlayout.setBackgroundResource(R.mipmap.shuju);
                    ly1.setVisibility(View.INVISIBLE);
                    // INVISIBLE rather than GONE keeps ly1 and header holding their space, so the
                    // rest of the layout does not shift.
                    header.setVisibility(View.INVISIBLE);
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, huiKuanPlanHttpInterface);
    }

    private void initHuiKuan(HuiKuanPlanBean result) {
        // A new adapter is built on each call, holding the list taken straight from the response.
        adapter = new HuiKuanAdapter(result.getOrderFormVOs(), this);
        huikuanmylistview.setAdapter(adapter);
    }

    private void initListener() {
        titleBarHuikuanjihua.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
