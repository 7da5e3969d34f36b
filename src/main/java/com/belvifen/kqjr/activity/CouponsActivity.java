/*
 * Shows the signed-in user's red packets that apply to a product and returns the chosen one to the
 * caller. onCreate reads the productId extra, then requestData posts userId and productId through
 * HttpUtil. The response callback invateDataAndView replaces the shared list field and builds a
 * new CouponsActivityAdapter over it. Tapping a row reads that same list, builds a result Intent
 * holding the packet id and a display label, and finishes. requestData runs again in onResume, so
 * the list is refreshed each time the screen comes to the front.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.CouponsActivityAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RedpacketListInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    com.belvifen.kqjr.widget.CommonTitleBar titleBar;
    @BindView(R.id.couponsmylistview)
    ListView couponsmylistview;
    CouponsActivityAdapter adapter;

    /**
     * Passed to setResult when a row is chosen; nothing in this class changes it from 0.
     */
    private int resultCode = 0;
    /**
     * Starts empty, so a tap before the first response hits the size check rather than a null
     * list. Each response replaces it wholesale.
     */
    private List<RedPacket.UserRedPacketVOsBean> list = new ArrayList<>();
    @BindView(R.id.ly)
    AutoLinearLayout ly;
    private String productId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_discount_ticket);
        ButterKnife.bind(this);
        // Must be read before requestData, which sends it as the productId parameter.
        productId = getIntent().getStringExtra("productId");
        initView();
        initAdapter();
        requestData();
        initListener();
    }

    private void initListener() {
        couponsmylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 if(list.size()==0){
                     return;
                 }
                String respacketId = (list.get(position).getId() + "");

                // Converts the amount to yuan. For example, amount 500 becomes "500", then 500/100
                // = 5, so the label reads "name:  5.0元". Dividing by 100 always gives a
                // terminating decimal, so this divide with no rounding mode cannot throw.
                double value = new BigDecimal(String.valueOf( list.get(position).getRedPacketVO().getAmount())).divide(new BigDecimal("100"))
                        .doubleValue();
                String detail=list.get(position).getRedPacketVO().getName() + ":  " + value+"元";
                // Builds the percent label. For example, rate 0.5 becomes 50.0 and the label reads
                // "name:  50.0%". Both labels are built up front, but only one of them is used.
                String detaia=(list.get(position).getRedPacketVO().getName() + ":  " +list.get(position).getRedPacketVO().getRate() * 100.0 + "%");

                Intent intent = new Intent();
                intent.putExtra("respacketId", respacketId);
                // Packets of type 20 also return their raw rate under "jiaxi" and respacketType 2,
                // and they get the percent label. All other packets get only the amount label.
                if(list.get(position).getRedPacketVO().getType()==20){
                intent.putExtra("jiaxi", list.get(position).getRedPacketVO().getRate());
                intent.putExtra("respacketType", 2);
                intent.putExtra("couponname",detaia);
                } else {
                    intent.putExtra("couponname",detail);
                }
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already sent a request, so the first display sends two posts. Whichever
        // response arrives last decides the list.
        requestData();
    }

    private void requestData() {
        HttpParam map = new HttpParam();
        RedpacketListInterface red = new RedpacketListInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                invateDataAndView(result);
            }
        };
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("productId", productId);
        HttpUtil.post(this, map, red);

    }

    private void invateDataAndView(RedPacket result) {
        // A null result leaves the previous list and adapter in place.
        if (result != null) {
            list = result.getUserRedPacketVOs();
            // An empty list hides the list view, so an earlier adapter's packets no longer show,
            // and sets the R.mipmap.shuju background on ly instead.
            if (list.size() == 0) {
                couponsmylistview.setVisibility(View.GONE);
                ly.setBackgroundResource(R.mipmap.shuju);
            } else {
                couponsmylistview.setVisibility(View.VISIBLE);
                adapter = new CouponsActivityAdapter(list, CouponsActivity.this);
                couponsmylistview.setAdapter(adapter);
            }
        }
    }
}
