/*
 * Assigns DingGouOverActivity's commonTitleBar and iv from the views with matching ids in source,
 * casting each to its field type. unbind sets both back to null and clears target, so calling it
 * twice throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class DingGouOverActivity_ViewBinding<T extends DingGouOverActivity> implements Unbinder {
  protected T target;

  public DingGouOverActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.iv = null;

    this.target = null;
  }
}
