/*
 * Shows a paged, filterable product list in a RecyclerView inside a SpringView. The filter state
 * (zhuangtai, date, lilv) indexes parallel arrays that fill the request parameters, and page with
 * totalPages drives load-more. Each reply appends that page's new items to list_items and hands
 * the list to the adapter. Pull-to-refresh, fragmentSelected and the popup's apply button all go
 * through reload, which starts again at page 1. The popup only edits the filter state; nothing is
 * requested until its "bt" button is pressed.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductPage;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterface;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The Product tab: the product list of NewerZoneActivity with the same request, filter popup
 * (status buttons, term and rate spinners, applied by "bt"), adapter and paging. It reloads from
 * page 1 each time MainActivity reports the tab as selected.
 */
public class ProductFragment extends AbsFragment implements MainActivity.FragmentSelectedListener, View.OnClickListener {
    /** Filter values by button or spinner position, as in NewerZoneActivity. */
    private static final String[] STATUS = {"", "1", "0", "-1"};
    /**
     * Index 0 of each array is empty, which sends no limit. For example, date=2 sends minDays 45
     * and maxDays 90.
     */
    private static final String[] MIN_DAYS = {"", "15", "45", "90"};
    private static final String[] MAX_DAYS = {"", "45", "90", ""};
    /**
     * The last rate range has no maximum: lilv=3 sends minRates 0.15 and an empty maxRates.
     */
    private static final String[] MIN_RATES = {"", "0.00", "0.10", "0.15"};
    private static final String[] MAX_RATES = {"", "0.10", "0.15", ""};

    private CommonTitleBar titleBar;
    private SpringView springView;
    private RecyclerView recycler;
    private ProductListAdapter adapter;
    /**
     * Holds every page loaded since the last reload; items already in it are skipped when a page
     * arrives.
     */
    private List<ProductPage.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();
    /**
     * A new popup is built on each open; the field keeps the latest one so onClick can dismiss it.
     */
    private PopupWindow mPopWindow;
    /**
     * The four status buttons of the current popup, in STATUS order.
     */
    private Button[] statusButtons;

    /** Index of the chosen status button and spinner positions, restored when the popup reopens. */
    private int zhuangtai = 0, date = 0, lilv = 0;
    /**
     * The last page requested; only onLoadmore raises it, and only reload sets it back to 1.
     */
    private int page = 1;
    /**
     * Page count from the last reply; it is 0 until a reply arrives, so load-more before then only
     * shows the toast.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up here; all setup waits for onViewCreated.
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        titleBar = (CommonTitleBar) view.findViewById(R.id.titleBar_product);
        springView = (SpringView) view.findViewById(R.id.springView_product);
        recycler = (RecyclerView) view.findViewById(R.id.recycler_product);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        adapter = new ProductListAdapter(getContext());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // A tab has nothing to go back to: the title bar's left button (child 0) is hidden.
        titleBar.getChildAt(0).setVisibility(View.INVISIBLE);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                reload();
                // The refresh indicator is closed right after the request is started, not in the
                // response handler.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // For example, at page 2 of 3 this loads page 3; at page 3 of 3 only the toast
                // shows.
                if (page < totalPages) {
                    page += 1;
                    requestProductList();
                } else {
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
                springView.onFinishFreshAndLoad();
            }
        });
        // The first load uses the default filters: page 1 and every index 0.
        requestProductList();
    }

    @Override
    public void fragmentSelected() {
        // The tab may be selected before its view exists; onViewCreated loads it then.
        if (adapter != null) {
            reload();
        }
    }

    /** Clears the rows (the adapter shares list_items) and requests page 1 again. */
    private void reload() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestProductList();
    }

    public void requestProductList() {
        ProductListHttpInterface productInterface = new ProductListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request empties the rows whatever page was asked for; page keeps its
                // value.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductPage result, int id) {
                try {
                    // The total is taken from each reply, so a narrower filter can lower it.
                    totalPages = result.getInvestmentPageVO().getTotalPages();
                    // Zero pages shows the no-data picture as the list background; otherwise the
                    // plain grey colour is used.
                    if (totalPages == 0) {
                        recycler.setBackgroundResource(R.mipmap.zanwushuju);
                    } else {
                        recycler.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    for (ProductPage.InvestmentPageVOBean.ContentBean item : result.getInvestmentPageVO().getContent()) {
                        // Skips items already listed, so a page that arrives twice adds nothing
                        // new.
                        if (!list_items.contains(item)) {
                            list_items.add(item);
                        }
                    }
                    // The adapter gets list_items itself, so the adapter and this fragment share
                    // one list.
                    adapter.setList_items(list_items);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any failure while reading the reply, such as a missing page object, is only
                    // printed, and the list keeps whatever was added so far.
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        // type and size are always sent empty.
        params.put("type", "");
        params.put("status", STATUS[zhuangtai]);
        params.put("maxDays", MAX_DAYS[date]);
        params.put("minDays", MIN_DAYS[date]);
        params.put("maxRates", MAX_RATES[lilv]);
        params.put("minRates", MIN_RATES[lilv]);
        params.put("page", page + "");
        params.put("size", "");
        HttpUtil.post(getActivity(), params, productInterface);
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_productfragment, null);
        // The popup is focusable and as wide as its parent.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        statusButtons = new Button[]{(Button) contentView.findViewById(R.id.bta), (Button) contentView.findViewById(R.id.btb),
                (Button) contentView.findViewById(R.id.btc), (Button) contentView.findViewById(R.id.btd)};
        for (Button button : statusButtons) {
            button.setOnClickListener(this);
        }
        // Shows the remembered status before any tap.
        markStatus();
        contentView.findViewById(R.id.bt).setOnClickListener(this);
        Spinner qixian = (Spinner) contentView.findViewById(R.id.qixian);
        Spinner shouyi = (Spinner) contentView.findViewById(R.id.shouyi);
        // Restores the spinner positions chosen last time.
        qixian.setSelection(date);
        shouyi.setSelection(lilv);
        // Positions past the last range map to it, as in NewerZoneActivity.
        qixian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Math.min keeps the index inside the four-entry arrays; for example, position 5
                // gives 3.
                date = Math.min(position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        shouyi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lilv = Math.min(position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A background drawable is set together with outside-touchable so that a touch outside can
        // dismiss the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(titleBar);
    }

    /** The chosen status button is shown disabled. */
    private void markStatus() {
        for (int i = 0; i < statusButtons.length; i++) {
            // For example, zhuangtai=2 disables the third button and enables the other three.
            statusButtons[i].setEnabled(i != zhuangtai);
        }
    }

    @Override
    public void onClick(View v) {
        // The apply button reloads with the stored filters and closes the popup.
        if (v.getId() == R.id.bt) {
            reload();
            mPopWindow.dismiss();
            return;
        }
        // Otherwise v is a status button, and its index becomes the chosen status; nothing is
        // requested until the apply button is pressed.
        for (int i = 0; i < statusButtons.length; i++) {
            if (statusButtons[i] == v) {
                zhuangtai = i;
            }
        }
        markStatus();
    }
}
