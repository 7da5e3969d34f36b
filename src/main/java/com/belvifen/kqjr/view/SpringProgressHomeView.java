package com.belvifen.kqjr.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress bar of the product list rows; draws like SpringProgressView.
 */
public class SpringProgressHomeView extends SpringProgressView {

    public SpringProgressHomeView(Context context) {
        super(context);
    }

    public SpringProgressHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
