/*
 * Connects RegisterFragment's layout to its fields and click handler through ButterKnife, then
 * undoes that wiring in unbind. Each required view is looked up in source by resource id and cast
 * to its expected class. Five of them get debounced listeners that all forward to the fragment's
 * single onViewClicked. Those five views are kept in fields here so unbind can clear their
 * listeners after nulling the fragment's fields, and a second unbind throws.
 */
package com.zallero.findmee.new_login.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.CircleImageView;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Null after unbind, which is the condition the guard in unbind checks.
   */
  protected T target;

  private View headIvView;

  private View quickLoginGirlView;

  private View quickLoginManView;

  private View registerTvView;

  /**
   * random_iv has no fragment field, so this reference is the only one that lets unbind reach its
   * listener.
   */
  private View randomIvView;

  public RegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same instance is both cast into mQuickHead and given
    // the listener.
    view = finder.findRequiredView(source, R.id.head_iv, "field 'mQuickHead' and method 'onViewClicked'");
    target.mQuickHead = finder.castView(view, R.id.head_iv, "field 'mQuickHead'", CircleImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nick_edit is the one view here without a click listener, so unbind has no stored reference
    // for it and only nulls the field.
    target.mNameEdit = finder.findRequiredViewAsType(source, R.id.nick_edit, "field 'mNameEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.quick_login_girl, "field 'mQuickGirl' and method 'onViewClicked'");
    target.mQuickGirl = finder.castView(view, R.id.quick_login_girl, "field 'mQuickGirl'", LinearLayout.class);
    quickLoginGirlView = view;
    // The girl and man options share onViewClicked with every other button, so the fragment must
    // distinguish them by the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quick_login_man, "field 'mQuickMan' and method 'onViewClicked'");
    target.mQuickMan = finder.castView(view, R.id.quick_login_man, "field 'mQuickMan'", LinearLayout.class);
    quickLoginManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv, "field 'rbCommit' and method 'onViewClicked'");
    target.rbCommit = finder.castView(view, R.id.register_tv, "field 'rbCommit'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.random_iv, "method 'onViewClicked'");
    randomIvView = view;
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

    target.mQuickHead = null;
    target.mNameEdit = null;
    target.mQuickGirl = null;
    target.mQuickMan = null;
    target.rbCommit = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields were just
    // cleared.
    headIvView.setOnClickListener(null);
    headIvView = null;
    quickLoginGirlView.setOnClickListener(null);
    quickLoginGirlView = null;
    quickLoginManView.setOnClickListener(null);
    quickLoginManView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    randomIvView.setOnClickListener(null);
    randomIvView = null;

    this.target = null;
  }
}
