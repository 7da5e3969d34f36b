/*
 * Binds MingXiActivity's five view fields to views found by id in source, and unbind sets them all
 * back to null.
 */
package com.belvifen.kqjr.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MingXiActivity_ViewBinding<T extends MingXiActivity> implements Unbinder {
  protected T target;

  public MingXiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error. The id and the field name need not
    // match.
    target.titleBarHuikuanjihua = finder.findRequiredViewAsType(source, R.id.titleBar_huikuanjihua, "field 'titleBarHuikuanjihua'", CommonTitleBar.class);
    target.huikuanmylistview = finder.findRequiredViewAsType(source, R.id.huikuanmylistview, "field 'huikuanmylistview'", ListView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AutoRelativeLayout.class);
    target.linnearlayout = finder.findRequiredViewAsType(source, R.id.linnearlayout, "field 'linnearlayout'", AutoLinearLayout.class);
    target.ly1 = finder.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: once unbind has run it is null, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarHuikuanjihua = null;
    target.huikuanmylistview = null;
    target.header = null;
    target.linnearlayout = null;
    target.ly1 = null;

    // Dropping the reference means this binder no longer holds the activity once the fields are
    // cleared.
    this.target = null;
  }
}
