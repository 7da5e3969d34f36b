/*
 * Wires InviteRecordActivity's annotated view fields to the views in its layout, and clears them
 * again. The constructor looks up each view by id with findRequiredViewAsType, which fails when
 * the id is missing or has another type; the string names the field for that error. unbind sets
 * all six fields and the stored target to null. Calling unbind a second time throws
 * IllegalStateException because target is already null.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  public InviteRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", RecyclerView.class);
    target.mSpringView = finder.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tv2 = null;
    target.tv4 = null;
    target.ll = null;
    target.spRecycler = null;
    target.mSpringView = null;

    this.target = null;
  }
}
