/*
 * Binds the four text views of an unused red-packet row holder and later releases them. The
 * constructor finds each view by id in the row, and each must exist as a TextView. unbind nulls
 * the fields and the stored holder, so the holder no longer refers to the views. After that, a
 * second call to unbind is rejected.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopNoUsedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewTitleSee'", TextView.class);
    target.textViewEffectiveDate = finder.findRequiredViewAsType(source, R.id.textView_effective_date, "field 'textViewEffectiveDate'", TextView.class);
    target.textViewType = finder.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This exception is the result of calling unbind again, because the holder reference is set to
    // null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTitleSee = null;
    target.textViewEffectiveDate = null;
    target.textViewType = null;

    this.target = null;
  }
}
