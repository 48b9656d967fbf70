/*
 * The constructor fills ChooseSexActivity2's view fields from the source layout, and unbind clears
 * them again. Each lookup is required, so a missing id fails during construction with the quoted
 * field description in the message. The avatar wrapper also gets a debounced click listener that
 * calls selectAvatar. unbind may run only once, because a second call throws.
 */
package com.dorrovel.meimi.login.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.myview.SlideLayout;

public class ChooseSexActivity2_ViewBinding<T extends ChooseSexActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind nulls target.avatar_wrap before it detaches the click listener.
   */
  private View avatarWrapView;

  public ChooseSexActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // rbCommit is looked up as a plain View, with no type check.
    target.rbCommit = finder.findRequiredView(source, R.id.quick_login_complete, "field 'rbCommit'");
    target.slideLayout = finder.findRequiredViewAsType(source, R.id.slide, "field 'slideLayout'", SlideLayout.class);
    target.mQuickMan = finder.findRequiredViewAsType(source, R.id.quick_login_man, "field 'mQuickMan'", ViewGroup.class);
    target.mQuickGirl = finder.findRequiredViewAsType(source, R.id.quick_login_girl, "field 'mQuickGirl'", ViewGroup.class);
    target.userAgreement = finder.findRequiredViewAsType(source, R.id.quick_login_user_agreement, "field 'userAgreement'", TextView.class);
    target.userPrivacy = finder.findRequiredViewAsType(source, R.id.quick_login_user_privacy, "field 'userPrivacy'", TextView.class);
    target.mQuickHead = finder.findRequiredViewAsType(source, R.id.quick_login_head_image, "field 'mQuickHead'", ImageView.class);
    target.mNameEdit = finder.findRequiredViewAsType(source, R.id.quick_login_name_edit, "field 'mNameEdit'", EditText.class);
    View view = finder.findRequiredView(source, R.id.avatar_wrap, "field 'avatar_wrap' and method 'selectAvatar'");
    target.avatar_wrap = view;
    avatarWrapView = view;
    // The debouncing listener suppresses rapid repeat clicks, so selectAvatar is not triggered
    // several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectAvatar();
      }
    });
    target.ivG = finder.findRequiredViewAsType(source, R.id.iv_g, "field 'ivG'", ImageView.class);
    target.ivB = finder.findRequiredViewAsType(source, R.id.iv_b, "field 'ivB'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbCommit = null;
    target.slideLayout = null;
    target.mQuickMan = null;
    target.mQuickGirl = null;
    target.userAgreement = null;
    target.userPrivacy = null;
    target.mQuickHead = null;
    target.mNameEdit = null;
    target.avatar_wrap = null;
    target.ivG = null;
    target.ivB = null;

    // Removing the listener drops the view's reference to the target.
    avatarWrapView.setOnClickListener(null);
    avatarWrapView = null;

    // Nulling the target marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
