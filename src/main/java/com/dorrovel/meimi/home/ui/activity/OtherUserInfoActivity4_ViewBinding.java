/*
 * Looks up each view that an OtherUserInfoActivity4 screen needs from a Butter Knife Finder and
 * source, stores it in the matching field of the target, and attaches click listeners that forward
 * to the target's onViewClicked(View) or doubt() methods. The constructor does all binding in one
 * pass, and unbind() later undoes it by nulling the target's fields and detaching every listener
 * it attached. The target reference and the fourteen cached clickable views are the state shared
 * between the two. The constructor must run before unbind(), and unbind() may run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.dorrovel.meimi.home.ui.activity;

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

import com.mm.framework.widget.CircleImageView;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * T is bounded by OtherUserInfoActivity4, so the binding writes to that class's view fields
 * directly; those fields must therefore be reachable from this package and must not be private.
 */
public class OtherUserInfoActivity4_ViewBinding<T extends OtherUserInfoActivity4> implements Unbinder {
    /**
     * Holds the bound screen from construction until unbind(); a null value is how unbind() tells
     * that the bindings were already cleared.
     */
    protected T target;

    /**
     * These fourteen fields hold only the views that received a click listener, one per listener
     * set in the constructor, so unbind() can detach each listener later without looking the views
     * up again.
     */
    private View view2131755628;
    private View view2131756268;
    private View view2131755775;
    private View view2131755804;
    private View view2131755806;
    private View view2131755805;
    private View view2131755808;
    private View view2131755807;
    private View view2131755810;
    private View view2131755809;
    private View view2131755813;
    private View view2131755812;
    private View view2131755815;
    private View view2131755653;

