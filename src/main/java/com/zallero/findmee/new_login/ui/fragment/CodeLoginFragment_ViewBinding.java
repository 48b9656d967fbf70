/*
 * Connects CodeLoginFragment's layout to its fields and click handlers through ButterKnife, then
 * undoes that wiring in unbind. The constructor finds each required view in source by resource id,
 * casts it to the expected widget class and stores it on the fragment. Four views get debounced
 * click listeners that call back into the fragment. Those clickable views are also kept here so
 * unbind can detach their listeners, and unbind works only once per instance.
 */
package com.zallero.findmee.new_login.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class CodeLoginFragment_ViewBinding<T extends CodeLoginFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, so a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; iv_close and login_tv have no
   * fragment field, so their references here are the only way unbind reaches them.
   */
  private View sendTvView;

  private View uncheckViewView;

  private View ivCloseView;

  private View loginTvView;

  public CodeLoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.inputPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_edit, "field 'inputPhoneEt'", EditText.class);
    target.inputCodeEt = finder.findRequiredViewAsType(source, R.id.code_edit, "field 'inputCodeEt'", EditText.class);
    View view;
    // send_tv is found once as a plain View and then cast, so the same instance becomes
    // requestCodeBtn and also receives the click listener.
    view = finder.findRequiredView(source, R.id.send_tv, "field 'requestCodeBtn' and method 'onViewClicked'");
    target.requestCodeBtn = finder.castView(view, R.id.send_tv, "field 'requestCodeBtn'", TextView.class);
    sendTvView = view;
    // send_tv, iv_close and login_tv all call onViewClicked, so the fragment must tell them apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxLogin = finder.findRequiredViewAsType(source, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    target.qqLogin = finder.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.xieTv = finder.findRequiredViewAsType(source, R.id.xie_tv, "field 'xieTv'", TextView.class);
    target.helloTv = finder.findRequiredViewAsType(source, R.id.hello_tv, "field 'helloTv'", TextView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // uncheck_view stays an untyped View, and its clicks go to unCheckView instead of
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.uncheck_view, "field 'unCheckView' and method 'unCheckView'");
    target.unCheckView = view;
    uncheckViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unCheckView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputPhoneEt = null;
    target.inputCodeEt = null;
    target.requestCodeBtn = null;
    target.wxLogin = null;
    target.qqLogin = null;
    target.xieTv = null;
    target.helloTv = null;
    target.checkBox = null;
    target.unCheckView = null;

    // Removing the listeners stops these views from calling into a fragment whose fields are now
    // null.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    uncheckViewView.setOnClickListener(null);
    uncheckViewView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;

    this.target = null;
  }
}
