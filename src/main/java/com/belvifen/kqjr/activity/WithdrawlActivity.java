/*
 * Builds the payout page address from the amount extra in fen and from the logged-in user's id and
 * access token, each URL-encoded, and loads it in a WebView with JavaScript on. The page is also
 * given RETURN_URL. The WebViewClient watches navigations, and the first one to an address
 * starting with RETURN_URL opens WithdrawSuccessActivity and closes this screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Loads the payment provider's payout page for the "amount" extra (fen). When the page sends the
 * user to the return address, WithdrawSuccessActivity opens and this screen closes.
 */
public class WithdrawlActivity extends BaseActivity {
    /** Address the payout page goes to once the withdrawal is done. */
    public static final String RETURN_URL = "http://app.lender.example//api/withdraw/return";

    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;
    @BindView(R.id.withdrawl_webview)
    WebView withdrawlWebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawl);
        // Binding must follow setContentView, otherwise titleBarWithdrawl and withdrawlWebview
        // stay null.
        ButterKnife.bind(this);
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        withdrawlWebview.getSettings().setJavaScriptEnabled(true);
        withdrawlWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A prefix match, so query parameters that the page adds to the return address
                // still match.
                if (url.startsWith(RETURN_URL)) {
                    startActivity(new Intent(WithdrawlActivity.this, WithdrawSuccessActivity.class));
                    finish();
                    // Returning true stops the WebView from loading the return address itself.
                    return true;
                }
                // Any other address loads inside this WebView rather than in an outside browser.
                return false;
            }
        });
        // Uri.encode escapes each value, so characters such as & or = in the token cannot split
        // the query.
        withdrawlWebview.loadUrl("http://app.lender.example//api/withdraw?amount=" + Uri.encode(getIntent().getStringExtra("amount"))
                + "&userId=" + Uri.encode(UserUtil.getLoginedUserId()) + "&access_token=" + Uri.encode(UserUtil.getLoginedAssetsToken())
                + "&returnUrl=" + Uri.encode(RETURN_URL));
    }
}
