/*
 * Connects ResetPassWordActivity's annotated view fields to views found by id in source, and
 * releases them again. The constructor looks up each required view and casts it to the field's
 * type, and the Finder raises an error if one is missing. unbind nulls every field and the target,
 * so a second call throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ResetPassWordActivity_ViewBinding<T extends ResetPassWordActivity> implements Unbinder {
    protected T target;

    public ResetPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The description string names the field in the error raised when the view is absent or of
        // another type.
        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.restactivityPhone = finder.findRequiredViewAsType(source, R.id.restactivity_phone, "field 'restactivityPhone'", EditText.class);
        target.restactivityGetCode = finder.findRequiredViewAsType(source, R.id.restactivity_get_code, "field 'restactivityGetCode'", TextView.class);
        target.restactivityYanzengma = finder.findRequiredViewAsType(source, R.id.restactivity_yanzengma, "field 'restactivityYanzengma'", EditText.class);
        target.setpwdactivityPassword = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password, "field 'setpwdactivityPassword'", EditText.class);
        target.ivYan = finder.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
        target.restactivityOk = finder.findRequiredViewAsType(source, R.id.restactivity_ok, "field 'restactivityOk'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.restactivityPhone = null;
        target.restactivityGetCode = null;
        target.restactivityYanzengma = null;
        target.setpwdactivityPassword = null;
        target.ivYan = null;
        target.restactivityOk = null;

        this.target = null;
    }
}
