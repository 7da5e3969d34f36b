/*
 * Shows a paged list of the logged-in user's orders with status 7, 8 or 9 in a RecyclerView inside
 * a pull-to-refresh SpringView. requestProductList posts the current page and, on response, stores
 * the total page count, appends records not already held to the shared content list and hands that
 * list to the adapter. Pull-down resets page to 1 and reloads, pull-up advances page until it
 * reaches totalPages, and fragmentSelected also resets and reloads. page and content are shared by
 * these paths, and the adapter must exist before the first request because the callbacks use it.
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
import com.belvifen.kqjr.adapter.InvestmentDoneFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InvestmentDoneFragment extends AbsFragment implements MainActivity.FragmentSelectedListener{

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView SpringView;
    InvestmentDoneFragmentAdapter adapter;
    /**
     * Collects every record received across pages. The contains check in onResponse keeps repeats
     * out, so ContentBean equality decides what counts as already held.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;
    /**
     * Holds the total from the last response and stays 0 until one arrives, so a pull-up before
     * then takes the else branch.
     */
    private int totalPages = 0;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentdone_fragment, container, false);
        ButterKnife.bind(this, view);
        // When the view is rebuilt, the existing list is kept instead of starting empty.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Header and footer are set here so that both pull directions have indicators before the
        // listener is attached.
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        initAdapter();
        requestProductList();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Once a page has arrived the adapter holds content itself, so this empties content
                // too and page 1 starts afresh.
                adapter.clear();
                page = 1;
                requestProductList();
                SpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // For example, with totalPages 3, pulls from page 1 request pages 2 and 3. The
                // next pull finds 3 < 3 false, so it only sets the list again and shows the end
                // toast.
                if (page < totalPages) {
                    page++;
                    requestProductList();
                    // The spring is finished at once, without waiting for the response.
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void initAdapter() {
        adapter = new InvestmentDoneFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    private void initView(View view) {

    }

    public void requestProductList() {
        OrderRecordListHttpInterface orderrecordInterface = new OrderRecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the shown list is emptied and a network toast appears.
                adapter.clear();
                adapter.notifyDataSetChanged();

                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                // Any exception while reading the result, such as a null page object, is printed
                // and swallowed, so the adapter update below is skipped.
                try {
                    totalPages = result.getOrderFormVOs().getTotalPages();
                    for (int i = 0; i < result.getOrderFormVOs().getContent().size(); i++) {
                        if (!content.contains(result.getOrderFormVOs().getContent().get(i))) {
                            content.add(result.getOrderFormVOs().getContent().get(i));
                        }
                    }
                    // The adapter receives the whole accumulated list, not just the new page.
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        // The request body holds the user id, the fixed status list and the page as a string.
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("status", "7,8,9");
        params.put("page", "" + page);
        HttpUtil.post(getActivity(), params, orderrecordInterface);
    }

    @Override
    public void fragmentSelected() {
        // On selection, the adapter is cleared, page returns to 1 and the request is posted, and
        // only then is content emptied.
        adapter.clear();
        page=1;
        requestProductList();
        content.clear();
    }
}
