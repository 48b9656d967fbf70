/*
 * Wires MyselfUserInfoActivity's view fields to the layout when constructed, and takes them back
 * in unbind. The constructor finds each view by id in source and stores it on target, then hangs a
 * debounced click listener on the doubt view. unbind clears the same fields, removes that listener
 * and forgets the target, so it may run only once per binding.
 */
package com.dorrovel.meimi.home.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * ButterKnife binding for MyselfUserInfoActivity: fills the header fields and routes the rating
 * explanation icon to target.doubt.
 */
public class MyselfUserInfoActivity_ViewBinding<T extends MyselfUserInfoActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the target has no field for this view.
   */
  private View viewDoubt;

  public MyselfUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required: if the layout lacks the id, the constructor throws, and the
    // message names the field in quotes.
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.myself_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mHeadImage = finder.findRequiredViewAsType(source, R.id.myself_head_image, "field 'mHeadImage'", ImageView.class);
    target.mOtherCharm1 = finder.findRequiredViewAsType(source, R.id.myself_charm1, "field 'mOtherCharm1'", TextView.class);
    target.mOtherCharm2 = finder.findRequiredViewAsType(source, R.id.myself_charm2, "field 'mOtherCharm2'", TextView.class);
    target.mNameText = finder.findRequiredViewAsType(source, R.id.myself_name, "field 'mNameText'", TextView.class);
    target.mEditData = finder.findRequiredViewAsType(source, R.id.myself_edit_data, "field 'mEditData'", TextView.class);
    target.mSexImage = finder.findRequiredViewAsType(source, R.id.self_sex, "field 'mSexImage'", ImageView.class);
    target.mBreakImage = finder.findRequiredViewAsType(source, R.id.myself_break, "field 'mBreakImage'", ImageView.class);
    target.mPriceLayout = finder.findRequiredViewAsType(source, R.id.myself_price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mScaleTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mScaleTabLayout'", ScaleTabLayout.class);
    target.mVideoPrice = finder.findRequiredViewAsType(source, R.id.myself_video_price, "field 'mVideoPrice'", TextView.class);
    target.mVoicePrice = finder.findRequiredViewAsType(source, R.id.myself_voice_price, "field 'mVoicePrice'", TextView.class);
    target.mSignatureText = finder.findRequiredViewAsType(source, R.id.myself_signature, "field 'mSignatureText'", TextView.class);
    target.mSignatureLayout = finder.findRequiredViewAsType(source, R.id.myself_signature_layout, "field 'mSignatureLayout'", LinearLayout.class);
    target.mIdText = finder.findRequiredViewAsType(source, R.id.myself_id, "field 'mIdText'", TextView.class);
    target.mVipLayout = finder.findRequiredViewAsType(source, R.id.myself_vip_data_layout, "field 'mVipLayout'", LinearLayout.class);
    target.mFloatImage = finder.findRequiredViewAsType(source, R.id.other_float_bg, "field 'mFloatImage'", ImageView.class);
    target.mVoiceSignature = finder.findRequiredViewAsType(source, R.id.myself_voice_btn, "field 'mVoiceSignature'", ImageView.class);
    target.mVoiceSignatureLayout = finder.findRequiredViewAsType(source, R.id.self_voice_layout, "field 'mVoiceSignatureLayout'", LinearLayout.class);
    // Found as a plain View with no type check, unlike the typed lookups around it.
    target.ratingbarWrap = finder.findRequiredView(source, R.id.ratingbar_wrap, "field 'ratingbarWrap'");
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", MaterialRatingBar.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // The description names the method rather than a field, so a missing view is reported as the
    // doubt method's view.
    view = finder.findRequiredView(source, R.id.doubt, "method 'doubt'");
    viewDoubt = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap calls
    // doubt only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubt();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy, so the null check and the clearing below use the same reference.
    T target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer references these views after unbind.
    target.mAppBarLayout = null;
    target.mHeadImage = null;
    target.mOtherCharm1 = null;
    target.mOtherCharm2 = null;
    target.mNameText = null;
    target.mEditData = null;
    target.mSexImage = null;
    target.mBreakImage = null;
    target.mPriceLayout = null;
    target.mScaleTabLayout = null;
    target.mVideoPrice = null;
    target.mVoicePrice = null;
    target.mSignatureText = null;
    target.mSignatureLayout = null;
    target.mIdText = null;
    target.mVipLayout = null;
    target.mFloatImage = null;
    target.mVoiceSignature = null;
    target.mVoiceSignatureLayout = null;
    target.ratingbarWrap = null;
    target.ratingBar = null;
    target.score = null;

    // The listener captures target, so while it stays on the view, the view keeps the activity
    // reachable.
    viewDoubt.setOnClickListener(null);
    viewDoubt = null;

    // Set last, so the guard above trips on any later call.
    this.target = null;
  }
}
