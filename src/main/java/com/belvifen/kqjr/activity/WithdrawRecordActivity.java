package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.WithdrawRecordHttpInterface;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现记录: the user's withdrawals, newest first; a row opens WithdrawRecordDetailActivity with
 * the record as JSON.
 */
public class WithdrawRecordActivity extends BaseActivity {
    private List<WithdrawRecord.WithdrawRecordVOsBean> list = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView empty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobc_activity_withdraw_record);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        empty = (TextView) findViewById(R.id.record_empty);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.jobc_item_record, parent, false);
                }
                WithdrawRecord.WithdrawRecordVOsBean item = list.get(position);
                ((TextView) view.findViewById(R.id.record_title)).setText(item.getBankName());
                ((TextView) view.findViewById(R.id.record_amount)).setText(ProductUtil.displayAmount(item.getAmount()) + "元");
                ((TextView) view.findViewById(R.id.record_time)).setText(item.getCreateTime());
                ((TextView) view.findViewById(R.id.record_status)).setText(item.getStatusText());
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.record_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(putJsonDataToIntent(list.get(position), new Intent(WithdrawRecordActivity.this, WithdrawRecordDetailActivity.class)));
            }
        });
        requestData();
    }

    private void requestData() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, map, new WithdrawRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(WithdrawRecordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, WithdrawRecord result, int id) {
                if (ResultCheckUtil.check(WithdrawRecordActivity.this, baseResult) && result != null && result.getWithdrawRecordVOs() != null) {
                    list = result.getWithdrawRecordVOs();
                    adapter.notifyDataSetChanged();
                    empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
