/*
 * Shows a filterable, paged product list. onCreate binds the views, wires the listeners and asks
 * for page 1. requestProductList posts the current filter fields and page number, merges each
 * reply into list_items and hands that list to the adapter. Pull-to-refresh resets page to 1, and
 * load-more advances it until it reaches totalPages from the last reply. The title bar's right
 * button opens a filter popup that writes status, day and rate bounds into fields at once, but
 * those values only go out with the next request.
 */
package com.belvifen.kqjr.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductPage;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterface;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewerZoneActivity extends BaseActivity {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView SpringView;
    @BindView(R.id.titlebar)
    CommonTitleBar mCommonTitleBar;

    ProductListAdapter adapter;
    private Button bt1, bt2, bt3, bt4, bt;
    private Spinner qixian, shouyi;

    /**
     * Collects the items from every page received. A reply item is added only when contains() does
     * not already find it, so duplicate detection rests on ContentBean's equals. Nothing in this
     * class removes entries from it.
     */
    List<ProductPage.InvestmentPageVOBean.ContentBean> list_items;
    private PopupWindow mPopWindow;


    /**
     * Current status choice, 1 to 4 for bta to btd. showPopupWindow reads it to disable the same
     * button again in a newly inflated popup, just as date and lilv restore the two spinner
     * positions.
     */
    private int zhuangtai = 1;
    private int date = 0;
    private int lilv = 0;

    /**
     * Filter values are posted verbatim by requestProductList, and an unset filter goes out as an
     * empty string.
     */
    private String type = "";
    private String status = "";
    private String maxDays = "";
    private String minDays = "";
    private String maxRates = "";
    private String minRates = "";
    /**
     * page is 1-based and names the page the next request asks for. totalPages comes from the
     * latest reply and stays 0 until one arrives.
     */
    private int page = 1;
    private String size = "";
    private int totalPages = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newerzone);
        ButterKnife.bind(this);
        if (list_items == null) {
            list_items = new ArrayList<>();
        }

        SpringView.setHeader(new DefaultHeader(this));
        SpringView.setFooter(new DefaultFooter(this));

        // The first request is sent only after the adapter exists, because both callback paths of
        // requestProductList call into it.
        initListener();
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        adapter = new ProductListAdapter(this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {

        mCommonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCommonTitleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });


        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Refresh clears the adapter and restarts at page 1. The header is closed right
                // after the request is sent, not when the reply arrives.
                adapter.clear();
                page = 1;

                requestProductList();
                SpringView.onFinishFreshAndLoad();

            }

            @Override
            public void onLoadmore() {
                // With totalPages 3, two load-mores fetch pages 2 and 3. A third finds 3 not below
                // 3, re-sets the accumulated list and shows a toast. Before any reply totalPages
                // is 0, so only the else path can run.
                if (page < totalPages) {
                    page += 1;
                    requestProductList();
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(list_items);
                    SpringView.onFinishFreshAndLoad();

                    Toast.makeText(NewerZoneActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Builds a fresh callback on each call and posts the filters with the current page. Replies
     * are appended to list_items, so later pages extend the list rather than replace it.
     */
    public void requestProductList() {
        ProductListHttpInterface productInterface = new ProductListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A failed request empties the visible list and shows a network toast, leaving
                // page unchanged.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(NewerZoneActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductPage result, int id) {

                // A totalPages of 0 is treated as no data and swaps in the empty-state background
                // image. Any other value restores a light grey background.
                if (result.getInvestmentPageVO().getTotalPages() == 0) {
                    spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                } else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                // An exception while reading the content or updating the adapter is only printed,
                // so items added before it stay in list_items.
                try {
                    totalPages = result.getInvestmentPageVO().getTotalPages();
                    for (int i = 0; i < result.getInvestmentPageVO().getContent().size(); i++) {
                        if (!list_items.contains(result.getInvestmentPageVO().getContent().get(i))) {
                            list_items.add(result.getInvestmentPageVO().getContent().get(i));
                        }
                    }

                    adapter.setList_items(list_items);
                    adapter.notifyDataSetChanged();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        HttpParam params = new HttpParam();
        params.put("type", type);
        params.put("status", status);
        params.put("maxDays", maxDays);
        params.put("minDays", minDays);
        params.put("maxRates", maxRates);
        params.put("minRates", minRates);
        params.put("page", page + "");
        params.put("size", size);

        HttpUtil.post(this, params, productInterface);
    }

    /**
     * Inflates a new popup view on every call, so the button and spinner fields are reassigned
     * each time, and earlier choices are restored from zhuangtai, date and lilv.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_productfragment, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bt1 = (Button) contentView.findViewById(R.id.bta);
        bt2 = (Button) contentView.findViewById(R.id.btb);
        bt3 = (Button) contentView.findViewById(R.id.btc);
        bt4 = (Button) contentView.findViewById(R.id.btd);
        bt = (Button) contentView.findViewById(R.id.bt);
        qixian = (Spinner) contentView.findViewById(R.id.qixian);
        shouyi = (Spinner) contentView.findViewById(R.id.shouyi);

        // The disabled button marks the chosen status. A zhuangtai outside 1 to 4 leaves all four
        // buttons enabled.
        switch (zhuangtai) {
            case 1:
                bt1.setEnabled(false);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                break;

            case 2:
                bt1.setEnabled(true);
                bt2.setEnabled(false);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                break;

            case 3:
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(false);
                bt4.setEnabled(true);
                break;

            case 4:
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(false);
                break;

            default:
                break;
        }
        qixian.setSelection(date);
        shouyi.setSelection(lilv);

        // The four status buttons and the confirm button all route to this activity's onClick,
        // which switches on their ids.
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        bt.setOnClickListener(this);
        qixian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears both day bounds, 1 gives 15 to 45, 2 gives 45 to 90, and any
                // higher position gives a minimum of 90 with no maximum. The bounds are stored
                // immediately, so they apply to the next refresh even if the popup closes without
                // confirming.
                if (position == 0) {
                    minDays = "";
                    maxDays = "";
                    date = 0;
                } else if (position == 1) {
                    minDays = "15";
                    maxDays = "45";
                    date = 1;
                } else if (position == 2) {
                    minDays = "45";
                    maxDays = "90";
                    date = 2;
                } else {
                    minDays = "90";
                    maxDays = "";
                    date = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        shouyi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rates use the same scheme. Position 0 clears both bounds, 1 is 0.00 to 0.10, 2
                // is 0.10 to 0.15, and higher positions set only a 0.15 minimum.
                if (position == 0) {
                    minRates = "";
                    maxRates = "";
                    lilv = 0;
                } else if (position == 1) {
                    minRates = "0.00";
                    maxRates = "0.10";
                    lilv = 1;
                } else if (position == 2) {
                    minRates = "0.10";
                    maxRates = "0.15";
                    lilv = 2;
                } else {
                    minRates = "0.15";
                    maxRates = "";
                    lilv = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(mCommonTitleBar);
    }

    @Override
    public void onClick(View v) {
        // Each status button stores its code ("", "1", "0" or "-1") and moves the disabled state
        // to itself. Only the confirm button clears the adapter, resets page to 1, re-requests
        // with every stored filter and closes the popup. These cases use bt1 to bt4, which are set
        // only once showPopupWindow has run.
        switch (v.getId()) {
            case R.id.bta:
                status = "";
                bt1.setEnabled(false);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                zhuangtai = 1;
                break;

            case R.id.btb:
                status = "1";
                bt1.setEnabled(true);
                bt2.setEnabled(false);
                bt3.setEnabled(true);
                bt4.setEnabled(true);
                zhuangtai = 2;
                break;

            case R.id.btc:
                status = "0";
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(false);
                bt4.setEnabled(true);
                zhuangtai = 3;
                break;

            case R.id.btd:
                status = "-1";
                bt1.setEnabled(true);
                bt2.setEnabled(true);
                bt3.setEnabled(true);
                bt4.setEnabled(false);
                zhuangtai = 4;
                break;

            case R.id.bt:
                adapter.clear();
                page = 1;
                requestProductList();
                mPopWindow.dismiss();
                break;

            default:
                break;
        }
    }
}
