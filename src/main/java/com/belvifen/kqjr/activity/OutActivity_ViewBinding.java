/*
 * Connects OutActivity's six view fields to the layout: the constructor finds each view by id as
 * its expected type and stores it on the target, and unbind sets every field and the stored target
 * back to null.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OutActivity_ViewBinding<T extends OutActivity> implements Unbinder {
  protected T target;

  public OutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarMypurse = finder.findRequiredViewAsType(source, R.id.titleBar_mypurse, "field 'titleBarMypurse'", CommonTitleBar.class);
    target.kezhuanchu = finder.findRequiredViewAsType(source, R.id.kezhuanchu, "field 'kezhuanchu'", TextView.class);
    target.out = finder.findRequiredViewAsType(source, R.id.out, "field 'out'", EditText.class);
    target.yuebuzu = finder.findRequiredViewAsType(source, R.id.yuebuzu, "field 'yuebuzu'", TextView.class);
    target.zhuanchuchenggong = finder.findRequiredViewAsType(source, R.id.zhuanchuchenggong, "field 'zhuanchuchenggong'", TextView.class);
    target.bt = finder.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarMypurse = null;
    target.kezhuanchu = null;
    target.out = null;
    target.yuebuzu = null;
    target.zhuanchuchenggong = null;
    target.bt = null;

    this.target = null;
  }
}