    /**
     * Each lookup is required: Butter Knife's findRequiredView and findRequiredViewAsType throw if
     * the id is absent from source or the view has the wrong type. The quoted description passed
     * with each id only feeds that error message. One missing or mistyped view therefore aborts
     * the whole bind.
     */
    public OtherUserInfoActivity4_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Views that are both stored in a field and clicked use two steps, a plain lookup followed
        // by castView. The same View object is then kept in a local so it can also receive a
        // listener and be cached for unbind().
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131755628 = view;
        // A DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been re-enabled on the main thread. A fast double tap on the back icon therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged. All thirteen field-backed
                // listeners call this same method, so onViewClicked has to tell them apart by the
                // view it receives, normally by its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view2131756268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only fill a field and take no clicks use findRequiredViewAsType, which looks
        // up and casts in one call. Nothing is cached for them, so unbind() only has to null their
        // target fields.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
        target.mVoiceSignature = finder.findRequiredViewAsType(source, R.id.otheruerifo_voice_btn, "field 'mVoiceSignature'", ImageView.class);
        target.mVoiceSignatureLayout = finder.findRequiredViewAsType(source, R.id.self_voice_layout, "field 'mVoiceSignatureLayout'", LinearLayout.class);
        target.mVoicePrice = finder.findRequiredViewAsType(source, R.id.otheruerifo_voice_price, "field 'mVoicePrice'", TextView.class);
        target.mVideoPrice = finder.findRequiredViewAsType(source, R.id.otheruerifo_video_price, "field 'mVideoPrice'", TextView.class);
        target.mPriceLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_price_layout, "field 'mPriceLayout'", LinearLayout.class);
        target.mOtherCharm1 = finder.findRequiredViewAsType(source, R.id.otheruerifo_charm1, "field 'mOtherCharm1'", TextView.class);
        target.mOtherCharm2 = finder.findRequiredViewAsType(source, R.id.otheruerifo_charm2, "field 'mOtherCharm2'", TextView.class);
        // Field names need not echo their ids: rbID is filled from otheruerifo_id and must be a
        // TextView in the layout, or the cast fails.
        target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
        target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
        target.mOtherSex = finder.findRequiredViewAsType(source, R.id.otheruerifo_sex, "field 'mOtherSex'", ImageView.class);
        // CircleImageView comes from the shared framework widgets. The layout must use exactly
        // that class, or a subclass, at this id for the cast to pass.
        target.mLeftHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_left_head, "field 'mLeftHead'", CircleImageView.class);
        target.tvOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.otheruerifo_left_grade, "field 'tvOtherfriendtitle'", TextView.class);
        target.tvOtherfriendtitlenext = finder.findRequiredViewAsType(source, R.id.otheruerifo_left_number, "field 'tvOtherfriendtitlenext'", TextView.class);
        target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
        target.mRelationLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_layout, "field 'mRelationLayout'", FrameLayout.class);
        target.tvSelftitle = finder.findRequiredViewAsType(source, R.id.otheruerifo_right_grade, "field 'tvSelftitle'", TextView.class);
        target.tvFriendtitlenext = finder.findRequiredViewAsType(source, R.id.otheruerifo_right_number, "field 'tvFriendtitlenext'", TextView.class);
        target.mEndText = finder.findRequiredViewAsType(source, R.id.otheruerifo_end, "field 'mEndText'", TextView.class);
        target.mOnlineText = finder.findRequiredViewAsType(source, R.id.otheruerifo_online, "field 'mOnlineText'", TextView.class);
        // The follow text is bound as a field and also made clickable. Its click goes to the same
        // onViewClicked handler as the toolbar icons.
        view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
        target.mFollowText = finder.castView(view, R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
        view2131755775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_head, "field 'mRightHead'", CircleImageView.class);
        // From here the concubinage, gift, message, voice and video actions each bind an image and
        // a text view separately. Both views of a pair are clickable and forward to onViewClicked,
        // so the handler must accept either id for the same action.
        view = finder.findRequiredView(source, R.id.otheruerifo_concubinage, "field 'mConcubinageImage' and method 'onViewClicked'");
        target.mConcubinageImage = finder.castView(view, R.id.otheruerifo_concubinage, "field 'mConcubinageImage'", ImageView.class);
        view2131755804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText' and method 'onViewClicked'");
        target.mConcubinageText = finder.castView(view, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText'", TextView.class);
        view2131755806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout wrapping the concubinage image and text is stored but gets no listener.
        // Clicks on its empty area are not forwarded.
        target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout, "field 'mConcubinageLayout'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.otheruerifo_gift, "field 'mGiftImage' and method 'onViewClicked'");
        target.mGiftImage = finder.castView(view, R.id.otheruerifo_gift, "field 'mGiftImage'", ImageView.class);
        view2131755805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_gift_text, "field 'mGiftText' and method 'onViewClicked'");
        target.mGiftText = finder.castView(view, R.id.otheruerifo_gift_text, "field 'mGiftText'", TextView.class);
        view2131755808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_message, "field 'mMessageImage' and method 'onViewClicked'");
        target.mMessageImage = finder.castView(view, R.id.otheruerifo_message, "field 'mMessageImage'", ImageView.class);
        view2131755807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_message_text, "field 'mMessageText' and method 'onViewClicked'");
        target.mMessageText = finder.castView(view, R.id.otheruerifo_message_text, "field 'mMessageText'", TextView.class);
        view2131755810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_voice, "field 'mVoiceImage' and method 'onViewClicked'");
        target.mVoiceImage = finder.castView(view, R.id.otheruerifo_voice, "field 'mVoiceImage'", ImageView.class);
        view2131755809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_voice_text, "field 'mVoiceText' and method 'onViewClicked'");
        target.mVoiceText = finder.castView(view, R.id.otheruerifo_voice_text, "field 'mVoiceText'", TextView.class);
        view2131755813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_video, "field 'mVideoImage' and method 'onViewClicked'");
        target.mVideoImage = finder.castView(view, R.id.otheruerifo_video, "field 'mVideoImage'", ImageView.class);
        view2131755812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheruerifo_video_text, "field 'mVideoText' and method 'onViewClicked'");
        target.mVideoText = finder.castView(view, R.id.otheruerifo_video_text, "field 'mVideoText'", TextView.class);
        view2131755815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSignatureText = finder.findRequiredViewAsType(source, R.id.otheruerifo_signature, "field 'mSignatureText'", TextView.class);
        target.mSignatureLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_signature_layout, "field 'mSignatureLayout'", LinearLayout.class);
        // ScaleTabLayout is a widget from this app's own home.ui.widget package. The cast requires
        // that exact type, or a subclass, at otheruerifo_tab.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mTabLayout'", ScaleTabLayout.class);
        target.mAndOtherLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_and_other_layout, "field 'mAndOtherLayout'", ConstraintLayout.class);
        target.mAndSelfLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_and_self_layout, "field 'mAndSelfLayout'", ConstraintLayout.class);
        target.mOutText = finder.findRequiredViewAsType(source, R.id.otheruerifo_out, "field 'mOutText'", TextView.class);
        target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'", LinearLayout.class);
        target.mLeftMyHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_left_my_head, "field 'mLeftMyHead'", CircleImageView.class);
        target.mRightMyHead = finder.findRequiredViewAsType(source, R.id.otheruerifo_small_right_my_head, "field 'mRightMyHead'", CircleImageView.class);
        target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'", ImageView.class);
        // ratingbarWrap is fetched with findRequiredView and no cast, so the target field only
        // needs to accept a plain View.
        target.ratingbarWrap = finder.findRequiredView(source, R.id.ratingbar_wrap, "field 'ratingbarWrap'");
        target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", MaterialRatingBar.class);
        target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.llOtheruserifoVoice = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_voice, "field 'llOtheruserifoVoice'", LinearLayout.class);
        target.llOtheruserifoVideo = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_video, "field 'llOtheruserifoVideo'", LinearLayout.class);

        // This view is bound only for its click, so its description names just the method and no
        // target field receives it. doubt() takes no argument, so the clicked view is dropped
        // instead of forwarded.
        view = finder.findRequiredView(source, R.id.doubt, "method 'doubt'");
        view2131755653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other listeners, this one calls doubt() rather than onViewClicked. A
                // click here never reaches the shared onViewClicked handler.
                target.doubt();
            }
        });
    }

    /**
     * Reverses the constructor, in three steps: it nulls the target's view fields, detaches and
     * forgets each cached clickable view, and finally clears target.
     */
    @Override
    public void unbind() {
        // Copying target into a local lets the null check and all the field writes below use one
        // reference, even though this.target is cleared at the end.
        T target = this.target;
        // A second call, or a call after the target was cleared, fails fast here instead of
        // dereferencing null further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the screen drop its references to the views. Any code in
        // OtherUserInfoActivity4 that touches these fields after unbind() will get a
        // NullPointerException, so such code must run before unbinding or check for null.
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

        // Each anonymous listener captured the final target parameter. Removing the listener
        // breaks that link from view to screen, and nulling the cached field drops this binding's
        // own view reference. Every cached view is non-null at this point, since the constructor
        // either set all fourteen or threw.
        view2131755628.setOnClickListener(null);
        view2131755628 = null;
        view2131756268.setOnClickListener(null);
        view2131756268 = null;
        view2131755775.setOnClickListener(null);
        view2131755775 = null;
        view2131755804.setOnClickListener(null);
        view2131755804 = null;
        view2131755806.setOnClickListener(null);
        view2131755806 = null;
        view2131755805.setOnClickListener(null);
        view2131755805 = null;
        view2131755808.setOnClickListener(null);
        view2131755808 = null;
        view2131755807.setOnClickListener(null);
        view2131755807 = null;
        view2131755810.setOnClickListener(null);
        view2131755810 = null;
        view2131755809.setOnClickListener(null);
        view2131755809 = null;
        view2131755813.setOnClickListener(null);
        view2131755813 = null;
        view2131755812.setOnClickListener(null);
        view2131755812 = null;
        view2131755815.setOnClickListener(null);
        view2131755815 = null;
        view2131755653.setOnClickListener(null);
        view2131755653 = null;

        // Cleared last, after every view and listener is released. This null is the marker the
        // check at the top of unbind() relies on to reject a repeat call.
        this.target = null;
    }
}
