/*
 * Binds the views of a personal-profile fragment layout to the fragment's fields and sends their
 * clicks back to the fragment, using ButterKnife's Finder and Unbinder contracts. The constructor
 * looks up every view by resource id in `source`, stores it on `target`, and attaches a debounced
 * click listener to fourteen of them. Each clicked view is also kept in a private field so that
 * `unbind` can later detach its listener. Construction must come first and `unbind` may run at
 * most once, because a second call finds `target` already cleared and throws.
 */
package com.quatetia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.common.widget.FlowLayout;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SuperTextView;
import com.dorrovel.meimi.R;

/**
 * T is bounded by DebugPersonalFragment so the constructor can write that fragment's view fields
 * and call its `onViewClicked` and `editUserInfo` methods directly.
 */
public class DebugPersonalFragment_ViewBinding<T extends DebugPersonalFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind` finishes; a null value here is what marks
   * the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these fourteen fields keeps one view that was given a click listener. They exist only
   * so `unbind` can detach those listeners, and their order here differs from the order in which
   * the constructor fills them.
   */
  private View view2131755931;

  private View view2131755940;

  private View view2131755943;

  private View view2131755945;

  private View view2131755947;

  private View view2131755949;

  private View view2131755951;

  private View view2131755953;

  private View view2131755954;

  private View view2131755955;

  private View view2131755966;

  private View view2131755961;

  private View view2131755957;

  private View view2131755962;

  /**
   * Runs all lookups against `source` through `finder`, one after another. A missing required id
   * throws partway through, so views assigned before that point stay set on `target` while later
   * ones and their listeners are never bound.
   */
  public DebugPersonalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` finds and casts in one call. The quoted description goes into the
    // library's error message when the view is absent or has the wrong type.
    target.mVipLayout = finder.findRequiredViewAsType(source, R.id.self_vip_layout, "field 'mVipLayout'", FlowLayout.class);
    // The view is fetched first and cast separately because the same instance is needed three
    // times: for the field, for the listener field, and for `setOnClickListener`.
    view = finder.findRequiredView(source, R.id.self_voice_layout, "field 'mVoiceLayout' and method 'onViewClicked'");
    target.mVoiceLayout = finder.castView(view, R.id.self_voice_layout, "field 'mVoiceLayout'", FrameLayout.class);
    // Kept so `unbind` can clear this view's listener even after the fragment field has been
    // nulled.
    view2131755931 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. It then calls `doClick`, which hands the clicked view to the fragment so one
    // `onViewClicked` can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views need no listener, so a single lookup and cast is enough.
    target.mName = finder.findRequiredViewAsType(source, R.id.self_name, "field 'mName'", TextView.class);
    target.mId = finder.findRequiredViewAsType(source, R.id.debug_personal_id, "field 'mId'", TextView.class);
    // Same pattern as the voice layout, so the layout and the image inside it both lead to
    // `onViewClicked`, each with its own view argument.
    view = finder.findRequiredView(source, R.id.self_voice, "field 'mVoiceImage' and method 'onViewClicked'");
    target.mVoiceImage = finder.castView(view, R.id.self_voice, "field 'mVoiceImage'", ImageView.class);
    view2131755940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lady and man groups (prices, charm, response rate and the man-only rows) are bound as
    // plain containers and labels; none of them gets a listener here.
    target.llLadyPrice = finder.findRequiredViewAsType(source, R.id.ll_lady_price, "field 'llLadyPrice'", LinearLayout.class);
    target.tvSoundprice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundprice'", TextView.class);
    target.tvVideoprice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoprice'", TextView.class);
    target.tvLadycharm = finder.findRequiredViewAsType(source, R.id.tv_ladycharm, "field 'tvLadycharm'", TextView.class);
    target.rlLadycharm = finder.findRequiredViewAsType(source, R.id.rl_ladycharm, "field 'rlLadycharm'", RelativeLayout.class);
    target.tvLadyresponseRate = finder.findRequiredViewAsType(source, R.id.tv_ladyresponseRate, "field 'tvLadyresponseRate'", TextView.class);
    target.rlLadyresponseRate = finder.findRequiredViewAsType(source, R.id.rl_ladyresponseRate, "field 'rlLadyresponseRate'", RelativeLayout.class);
    target.llLadyParams = finder.findRequiredViewAsType(source, R.id.ll_lady_params, "field 'llLadyParams'", LinearLayout.class);
    target.tvMancharm = finder.findRequiredViewAsType(source, R.id.tv_mancharm, "field 'tvMancharm'", TextView.class);
    target.rlMancharm = finder.findRequiredViewAsType(source, R.id.rl_mancharm, "field 'rlMancharm'", RelativeLayout.class);
    target.tvManplute = finder.findRequiredViewAsType(source, R.id.tv_manplute, "field 'tvManplute'", TextView.class);
    target.rlManplute = finder.findRequiredViewAsType(source, R.id.rl_manplute, "field 'rlManplute'", RelativeLayout.class);
    target.llManParams = finder.findRequiredViewAsType(source, R.id.ll_man_params, "field 'llManParams'", LinearLayout.class);
    target.llUserparams = finder.findRequiredViewAsType(source, R.id.ll_userparams, "field 'llUserparams'", LinearLayout.class);
    target.layoutPhoto = finder.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    // Each "more" SuperTextView in the photo, trends, gifts and honors sections reports its click
    // through the shared `onViewClicked`.
    view = finder.findRequiredView(source, R.id.stv_morepho, "field 'stvMorepho' and method 'onViewClicked'");
    target.stvMorepho = finder.castView(view, R.id.stv_morepho, "field 'stvMorepho'", SuperTextView.class);
    view2131755943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the EasyRecyclerView itself is bound here; adapters and data are not set in this class.
    target.easyrectclerviewPhoto = finder.findRequiredViewAsType(source, R.id.easyrectclerview_photo, "field 'easyrectclerviewPhoto'", EasyRecyclerView.class);
    target.tvPhotohint = finder.findRequiredViewAsType(source, R.id.tv_photohint, "field 'tvPhotohint'", TextView.class);
    // The add-photo image gets its own listener, separate from the "more photos" text above it.
    view = finder.findRequiredView(source, R.id.iv_addphoto, "field 'ivAddphoto' and method 'onViewClicked'");
    target.ivAddphoto = finder.castView(view, R.id.iv_addphoto, "field 'ivAddphoto'", ImageView.class);
    view2131755945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The trends section binds its "more" text and add image in the same way as the photo section,
    // both routed to `onViewClicked`.
    view = finder.findRequiredView(source, R.id.stv_morethends, "field 'stvMorethends' and method 'onViewClicked'");
    target.stvMorethends = finder.castView(view, R.id.stv_morethends, "field 'stvMorethends'", SuperTextView.class);
    view2131755947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addtrends, "field 'ivAddtrends' and method 'onViewClicked'");
    target.ivAddtrends = finder.castView(view, R.id.iv_addtrends, "field 'ivAddtrends'", ImageView.class);
    view2131755949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The trends list, hint and container are looked up without listeners.
    target.easyrectclerviewTrends = finder.findRequiredViewAsType(source, R.id.easyrectclerview_trends, "field 'easyrectclerviewTrends'", EasyRecyclerView.class);
    target.tvTrendhint = finder.findRequiredViewAsType(source, R.id.tv_trendhint, "field 'tvTrendhint'", TextView.class);
    target.layoutTrends = finder.findRequiredViewAsType(source, R.id.layout_trends, "field 'layoutTrends'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.stv_moregifts, "field 'stvMoregifts' and method 'onViewClicked'");
    target.stvMoregifts = finder.castView(view, R.id.stv_moregifts, "field 'stvMoregifts'", SuperTextView.class);
    view2131755951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrectclerviewGift = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'easyrectclerviewGift'", EasyRecyclerView.class);
    target.layoutGifts = finder.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
    // The honors section has a "more" text with a listener, while its list and container are plain
    // lookups.
    view = finder.findRequiredView(source, R.id.stv_morehonors, "field 'stvMorehonors' and method 'onViewClicked'");
    target.stvMorehonors = finder.castView(view, R.id.stv_morehonors, "field 'stvMorehonors'", SuperTextView.class);
    view2131755953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyrectclerviewHonors = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honors, "field 'easyrectclerviewHonors'", EasyRecyclerView.class);
    target.layoutHonors = finder.findRequiredViewAsType(source, R.id.layout_honors, "field 'layoutHonors'", LinearLayout.class);
    // `mFlowLayout` and `mVipLayout` share the FlowLayout type but come from different ids, so
    // they are two separate containers.
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.self_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    // The fans, follow and friend counters and their captions are six independent lookups with no
    // click handling.
    target.mFansTextNumber = finder.findRequiredViewAsType(source, R.id.personal_fans_number, "field 'mFansTextNumber'", TextView.class);
    target.mFollowTextNumber = finder.findRequiredViewAsType(source, R.id.personal_follow_number, "field 'mFollowTextNumber'", TextView.class);
    target.mFriendTextNumber = finder.findRequiredViewAsType(source, R.id.personal_friend_number, "field 'mFriendTextNumber'", TextView.class);
    target.mFansText = finder.findRequiredViewAsType(source, R.id.personal_fans_text, "field 'mFansText'", TextView.class);
    target.mFollowText = finder.findRequiredViewAsType(source, R.id.personal_follow_text, "field 'mFollowText'", TextView.class);
    target.mFriendText = finder.findRequiredViewAsType(source, R.id.personal_friend_text, "field 'mFriendText'", TextView.class);
    target.tvMemotext = finder.findRequiredViewAsType(source, R.id.tv_memotext, "field 'tvMemotext'", TextView.class);
    // Unlike the other clickable views, the head image calls `editUserInfo()` with no argument, so
    // the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.self_head_image, "field 'mHeadImage' and method 'editUserInfo'");
    target.mHeadImage = finder.castView(view, R.id.self_head_image, "field 'mHeadImage'", ImageView.class);
    view2131755955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserInfo();
      }
    });
    // The edit image is bound to a field named rbEditUserinfo, yet its click still goes to
    // `onViewClicked`, not to `editUserInfo`.
    view = finder.findRequiredView(source, R.id.debug_personal_edit_image, "field 'rbEditUserinfo' and method 'onViewClicked'");
    target.rbEditUserinfo = finder.castView(view, R.id.debug_personal_edit_image, "field 'rbEditUserinfo'", ImageView.class);
    view2131755966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings image and `ivSet` are two different ids, and both are routed to
    // `onViewClicked`.
    view = finder.findRequiredView(source, R.id.debug_personal_setting_image, "field 'mSettingImage' and method 'onViewClicked'");
    target.mSettingImage = finder.castView(view, R.id.debug_personal_setting_image, "field 'mSettingImage'", ImageView.class);
    view2131755961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view2131755957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No fragment field is assigned for the feedback view. Only its listener is attached, and the
    // view is kept solely so `unbind` can detach it.
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131755962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online-server view is handled like the feedback view: its listener is attached without
    // any fragment field.
    view = finder.findRequiredView(source, R.id.tv_online_server, "method 'onViewClicked'");
    view2131755954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every binding the constructor made, so the fragment no longer holds views and no view
   * keeps a listener that captures the fragment.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so the null check and all the later writes act on one
    // fragment reference.
    T target = this.target;
    // A second call, or a call after a failed cleanup, stops here and leaves the state unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 47 view fields the constructor assigned are nulled. The feedback and online-server views
    // have no field on the fragment, so there is nothing to clear for them.
    target.mVipLayout = null;
    target.mVoiceLayout = null;
    target.mName = null;
    target.mId = null;
    target.mVoiceImage = null;
    target.llLadyPrice = null;
    target.tvSoundprice = null;
    target.tvVideoprice = null;
    target.tvLadycharm = null;
    target.rlLadycharm = null;
    target.tvLadyresponseRate = null;
    target.rlLadyresponseRate = null;
    target.llLadyParams = null;
    target.tvMancharm = null;
    target.rlMancharm = null;
    target.tvManplute = null;
    target.rlManplute = null;
    target.llManParams = null;
    target.llUserparams = null;
    target.layoutPhoto = null;
    target.stvMorepho = null;
    target.easyrectclerviewPhoto = null;
    target.tvPhotohint = null;
    target.ivAddphoto = null;
    target.stvMorethends = null;
    target.ivAddtrends = null;
    target.easyrectclerviewTrends = null;
    target.tvTrendhint = null;
    target.layoutTrends = null;
    target.stvMoregifts = null;
    target.easyrectclerviewGift = null;
    target.layoutGifts = null;
    target.stvMorehonors = null;
    target.easyrectclerviewHonors = null;
    target.layoutHonors = null;
    target.mFlowLayout = null;
    target.mFansTextNumber = null;
    target.mFollowTextNumber = null;
    target.mFriendTextNumber = null;
    target.mFansText = null;
    target.mFollowText = null;
    target.mFriendText = null;
    target.tvMemotext = null;
    target.mHeadImage = null;
    target.rbEditUserinfo = null;
    target.mSettingImage = null;
    target.ivSet = null;

    // Each anonymous listener captures the fragment as `target`, so clearing it removes the view's
    // reference to the fragment. The stored view field is nulled right after, for all fourteen
    // listener views.
    view2131755931.setOnClickListener(null);
    view2131755931 = null;
    view2131755940.setOnClickListener(null);
    view2131755940 = null;
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    view2131755945.setOnClickListener(null);
    view2131755945 = null;
    view2131755947.setOnClickListener(null);
    view2131755947 = null;
    view2131755949.setOnClickListener(null);
    view2131755949 = null;
    view2131755951.setOnClickListener(null);
    view2131755951 = null;
    view2131755953.setOnClickListener(null);
    view2131755953 = null;
    view2131755955.setOnClickListener(null);
    view2131755955 = null;
    view2131755966.setOnClickListener(null);
    view2131755966 = null;
    view2131755961.setOnClickListener(null);
    view2131755961 = null;
    view2131755957.setOnClickListener(null);
    view2131755957 = null;
    view2131755962.setOnClickListener(null);
    view2131755962 = null;
    view2131755954.setOnClickListener(null);
    view2131755954 = null;

    // This is done last, so the guard above trips on any later call only once every field and
    // listener has already been released.
    this.target = null;
  }
}
