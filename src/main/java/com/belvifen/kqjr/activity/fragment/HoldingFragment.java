/*
 * Shows the logged-in user's order records whose status is 4 or 6 as a paged list in a
 * RecyclerView inside a SpringView pull-to-refresh and load-more container. onViewCreated adds the
 * header and footer, creates the adapter, fires the first request and then attaches the listener.
 * requestProductList posts the current page, and its callback merges the returned records into the
 * shared content list, skipping any already present, before giving the whole list to the adapter.
 * The fields page and totalPages are shared by the listener and the callback: totalPages from the
 * last response decides whether load-more asks for another page. fragmentSelected restarts from
 * page 1 when the host activity selects this tab.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.adapter.HoldingFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HoldingFragment extends AbsFragment implements MainActivity.FragmentSelectedListener{
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView SpringView;

    HoldingFragmentAdapter adapter;
    /**
     * One-based page number, sent as a string in the "page" parameter of each request.
     */
    private int page=1;
    /**
     * Stays 0 until the first response arrives, so a load-more before then fails the 1 < 0 test
     * and only shows the "all loaded" toast.
     */
    private int totalPages=0;
    /**
     * Records gathered across all loaded pages; the adapter is always handed this list rather than
     * a single page.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.holding_fragment,container,false);
        ButterKnife.bind(this,view);
        // The list is created only once, so records loaded earlier survive when the view is
        // inflated again for the same fragment instance.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        // The adapter must exist before the first request, because both request callbacks call
        // methods on it.
        initAdapter();
        requestProductList();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                adapter.clear();
                page=1;
                requestProductList();
                // The spinner is closed right after the request is sent, not when its response
                // arrives.
                SpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // For example, with totalPages 3 and page 2, page becomes 3 and is requested; at
                // page 3 the test 3 < 3 fails and the else branch runs.
                if(page<totalPages) {
                    page=page+1;
                    requestProductList();
                    SpringView.onFinishFreshAndLoad();
                }else {
                    // No request is made; the adapter is given the records already gathered again,
                    // and a toast reports that everything is loaded.
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAdapter() {
        adapter=new HoldingFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView(View view) {

    }
    public void requestProductList() {
        OrderRecordListHttpInterface orderrecordInterface=new OrderRecordListHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the visible list is emptied, but the gathered content list
                // keeps its records.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                List<OrderRecord.OrderFormVOsBean.ContentBean> content=result.getOrderFormVOs().content;
                try {
                    // Inside the try, any exception while reading the page data is printed and the
                    // adapter is left as it was.
                    totalPages=result.getOrderFormVOs().getTotalPages();
                    for (int i=0;i<result.getOrderFormVOs().getContent().size();i++){
                        // contains relies on ContentBean's equals, so a record from an earlier
                        // response that is equal to a new one is added only once.
                        if(!HoldingFragment.this.content.contains(result.getOrderFormVOs().getContent().get(i))){
                            HoldingFragment.this.content.add(result.getOrderFormVOs().getContent().get(i));

                        }
                    }
                    adapter.setList_items(HoldingFragment.this.content);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // The status filter is sent as one comma-separated string value.
        params.put("status","4,6");
        params.put("page", page+"");
        HttpUtil.post(getActivity(), params, orderrecordInterface);
    }

    @Override
    public void fragmentSelected() {
        // The adapter and page counter are reset before the new request is sent, and the gathered
        // records are cleared after the request has been issued.
        adapter.clear();
        page=1;
        requestProductList();
        content.clear();
    }


}
