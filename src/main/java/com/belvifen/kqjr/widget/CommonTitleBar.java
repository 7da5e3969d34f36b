/*
 * Reads the title, hint and both drawables one attribute at a time through the static getText and
 * getDrawable helpers, and reads textColor through its own TypedArray. It then creates the left
 * button, the title and the right button in that order and adds them to this RelativeLayout, which
 * fixes their child indexes at 0, 1 and 2. After construction, only the two listener setters reach
 * the buttons.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the screens: a left button, a centred title and a right button (children 0, 1 and
 * 2), built in code. Configured from the layout with plain android attributes:
 * android:text is the title, android:textColor its colour and the buttons' colour,
 * android:drawableLeft the left button's icon (without one the left button reads "返回"),
 * android:drawableRight the right button's icon and android:hint the right button's text. The
 * right button shows only when it has an icon or a text.
 */
public class CommonTitleBar extends RelativeLayout {

    private TextView leftBtn;
    private TextView titleView;
    private TextView rightBtn;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence title = getText(context, attrs, android.R.attr.text);
        CharSequence rightText = getText(context, attrs, android.R.attr.hint);
        Drawable leftIcon = getDrawable(context, attrs, android.R.attr.drawableLeft);
        Drawable rightIcon = getDrawable(context, attrs, android.R.attr.drawableRight);
        // Each TypedArray is recycled right after its single value is read, here and in both
        // helpers.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        // Without android:textColor this is null; the null checks below then leave the title and
        // buttons with the default TextView colour.
        ColorStateList color = a.getColorStateList(0);
        a.recycle();

        leftBtn = newButton(context, color);
        if (leftIcon != null) {
            // With an icon, no text is set, so the left button shows only the icon.
            leftBtn.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        } else {
            leftBtn.setText("返回");
        }
        // The MATCH_PARENT height, together with the centred gravity from newButton, makes each
        // button's tap area as tall as the bar.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftBtn, lp);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        if (color != null) {
            titleView.setTextColor(color);
        }
        titleView.setText(title);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the whole bar, regardless of how wide the two
        // buttons are.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightBtn = newButton(context, color);
        rightBtn.setText(rightText);
        // A null rightIcon clears the right compound drawable, so a text-only right button has no
        // icon.
        rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        // GONE, rather than INVISIBLE, takes the right button out of layout when it has neither an
        // icon nor a text.
        rightBtn.setVisibility(rightIcon != null || rightText != null ? VISIBLE : GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn, lp);
    }

    public void setLeftBtnOnclickListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightBtnOnclickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    private TextView newButton(Context context, ColorStateList color) {
        TextView button = new TextView(context);
        // 12 dp of horizontal padding converted to pixels; for example, 24 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (color != null) {
            button.setTextColor(color);
        }
        return button;
    }

    /**
     * The attribute array has a single entry, so index 0 is the requested attribute; the result is
     * null when the layout does not set it.
     */
    private static CharSequence getText(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    /**
     * Same pattern as getText; the result is null when the attribute is absent, and callers treat
     * null as "no icon".
     */
    private static Drawable getDrawable(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }
}
