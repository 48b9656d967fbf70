/*
 * Assigns the fragment's three view fields by id and later nulls them again. The fragment keeps
 * this object as its Unbinder until its view is destroyed.
 */
package com.quatetia;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.tablayout.CommonTabLayout;
import com.dorrovel.meimi.R;

public class DebugConversationFragment_ViewBinding<T extends DebugConversationFragment> implements Unbinder {
  protected T target;

  public DebugConversationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.switchMultiButton = finder.findRequiredViewAsType(source, R.id.switchMultiButton, "field 'switchMultiButton'", CommonTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.fragment_conversation_title, "field 'singletitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchMultiButton = null;
    target.viewPager = null;
    target.singletitle = null;

    this.target = null;
  }
}
