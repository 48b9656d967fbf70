/*
 * Binds DialogueFragment's rvDialogue field to the view R.id.rv_wechar inside source;
 * findRequiredViewAsType fails if that view is missing or is not a RecyclerView. unbind clears the
 * field and the target, and a second unbind throws.
 */
package com.dorrovel.meimi.base.ChildrenFrag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class DialogueFragment_ViewBinding<T extends DialogueFragment> implements Unbinder {
  protected T target;

  public DialogueFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvDialogue = finder.findRequiredViewAsType(source, R.id.rv_wechar, "field 'rvDialogue'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDialogue = null;

    this.target = null;
  }
}
