/*
 * Connects DebugUserInfoActivity's view fields to the views in its layout and sends clicks on five
 * views to the activity's OnClick method. The constructor looks up each required view by id, casts
 * it to the field's type and stores it in the target. Each view that also takes clicks is kept in
 * one of the view-prefixed fields. unbind later uses those fields to remove the listeners, and it
 * releases the listener views, the target's fields and the target itself.
 */
package com.quatetia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class DebugUserInfoActivity_ViewBinding<T extends DebugUserInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  protected T target;

  private View view2131756993;

  private View view2131756632;

  private View view2131756995;

  private View view2131755458;

  private View view2131755459;

  public DebugUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rightView = finder.findRequiredView(source, R.id.debug_right_tv, "field 'rightView'");
    // One lookup serves both the field and the click binding. Its description names both uses, so
    // a missing view is reported against each of them.
    View view = finder.findRequiredView(source, R.id.debug_left_tv, "field 'leftView' and method 'OnClick'");
    target.leftView = finder.castView(view, R.id.debug_left_tv, "field 'leftView'", TextView.class);
    view2131756993 = view;
    // Every listener forwards to the same OnClick, which switches on the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.userNickTv = finder.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'userNickTv'", TextView.class);
    target.userHeadIv = finder.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
    target.userAgeTv = finder.findRequiredViewAsType(source, R.id.user_age_tv, "field 'userAgeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'OnClick'");
    target.followTv = finder.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    view2131756632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.debug_right_iv, "field 'rightIv' and method 'OnClick'");
    // No cast is needed because rightIv is declared as a plain View.
    target.rightIv = view;
    view2131756995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.userSignTv = finder.findRequiredViewAsType(source, R.id.user_sign_tv, "field 'userSignTv'", TextView.class);
    target.userInfoTv = finder.findRequiredViewAsType(source, R.id.user_info_tv, "field 'userInfoTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.only_follow_iv, "field 'onlyFollowIv' and method 'OnClick'");
    target.onlyFollowIv = finder.castView(view, R.id.only_follow_iv, "field 'onlyFollowIv'", ImageView.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // to_chat_iv has no field in the activity, so it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.to_chat_iv, "method 'OnClick'");
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rightView = null;
    target.leftView = null;
    target.userNickTv = null;
    target.userHeadIv = null;
    target.userAgeTv = null;
    target.followTv = null;
    target.rightIv = null;
    target.userSignTv = null;
    target.userInfoTv = null;
    target.onlyFollowIv = null;

    // The listeners are removed so these views no longer hold a path back to the activity.
    view2131756993.setOnClickListener(null);
    view2131756993 = null;
    view2131756632.setOnClickListener(null);
    view2131756632 = null;
    view2131756995.setOnClickListener(null);
    view2131756995 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    this.target = null;
  }
}
