/*
 * Stores the message, the button text and the listener through chained setters, then builds the
 * view in code when the fragment creates it. The view is a vertical layout holding the message, a
 * one-line divider and the button, in that order. The button's own click handler wraps the
 * caller's listener.
 */
package com.belvifen.kqjr.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with one centred button. The setters return the dialog so they can be chained
 * before show. The button always closes the dialog, then passes the click to the listener if one
 * was set.
 */
public class CommonDialog extends DialogFragment {

    /**
     * The tag under which the fragment is found through the fragment manager, for example by the
     * login test.
     */
    public static final String TAG = "CommonDialog";

    private String message;
    private String buttonCenterText;
    private View.OnClickListener buttonCenterClickListener;

    /**
     * Each setter only stores its value; the view is built later in onCreateView, so the setters
     * must be called before the dialog is shown to take effect.
     */
    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setButtonCenterText(String buttonCenterText) {
        this.buttonCenterText = buttonCenterText;
        return this;
    }

    public CommonDialog setButtonCenterClickListener(View.OnClickListener listener) {
        this.buttonCenterClickListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Density converts the dp sizes used below; for example, a 20 dp padding is 60 px at
        // density 3.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too, so both are checked before the background is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The 260 dp minimum width keeps a short message from producing a narrow dialog.
        root.setMinimumWidth((int) (260 * density));

        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(0xFF333333);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        // The message view is added first, so it is child 0 of the root that onCreateView returns,
        // which is the index the login test reads.
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(0xFFE5E5E5);
        // The divider is one density unit tall but never less than 1 px; at density 0.75 the cast
        // alone would give 0 and the line would vanish.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        TextView button = new TextView(getContext());
        // When no button text was set, this is null and the button shows as empty.
        button.setText(buttonCenterText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFFF07A56);
        button.setGravity(Gravity.CENTER);
        // Vertical padding is half the horizontal padding; for example, 30 px against 60 px at
        // density 3.
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the listener, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (buttonCenterClickListener != null) {
                    buttonCenterClickListener.onClick(v);
                }
            }
        });
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
