/*
 * Shows one of two red-packet lists in a single RecyclerView and swaps the adapter when the tab
 * changes. onCreate builds both adapters, shows tab 0 and sends one list request per status. Each
 * successful answer fills its own adapter and calls selectTab(current) again, so the list and the
 * empty text match whichever tab is on screen.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.RedEnvelopNoUsedAdapter;
import com.belvifen.kqjr.adapter.RedEnvelopUsedAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.RedPacketUseVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BaseHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

import okhttp3.Call;

/**
 * 我的卡券: the user's red packets, unused (tab 0, RedEnvelopNoUsedAdapter) and used (tab 1,
 * RedEnvelopUsedAdapter). Both lists come from the red packet list request with status "0" and
 * "1"; a row's 查看 opens the packet's page in WebActivity.
 */
public class CouponListTypeActivity extends BaseActivity {
    /** The red packet list's answer when asked by status: {"userRedPacketVOs":[RedPacketUseVO...]}. */
    static class RedPacketUses {
        List<RedPacketUseVO> userRedPacketVOs;
    }

    private RedEnvelopNoUsedAdapter noUsedAdapter;
    private RedEnvelopUsedAdapter usedAdapter;
    private RecyclerView list;
    private TextView empty;
    private TextView[] tabs;
    /**
     * Index of the tab on screen, 0 or 1. The request callbacks read it so they redraw that tab
     * rather than the tab whose data arrived.
     */
    private int current;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list_type);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noUsedAdapter = new RedEnvelopNoUsedAdapter(this);
        usedAdapter = new RedEnvelopUsedAdapter(this);
        list = (RecyclerView) findViewById(R.id.coupon_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        empty = (TextView) findViewById(R.id.coupon_empty);
        tabs = new TextView[]{(TextView) findViewById(R.id.coupon_tab_unused), (TextView) findViewById(R.id.coupon_tab_used)};
        // The activity itself is the click listener, and onClick maps the used tab's id to 1 and
        // any other id to 0.
        tabs[0].setOnClickListener(this);
        tabs[1].setOnClickListener(this);
        // Tab 0 is shown before any data arrives, so the empty text at first reflects whatever the
        // unused adapter holds at creation.
        selectTab(0);
        requestData("0");
        // Each answer touches only its own adapter, so the screen ends up the same whichever
        // answer lands first.
        requestData("1");
    }

    @Override
    public void onClick(View v) {
        selectTab(v.getId() == R.id.coupon_tab_used ? 1 : 0);
    }

    /**
     * Applies position to the tab colours, the RecyclerView's adapter and the empty text. Calling
     * it again with the same position refreshes all three after an adapter has new data.
     */
    private void selectTab(int position) {
        current = position;
        tabs[0].setTextColor(position == 0 ? 0xff4fa1fe : 0xffb4b4b4);
        tabs[1].setTextColor(position == 1 ? 0xff4fa1fe : 0xffb4b4b4);
        RecyclerView.Adapter adapter = position == 0 ? noUsedAdapter : usedAdapter;
        list.setAdapter(adapter);
        // The empty text is decided from the item count at this moment only. Data set into the
        // adapter later appears here only because the request callback calls selectTab again.
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void requestData(final String status) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("status", status);
        HttpUtil.post(this, map, new BaseHttpInterface<RedPacketUses>("/app/redpacketList", RedPacketUses.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacketUses result, int id) {
                // A failed check or a null result leaves both adapters and the screen as they
                // were.
                if (ResultCheckUtil.check(CouponListTypeActivity.this, baseResult) && result != null) {
                    if (status.equals("0")) {
                        noUsedAdapter.setData(result.userRedPacketVOs);
                    } else {
                        usedAdapter.setData(result.userRedPacketVOs);
                    }
                    // Re-applies the current tab. For example, with tab 0 showing and the used
                    // list arriving, usedAdapter gets its rows, then selectTab(0) reattaches
                    // noUsedAdapter and recomputes the empty text from it, so the visible tab does
                    // not change.
                    selectTab(current);
                }
            }
        });
    }
}
