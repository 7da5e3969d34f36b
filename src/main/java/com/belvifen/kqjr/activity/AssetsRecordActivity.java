/*
 * Shows the details of one order form. The activity reads an order form id from its launch intent,
 * blanks its text fields, then posts that id with the logged-in user's id and token through
 * HttpUtil. When the response passes ResultCheckUtil.check, invateData copies the product name,
 * rate, profit, total amount and bank name from the returned OrderFormVO into the bound text
 * views. ButterKnife.bind fills every view field, so every later step depends on it running first.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AssetsRecord;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AssetsRecordHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.AssetsRecordView;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class AssetsRecordActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the order form id; initIntentData reads it with
     * getStringExtra.
     */
    public static final String Key_orderFormId = "orderFormId";

    /**
     * Starts empty and stays empty when the extra is absent, so the request then sends an empty
     * orderFormId.
     */
    String orderFormId = "";
    @BindView(R.id.titleBar) CommonTitleBar titleBar;
    @BindView(R.id.activity_asset_record_number) TextView activityAssetRecordNumber;
    @BindView(R.id.activity_asset_record_Profit) TextView  activityAssetRecordProfit;
    @BindView(R.id.avtivity_asset_record_Percentage) TextView avtivityAssetRecordPercentage;
    @BindView(R.id.avtivity_asset_record_principal) TextView avtivityAssetRecordPrincipal;
    @BindView(R.id.avtivity_asset_record_red) TextView avtivityAssetRecordRed;
    @BindView(R.id.avtivity_asset_record_bankcard) TextView avtivityAssetRecordBankcard;
    @BindView(R.id.assets_record_View) AssetsRecordView assetsRecordView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_record);
        // Binding must come before initView and resetInfo, which both touch the bound views.
        // initIntentData must come before requestData, which sends orderFormId.
        ButterKnife.bind(this);
        initIntentData();
        initView();
        resetInfo();
        requestData();
    }

    /**
     * Clears every detail field so no layout text shows while the request is in flight. Fields
     * that invateData skips keep this empty text.
     */
    private void resetInfo() {
        InfoSetHelper.setText(activityAssetRecordNumber,"");
        InfoSetHelper.setText(avtivityAssetRecordPercentage,"");
        InfoSetHelper.setText(activityAssetRecordProfit,"");
        InfoSetHelper.setText(avtivityAssetRecordPrincipal,"");
        InfoSetHelper.setText(avtivityAssetRecordRed,"");
        InfoSetHelper.setText(avtivityAssetRecordBankcard,"");
    }

    private void initIntentData() {
        try{
            String id = getIntent().getStringExtra(Key_orderFormId);
            // A missing extra returns null, which leaves the empty default in place.
            if(id!=null){
                orderFormId = id;
            }
        }catch (Exception e){

        }
    }

    private void requestData() {

        final Table_user user = UserUtil.getLoginedUser();

        HttpParam map = new HttpParam();
        // With no logged-in user the request carries only orderFormId.
        if(user!=null){
            map.put("userId", user.getUserId());
            map.put("access_token", user.getAccess_token());
        }

        map.put("orderFormId", orderFormId);

        AssetsRecordHttpInterface assetsRecordHttpInterface = new AssetsRecordHttpInterface()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AssetsRecordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(com.belvifen.kqjr.bean.base.BaseResultBody baseResult, com.belvifen.kqjr.bean.AssetsRecord result, int id) {
                // The order form is shown only when the check accepts the base result; otherwise
                // the fields stay blank from resetInfo.
                if (ResultCheckUtil.check(AssetsRecordActivity.this, baseResult)) {
                    invateData(result.getOrderFormVO());
                }
            }
        };
        HttpUtil.post(this, map, assetsRecordHttpInterface);
    }

    private void invateData(OrderFormVO result) {
        if(result!=null){

            // A null product leaves the name and rate fields blank, while the amounts and bank
            // name are still filled.
            ProductVO productVO = result.getProductVO();

            if(productVO!=null){
                InfoSetHelper.setText(activityAssetRecordNumber,productVO.getName());
                // The rate is a fraction shown as a percentage, so a rate of 0.085 shows as 8.50%.
                InfoSetHelper.setText(avtivityAssetRecordPercentage,ProductUtil.displayRateTwo(productVO.getRate()));
            }

            InfoSetHelper.setText(activityAssetRecordProfit, ProductUtil.displayAmount(result.getProfit()) );
            InfoSetHelper.setText(avtivityAssetRecordPrincipal,ProductUtil.displayAmount(result.getTotalAmount()));
            InfoSetHelper.setText(avtivityAssetRecordRed,"XXXXXX");
            InfoSetHelper.setText(avtivityAssetRecordBankcard,result.getBankName());

        }
    }

    /**
     * The title bar's left button closes this screen.
     */
    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
