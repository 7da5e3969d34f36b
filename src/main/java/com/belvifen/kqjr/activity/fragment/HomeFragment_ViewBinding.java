/*
 * Binds the views of a home screen layout into the fields of a HomeFragment, and clears them again
 * later. The constructor looks up each view by its resource id in source and casts it to the
 * field's type, so it must run after the layout is inflated. unbind then nulls the same sixteen
 * fields and drops the target, and it may be called only once per binding.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.cry.loopviews.LoopViewPager;
import com.belvifen.kqjr.widget.LinePointView;
import com.belvifen.kqjr.widget.UPMarqueeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * source is the object the Finder searches, such as the inflated root view, and the Finder
   * decides how ids are looked up in it.
   */
  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if an id is absent or the view is not of the named class,
    // findRequiredViewAsType throws, and the quoted field text goes into that error. Ids need not
    // match field names, for example new_mame fills mNewName and new_bg fills a LinearLayout held
    // in mRelativeLayout.
    target.viewPagerBanner = finder.findRequiredViewAsType(source, R.id.viewPager_banner, "field 'viewPagerBanner'", LoopViewPager.class);
    target.linePointView = finder.findRequiredViewAsType(source, R.id.linePointView, "field 'linePointView'", LinePointView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xinshou = finder.findRequiredViewAsType(source, R.id.xinshou, "field 'xinshou'", RelativeLayout.class);
    target.yaoqing = finder.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", RelativeLayout.class);
    target.qiandao = finder.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", RelativeLayout.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RelativeLayout.class);
    target.mNewName = finder.findRequiredViewAsType(source, R.id.new_mame, "field 'mNewName'", TextView.class);
    target.mNewDay = finder.findRequiredViewAsType(source, R.id.new_day, "field 'mNewDay'", TextView.class);
    target.mNewRemind = finder.findRequiredViewAsType(source, R.id.new_remind, "field 'mNewRemind'", TextView.class);
    target.MoreMessage = finder.findRequiredViewAsType(source, R.id.more, "field 'MoreMessage'", TextView.class);
    target.goregister = finder.findRequiredViewAsType(source, R.id.go_register, "field 'goregister'", ImageView.class);
    target.goInvister = finder.findRequiredViewAsType(source, R.id.go_invister, "field 'goInvister'", ImageView.class);
    target.mRelativeLayout = finder.findRequiredViewAsType(source, R.id.new_bg, "field 'mRelativeLayout'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUPMarqueeView = finder.findRequiredViewAsType(source, R.id.up_view, "field 'mUPMarqueeView'", UPMarqueeView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so that the check and the clearing use one reference.
    T target = this.target;
    // A second call fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With these fields nulled, the fragment no longer holds its views after the binding is
    // released.
    target.viewPagerBanner = null;
    target.linePointView = null;
    target.swipeRefreshLayout = null;
    target.xinshou = null;
    target.yaoqing = null;
    target.qiandao = null;
    target.jifen = null;
    target.mNewName = null;
    target.mNewDay = null;
    target.mNewRemind = null;
    target.MoreMessage = null;
    target.goregister = null;
    target.goInvister = null;
    target.mRelativeLayout = null;
    target.mRecyclerView = null;
    target.mUPMarqueeView = null;

    // This runs last and arms the null check above for any later call.
    this.target = null;
  }
}
