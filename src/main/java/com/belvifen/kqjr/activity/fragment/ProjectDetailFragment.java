/*
 * Shows one product's details as plain text rows built at runtime. onCreateView only inflates the
 * layout and finds the row container. onViewCreated resolves the product id and posts one request.
 * When a reply passes the check, showProduct rebuilds the rows through addRow. A failed request
 * leaves the container empty.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.bean.ProductDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProjectDetailsHttpInterface;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;

import okhttp3.Call;

/**
 * The "项目详情" tab of the product detail screen: fetches the product by its id and lists its
 * figures one per row. The id comes from the arguments under "str"; without them (as created by
 * ViewPagerProductDetailAdapter) from the host's "product_id" extra.
 */
public class ProjectDetailFragment extends AbsFragment {
    /**
     * Filled only by addRow and cleared at each showProduct.
     */
    private LinearLayout rows;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_detail, container, false);
        rows = (LinearLayout) view.findViewById(R.id.project_detail_rows);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments win over the intent even when they lack "str"; in that case the id sent is
        // null.
        String productId = getArguments() != null ? getArguments().getString("str")
                : getActivity().getIntent().getStringExtra("product_id");
        ProjectDetailsHttpInterface detail = new ProjectDetailsHttpInterface() {
            // Errors are ignored, so no rows appear.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductDetail result, int id) {
                if (ResultCheckUtil.check(getContext(), baseResult) && result != null && result.getProductVO() != null) {
                    showProduct(result.getProductVO());
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("productId", productId);
        HttpUtil.post(getActivity(), params, detail);
    }

    private void showProduct(ProductVO p) {
        // Clears earlier rows so that a second reply does not double them.
        rows.removeAllViews();
        addRow("项目名称", p.getName());
        addRow("预期年化", ProductUtil.displayRateTwo(p.getRate()));
        addRow("项目期限", p.getDeadline() + "天");
        addRow("项目总额", ProductUtil.displayAmount(p.getTargetAmount()) + "元");
        addRow("起投金额", ProductUtil.displayAmount(p.getMinQuota()) + "元");
        // A value of 1 picks the first label; any other value picks the second.
        addRow("计息方式", p.getInterestTimeType() == 1 ? "满标计息" : "T（成交日）＋1");
        // A value of 1 or 2 picks its own label; any other value, including 0, falls through to
        // the last one.
        addRow("还款方式", p.getInterestModeType() == 1 ? "一次性还本付息" : p.getInterestModeType() == 2 ? "等额本息" : "先息后本");
        addRow("上架时间", p.getShelveDate());
        addRow("还款日期", p.getPayBackDate());
    }

    private void addRow(String label, String value) {
        TextView row = new TextView(getContext());
        // The padding is in pixels: 12 above and 12 below.
        row.setPadding(0, 12, 0, 12);
        // A null value shows the label alone, for example "上架时间：".
        row.setText(label + "：" + (value == null ? "" : value));
        rows.addView(row);
    }
}
