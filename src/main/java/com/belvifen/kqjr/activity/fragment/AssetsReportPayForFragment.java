/*
 * Lists the user's orders for one set of status codes in a RecyclerView, with an empty view shown
 * when no orders come back. onCreateView builds the list and adapter, then calls selected().
 * selected() posts a page-1 request with the logged-in user's id and status(), and an accepted
 * reply replaces the adapter's rows. A subclass changes only status() to list another set, as
 * AssetsReportNoPayFragment does with "4,6".
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.activity.AssetsReportActivity;
import com.belvifen.kqjr.adapter.HoldingFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 已兑付: the user's orders paid out (status "7,8,9"). Loads them when created and again on
 * selected().
 */
public class AssetsReportPayForFragment extends AbsFragment implements AssetsReportActivity.FragmentSelectedListener {
    /**
     * Null until onCreateView runs; a reply that arrives before then is dropped by the null check
     * in onResponse.
     */
    private HoldingFragmentAdapter adapter;
    /**
     * Shown only when the last accepted reply held no orders, and hidden otherwise.
     */
    private View empty;

    /** Order statuses this page lists. */
    protected String status() {
        // The codes are comma-separated and sent unchanged as the "status" parameter.
        return "7,8,9";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assets_report, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.assets_report_list);
        empty = view.findViewById(R.id.assets_report_empty);
        adapter = new HoldingFragmentAdapter(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Called after the adapter and empty view are set, so the reply handler can use them.
        selected();
        return view;
    }

    @Override
    public void selected() {
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("status", status());
        // Only page 1 is ever requested here; later pages are not fetched.
        params.put("page", "1");
        HttpUtil.post(getActivity(), params, new OrderRecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The rows stay as they were; the failure only shows a toast.
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                // A failed check, a missing order page, or a reply that comes before the views
                // exist leaves the current rows unchanged.
                if (ResultCheckUtil.check(getContext(), baseResult) && result != null && result.getOrderFormVOs() != null && adapter != null) {
                    // The adapter gets its own copy of the page's content.
                    adapter.setList_items(new ArrayList<>(result.getOrderFormVOs().getContent()));
                    adapter.notifyDataSetChanged();
                    // Set after each accepted reply; for example, an empty content list gives 0
                    // items and shows the empty view.
                    empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
