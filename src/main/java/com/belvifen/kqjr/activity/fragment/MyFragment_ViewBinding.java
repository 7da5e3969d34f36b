/*
 * Sets each view field of a MyFragment from the given source by resource id, and clears those
 * fields again on unbind. The constructor calls findRequiredViewAsType once for each of the
 * eighteen fields; if an id is absent or of the wrong type it throws an error naming the field, so
 * the layout must contain all of them. unbind nulls the same fields and then the target, and a
 * second unbind throws.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Generic over T, so a subclass of MyFragment can reuse these bindings.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set to null by unbind; unbind checks that null to detect a repeat call.
   */
  protected T target;

  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the view is missing or
    // mistyped.
    target.textViewTotalAssets = finder.findRequiredViewAsType(source, R.id.textView_total_assets, "field 'textViewTotalAssets'", TextView.class);
    target.textViewTotalIncome = finder.findRequiredViewAsType(source, R.id.textView_total_income, "field 'textViewTotalIncome'", TextView.class);
    target.mFeedBack = finder.findRequiredViewAsType(source, R.id.feed_back, "field 'mFeedBack'", TextView.class);
    target.kefurexianTv = finder.findRequiredViewAsType(source, R.id.kefurexianTv, "field 'kefurexianTv'", TextView.class);
    target.helpCenter = finder.findRequiredViewAsType(source, R.id.help_center, "field 'helpCenter'", TextView.class);
    target.AboutUs = finder.findRequiredViewAsType(source, R.id.about_us, "field 'AboutUs'", TextView.class);
    target.withdrawl = finder.findRequiredViewAsType(source, R.id.withdrawl, "field 'withdrawl'", Button.class);
    target.alltixianjilu = finder.findRequiredViewAsType(source, R.id.all_tixianjilu, "field 'alltixianjilu'", LinearLayout.class);
    target.recharge = finder.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", Button.class);
    target.reInvestment = finder.findRequiredViewAsType(source, R.id.re_investment, "field 'reInvestment'", LinearLayout.class);
    target.reIdentification = finder.findRequiredViewAsType(source, R.id.re_identification, "field 'reIdentification'", LinearLayout.class);
    target.reTradedetail = finder.findRequiredViewAsType(source, R.id.re_tradedetail, "field 'reTradedetail'", LinearLayout.class);
    target.reCoupon = finder.findRequiredViewAsType(source, R.id.re_coupon, "field 'reCoupon'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.zuorishouyi = finder.findRequiredViewAsType(source, R.id.zuorishouyi, "field 'zuorishouyi'", TextView.class);
    target.moerset = finder.findRequiredViewAsType(source, R.id.more_set, "field 'moerset'", LinearLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.propertytotal = finder.findRequiredViewAsType(source, R.id.propertytotal, "field 'propertytotal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the old view hierarchy be collected while the fragment lives
    // on; any later read of these fields gives null.
    target.textViewTotalAssets = null;
    target.textViewTotalIncome = null;
    target.mFeedBack = null;
    target.kefurexianTv = null;
    target.helpCenter = null;
    target.AboutUs = null;
    target.withdrawl = null;
    target.alltixianjilu = null;
    target.recharge = null;
    target.reInvestment = null;
    target.reIdentification = null;
    target.reTradedetail = null;
    target.reCoupon = null;
    target.swipeRefreshLayout = null;
    target.zuorishouyi = null;
    target.moerset = null;
    target.titleBar = null;
    target.propertytotal = null;

    // Clearing the target is what makes the next unbind call throw.
    this.target = null;
  }
}
