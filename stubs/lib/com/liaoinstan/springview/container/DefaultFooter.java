/*
 * Stand-in for com.liaoinstan.springview.container.DefaultFooter of the SpringView library (not served by any
 * registry): the load-more footer, a small text line shown below the content while loading.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
