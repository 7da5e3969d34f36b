/*
 * Binds the four feedback-screen views to FeedBackActivity's fields when constructed and clears
 * them in unbind. Keeping the target lets unbind tell a first call from a repeated one.
 */
package com.belvifen.kqjr.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Assigns each bound FeedBackActivity field from the view with the matching id in source. unbind clears
 * them again.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if source lacks the id or the view is not of the stated class, and the
   * quoted field text names the field in that error. A failure leaves the fields assigned before
   * it still set.
   */
  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.moreActivityFeedbackCancel = finder.findRequiredViewAsType(source, R.id.more_activity_feedback_cancel, "field 'moreActivityFeedbackCancel'", TextView.class);
    target.imageMoreFeedbackPhoto = finder.findRequiredViewAsType(source, R.id.image_more_feedback_photo, "field 'imageMoreFeedbackPhoto'", SimpleDraweeView.class);
    target.editFeedbackContent = finder.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'editFeedbackContent'", EditText.class);
    target.moreActivityFeedbackSubmit = finder.findRequiredViewAsType(source, R.id.more_activity_feedback_submit, "field 'moreActivityFeedbackSubmit'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only the first unbind clears the fields; any later call throws here because this.target is
    // nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreActivityFeedbackCancel = null;
    target.imageMoreFeedbackPhoto = null;
    target.editFeedbackContent = null;
    target.moreActivityFeedbackSubmit = null;

    // Dropping the reference lets the activity be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
