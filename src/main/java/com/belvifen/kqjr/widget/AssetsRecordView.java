package com.belvifen.kqjr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Section container of the order details screen: a LinearLayout holding what the layout puts in
 * it.
 */
public class AssetsRecordView extends LinearLayout {

    public AssetsRecordView(Context context) {
        this(context, null);
    }

    public AssetsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
