/*
 * Fills the view fields of a NewerZoneProductListAdapter.ViewHolder from a row and later clears
 * them. The constructor looks up each view by id in source through the Finder and assigns it to
 * the matching holder field. unbind then nulls all fifteen fields and the stored target, so a
 * second unbind call throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewerZoneProductListAdapter$ViewHolder_ViewBinding<T extends NewerZoneProductListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public NewerZoneProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with an error naming the quoted field if the id
    // is absent or the view has another type, so the layout must contain every id listed here.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = finder.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.productfragmentTag = finder.findRequiredViewAsType(source, R.id.productfragment_tag, "field 'productfragmentTag'", ImageView.class);
    target.productfragmentProductName = finder.findRequiredViewAsType(source, R.id.productfragment_product_name, "field 'productfragmentProductName'", TextView.class);
    target.productfragmentIncome = finder.findRequiredViewAsType(source, R.id.productfragment_income, "field 'productfragmentIncome'", TextView.class);
    target.productfragmentDay = finder.findRequiredViewAsType(source, R.id.productfragment_day, "field 'productfragmentDay'", TextView.class);
    target.circleProgressView = finder.findRequiredViewAsType(source, R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
    target.productfragmentPercent = finder.findRequiredViewAsType(source, R.id.productfragment_percent, "field 'productfragmentPercent'", TextView.class);
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", AutoRelativeLayout.class);
    target.atleast = finder.findRequiredViewAsType(source, R.id.atleast, "field 'atleast'", TextView.class);
    target.textview4 = finder.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
    target.yuan = finder.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    // The id iv_zt feeds the field named state, so the id and field name differ here.
    target.state = finder.findRequiredViewAsType(source, R.id.iv_zt, "field 'state'", ImageView.class);
    target.springProgressHomeView = finder.findRequiredViewAsType(source, R.id.spring_progress_view, "field 'springProgressHomeView'", SpringProgressHomeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder no longer keeps the row's views reachable.
    target.iv = null;
    target.number1 = null;
    target.number2 = null;
    target.productfragmentTag = null;
    target.productfragmentProductName = null;
    target.productfragmentIncome = null;
    target.productfragmentDay = null;
    target.circleProgressView = null;
    target.productfragmentPercent = null;
    target.layoutRoot = null;
    target.atleast = null;
    target.textview4 = null;
    target.yuan = null;
    target.state = null;
    target.springProgressHomeView = null;

    this.target = null;
  }
}
