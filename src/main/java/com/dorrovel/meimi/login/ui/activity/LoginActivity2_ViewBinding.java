/*
 * The constructor assigns LoginActivity2's five login-option views, each looked up as a required
 * view and cast to its declared type, and unbind sets them back to null. No listeners are attached
 * here, so unbinding only clears fields. A missing id fails during construction.
 */
package com.dorrovel.meimi.login.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.dorrovel.meimi.R;

public class LoginActivity2_ViewBinding<T extends LoginActivity2> implements Unbinder {
  protected T target;

  public LoginActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dcbQqlogin = finder.findRequiredViewAsType(source, R.id.login_qq, "field 'dcbQqlogin'", TextView.class);
    target.one_key_login = finder.findRequiredViewAsType(source, R.id.quick_login_by_one_key, "field 'one_key_login'", TextView.class);
    target.mLoginImage = finder.findRequiredViewAsType(source, R.id.login_quick, "field 'mLoginImage'", RoundButton.class);
    target.loginWx = finder.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", TextView.class);
    target.login_by_sms = finder.findRequiredViewAsType(source, R.id.login_by_sms, "field 'login_by_sms'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dcbQqlogin = null;
    target.one_key_login = null;
    target.mLoginImage = null;
    target.loginWx = null;
    target.login_by_sms = null;

    // Clearing the target is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
