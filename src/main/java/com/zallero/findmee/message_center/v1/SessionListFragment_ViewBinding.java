/*
 * Looks up SessionListFragment's tab buttons, radio group, frame layout and matching view by id,
 * stores them in its fields, and sends clicks on the matching view to onViewClicked. unbind clears
 * those fields and the click listener, and a second call throws.
 */
package com.zallero.findmee.message_center.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can detach the listener after the fragment's own field has been cleared.
   */
  private View matchingViewClickSource;

  @UiThread
  public SessionListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabRadioButton1 = finder.findRequiredViewAsType(source, R.id.tab_radio_button1, "field 'tabRadioButton1'", RadioButton.class);
    target.tabRadioButton2 = finder.findRequiredViewAsType(source, R.id.tab_radio_button2, "field 'tabRadioButton2'", RadioButton.class);
    target.tabRadioGroup = finder.findRequiredViewAsType(source, R.id.tab_radio_group, "field 'tabRadioGroup'", RadioGroup.class);
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // findRequiredView throws if the layout lacks this id, so the layout must contain the matching
    // view.
    view = finder.findRequiredView(source, R.id.matching_view, "field 'matching_view' and method 'onViewClicked'");
    target.matching_view = view;
    matchingViewClickSource = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a repeated unbind fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabRadioButton1 = null;
    target.tabRadioButton2 = null;
    target.tabRadioGroup = null;
    target.frameLayout = null;
    target.matching_view = null;

    matchingViewClickSource.setOnClickListener(null);
    matchingViewClickSource = null;

    this.target = null;
  }
}
