/*
 * Binds twelve views of the MoreActivity screen, of seven different types, to its fields by id,
 * and nulls the same twelve fields in unbind. The constructor and unbind must name the same
 * fields, because a field that is bound but never cleared keeps its view reachable after unbind.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Assigns each bound MoreActivity field from the view with the matching id in source. unbind clears
 * them again.
 */
public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order and stop at the first missing or mistyped view. For example, if source
   * lacks account_photos, titleBar through account are already set, while accountPhotos and the
   * six fields after it keep their old values.
   */
  public MoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    target.textViewAccountName = finder.findRequiredViewAsType(source, R.id.textView_account_name, "field 'textViewAccountName'", TextView.class);
    target.changenickname = finder.findRequiredViewAsType(source, R.id.changenickname, "field 'changenickname'", ImageView.class);
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", AutoRelativeLayout.class);
    // Requested as SimpleDraweeView, so the layout must use that class or a subclass for this id;
    // its images then load through Fresco, which the Application initialises.
    target.accountPhotos = finder.findRequiredViewAsType(source, R.id.account_photos, "field 'accountPhotos'", SimpleDraweeView.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", AutoRelativeLayout.class);
    target.accountActivityUpdateNumber = finder.findRequiredViewAsType(source, R.id.account_activity_update_number, "field 'accountActivityUpdateNumber'", TextView.class);
    target.accountSettingActivitySignOut = finder.findRequiredViewAsType(source, R.id.account_setting_activity_sign_out, "field 'accountSettingActivitySignOut'", Button.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.erweima = finder.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.safesetting = finder.findRequiredViewAsType(source, R.id.safesetting, "field 'safesetting'", AutoRelativeLayout.class);
  }

  /**
   * Clears the fields in the order the constructor set them. The order does not affect the result;
   * what matters is that every bound field is listed.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.phonenumber = null;
    target.textViewAccountName = null;
    target.changenickname = null;
    target.account = null;
    target.accountPhotos = null;
    target.lianxikefu = null;
    target.accountActivityUpdateNumber = null;
    target.accountSettingActivitySignOut = null;
    target.swipeRefreshLayout = null;
    target.erweima = null;
    target.safesetting = null;

    // Nulling target last means the guard above throws for every unbind after this one.
    this.target = null;
  }
}
