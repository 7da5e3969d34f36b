package com.belvifen.kqjr.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BaseHttpInterface;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the record screens (交易记录, 提现记录): a titleBar whose back button closes the screen, a
 * record_list of item_record rows and a record_empty note shown when a reply has no records.
 * The records are asked for once, with the logged-in user's id.
 *
 * @param <T> the record type
 */
public abstract class RecordListActivity<T> extends BaseActivity {
    List<T> list = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView empty;

    /**
     * Shows the layout with no records yet and returns its list.
     */
    ListView showRecordList(int layoutResID) {
        setContentView(layoutResID);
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
                    view = getLayoutInflater().inflate(R.layout.item_record, parent, false);
                }
                bindRow(view, list.get(position));
                return view;
            }
        };
        ListView listView = (ListView) findViewById(R.id.record_list);
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Fills an item_record row with the record, through setRow.
     */
    abstract void bindRow(View row, T item);

    static void setRow(View row, String title, int amount, String time, String status) {
        ((TextView) row.findViewById(R.id.record_title)).setText(title);
        ((TextView) row.findViewById(R.id.record_amount)).setText(ProductUtil.displayAmount(amount) + "元");
        ((TextView) row.findViewById(R.id.record_time)).setText(time);
        ((TextView) row.findViewById(R.id.record_status)).setText(status);
    }

    /**
     * Sends the request with the logged-in user's id; its callbacks end in showRecords or
     * showNetworkError.
     */
    void requestRecords(BaseHttpInterface<?> request) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, map, request);
    }

    /**
     * Shows the records of a reply that passes the check; a failed reply or one without records
     * leaves the list as it is.
     */
    void showRecords(BaseResultBody baseResult, List<T> records) {
        if (ResultCheckUtil.check(this, baseResult) && records != null) {
            list = records;
            adapter.notifyDataSetChanged();
            empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    void showNetworkError() {
        Toast.makeText(this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
    }
}
