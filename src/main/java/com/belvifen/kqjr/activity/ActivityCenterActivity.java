/*
 * Lists activity-centre entries in a pull-to-refresh recycler. onCreate binds the views, sets up
 * the back button and the refresh listener, and attaches an adapter with a vertical
 * LinearLayoutManager. It then posts the first request, and every pull to refresh posts the same
 * request again. A reply that passes ResultCheckUtil's check hands its list to the adapter and
 * redraws it. A network error stops the refresh spinner and shows a toast.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.ActivityCenterAdapter;
import com.belvifen.kqjr.bean.ActivityCenter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ActivityCenterHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

import okhttp3.Call;

public class ActivityCenterActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;

    ActivityCenterAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_activitys_center);
        ButterKnife.bind(this);
        // initView and initAdapter both run before requestData, so the reply handler always finds
        // adapter assigned and the refresh listener in place.
        initView();
        initAdapter();
        requestData();
    }

    private void requestData() {
        ActivityCenterHttpInterface activityCenter = new ActivityCenterHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                spRecycler.setRefreshing(false);
                Toast.makeText(ActivityCenterActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseList(BaseResultBody baseResult, ActivityCenter activityCenter, List<ActiviesImageVO> result, int id) {
                // A reply that fails the check leaves the adapter's previous list as it is.
                if (!ResultCheckUtil.check(ActivityCenterActivity.this, baseResult)) return;
                adapter.setList(result);
                adapter.notifyDataSetChanged();
            }
        };
        // Posted with a null parameter map, so unlike the account screens no userId or
        // access_token is sent.
        HttpUtil.post(this, null, activityCenter);
    }

    private void initAdapter() {
        adapter = new ActivityCenterAdapter(this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

}
