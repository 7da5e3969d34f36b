/*
 * Shows the logged-in user's invite record: a total reward amount, an invited-user count and a
 * paged list of invited users, with pull-to-refresh and load-more. Each page load is a two-step
 * chain. requestPhone posts the account-info request, its response stores the phone number, and
 * only then does requestInviteRecord post the invite query with that phone and the current page.
 * Each invite response appends its page to mBeans, which is handed to the adapter. page and
 * totalPage, shared with the SpringView listener, decide whether another page may be requested.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.InviteRecordAdapter;
import com.belvifen.kqjr.bean.InviteBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.InviteRecordHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.view.SimpleDividerDecoration;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InviteRecordActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll)
    AutoLinearLayout ll;
    @BindView(R.id.sp_recycler)
    RecyclerView spRecycler;
    @BindView(R.id.springView)
    SpringView mSpringView;

    InviteRecordAdapter adapter;
    /**
     * Holds every loaded page of invited users. Refresh clears it, each invite-record response
     * appends to it, and the whole list is passed to the adapter.
     */
    ArrayList<InviteBean.BeInvitedUserPageBean.ContentBean> mBeans;

    /**
     * 1-based page number sent as the page parameter; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Total page count from the latest response. It stays 0 until the first response arrives, so
     * load-more before then only shows the all-loaded toast.
     */
    private int totalPage = 0;
    /**
     * Phone number taken from the account-info response and sent as the mobile parameter of the
     * invite query.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inviterecord_activity);
        ButterKnife.bind(this);
        // initListener runs before the requests because it creates mBeans, which the invite
        // response appends to.
        initListener();
        initAdapter();
        requestPhone();
    }

    private void initAdapter() {
        adapter = new InviteRecordAdapter(this);
        spRecycler.setAdapter(adapter);
        spRecycler.setLayoutManager(new LinearLayoutManager(InviteRecordActivity.this));
    }

    //请求用户的信息
    private void requestPhone() {

        HttpParam map = new HttpParam();
        // With no logged-in user the request goes out without userId or access_token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }

        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {

                // A null result ends the chain, so requestInviteRecord is not called and the list
                // stays as it was.
                if (result != null) {
                    phone = result.getUserVO().getPhone();
                    requestInviteRecord(); //请求邀请记录的数据
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);


    }

    private void requestInviteRecord() {
        InviteRecordHttpInterface inviteRecordInterface = new InviteRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the adapter is emptied and the recycler shows the no-data background
                // image.
                adapter.clear();
                adapter.notifyDataSetChanged();
                spRecycler.setBackgroundResource(R.mipmap.zanwushuju);
                Toast.makeText(InviteRecordActivity.this, "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InviteBean result, int id) {
                try {
                    double totalRewardAmount = result.getTotalRewardAmount();  //邀请的总金额
                    // The reward total is formatted by BigDecimalUtil.CalculationMoney, and the +
                    // "" turns the result into a String for setText.
                    tv4.setText(BigDecimalUtil.CalculationMoney(totalRewardAmount) + "");
                    if (result.getBeInvitedUserPage() != null) {
                        // Stored for onLoadmore. For example, with totalPages 3, load-more may
                        // request another page while page is 1 or 2.
                        totalPage = result.getBeInvitedUserPage().getTotalPages();
                        tv2.setText("" + result.getBeInvitedUserPage().getTotal());
                        List<InviteBean.BeInvitedUserPageBean.ContentBean> content = result.getBeInvitedUserPage().getContent();

                        // Page content is appended rather than replaced, so after pages 1 and 2
                        // have loaded, mBeans holds both pages in order.
                        for (int i = 0; i < content.size(); i++) {
                            InviteBean.BeInvitedUserPageBean.ContentBean beans = content.get(i);
                            mBeans.add(beans);
                        }
                        adapter.setList_items(mBeans);
                        adapter.notifyDataSetChanged();
                    } else {
                        spRecycler.setBackground(getResources().getDrawable(R.mipmap.zanwushuju));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        // phone must already be set at this point; requestInviteRecord is only called from the
        // account-info response.
        params.put("mobile", phone);
        params.put("page", page + "");
        HttpUtil.post(this, params, inviteRecordInterface);
    }

    /**
     * 初始化标题监听事件
     */
    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteRecordActivity.this.finish();
            }
        });

        // Creates the shared list on first setup, or empties it if it already exists.
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        } else {
            mBeans.clear();
        }
        //首次没有数据

        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setHeader(new DefaultHeader(this));
        spRecycler.addItemDecoration(new SimpleDividerDecoration(this, 2));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops all rows and restarts at page 1; rows reappear when the new
                // response arrives.
                mBeans.clear();
                page = 1;
                requestPhone();  //下拉或者上拉请求数据
                // The indicator closes as soon as the request is sent, without waiting for the
                // response.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Load-more requests another page only while page is below totalPage. Otherwise it
                // re-sets the current list and shows an all-loaded toast.
                if (page < totalPage) {
                    page = page + 1;
                    requestPhone();
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(mBeans);
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(InviteRecordActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
