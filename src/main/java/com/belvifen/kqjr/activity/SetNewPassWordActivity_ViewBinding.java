/*
 * Binds the password-reset screen's title bar, two password fields and confirm button into a
 * SetNewPassWordActivity, and clears them again. The constructor fills the fields from the source
 * view tree, and unbind empties them and drops the target.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class SetNewPassWordActivity_ViewBinding<T extends SetNewPassWordActivity> implements Unbinder {
  protected T target;

  public SetNewPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.setpwdactivityPassword = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password, "field 'setpwdactivityPassword'", EditText.class);
    target.setpwdactivityPasswordAgain = finder.findRequiredViewAsType(source, R.id.setpwdactivity_password_again, "field 'setpwdactivityPasswordAgain'", EditText.class);
    target.setpwdactivityOk = finder.findRequiredViewAsType(source, R.id.setpwdactivity_ok, "field 'setpwdactivityOk'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.setpwdactivityPassword = null;
    target.setpwdactivityPasswordAgain = null;
    target.setpwdactivityOk = null;

    // Dropping the target makes a second unbind call hit the exception above.
    this.target = null;
  }
}
