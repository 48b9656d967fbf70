/*
 * Fills the five input view fields of a SpeedTestDialog and routes clicks on cancel and start to
 * its onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.zallero.findmee.newcall.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class SpeedTestDialog_ViewBinding<T extends SpeedTestDialog> implements Unbinder {
  protected T target;

  /**
   * The cancel and start views are not target fields, so these two references are the only way for
   * unbind to detach their listeners.
   */
  private View view2131296641;

  private View view2131298655;

  public SpeedTestDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.radio1 = finder.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = finder.findRequiredViewAsType(source, R.id.radio_group1, "field 'radioGroup1'", RadioGroup.class);
    target.radio3 = finder.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radioGroup2 = finder.findRequiredViewAsType(source, R.id.radio_group2, "field 'radioGroup2'", RadioGroup.class);
    target.userid = finder.findRequiredViewAsType(source, R.id.userid, "field 'userid'", EditText.class);
    // Only the listener is needed here, so the view is looked up without a cast; both buttons
    // share onViewClicked, which branches on the id.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    view2131298655 = view;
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
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radio1 = null;
    target.radioGroup1 = null;
    target.radio3 = null;
    target.radioGroup2 = null;
    target.userid = null;

    // Detaching both listeners releases the anonymous classes' hold on the dialog.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;

    this.target = null;
  }
}
