/*
 * Binds the title bar and recycler fields of ActivityCenterActivity by id, each view required and
 * cast to its field type. unbind nulls both fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ActivityCenterActivity_ViewBinding<T extends ActivityCenterActivity> implements Unbinder {
  protected T target;

  public ActivityCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}
