/*
 * Shows the user's withdrawals in the shared record list and opens a tapped row's record, as JSON,
 * in WithdrawRecordDetailActivity. The item listener is set on the ListView that showRecordList
 * returns, before the request goes out.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.http.httpinterface.WithdrawRecordHttpInterface;

import okhttp3.Call;

/**
 * 提现记录: the user's withdrawals, newest first; a row opens WithdrawRecordDetailActivity with
 * the record as JSON.
 */
public class WithdrawRecordActivity extends RecordListActivity<WithdrawRecord.WithdrawRecordVOsBean> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRecordList(R.layout.activity_withdraw_record).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads list at click time, so it uses the records from the latest showRecords;
                // positions match because the adapter draws from the same list.
                startActivity(putJsonDataToIntent(list.get(position), new Intent(WithdrawRecordActivity.this, WithdrawRecordDetailActivity.class)));
            }
        });
        requestRecords(new WithdrawRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNetworkError();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, WithdrawRecord result, int id) {
                // A null result means null records, so the list keeps what it had.
                showRecords(baseResult, result == null ? null : result.getWithdrawRecordVOs());
            }
        });
    }

    @Override
    void bindRow(View row, WithdrawRecord.WithdrawRecordVOsBean item) {
        // The bank name is the row title and the status text is its status; the detail screen
        // shows the remaining fields.
        setRow(row, item.getBankName(), item.getAmount(), item.getCreateTime(), item.getStatusText());
    }
}
