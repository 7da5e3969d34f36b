/*
 * Reads the product from the intent's JSON, shows its name, rate, minimum and remaining amount,
 * and lets the user either pick a red packet or buy. Picking starts CouponsActivity for a result,
 * and its answer sets respacketId and the coupon label, which buy later sends on. buy checks the
 * typed yuan amount and converts it to fen. It compares that with the product's minimum and
 * remaining amounts, which are also in fen, before starting PreRechargeActivity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.math.BigDecimal;

/**
 * 输入购买金额: takes the amount for the product passed as JSON (at least its minimum, at most what
 * remains), lets the user pick a red packet through CouponsActivity and pays through
 * PreRechargeActivity with the product, the amount in fen and the packet id.
 */
public class ProductInputAmountActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the coupon answer.
     */
    private static final int REQUEST_COUPON = 1;

    private ProductVO productVO;
    private EditText amount;
    private TextView coupon;
    /** Chosen red packet id; "" when none is chosen. */
    private String respacketId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_input_amount);
        // When this is null, the labels keep their layout text, the coupon screen gets an empty
        // productId and buy refuses every amount.
        productVO = getIntentJsonObject(ProductVO.class);
        amount = (EditText) findViewById(R.id.input_amount);
        coupon = (TextView) findViewById(R.id.input_coupon);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The product's amounts are in fen and are divided by 100 to show yuan.
        if (productVO != null) {
            ((TextView) findViewById(R.id.input_product_name)).setText(productVO.getName());
            ((TextView) findViewById(R.id.input_product_rate)).setText(ProductUtil.displayRateTwo(productVO.getRate()));
            ((TextView) findViewById(R.id.input_min)).setText(productVO.getMinQuota() / 100 + "元起投");
            ((TextView) findViewById(R.id.input_remain)).setText("剩余可投" + productVO.getRemainAmount() / 100 + "元");
        }
        coupon.setOnClickListener(this);
        ((Button) findViewById(R.id.input_buy)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_coupon) {
            Intent intent = new Intent(this, CouponsActivity.class);
            // Sends the product id as text, or an empty string when there is no product.
            intent.putExtra("productId", productVO == null ? "" : productVO.getId() + "");
            startActivityForResult(intent, REQUEST_COUPON);
        } else if (v.getId() == R.id.input_buy) {
            buy();
        }
    }

    /** CouponsActivity answers with result code 0 (RESULT_CANCELED), so only the data is tested. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data or an id extra, the earlier choice, or the empty one, stays as it was.
        if (requestCode == REQUEST_COUPON && data != null && data.getStringExtra("respacketId") != null) {
            respacketId = data.getStringExtra("respacketId");
            coupon.setText(data.getStringExtra("couponname"));
        }
    }

    /** Checks the typed yuan amount and opens PreRechargeActivity for the purchase. */
    private void buy() {
        String text = amount.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入购买金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The format accepts digits with up to two decimals, so "100", "99.9" and "0.01" pass
        // while "1.234", ".5" and "-1" fail. A missing product gets the same toast.
        if (!text.matches("\\d+(\\.\\d{1,2})?") || productVO == null) {
            Toast.makeText(this, "请按正确规范输入购买金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exact conversion to fen: "100.5" becomes 10050.
        long fen = new BigDecimal(text).movePointRight(2).longValue();
        // Both bounds are inclusive: with a minimum of 10000 fen, 100 yuan passes and 99.99 does
        // not.
        if (fen < productVO.getMinQuota()) {
            Toast.makeText(this, "购买金额不能低于" + productVO.getMinQuota() / 100 + "元", Toast.LENGTH_SHORT).show();
        } else if (fen > productVO.getRemainAmount()) {
            Toast.makeText(this, "购买金额不能超过剩余可投金额", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, PreRechargeActivity.class);
            // Every extra but from is a string; respacketId is "" when no packet was chosen.
            intent.putExtra("from", 2);
            intent.putExtra("productid", productVO.getId() + "");
            intent.putExtra("orderAmount", fen + "");
            intent.putExtra("respacketId", respacketId);
            // Unlike PreWithdrawlActivity, this screen stays open, so going back returns to the
            // form.
            startActivity(intent);
        }
    }
}
