/*
 * Shows the logged-in user's messages as a paged list in a SuperRecyclerView. The paging base
 * class drives loading through the overrides here: buildParam builds each page's request,
 * getHttpInterfaceCallBack supplies the message callback, and results come back through setAllData
 * or addData into MessageCenterAdapter. onCreate must run first, since it binds spRecycler and
 * creates the adapter those methods use.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.activity.baseactivity.BasePagingPagerListRecyclerViewActivity;
import com.belvifen.kqjr.adapter.MessageCenterAdapter;
import com.belvifen.kqjr.bean.Message;
import com.belvifen.kqjr.bean.valueobject.MessageItem;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.httpinterface.MessageCenterHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

public class MessageCenterActivity extends BasePagingPagerListRecyclerViewActivity<Message, MessageItem> {
    MessageCenterAdapter adapter;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up titleBar and
        // spRecycler inside it.
        setContentView(R.layout.activity_more_message_center);
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MessageCenterAdapter(this);
        spRecycler.setAdapter(adapter);
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set here, before initAdapter attaches the adapter.
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Sent with every page request: for page 3, buildParam puts page="3" and size="20".
     */
    public static final int PageSize = 20;


    @Override
    public HttpParam buildParam(int page) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("page", "" + page);
        map.put("size", "" + PageSize);
        // The token is added only when a logged-in user record exists; userId is put either way.
        if (UserUtil.getLoginedUser() != null) {
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        return map;
    }

    @Override
    public SuperRecyclerView getSuperRecyclerView() {
        return spRecycler;
    }

    @Override
    protected HttpListResultInterfaceCallBack<Message, MessageItem> getHttpInterfaceCallBack() {
        return new MessageCenterHttpInterface();
    }


    /**
     * Hands the full list to adapter.setMessages; addData below uses adapter.addMessage instead,
     * and both redraw through notifyDataSetChanged.
     */
    @Override
    public void setAllData(List<MessageItem> result) {
        adapter.setMessages(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<MessageItem> result) {
        adapter.addMessage(result);
        adapter.notifyDataSetChanged();
    }
}
