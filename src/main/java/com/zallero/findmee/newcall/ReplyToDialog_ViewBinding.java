/*
 * Binds the reply dialog's four text views (a cancel entry and three reply texts) into the
 * `ReplyToDialog` target and sends clicks on each of them to the target's `onViewClicked(View)`.
 * The constructor performs all the binding. `unbind` clears the target fields, removes the four
 * listeners through the stored `view…` references and then releases the target, so it can run only
 * once.
 */
package com.zallero.findmee.newcall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class ReplyToDialog_ViewBinding<T extends ReplyToDialog> implements Unbinder {
  protected T target;

  private View view2131298358;

  private View view2131298359;

  private View view2131298360;

  private View view2131298361;

  /**
   * A missing id or a view that is not a `TextView` makes the `Finder` throw, with the quoted
   * field description in the error message.
   */
  public ReplyToDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.replyto_cancel, "field 'replytoCancel' and method 'onViewClicked'");
    target.replytoCancel = finder.castView(view, R.id.replyto_cancel, "field 'replytoCancel'", TextView.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four views calls this same method, so the dialog must tell its options apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replyto_txt1, "field 'replytoTxt1' and method 'onViewClicked'");
    target.replytoTxt1 = finder.castView(view, R.id.replyto_txt1, "field 'replytoTxt1'", TextView.class);
    view2131298359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replyto_txt2, "field 'replytoTxt2' and method 'onViewClicked'");
    target.replytoTxt2 = finder.castView(view, R.id.replyto_txt2, "field 'replytoTxt2'", TextView.class);
    view2131298360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.replyto_txt3, "field 'replytoTxt3' and method 'onViewClicked'");
    target.replytoTxt3 = finder.castView(view, R.id.replyto_txt3, "field 'replytoTxt3'", TextView.class);
    view2131298361 = view;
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
    // The target is null only after an earlier `unbind`, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replytoCancel = null;
    target.replytoTxt1 = null;
    target.replytoTxt2 = null;
    target.replytoTxt3 = null;

    // The target fields were nulled above, so these stored references are the only remaining way
    // to reach the clickable views.
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131298359.setOnClickListener(null);
    view2131298359 = null;
    view2131298360.setOnClickListener(null);
    view2131298360 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;

    this.target = null;
  }
}
