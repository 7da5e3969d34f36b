/*
 * Binds HuiYuanActivity's views for ButterKnife and later releases them. The constructor looks up
 * every annotated view in source, stores it in the target's field, and attaches a debounced click
 * listener to shengji that calls onViewClicked. unbind reverses this by nulling each field,
 * removing that listener and dropping the target, so it can run only once.
 */
package com.belvifen.kqjr.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class HuiYuanActivity_ViewBinding<T extends HuiYuanActivity> implements Unbinder {
  protected T target;

  /**
   * The shengji view is kept so unbind can remove its click listener even though the target's
   * mShengji field is cleared first.
   */
  private View shengjiView;

  /**
   * target is final because the anonymous click listener captures it.
   */
  public HuiYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the
    // stated type, and the string names the field in that error.
    target.mCommonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mHuiyuandengji = finder.findRequiredViewAsType(source, R.id.huiyuandengji, "field 'mHuiyuandengji'", TextView.class);
    target.mHuiyuanTitle1 = finder.findRequiredViewAsType(source, R.id.huiyuan_title1, "field 'mHuiyuanTitle1'", TextView.class);
    target.mHuiyuanThengxian1 = finder.findRequiredView(source, R.id.huiyuan_thengxian1, "field 'mHuiyuanThengxian1'");
    target.mHuiyuanTitle2 = finder.findRequiredViewAsType(source, R.id.huiyuan_title2, "field 'mHuiyuanTitle2'", TextView.class);
    target.mHuiyuanThengxian2 = finder.findRequiredView(source, R.id.huiyuan_thengxian2, "field 'mHuiyuanThengxian2'");
    target.mHuiyuanTitle3 = finder.findRequiredViewAsType(source, R.id.huiyuan_title3, "field 'mHuiyuanTitle3'", TextView.class);
    target.mHuiyuanThengxian3 = finder.findRequiredView(source, R.id.huiyuan_thengxian3, "field 'mHuiyuanThengxian3'");
    target.mHuiyuanTitle4 = finder.findRequiredViewAsType(source, R.id.huiyuan_title4, "field 'mHuiyuanTitle4'", TextView.class);
    target.mHuiyuanThengxian4 = finder.findRequiredView(source, R.id.huiyuan_thengxian4, "field 'mHuiyuanThengxian4'");
    target.mHuiyuanTitle5 = finder.findRequiredViewAsType(source, R.id.huiyuan_title5, "field 'mHuiyuanTitle5'", TextView.class);
    target.mHuiyuantequan = finder.findRequiredViewAsType(source, R.id.huiyuantequan, "field 'mHuiyuantequan'", LinearLayout.class);
    target.mWay = finder.findRequiredViewAsType(source, R.id.way, "field 'mWay'", LinearLayout.class);
    // shengji is found once as a plain View, so the same instance can be cast for the field, kept
    // for unbind and given the listener.
    View view = finder.findRequiredView(source, R.id.shengji, "field 'mShengji' and method 'onViewClicked'");
    target.mShengji = finder.castView(view, R.id.shengji, "field 'mShengji'", TextView.class);
    shengjiView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one bottom sheet
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parent = finder.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitleBar = null;
    target.mHuiyuandengji = null;
    target.mHuiyuanTitle1 = null;
    target.mHuiyuanThengxian1 = null;
    target.mHuiyuanTitle2 = null;
    target.mHuiyuanThengxian2 = null;
    target.mHuiyuanTitle3 = null;
    target.mHuiyuanThengxian3 = null;
    target.mHuiyuanTitle4 = null;
    target.mHuiyuanThengxian4 = null;
    target.mHuiyuanTitle5 = null;
    target.mHuiyuantequan = null;
    target.mWay = null;
    target.mShengji = null;
    target.parent = null;

    shengjiView.setOnClickListener(null);
    shengjiView = null;

    this.target = null;
  }
}
