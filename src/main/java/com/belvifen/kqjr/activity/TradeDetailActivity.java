/*
 * Fills the shared record list with the user's trade records, titling each row with the type text
 * and showing the remark as its status.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.TradeRecord;
import com.belvifen.kqjr.http.httpinterface.TradeRecordHttpInterface;

import okhttp3.Call;

/**
 * 交易记录: the user's investments, recharges, withdrawals and transfers, newest first.
 */
public class TradeDetailActivity extends RecordListActivity<TradeRecord.TradeRecordVOsBean> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before requestRecords, because showRecords uses the adapter and the empty view
        // that this call creates.
        showRecordList(R.layout.activity_trade_detail);
        requestRecords(new TradeRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNetworkError();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, TradeRecord result, int id) {
                // A null result passes null records, which showRecords treats like a failed reply,
                // leaving the list unchanged.
                showRecords(baseResult, result == null ? null : result.getTradeRecordVOs());
            }
        });
    }

    @Override
    void bindRow(View row, TradeRecord.TradeRecordVOsBean item) {
        // The remark goes into the status slot of the row.
        setRow(row, item.getTypeText(), item.getAmount(), item.getCreateTime(), item.getRemark());
    }
}
