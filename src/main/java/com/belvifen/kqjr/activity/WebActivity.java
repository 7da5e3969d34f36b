/*
 * Shows the web page passed under the "url" extra in a WebView with JavaScript on (it also hosts
 * the recharge gateway). Links open inside the WebView, the title bar shows the page's title and
 * its left button, like the back key, goes back in the page history before closing the screen.
 * Without a url (a banner may have none) the page stays blank.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WebActivity extends BaseActivity {
    protected CommonTitleBar titleBar;
    protected WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleBar = (CommonTitleBar) findViewById(R.id.titleBar_web);
        webView = (WebView) findViewById(R.id.web_view);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initSettings(webView.getSettings());
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar's child 1 is its title.
                ((TextView) titleBar.getChildAt(1)).setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    protected void initSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
