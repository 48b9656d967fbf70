/*
 * Looks up HaoyouActivity's views through the Finder and assigns them to the activity's fields. It
 * also routes clicks on back and title to onViewClicked through debouncing listeners, which drop a
 * click that follows another too quickly. The two clickable views are kept in private fields only
 * so unbind can detach their listeners; unbind then nulls every bound field and the target.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class HaoyouActivity_ViewBinding<T extends HaoyouActivity> implements Unbinder {
  protected T target;

  private View view2131296307;

  private View view2131296825;

  public HaoyouActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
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
    // The list and empty card take no clicks, so they are bound by type only and not kept for
    // unbind.
    target.rvHaoyouList = finder.findRequiredViewAsType(source, R.id.rv_haoyou_list, "field 'rvHaoyouList'", RecyclerView.class);
    target.cvNothing = finder.findRequiredViewAsType(source, R.id.cv_nothing, "field 'cvNothing'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.rvHaoyouList = null;
    target.cvNothing = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;

    this.target = null;
  }
}
