/*
 * Connects the view fields of OtherUserInfoFragmentSlide to views looked up by id in a source
 * object, and sends clicks on thirteen of those views to the target's single onViewClicked method.
 * The constructor finds each required view and casts it where the field needs a specific widget
 * type. For each clickable view it keeps a reference in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses this by nulling every field it set on the target,
 * detaching each stored listener and dropping the target, so a second unbind throws. unbind also
 * depends on the constructor having finished, because it dereferences the stored click views
 * without null checks.
 */
package com.zallero.findmee.douyin;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.douyin.view.VoiceAnimateView2;
import com.zallero.findmee.home.ui.widget.ScaleTabLayout;

/**
 * The type parameter lets the same binding serve OtherUserInfoFragmentSlide or any subclass of it,
 * and the target fields are assigned through T.
 */
public class OtherUserInfoFragmentSlide_ViewBinding<T extends OtherUserInfoFragmentSlide> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * Each of these private fields holds one clickable view only so that unbind can remove its
   * listener later; none of them is read anywhere else.
   */
  private View view2131298012;

  private View view2131298007;

  private View view2131298009;

  private View view2131298014;

  private View view2131298018;

  private View view2131298028;

  private View view2131298029;

  private View view2131298055;

  private View view2131298058;

  private View view2131298051;

  private View view2131298053;

  private View view2131297391;

  private View view2131297483;

  /**
   * Lookups run in order and each required one throws if its id is absent from source, so a
   * failure part way leaves the earlier target fields already assigned and their listeners
   * attached.
   */
  public OtherUserInfoFragmentSlide_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNickname = finder.findRequiredViewAsType(source, R.id.otheruerifo_name, "field 'tvNickname'", TextView.class);
    target.rbID = finder.findRequiredViewAsType(source, R.id.otheruerifo_id, "field 'rbID'", TextView.class);
    target.mGiftLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_gift_layout, "field 'mGiftLayout'", LinearLayout.class);
    target.mOtherSex = finder.findRequiredViewAsType(source, R.id.otheruerifo_sex, "field 'mOtherSex'", ImageView.class);
    target.mBigHeadImage = finder.findRequiredViewAsType(source, R.id.otheruerifo_big_head, "field 'mBigHeadImage'", ImageView.class);
    // The description names both the field and the click method, so a missing-view error reports
    // both uses of this id; castView then checks the type against the field's declared type.
    View view = finder.findRequiredView(source, R.id.otheruerifo_follow, "field 'mFollowText' and method 'onViewClicked'");
    target.mFollowText = finder.castView(view, R.id.otheruerifo_follow, "field 'mFollowText'", TextView.class);
    view2131298012 = view;
    // Each listener here forwards to the same target method, so onViewClicked has to tell the
    // views apart by the View it receives; the debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining clickable views follow the same three steps as the follow view: find, cast
    // into the target field, store for unbind, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage, "field 'mConcubinageImage' and method 'onViewClicked'");
    target.mConcubinageImage = finder.castView(view, R.id.otheruerifo_concubinage, "field 'mConcubinageImage'", ImageView.class);
    view2131298007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText' and method 'onViewClicked'");
    target.mConcubinageText = finder.castView(view, R.id.otheruerifo_concubinage_text, "field 'mConcubinageText'", TextView.class);
    view2131298009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout is bound only as a field and gets no listener, so it has no private view field
    // and no listener cleanup in unbind.
    target.mConcubinageLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_concubinage_layout, "field 'mConcubinageLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.otheruerifo_gift, "field 'mGiftImage' and method 'onViewClicked'");
    target.mGiftImage = finder.castView(view, R.id.otheruerifo_gift, "field 'mGiftImage'", ImageView.class);
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_gift_text, "field 'mGiftText' and method 'onViewClicked'");
    target.mGiftText = finder.castView(view, R.id.otheruerifo_gift_text, "field 'mGiftText'", TextView.class);
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message, "field 'mMessageImage' and method 'onViewClicked'");
    target.mMessageImage = finder.castView(view, R.id.otheruerifo_message, "field 'mMessageImage'", ImageView.class);
    view2131298028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_message_text, "field 'mMessageText' and method 'onViewClicked'");
    target.mMessageText = finder.castView(view, R.id.otheruerifo_message_text, "field 'mMessageText'", TextView.class);
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice, "field 'mVoiceImage' and method 'onViewClicked'");
    target.mVoiceImage = finder.castView(view, R.id.otheruerifo_voice, "field 'mVoiceImage'", ImageView.class);
    view2131298055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_voice_text, "field 'mVoiceText' and method 'onViewClicked'");
    target.mVoiceText = finder.castView(view, R.id.otheruerifo_voice_text, "field 'mVoiceText'", TextView.class);
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video, "field 'mVideoImage' and method 'onViewClicked'");
    target.mVideoImage = finder.castView(view, R.id.otheruerifo_video, "field 'mVideoImage'", ImageView.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.otheruerifo_video_text, "field 'mVideoText' and method 'onViewClicked'");
    target.mVideoText = finder.castView(view, R.id.otheruerifo_video_text, "field 'mVideoText'", TextView.class);
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here until iv_back, the views are bound as fields only; none of them gets a click
    // handler.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mTabLayout'", ScaleTabLayout.class);
    target.mVipLayout = finder.findRequiredViewAsType(source, R.id.otheruerifo_vip_layout, "field 'mVipLayout'", LinearLayout.class);
    target.tarenzhuyeJuba = finder.findRequiredViewAsType(source, R.id.iv_tarenzhuye_juba, "field 'tarenzhuyeJuba'", ImageView.class);
    target.otheruerifo_fragment = finder.findRequiredViewAsType(source, R.id.otheruerifo_fragment, "field 'otheruerifo_fragment'", FrameLayout.class);
    target.llOtheruserifoVoice = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_voice, "field 'llOtheruserifoVoice'", LinearLayout.class);
    target.llOtheruserifoVideo = finder.findRequiredViewAsType(source, R.id.ll_otheruerifo_video, "field 'llOtheruserifoVideo'", LinearLayout.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.memotext = finder.findRequiredViewAsType(source, R.id.memotext, "field 'memotext'", TextView.class);
    // voice_view is kept as a plain View with no cast, unlike its neighbours, so any View type in
    // the layout satisfies it.
    target.voice_view = finder.findRequiredView(source, R.id.voice_view, "field 'voice_view'");
    target.voice_animate_view = finder.findRequiredViewAsType(source, R.id.voice_animate_view, "field 'voice_animate_view'", VoiceAnimateView2.class);
    target.voice_time = finder.findRequiredViewAsType(source, R.id.voice_time, "field 'voice_time'", TextView.class);
    target.fate_call_voice_play_icon = finder.findRequiredViewAsType(source, R.id.fate_call_voice_play_icon, "field 'fate_call_voice_play_icon'", ImageView.class);
    // iv_back and iv_more are bound for clicks only and have no field on the target; the private
    // fields here are the only references kept to them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the field clearing work on one reference before
    // this.target is reset at the end.
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails fast here instead of
    // dereferencing null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the fragment outlive its views without holding them; the
    // list covers each field the constructor assigned.
    target.tvNickname = null;
    target.rbID = null;
    target.mGiftLayout = null;
    target.mOtherSex = null;
    target.mBigHeadImage = null;
    target.mFollowText = null;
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
    target.mTabLayout = null;
    target.mVipLayout = null;
    target.tarenzhuyeJuba = null;
    target.otheruerifo_fragment = null;
    target.llOtheruserifoVoice = null;
    target.llOtheruserifoVideo = null;
    target.nestedScrollView = null;
    target.memotext = null;
    target.voice_view = null;
    target.voice_animate_view = null;
    target.voice_time = null;
    target.fate_call_voice_play_icon = null;

    // The listeners are anonymous classes that hold the target, so removing them stops a view that
    // stays alive from keeping the target reachable; each view is read here before its field is
    // cleared.
    view2131298012.setOnClickListener(null);
    view2131298012 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131298028.setOnClickListener(null);
    view2131298028 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;

    // Clearing the target last arms the check at the top of unbind against repeat calls.
    this.target = null;
  }
}
