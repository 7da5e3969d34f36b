/*
 * Binds EarningsDetailsActivity's five view fields. The constructor finds the title bar and four
 * TextViews by id in source and casts each to its field type. unbind nulls all five and clears
 * target, and a repeated unbind throws IllegalStateException. The field tvLeijishouyi maps to
 * R.id.tv_leijishouyi, while the other text fields share their id names.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class EarningsDetailsActivity_ViewBinding<T extends EarningsDetailsActivity> implements Unbinder {
  protected T target;

  public EarningsDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvLeijishouyi = finder.findRequiredViewAsType(source, R.id.tv_leijishouyi, "field 'tvLeijishouyi'", TextView.class);
    target.dangrishouyi = finder.findRequiredViewAsType(source, R.id.dangrishouyi, "field 'dangrishouyi'", TextView.class);
    target.zuorishouyi = finder.findRequiredViewAsType(source, R.id.zuorishouyi, "field 'zuorishouyi'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.tvLeijishouyi = null;
    target.dangrishouyi = null;
    target.zuorishouyi = null;
    target.date = null;

    this.target = null;
  }
}
