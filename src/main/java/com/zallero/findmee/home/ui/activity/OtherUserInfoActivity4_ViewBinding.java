/*
 * Binds the views of the OtherUserInfoActivity4 screen to that activity's fields and click
 * handlers with Butter Knife, and later undoes the binding. The constructor looks up each view by
 * resource id in source through the Finder. It casts each view to the field's declared type and
 * writes it into the target. For clickable views it also installs a debouncing listener that
 * forwards to the target's onViewClicked or doubt method. Views that carry listeners are also kept
 * in this object's own fields so unbind can detach them. unbind may run only once; afterwards the
 * target and every held view reference are null.
 */
package com.zallero.findmee.home.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.widget.ScaleTabLayout;
import com.mm.framework.widget.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The type parameter lets this binding serve OtherUserInfoActivity4 or any subclass. Because the
 * binding assigns the activity's fields directly from another class, those fields cannot be
 * private.
 */
public class OtherUserInfoActivity4_ViewBinding<T extends OtherUserInfoActivity4> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, and unbind checks for
   * that.
   */
  protected T target;

  /**
   * Each of these private View fields keeps one clickable view so unbind can remove its listener.
   * They cover the thirteen views routed to onViewClicked plus the single view routed to doubt.
   */
  private View ivBackView;

  private View ivMoreView;

  private View followView;

  private View concubinageView;

  private View concubinageTextView;

  private View giftView;

  private View giftTextView;

  private View messageView;

  private View messageTextView;

  private View voiceView;

  private View voiceTextView;

  private View videoView;

  private View videoTextView;

  private View doubtView;

  /**
   * Every lookup here is a required one: if an id is absent from source, binding fails at once
   * with an error naming the description string. No field is left null for a later crash. The
   * order of lookups does not matter for correctness, but each clickable view must be stored
   * before view is reused.
   */
  public OtherUserInfoActivity4_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for each clickable view; it is copied into the matching private
    // field before the next lookup overwrites it.
    View view;
    // The description names both the field and the method because this one view feeds both, so a
    // missing id reports both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView turns a view of the wrong class into an error that names ivBack, rather than a bare
    // ClassCastException somewhere later.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a double tap on
    // the back icon does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. Thirteen views share this handler, so onViewClicked can
        // only tell them apart by inspecting p0.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back icon: typed field on the activity, held view here, and a forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the
    // checked cast in one call. These views get no entry in this class's own fields because they
    // have no listener to remove.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
    target.mVoiceSignature = finder.findRequiredViewAsType(source, R.id.otheruerifo_voice_btn, "field 'mVoiceSignature'", ImageView.class);
    target.mVoiceSignatureLayout = finder.findRequiredViewAsType(source, R.id.self_voice_layout, "field 'mVoiceSignatureLayout'", LinearLayout.class);
    target.mVoicePrice = finder.findRequiredViewAsType(source, R.id.otheruerifo_voice_price, "field 'mVoicePrice'", TextView.class);
    target.mVideoPrice = finder.findRequiredViewAsType(source, R.id.otheruerifo_video_price, "field 'mVideoPrice'", TextView.class);
    target.mPriceLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mOtherCharm1 = finder.findRequiredViewAsType(source, R.id.otheruerifo_charm1, "field 'mOtherCharm1'", TextView.class);
    target.mOtherCharm2 = finder.findRequiredViewAsType(source, R.id.otheruerifo_charm2, "field 'mOtherCharm2'", TextView.class);
    target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
    target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
    target.mOtherSex = finder.findRequiredViewAsType(source, R.id.otheruerifo_sex, "field 'mOtherSex'", ImageView.class);
    // The layout must declare this view as CircleImageView or a subclass, otherwise the cast check
    // fails during binding.
    target.mLeftHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_left_head, "field 'mLeftHead'", CircleImageView.class);
    target.tvOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.otheruerifo_left_grade, "field 'tvOtherfriendtitle'", TextView.class);
    target.tvOtherfriendtitlenext = finder.findRequiredViewAsType(source, R.id.otheruerifo_left_number, "field 'tvOtherfriendtitlenext'", TextView.class);
    target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
    target.mRelationLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_layout, "field 'mRelationLayout'", FrameLayout.class);
    target.tvSelftitle = finder.findRequiredViewAsType(source, R.id.otheruerifo_right_grade, "field 'tvSelftitle'", TextView.class);
    target.tvFriendtitlenext = finder.findRequiredViewAsType(source, R.id.otheruerifo_right_number, "field 'tvFriendtitlenext'", TextView.class);
    target.mEndText = finder.findRequiredViewAsType(source, R.id.otheruerifo_end, "field 'mEndText'", TextView.class);
    target.mOnlineText = finder.findRequiredViewAsType(source, R.id.otheruerifo_online, "field 'mOnlineText'", TextView.class);
    // Clickable and plain views are interleaved. The follow text is both stored in mFollowText and
    // wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
    target.mFollowText = finder.castView(view, R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_head, "field 'mRightHead'", CircleImageView.class);
    // Each icon and its caption are registered separately. Tapping the image or the text therefore
    // hands onViewClicked two different views, and the handler must accept both for the same
    // action.
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage, "field 'mConcubinageImage' and method 'onViewClicked'");
    target.mConcubinageImage = finder.castView(view, R.id.otheruerifo_concubinage, "field 'mConcubinageImage'", ImageView.class);
    concubinageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText' and method 'onViewClicked'");
    target.mConcubinageText = finder.castView(view, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText'", TextView.class);
    concubinageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the surrounding layout's reference is bound; no listener is set on the layout itself,
    // so only the image and text inside it react to clicks here.
    target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout, "field 'mConcubinageLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.otheruerifo_gift, "field 'mGiftImage' and method 'onViewClicked'");
    target.mGiftImage = finder.castView(view, R.id.otheruerifo_gift, "field 'mGiftImage'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_gift_text, "field 'mGiftText' and method 'onViewClicked'");
    target.mGiftText = finder.castView(view, R.id.otheruerifo_gift_text, "field 'mGiftText'", TextView.class);
    giftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message, "field 'mMessageImage' and method 'onViewClicked'");
    target.mMessageImage = finder.castView(view, R.id.otheruerifo_message, "field 'mMessageImage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message_text, "field 'mMessageText' and method 'onViewClicked'");
    target.mMessageText = finder.castView(view, R.id.otheruerifo_message_text, "field 'mMessageText'", TextView.class);
    messageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice, "field 'mVoiceImage' and method 'onViewClicked'");
    target.mVoiceImage = finder.castView(view, R.id.otheruerifo_voice, "field 'mVoiceImage'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice_text, "field 'mVoiceText' and method 'onViewClicked'");
    target.mVoiceText = finder.castView(view, R.id.otheruerifo_voice_text, "field 'mVoiceText'", TextView.class);
    voiceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video, "field 'mVideoImage' and method 'onViewClicked'");
    target.mVideoImage = finder.castView(view, R.id.otheruerifo_video, "field 'mVideoImage'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video_text, "field 'mVideoText' and method 'onViewClicked'");
    target.mVideoText = finder.castView(view, R.id.otheruerifo_video_text, "field 'mVideoText'", TextView.class);
    videoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignatureText = finder.findRequiredViewAsType(source, R.id.otheruerifo_signature, "field 'mSignatureText'", TextView.class);
    target.mSignatureLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_signature_layout, "field 'mSignatureLayout'", LinearLayout.class);
    // mTabLayout is cast to the app's own ScaleTabLayout, so the layout file must use that class
    // for this id.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mTabLayout'", ScaleTabLayout.class);
    target.mAndOtherLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_and_other_layout, "field 'mAndOtherLayout'", ConstraintLayout.class);
    target.mAndSelfLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_and_self_layout, "field 'mAndSelfLayout'", ConstraintLayout.class);
    target.mOutText = finder.findRequiredViewAsType(source, R.id.otheruerifo_out, "field 'mOutText'", TextView.class);
    target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'", LinearLayout.class);
    target.mLeftMyHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_left_my_head, "field 'mLeftMyHead'", CircleImageView.class);
    target.mRightMyHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_my_head, "field 'mRightMyHead'", CircleImageView.class);
    target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'", ImageView.class);
    // ratingbarWrap is looked up without any cast, so the activity's field must accept a plain
    // View.
    target.ratingbarWrap = finder.findRequiredView(source, R.id.ratingbar_wrap, "field 'ratingbarWrap'");
    // MaterialRatingBar comes from an external library; the layout must use that exact widget for
    // this id or the cast check fails.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", MaterialRatingBar.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.llOtheruserifoVoice = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_voice, "field 'llOtheruserifoVoice'", LinearLayout.class);
    target.llOtheruserifoVideo = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_video, "field 'llOtheruserifoVideo'", LinearLayout.class);
    // The doubt view has no activity field and is looked up only for its listener. The listener
    // calls the no-argument doubt method, so the clicked view is not passed on. doubtView is the
    // only reference kept, solely so unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.doubt, "method 'doubt'");
    doubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubt();
      }
    });
  }

  /**
   * Releases the activity's view references so they do not outlive its layout. It also removes
   * every listener this binding installed, since each anonymous listener holds on to target.
   */
  @Override
  public void unbind() {
    // The target is read into a local so the null check and the clearing below use the same
    // reference. A second call finds this.target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field the constructor wrote is nulled here, in the same order. Adding a binding in the
    // constructor needs a matching reset in this list.
    target.ivBack = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvNickname = null;
    target.mVoiceSignature = null;
    target.mVoiceSignatureLayout = null;
    target.mVoicePrice = null;
    target.mVideoPrice = null;
    target.mPriceLayout = null;
    target.mOtherCharm1 = null;
    target.mOtherCharm2 = null;
    target.rbID = null;
    target.mGiftLayout = null;
    target.mOtherSex = null;
    target.mLeftHead = null;
    target.tvOtherfriendtitle = null;
    target.tvOtherfriendtitlenext = null;
    target.mBigHeadImage = null;
    target.mRelationLayout = null;
    target.tvSelftitle = null;
    target.tvFriendtitlenext = null;
    target.mEndText = null;
    target.mOnlineText = null;
    target.mFollowText = null;
    target.mRightHead = null;
    target.mConcubinageImage = null;
    target.mConcubinageText = null;
    target.mConcubinageLayout = null;
    target.mGiftImage = null;
    target.mGiftText = null;
    target.mMessageImage = null;
    target.mMessageText = null;
    target.mVoiceImage = null;
    target.mVoiceText = null;
    target.mVideoImage = null;
    target.mVideoText = null;
    target.mSignatureText = null;
    target.mSignatureLayout = null;
    target.mTabLayout = null;
    target.mAndOtherLayout = null;
    target.mAndSelfLayout = null;
    target.mOutText = null;
    target.mVipLayout = null;
    target.mLeftMyHead = null;
    target.mRightMyHead = null;
    target.tarenzhuyeJuba = null;
    target.ratingbarWrap = null;
    target.ratingBar = null;
    target.score = null;
    target.llOtheruserifoVoice = null;
    target.llOtheruserifoVideo = null;

    // Removing the listeners drops the anonymous classes that capture target, so a view that
    // outlives the activity does not keep it reachable. This relies on the held views, because the
    // target's fields were cleared just above and doubt never had one.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    followView.setOnClickListener(null);
    followView = null;
    concubinageView.setOnClickListener(null);
    concubinageView = null;
    concubinageTextView.setOnClickListener(null);
    concubinageTextView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    giftTextView.setOnClickListener(null);
    giftTextView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    messageTextView.setOnClickListener(null);
    messageTextView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    voiceTextView.setOnClickListener(null);
    voiceTextView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    videoTextView.setOnClickListener(null);
    videoTextView = null;
    doubtView.setOnClickListener(null);
    doubtView = null;

    // This is cleared last, so a repeated unbind hits the IllegalStateException above rather than
    // a NullPointerException on the already-nulled view fields.
    this.target = null;
  }
}
