/*
 * Reads one withdrawal record from the intent's JSON and writes its fields into the
 * ButterKnife-bound text views. Each value goes through InfoSetHelper.setText. The amount and fee
 * are formatted by displayAmount, and the card number is masked by getStarString with 4 and 4.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.utils.BankCardReplace;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Shows one withdrawal passed as JSON by WithdrawRecordActivity: amount, time, order number,
 * name, masked card number, bank, status and fee.
 */
public class WithdrawRecordDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.creattime)
    TextView creattime;
    @BindView(R.id.ordernumber)
    TextView ordernumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bankcardnumber)
    TextView bankcardnumber;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.serviceamount)
    TextView serviceamount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record_detail);
        // Must follow setContentView, because the binding looks the ids up in the laid-out views;
        // the bound fields are null until this call.
        ButterKnife.bind(this);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When this is null, none of the views is set and they keep their layout text.
        WithdrawRecord.WithdrawRecordVOsBean item = getIntentJsonObject(WithdrawRecord.WithdrawRecordVOsBean.class);
        if (item != null) {
            // The amount and fee use displayAmount, the same formatter the list rows use.
            InfoSetHelper.setText(amount, ProductUtil.displayAmount(item.getAmount()));
            InfoSetHelper.setText(creattime, item.getCreateTime());
            InfoSetHelper.setText(ordernumber, item.getSerialNum());
            InfoSetHelper.setText(name, item.getRealName());
            InfoSetHelper.setText(bankcardnumber, BankCardReplace.getStarString(item.getBankNumber(), 4, 4));
            InfoSetHelper.setText(bankname, item.getBankName());
            // The detail view holds the record's status text.
            InfoSetHelper.setText(detail, item.getStatusText());
            InfoSetHelper.setText(serviceamount, ProductUtil.displayAmount(item.getFee()));
        }
    }
}
