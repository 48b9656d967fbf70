/*
 * Binds LoginActivity's twelve view fields through the Finder. It sends clicks on back, title,
 * get_code, tv_login, cb_agree, agreement, policy and sdk to onViewClicked through debouncing
 * listeners, which drop a click that follows another too quickly. Each of those eight clickable
 * views is also kept in a private field so unbind can detach its listener. unbind then nulls every
 * bound field and the target, and a second call throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.wight.VerifyButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private view fields exists only so unbind can reach the matching clickable view
   * and remove its listener.
   */
  private View view2131296307;

  private View view2131296825;

  private View view2131296462;

  private View view2131296891;

  private View view2131296347;

  private View view2131296293;

  private View view2131296681;

  private View view2131296748;

  /**
   * Fields are assigned in this order before any listener can fire, because each listener calls
   * back into the target.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = finder.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightBtn, header, etPhone and etCode take no clicks, so they are bound by type only and not
    // kept for unbind.
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AppBarLayout.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The get_code listener leads to the agreement and number checks and then to requestMOB_SMS.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'", VerifyButton.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click here reaches onViewClicked, which flips isCheck and saves it.
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement, policy and sdk views each open the web screen with a different title extra.
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.policy, "field 'policy' and method 'onViewClicked'");
    target.policy = finder.castView(view, R.id.policy, "field 'policy'", TextView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdk, "field 'sdk' and method 'onViewClicked'");
    target.sdk = finder.castView(view, R.id.sdk, "field 'sdk'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views held by the activity.
    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.header = null;
    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.tvLogin = null;
    target.cbAgree = null;
    target.agreement = null;
    target.policy = null;
    target.sdk = null;

    // Each clickable view loses its listener before its reference is dropped, so later taps no
    // longer reach onViewClicked.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    // Clearing the target last marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
