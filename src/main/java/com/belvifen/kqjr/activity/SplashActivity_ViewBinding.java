/*
 * Keeps the SplashActivity whose sdImage and textViewSkip fields it fills on construction and
 * empties in unbind.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns each bound SplashActivity field from the view with the matching id in source. unbind clears
 * them again.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the string names the field in that error.
    target.sdImage = finder.findRequiredViewAsType(source, R.id.sd_image, "field 'sdImage'", SimpleDraweeView.class);
    target.textViewSkip = finder.findRequiredViewAsType(source, R.id.textView_skip, "field 'textViewSkip'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdImage = null;
    target.textViewSkip = null;

    this.target = null;
  }
}
