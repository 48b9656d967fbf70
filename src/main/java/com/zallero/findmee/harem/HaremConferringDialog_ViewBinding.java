package com.zallero.findmee.harem;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Binds a HaremConferringDialog to its layout. The constructor requires the recycler view and the
 * grant-all button and sends that button's debounced clicks to onViewClicked. unbind clears the
 * field and the listener.
 */
public class HaremConferringDialog_ViewBinding<T extends HaremConferringDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view2131296791;

  @UiThread
  public HaremConferringDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.conferring_tv, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null when the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    view2131296791.setOnClickListener(null);
    view2131296791 = null;

    this.target = null;
  }
}
