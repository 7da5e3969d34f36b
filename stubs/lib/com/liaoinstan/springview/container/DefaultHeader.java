/*
 * Stand-in for com.liaoinstan.springview.container.DefaultHeader of the SpringView library (not served by any
 * registry): the pull-to-refresh header, a small text line shown above the content while refreshing.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
