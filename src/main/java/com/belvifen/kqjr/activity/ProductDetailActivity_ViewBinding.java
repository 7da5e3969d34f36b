/*
 * Wires the views of ProductDetailActivity for ButterKnife. The constructor looks up each layout
 * id in the given source through the Finder and stores the view, cast to its field type, into the
 * activity's matching field; unbind later clears all of them. The field name string passed with
 * each lookup is what ButterKnife puts in its error when a required view is absent or of the wrong
 * type.
 */
package com.belvifen.kqjr.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.view.SpringProgressView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over subclasses of ProductDetailActivity, so the same binding fills their inherited view
 * fields; it holds the target until unbind.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field to crash later when the activity touches that view.
   */
  public ProductDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ivshouyi = finder.findRequiredViewAsType(source, R.id.ivshouyi, "field 'ivshouyi'", ImageView.class);
    target.textViewProductRate = finder.findRequiredViewAsType(source, R.id.textView_product_rate, "field 'textViewProductRate'", TextView.class);
    target.act_rate = finder.findRequiredViewAsType(source, R.id.act_rate, "field 'act_rate'", TextView.class);
    target.deadline = finder.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.remainamount = finder.findRequiredViewAsType(source, R.id.remainamount, "field 'remainamount'", TextView.class);
    target.yitou = finder.findRequiredViewAsType(source, R.id.yitou, "field 'yitou'", TextView.class);
    target.springProgressView = finder.findRequiredViewAsType(source, R.id.spring_progress_view, "field 'springProgressView'", SpringProgressView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.starttime = finder.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = finder.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.payway = finder.findRequiredViewAsType(source, R.id.payway, "field 'payway'", TextView.class);
    target.moneybacktime = finder.findRequiredViewAsType(source, R.id.moneybacktime, "field 'moneybacktime'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.buttonBuy = finder.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
    target.ivState = finder.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.ivState1 = finder.findRequiredViewAsType(source, R.id.iv_state1, "field 'ivState1'", ImageView.class);
    target.headerTop = finder.findRequiredViewAsType(source, R.id.header_top, "field 'headerTop'", AutoRelativeLayout.class);
    target.headerBottom = finder.findRequiredViewAsType(source, R.id.header_bottom, "field 'headerBottom'", AutoRelativeLayout.class);
    target.atleast = finder.findRequiredViewAsType(source, R.id.atleast, "field 'atleast'", TextView.class);
    target.intotal = finder.findRequiredViewAsType(source, R.id.intotal, "field 'intotal'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rengoukaishi = finder.findRequiredViewAsType(source, R.id.rengoukaishi, "field 'rengoukaishi'", TextView.class);
  }

  /**
   * Drops every view reference so the activity no longer holds its views; a second call finds
   * target already cleared and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivshouyi = null;
    target.textViewProductRate = null;
    target.act_rate = null;
    target.deadline = null;
    target.remainamount = null;
    target.yitou = null;
    target.springProgressView = null;
    target.name = null;
    target.starttime = null;
    target.endtime = null;
    target.payway = null;
    target.moneybacktime = null;
    target.tabLayout = null;
    target.buttonBuy = null;
    target.ivState = null;
    target.ivState1 = null;
    target.headerTop = null;
    target.headerBottom = null;
    target.atleast = null;
    target.intotal = null;
    target.viewPager = null;
    target.rengoukaishi = null;

    // Clearing target last is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
