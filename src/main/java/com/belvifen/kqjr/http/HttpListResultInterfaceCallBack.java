package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.httpinterface.BaseHttpInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Base of the request classes whose reply carries a list: T is the parsed reply, E the list
 * element. A subclass says where the list is with getList(T), and where the page count is with
 * getTotalPages(T) when the reply has one. onResponse takes the list out (an empty list when the
 * reply or its list is missing) and calls onResponseList(baseResult, result, list, id).
 * <p>
 * Callers either override onResponseList and onError (as ActivityCenterActivity does), or attach
 * a ListListener, which the default onResponseList and onError call. This is the hook of the
 * paging screens (BasePagingPagerListRecyclerViewActivity), which know the page they asked for:
 * <pre>
 * HttpListResultInterfaceCallBack&lt;T, E&gt; callback = getHttpInterfaceCallBack();
 * callback.setListListener(new HttpListResultInterfaceCallBack.ListListener&lt;E&gt;() {
 *     public void onList(BaseResultBody baseResult, List&lt;E&gt; list, int totalPages) {
 *         // page 1: setAllData(list), later pages: addData(list); the last page is totalPages
 *     }
 *     public void onError(Exception e) { }
 * });
 * HttpUtil.post(this, buildParam(page), callback);
 * </pre>
 */
public abstract class HttpListResultInterfaceCallBack<T, E> extends BaseHttpInterface<T> {

    /**
     * Receives the list of one reply (see the class comment).
     */
    public interface ListListener<E> {
        /**
         * @param list       never null
         * @param totalPages the reply's page count, or -1 when it has none
         */
        void onList(BaseResultBody baseResult, List<E> list, int totalPages);

        void onError(Exception e);
    }

    private ListListener<E> listListener;

    protected HttpListResultInterfaceCallBack(String path, Class<T> resultType) {
        super(path, resultType);
    }

    /**
     * The list in a parsed reply (never called with null); may return null.
     */
    public abstract List<E> getList(T result);

    /**
     * The page count in a parsed reply (never called with null); -1 when the reply has none.
     */
    public int getTotalPages(T result) {
        return -1;
    }

    public void setListListener(ListListener<E> listListener) {
        this.listListener = listListener;
    }

    @Override
    public void onResponse(BaseResultBody baseResult, T result, int id) {
        List<E> list = result == null ? null : getList(result);
        onResponseList(baseResult, result, list == null ? new ArrayList<E>() : list, id);
    }

    /**
     * Called with the list of a reply; by default hands it to the ListListener, if any.
     */
    public void onResponseList(BaseResultBody baseResult, T result, List<E> list, int id) {
        if (listListener != null) {
            listListener.onList(baseResult, list, result == null ? -1 : getTotalPages(result));
        }
    }

    /**
     * By default hands the error to the ListListener, if any.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        if (listListener != null) {
            listListener.onError(e);
        }
    }
}
