package com.belvifen.kqjr.activity.baseactivity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

/**
 * Screen with a paged list in a SuperRecyclerView. T is the reply of one page, E the list item.
 * Once the subclass's onCreate has bound its views, page 1 is loaded into setAllData; pulling down
 * loads page 1 again, and scrolling to the end loads the next page into addData, until the last
 * page (the reply's page count) or an empty page. Pages are numbered from 1.
 */
public abstract class BasePagingPagerListRecyclerViewActivity<T, E> extends BaseActivity {

    /** The last page shown. */
    private int page = 1;
    /** The page count of the last reply, -1 when unknown. */
    private int totalPages = -1;

    public abstract HttpParam buildParam(int page);

    public abstract SuperRecyclerView getSuperRecyclerView();

    /** A new callback for each request. */
    protected abstract HttpListResultInterfaceCallBack<T, E> getHttpInterfaceCallBack();

    /** The items of page 1, replacing what is shown. */
    public abstract void setAllData(List<E> result);

    /** The items of a later page, appended. */
    public abstract void addData(List<E> result);

    /** Runs after onCreate (and onStart), so the subclass's views are bound by now. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSuperRecyclerView().setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(1);
            }
        });
        getSuperRecyclerView().setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                if (totalPages >= 0 && page >= totalPages) {
                    getSuperRecyclerView().hideMoreProgress();
                } else {
                    request(page + 1);
                }
            }
        }, 1);
        request(1);
    }

    private void request(final int requestPage) {
        HttpListResultInterfaceCallBack<T, E> callback = getHttpInterfaceCallBack();
        callback.setListListener(new HttpListResultInterfaceCallBack.ListListener<E>() {
            @Override
            public void onList(BaseResultBody baseResult, List<E> list, int pages) {
                getSuperRecyclerView().setRefreshing(false);
                getSuperRecyclerView().hideMoreProgress();
                // A failed reply or an empty later page changes nothing.
                if (!ResultCheckUtil.check(BasePagingPagerListRecyclerViewActivity.this, baseResult)
                        || (requestPage > 1 && list.isEmpty())) {
                    return;
                }
                page = requestPage;
                totalPages = pages;
                if (requestPage == 1) {
                    setAllData(list);
                } else {
                    addData(list);
                }
            }

            @Override
            public void onError(Exception e) {
                getSuperRecyclerView().setRefreshing(false);
                getSuperRecyclerView().hideMoreProgress();
            }
        });
        HttpUtil.post(this, buildParam(requestPage), callback);
    }
}
