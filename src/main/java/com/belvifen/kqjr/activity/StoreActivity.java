/*
 * The points mall, daily sign-in and help pages. They are single-page web apps with hash routes
 * that keep their state in DOM storage, and the caller puts the user id and access token into the
 * "url" extra's query. Otherwise the same as WebActivity.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebSettings;

public class StoreActivity extends WebActivity {

    @Override
    protected void initSettings(WebSettings settings) {
        super.initSettings(settings);
        settings.setDomStorageEnabled(true);
    }
}
