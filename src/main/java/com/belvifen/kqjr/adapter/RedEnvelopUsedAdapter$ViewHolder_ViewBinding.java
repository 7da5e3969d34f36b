/*
 * Binds six text views of a used red-packet row holder and later releases them. The constructor
 * finds each view by id in the row, and each must exist as a TextView. unbind nulls every field
 * and the stored holder. After that, a second call to unbind is rejected.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class RedEnvelopUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopUsedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RedEnvelopUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTicketTime = finder.findRequiredViewAsType(source, R.id.textView_ticket_time, "field 'textViewTicketTime'", TextView.class);
    target.textViewUsedDetails = finder.findRequiredViewAsType(source, R.id.textView_used_details, "field 'textViewUsedDetails'", TextView.class);
    target.textViewUsedTimes = finder.findRequiredViewAsType(source, R.id.textView_used_times, "field 'textViewUsedTimes'", TextView.class);
    target.textViewTitleRookieTicketName = finder.findRequiredViewAsType(source, R.id.textView_title_rookie_ticket_name, "field 'textViewTitleRookieTicketName'", TextView.class);
    // The field name textViewtitleSee, with its lowercase t, is the one declared in the holder, so
    // the two names must stay identical.
    target.textViewtitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewtitleSee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the first call cleared the holder reference at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTicketTime = null;
    target.textViewUsedDetails = null;
    target.textViewUsedTimes = null;
    target.textViewTitleRookieTicketName = null;
    target.textViewtitleSee = null;

    this.target = null;
  }
}
