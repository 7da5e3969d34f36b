/*
 * Binds and releases the views of MoreFragment: the constructor looks up each of its nine
 * @BindView ids in source through the Finder, casts the view to the field's type and assigns it on
 * target, and unbind sets those same fields back to null. The binding holds target only until
 * unbind, so a second unbind call throws.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  public MoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails for an id missing from the layout or a view of another type, so
    // the layout must hold all nine views with these types.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.my_interal = finder.findRequiredViewAsType(source, R.id.my_interal, "field 'my_interal'", TextView.class);
    target.dengji = finder.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", TextView.class);
    target.jifenshangcheng = finder.findRequiredViewAsType(source, R.id.jifenshangcheng, "field 'jifenshangcheng'", LinearLayout.class);
    target.qiandao = finder.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    target.yaoqing = finder.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", LinearLayout.class);
    target.huiyuan = finder.findRequiredViewAsType(source, R.id.huiyuan, "field 'huiyuan'", LinearLayout.class);
    target.go = finder.findRequiredViewAsType(source, R.id.go, "field 'go'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.spRecycler1 = null;
    target.my_interal = null;
    target.dengji = null;
    target.jifenshangcheng = null;
    target.qiandao = null;
    target.yaoqing = null;
    target.huiyuan = null;
    target.go = null;

    // Dropping the reference frees the fragment from this binding and marks the binding as spent.
    this.target = null;
  }
}
