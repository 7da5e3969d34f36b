/*
 * Connects LoginActivity's seven annotated view fields to the views in its layout and releases
 * them again. The constructor resolves each field by resource id through findRequiredViewAsType,
 * which fails when the view is absent or of a different type; the quoted field name appears in
 * that failure. unbind nulls every field and then the target, so the activity no longer holds its
 * views. The null check at the start makes a second unbind throw IllegalStateException rather than
 * pass silently.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.accountlogonactivityPhone = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_phone, "field 'accountlogonactivityPhone'", EditText.class);
    target.accountlogonactivityPassword = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_password, "field 'accountlogonactivityPassword'", EditText.class);
    target.accountloginactivityOk = finder.findRequiredViewAsType(source, R.id.accountloginactivity_ok, "field 'accountloginactivityOk'", Button.class);
    target.textViewRegisterPwd = finder.findRequiredViewAsType(source, R.id.textView_register_pwd, "field 'textViewRegisterPwd'", TextView.class);
    target.textViewForgetpwd = finder.findRequiredViewAsType(source, R.id.textView_forgetpwd, "field 'textViewForgetpwd'", TextView.class);
    target.ivYan = finder.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.accountlogonactivityPhone = null;
    target.accountlogonactivityPassword = null;
    target.accountloginactivityOk = null;
    target.textViewRegisterPwd = null;
    target.textViewForgetpwd = null;
    target.ivYan = null;

    this.target = null;
  }
}
