/*
 * Connects AccountSettingActivity's @BindView fields to their views and later clears them. The
 * constructor looks up each id in source through the Finder and casts the view to the field's
 * type; every lookup is required. unbind nulls the seven fields and then drops the target, so a
 * binder can be unbound only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The quoted field name passed with each id is used in the error the Finder raises when a
   * required view is missing or has another type.
   */
  public AccountSettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.accountPhotos = finder.findRequiredViewAsType(source, R.id.account_photos, "field 'accountPhotos'", SimpleDraweeView.class);
    target.accountSettingActivitySignOut = finder.findRequiredViewAsType(source, R.id.account_setting_activity_sign_out, "field 'accountSettingActivitySignOut'", Button.class);
    target.accountPhotosSetting = finder.findRequiredViewAsType(source, R.id.account_photos_setting, "field 'accountPhotosSetting'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.layoutNickname = finder.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", AutoRelativeLayout.class);
    target.myQR = finder.findRequiredViewAsType(source, R.id.myQR, "field 'myQR'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binder that has already been unbound, so a second call throws instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.accountPhotos = null;
    target.accountSettingActivitySignOut = null;
    target.accountPhotosSetting = null;
    target.nickname = null;
    target.layoutNickname = null;
    target.myQR = null;

    this.target = null;
  }
}
