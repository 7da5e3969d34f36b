/*
 * Turns the list into an array when the dialog is created and puts it on a NumberPicker whose
 * values are indexes into that array. The confirm button reads the picker's index and passes the
 * matching string to the listener. The setters chain and must be called before the dialog is
 * created, because the array is taken at that point.
 */
package com.belvifen.kqjr.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for picking a value from a list on a wheel (the bank card screen's province, city and
 * bank fields). 确定 hands the value on the wheel to the listener; 取消 only closes.
 */
public class WheelPickerDialog extends DialogFragment {
    public static final String TAG = "WheelPickerDialog";

    /** Receives the picked value. */
    public interface OnPickListener {
        void onPick(String value);
    }

    private List<String> data = new ArrayList<>();
    private OnPickListener listener;

    public WheelPickerDialog setData(List<String> data) {
        // A null list is replaced by an empty one, so onCreateDialog can always call toArray.
        this.data = data == null ? new ArrayList<String>() : data;
        return this;
    }

    public WheelPickerDialog setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array is a snapshot, so changes made to the caller's list after this point are not
        // shown.
        final String[] values = data.toArray(new String[0]);
        final NumberPicker picker = new NumberPicker(getActivity());
        // The range and the displayed values are set only for a non-empty list; setDisplayedValues
        // needs at least maxValue - minValue + 1 entries. For example, 3 values give the range
        // 0..2.
        if (values.length > 0) {
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
        }
        // Without wrapping, the wheel stops at the first and last entries instead of cycling.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so the
        // value cannot be edited by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty list the wheel has no entries, so confirming calls no
                        // listener.
                        if (listener != null && values.length > 0) {
                            // The minimum value is 0, so getValue() is a direct index into values.
                            listener.onPick(values[picker.getValue()]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
