/*
 * ButterKnife binding for AssetsReportActivity. The constructor resolves the title bar, both tab
 * labels, both underline views and the pager from source by id into target's fields, and unbind
 * nulls them again.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class AssetsReportActivity_ViewBinding<T extends AssetsReportActivity> implements Unbinder {
  protected T target;

  public AssetsReportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewHonourAlready = finder.findRequiredViewAsType(source, R.id.textView_honour_already, "field 'textViewHonourAlready'", TextView.class);
    target.textViewHonourNot = finder.findRequiredViewAsType(source, R.id.textView_honour_not, "field 'textViewHonourNot'", TextView.class);
    // The underlines are bound as plain View, since only their visibility is changed.
    target.lineHonourAlready = finder.findRequiredView(source, R.id.line_honour_already, "field 'lineHonourAlready'");
    target.lineHonourNot = finder.findRequiredView(source, R.id.line_honour_not, "field 'lineHonourNot'");
    target.viewPagerAssetsReport = finder.findRequiredViewAsType(source, R.id.viewPager_assets_report, "field 'viewPagerAssetsReport'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewHonourAlready = null;
    target.textViewHonourNot = null;
    target.lineHonourAlready = null;
    target.lineHonourNot = null;
    target.viewPagerAssetsReport = null;

    // Clearing target is what makes a repeat call fail the check above.
    this.target = null;
  }
}
