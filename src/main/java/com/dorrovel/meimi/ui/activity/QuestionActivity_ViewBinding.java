/*
 * Connects QuestionActivity's annotated fields to views in the source. Taps on the back, publish
 * and edit views all go to the one onViewClicked method, which tells them apart by id. unbind
 * clears every field and listener.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  protected T target;

  /**
   * These three view fields hold the clickable views (back, publish, edit) only so that unbind can
   * detach their listeners.
   */
  private View view2131296519;

  private View view2131296909;

  private View view2131296521;

  public QuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with the description string if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The question field is bound as an EditText under the name tvTheme, and the cast is checked
    // against EditText.class.
    target.tvTheme = finder.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
    target.ivBianji = finder.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    view2131296521 = view;
    // Like the other two, this debouncing listener ignores quick repeat taps before passing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSaySomething = finder.findRequiredViewAsType(source, R.id.et_say_something, "field 'etSaySomething'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPublish = null;
    target.tvTheme = null;
    target.ivBianji = null;
    target.etSaySomething = null;

    // The listeners are removed so the views stop calling into the activity after unbinding.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
