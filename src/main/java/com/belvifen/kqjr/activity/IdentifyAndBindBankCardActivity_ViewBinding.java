/*
 * Binds IdentifyAndBindBankCardActivity's nine views for ButterKnife and releases them on unbind.
 * The constructor only assigns fields, and click handling is set up in the activity itself. unbind
 * nulls each field and the target, and a second call throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class IdentifyAndBindBankCardActivity_ViewBinding<T extends IdentifyAndBindBankCardActivity> implements Unbinder {
  protected T target;

  public IdentifyAndBindBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has a different
    // type, and the string names the field in that error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idnumeber = finder.findRequiredViewAsType(source, R.id.idnumeber, "field 'idnumeber'", EditText.class);
    target.province = finder.findRequiredViewAsType(source, R.id.province, "field 'province'", EditText.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", EditText.class);
    target.cardnumber = finder.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", EditText.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.tijiao = finder.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the binding is spent, so a repeated unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.name = null;
    target.idnumeber = null;
    target.province = null;
    target.city = null;
    target.bankname = null;
    target.cardnumber = null;
    target.phonenumber = null;
    target.tijiao = null;

    this.target = null;
  }
}
