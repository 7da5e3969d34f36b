/*
 * Binds the three views of NewerZoneActivity. The constructor finds each view by id in source
 * through the Finder and stores it in the matching target field, and unbind nulls those fields and
 * drops the target.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class NewerZoneActivity_ViewBinding<T extends NewerZoneActivity> implements Unbinder {
  protected T target;

  public NewerZoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
    target.mCommonTitleBar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'mCommonTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once per binding. A second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;
    target.mCommonTitleBar = null;

    this.target = null;
  }
}
