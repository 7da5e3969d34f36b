/*
 * Connects PreRechargeActivity's six view fields to the layout: the constructor looks each one up
 * by id as its declared type and writes it into the target, and unbind nulls all of them plus the
 * stored target.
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

public class PreRechargeActivity_ViewBinding<T extends PreRechargeActivity> implements Unbinder {
  protected T target;

  public PreRechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
    target.prechargeEt = finder.findRequiredViewAsType(source, R.id.precharge_et, "field 'prechargeEt'", EditText.class);
    target.prechargeBt = finder.findRequiredViewAsType(source, R.id.precharge_bt, "field 'prechargeBt'", Button.class);
    target.banklogo = finder.findRequiredViewAsType(source, R.id.banklogo, "field 'banklogo'", ImageView.class);
    target.bankcardweihao = finder.findRequiredViewAsType(source, R.id.bankcardweihao, "field 'bankcardweihao'", TextView.class);
    // Tv is bound to R.id.tv and later shows the first card's opening bank name.
    target.Tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarRecharge = null;
    target.prechargeEt = null;
    target.prechargeBt = null;
    target.banklogo = null;
    target.bankcardweihao = null;
    target.Tv = null;

    this.target = null;
  }
}
