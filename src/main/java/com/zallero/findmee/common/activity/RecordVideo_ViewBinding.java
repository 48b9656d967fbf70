/*
 * Binds a RecordVideo activity's TextureView preview and three buttons to its fields, and sends
 * clicks on all three buttons to its single onViewClicked method. Each button is also kept in a
 * private field so unbind can clear its listener. unbind then nulls the activity's fields and
 * target, and a repeat call throws.
 */
package com.zallero.findmee.common.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class RecordVideo_ViewBinding<T extends RecordVideo> implements Unbinder {
  protected T target;

  private View view2131298303;

  private View view2131296646;

  private View view2131298740;

  public RecordVideo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The preview gets a typed lookup only and no click handler; only the three Buttons are
    // clickable here.
    target.tvRecord = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextureView.class);
    view = finder.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = finder.castView(view, R.id.record, "field 'record'", Button.class);
    view2131298303 = view;
    // Clicks that come in quick succession are debounced, so a burst of taps on record does not
    // reach onViewClicked as separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'", Button.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.takepicture, "field 'takepicture' and method 'onViewClicked'");
    target.takepicture = finder.castView(view, R.id.takepicture, "field 'takepicture'", Button.class);
    view2131298740 = view;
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
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecord = null;
    target.record = null;
    target.cancle = null;
    target.takepicture = null;

    // The listeners capture target, so they are detached before the stored views are dropped.
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131298740.setOnClickListener(null);
    view2131298740 = null;

    this.target = null;
  }
}
