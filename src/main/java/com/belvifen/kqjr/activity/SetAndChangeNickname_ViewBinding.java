/*
 * Binds SetAndChangeNickname's title bar, confirm button and nickname field to views found by id
 * in source, casting each to its field type. unbind clears those fields and the target.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class SetAndChangeNickname_ViewBinding<T extends SetAndChangeNickname> implements Unbinder {
    protected T target;

    public SetAndChangeNickname_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.assure = finder.findRequiredViewAsType(source, R.id.assure, "field 'assure'", Button.class);
        target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.assure = null;
        target.etNickname = null;

        this.target = null;
    }
}
