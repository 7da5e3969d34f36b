/*
 * Looks up GuideActivity's page indicator and pager by id when constructed and assigns them
 * straight to its fields, so those fields must be visible from this package. unbind nulls both
 * fields and then the target.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.LinePointView;

/**
 * Assigns each bound GuideActivity field from the view with the matching id in source. unbind clears
 * them again.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.linePointView = finder.findRequiredViewAsType(source, R.id.linePointView, "field 'linePointView'", LinePointView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Enforces the one-time rule: after the first unbind this.target is null, so a later call
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linePointView = null;
    target.viewPager = null;

    this.target = null;
  }
}
