/*
 * Fills a medal row holder's four view fields from the row view when constructed, and clears them
 * again in unbind.
 */
package com.zallero.findmee.harem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Binds a medal row's image, name, description and button.
 */
public class ConferringAdapter$Holder_ViewBinding<T extends ConferringAdapter.Holder> implements Unbinder {
  protected T target;

  public ConferringAdapter$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name appears in that error.
    target.iconIv = finder.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.conferringNameTv = finder.findRequiredViewAsType(source, R.id.conferring_name_tv, "field 'conferringNameTv'", TextView.class);
    target.conferringDesTv = finder.findRequiredViewAsType(source, R.id.conferring_des_tv, "field 'conferringDesTv'", TextView.class);
    target.conferringTv = finder.findRequiredViewAsType(source, R.id.conferring_tv, "field 'conferringTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the holder's fields drops its references to the row's views once the binding ends.
    target.iconIv = null;
    target.conferringNameTv = null;
    target.conferringDesTv = null;
    target.conferringTv = null;

    this.target = null;
  }
}
