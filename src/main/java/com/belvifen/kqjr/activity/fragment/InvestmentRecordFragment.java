/*
 * Shows the investment records of one product in a MyListview. The product id is read from the
 * hosting activity's intent while the view is created, and onViewCreated then posts it. When the
 * response arrives, the adapter is attached and filled with the returned page content. Touches on
 * the list are consumed, so the list takes no gestures of its own.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.adapter.InvestmentRecordFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RecordListHttpInterface;
import com.belvifen.kqjr.view.MyListview;

import okhttp3.Call;

public class InvestmentRecordFragment extends AbsFragment {

    @BindView(R.id.mylistview1)
    MyListview mylistview;
    InvestmentRecordFragmentAdapter adapter;
    /**
     * This is null when the intent has no product_id extra, and it is sent as it is.
     */
    private String product_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentrecord_fragment, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be attached to an activity here, because getActivity() is
        // dereferenced.
        product_id = getActivity().getIntent().getStringExtra("product_id");
        initAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requestList();
        initListener();
    }

    private void initListener() {
        // Consume every touch event on the list
        mylistview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    default:
                        // Because every action, down included, returns true, the list's own touch
                        // handling never runs.
                        return true;
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter is created but not attached here; it is attached only after a successful
        // response.
        adapter = new InvestmentRecordFragmentAdapter(getActivity());
    }

    public void requestList() {
        RecordListHttpInterface recordInterface = new RecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Before the first success the adapter is not yet on the list, so this only
                // empties its items.
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InvestmentInfoVO result, int id) {

                try {
                    // This runs on each response. If the page object is missing, the exception is
                    // printed and the list keeps its earlier state.
                    mylistview.setAdapter(adapter);
                    adapter.setList_items(result.getInvestmentPageVO().content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("productId", product_id);
        HttpUtil.post(getActivity(), params, recordInterface);
    }


}
