/*
 * Connects MainActivity to its bottom tab bar and its tab page host. Both must exist in source
 * with exactly these types, or construction throws before the activity can use them.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTableBottomGroup;

/**
 * Assigns each bound MainActivity field from the view with the matching id in source. unbind clears
 * them again.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPagerTableBottomGroup = finder.findRequiredViewAsType(source, R.id.button_group, "field 'viewPagerTableBottomGroup'", ViewPagerTableBottomGroup.class);
    target.tablehost = finder.findRequiredViewAsType(source, R.id.tablehost, "field 'tablehost'", ViewPagerTable.class);
  }

  /**
   * After this runs both fields are null, so any code that still runs in the activity sees no bar
   * and no pager.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPagerTableBottomGroup = null;
    target.tablehost = null;

    this.target = null;
  }
}
