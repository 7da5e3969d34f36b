/*
 * Shows the details of one order. The order passed in the intent supplies the id, and when a user
 * is logged in, that id is posted with the user id and access token so the reply can fill the text
 * views. initView blanks the main fields first, so they stay empty if no user is logged in, the
 * request fails or the reply lacks data.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.OrderDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OderDetailHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class OderDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.textView_product_name)
    TextView textViewproductname;
    @BindView(R.id.textView_purchase_amount)
    TextView textViewpurchaseamount;
    @BindView(R.id.imageView_bankcard)
    ImageView imageViewBankcard;
    @BindView(R.id.textView_title_bankcard)
    TextView textViewtitlebankcard;
    @BindView(R.id.textView_trading_state)
    TextView textViewtradingstate;
    @BindView(R.id.textView_0rder_number)
    TextView ttextView0rdernumber;
    @BindView(R.id.textView_title_order_details_purchase_time)
    TextView textViewTitleOrderDetailsPurchaseTime;
    /**
     * Order taken from the intent. requestData uses only its id, and every displayed value comes
     * from the server reply.
     */
    OrderFormVO item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // initIntentData must run before requestData, which dereferences item for the order id.
        initView();
        initIntentData();
        if (UserUtil.isLogined()) {
            requestData();
        }

    }

    private void initIntentData() {
        // BaseActivity's getIntentJsonObject supplies the order as an OrderFormVO.
        item = getIntentJsonObject(OrderFormVO.class);

    }

    private void requestData() {
        HttpParam map = new HttpParam();
        map.put("orderFormId", item.getId());
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        OderDetailHttpInterface oderDetailHttpInterface = new OderDetailHttpInterface() {
            // Failures are ignored, leaving the views as initView set them.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderDetail result, int id) {
                invateView(result);


            }
        };
        HttpUtil.post(this, map, oderDetailHttpInterface);
    }

    private void invateView(OrderDetail detail) {

        // A reply without an OrderFormVO changes nothing. A missing ProductVO leaves only the
        // product name blank, and the other fields are still filled.
        OrderFormVO result = detail.getOrderFormVO();
        if (result != null) {
            ProductVO productVO = result.getProductVO();

            if (productVO != null) {
                InfoSetHelper.setText(textViewproductname, productVO.getName());
            }
            // The amount is formatted by ProductUtil.displayAmount, and the purchase-time row
            // shows the order's update time.
            InfoSetHelper.setText(textViewpurchaseamount, ProductUtil.displayAmount(result.getOrderAmount()));
            InfoSetHelper.setText(ttextView0rdernumber, result.getSerialNum());
            InfoSetHelper.setText(textViewtitlebankcard, result.getBankName());
            InfoSetHelper.setText(textViewTitleOrderDetailsPurchaseTime, result.getUpdateTime());
            InfoSetHelper.setText(textViewtradingstate, result.getStatusText());

        }
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        InfoSetHelper.setText(textViewproductname, "");                 //产品名称
        InfoSetHelper.setText(textViewpurchaseamount, "");              //购买金额
        InfoSetHelper.setText(textViewtitlebankcard, "");               //银行卡
        InfoSetHelper.setText(textViewtradingstate, "");                //交易状态
    }
}
