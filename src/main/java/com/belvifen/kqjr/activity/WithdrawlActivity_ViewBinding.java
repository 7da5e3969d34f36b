/*
 * Binds the title bar and the WebView of a WithdrawlActivity by id from source, and nulls both on
 * unbind. Each lookup is required, so a layout that lacks either view makes the constructor fail.
 * A second unbind throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawlActivity_ViewBinding<T extends WithdrawlActivity> implements Unbinder {
  protected T target;

  public WithdrawlActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarWithdrawl = finder.findRequiredViewAsType(source, R.id.titleBar_withdrawl, "field 'titleBarWithdrawl'", CommonTitleBar.class);
    target.withdrawlWebview = finder.findRequiredViewAsType(source, R.id.withdrawl_webview, "field 'withdrawlWebview'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarWithdrawl = null;
    // Both fields are cleared before target is dropped, so the activity keeps no view references
    // after unbinding.
    target.withdrawlWebview = null;

    this.target = null;
  }
}
