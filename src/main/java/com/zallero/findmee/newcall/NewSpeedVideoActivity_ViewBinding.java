/*
 * Made by NewSpeedVideoActivity_ViewBinder.bind for one NewSpeedVideoActivity: the constructor
 * fills thirty-five of the activity's view fields from the source hierarchy and attaches click
 * listeners, and unbind later nulls those same fields and detaches the listeners. Every lookup
 * goes through the Finder, so a missing id or wrong widget class fails at bind time with the
 * quoted field description rather than later as a null field. The activity's fields are unset
 * before binding and null after unbind.
 */
package com.zallero.findmee.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kelin.banner.view.BannerView;
import com.mm.framework.widget.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Binds the speed video call screen's views into the target's fields and routes fifteen clickable views to
 * target.onViewClicked; each clickable view is kept so unbind can detach its listener.
 */
public class NewSpeedVideoActivity_ViewBinding<T extends NewSpeedVideoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the activity because unbind nulls the activity's
   * fields before it detaches the listeners and needs these references to do so.
   */
  private View viewIvPaySpeed;

  private View viewIvReject;

  private View viewIvReject2;

  private View viewIvAnswer;

  private View viewIvAnswerQ;

  private View viewTvChange;

  private View viewVideoBtn1;

  private View viewVideoBtn2;

  private View viewVideoBtn3;

  private View viewVideoBtn4;

  private View viewVideoBtn5;

  private View viewVideoBtn6;

  private View viewVideoHeadBrg;

  private View viewVideoZoom;

  private View viewVideoTxt;

  /**
   * Lookups run one after another; a failure throws out of the constructor with the views bound so
   * far left assigned on the target.
   */
  public NewSpeedVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: found first as a plain View so a listener can be attached,
    // then cast into the typed field.
    View view;
    // findRequiredViewAsType looks up the id and checks the class in one step; the quoted text
    // only feeds the error message.
    target.videoHead = finder.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", CircleImageView.class);
    target.videoName = finder.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view is reported
    // against the click binding too.
    view = finder.findRequiredView(source, R.id.iv_pay_speed, "field 'iv_pay_speed' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with this description if the
    // layout has another widget there.
    target.iv_pay_speed = finder.castView(view, R.id.iv_pay_speed, "field 'iv_pay_speed'", ImageView.class);
    viewIvPaySpeed = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending in the same frame, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method, so onViewClicked must tell the views apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reject, "field 'iv_reject' and method 'onViewClicked'");
    // Bound as a TextView, not an ImageView; the layout must keep a TextView under this id or
    // castView throws.
    target.iv_reject = finder.castView(view, R.id.iv_reject, "field 'iv_reject'", TextView.class);
    viewIvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_reject2, iv_answer and iv_answer_q follow the same pattern, each cast to TextView and
    // wired to the shared handler.
    view = finder.findRequiredView(source, R.id.iv_reject2, "field 'iv_reject2' and method 'onViewClicked'");
    target.iv_reject2 = finder.castView(view, R.id.iv_reject2, "field 'iv_reject2'", TextView.class);
    viewIvReject2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'iv_answer' and method 'onViewClicked'");
    target.iv_answer = finder.castView(view, R.id.iv_answer, "field 'iv_answer'", TextView.class);
    viewIvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_answer_q, "field 'iv_answer_q' and method 'onViewClicked'");
    target.iv_answer_q = finder.castView(view, R.id.iv_answer_q, "field 'iv_answer_q'", TextView.class);
    viewIvAnswerQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next five views are display-only: they get fields but no listener, and so no kept
    // reference for unbind.
    target.mFloatView = finder.findRequiredViewAsType(source, R.id.floatView, "field 'mFloatView'", LinearLayout.class);
    target.tv_show_contents = finder.findRequiredViewAsType(source, R.id.tv_show_contents, "field 'tv_show_contents'", TextView.class);
    target.tv_show = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tvLast = finder.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvLastContent = finder.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tvLastContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BannerView comes from a third-party library; the class check applies to it as to platform
    // widgets.
    target.bannerView = finder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.iv_income_bg = finder.findRequiredViewAsType(source, R.id.iv_income_bg, "field 'iv_income_bg'", ImageView.class);
    target.videoTime = finder.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    // The six video buttons share one pattern and one handler; their order matches unbind's, which
    // keeps the two lists easy to compare when a button is added or removed.
    view = finder.findRequiredView(source, R.id.video_btn1, "field 'videoBtn1' and method 'onViewClicked'");
    target.videoBtn1 = finder.castView(view, R.id.video_btn1, "field 'videoBtn1'", TextView.class);
    viewVideoBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_btn2, "field 'videoBtn2' and method 'onViewClicked'");
    target.videoBtn2 = finder.castView(view, R.id.video_btn2, "field 'videoBtn2'", TextView.class);
    viewVideoBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_btn3, "field 'videoBtn3' and method 'onViewClicked'");
    target.videoBtn3 = finder.castView(view, R.id.video_btn3, "field 'videoBtn3'", TextView.class);
    viewVideoBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_btn4, "field 'videoBtn4' and method 'onViewClicked'");
    target.videoBtn4 = finder.castView(view, R.id.video_btn4, "field 'videoBtn4'", TextView.class);
    viewVideoBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_btn5, "field 'videoBtn5' and method 'onViewClicked'");
    target.videoBtn5 = finder.castView(view, R.id.video_btn5, "field 'videoBtn5'", TextView.class);
    viewVideoBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_btn6, "field 'videoBtn6' and method 'onViewClicked'");
    target.videoBtn6 = finder.castView(view, R.id.video_btn6, "field 'videoBtn6'", TextView.class);
    viewVideoBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two play rows, each with a SeekBar and a text, are bound with no listener; no seek listener
    // is attached here.
    target.videoPlay1 = finder.findRequiredViewAsType(source, R.id.video_play1, "field 'videoPlay1'", LinearLayout.class);
    target.videoPlay2 = finder.findRequiredViewAsType(source, R.id.video_play2, "field 'videoPlay2'", LinearLayout.class);
    target.videoProgress1 = finder.findRequiredViewAsType(source, R.id.video_progress1, "field 'videoProgress1'", SeekBar.class);
    target.videoProgress2 = finder.findRequiredViewAsType(source, R.id.video_progress2, "field 'videoProgress2'", SeekBar.class);
    target.videoProgressTxt1 = finder.findRequiredViewAsType(source, R.id.video_progress_txt1, "field 'videoProgressTxt1'", TextView.class);
    target.videoProgressTxt2 = finder.findRequiredViewAsType(source, R.id.video_progress_txt2, "field 'videoProgressTxt2'", TextView.class);
    target.videoBrg = finder.findRequiredViewAsType(source, R.id.video_brg, "field 'videoBrg'", ImageView.class);
    // This ImageView also takes clicks, unlike videoBrg just above.
    view = finder.findRequiredView(source, R.id.video_head_brg, "field 'videoHeadBrg' and method 'onViewClicked'");
    target.videoHeadBrg = finder.castView(view, R.id.video_head_brg, "field 'videoHeadBrg'", ImageView.class);
    viewVideoHeadBrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video surface is bound like any other view; this class does nothing else with it.
    target.videoView = finder.findRequiredViewAsType(source, R.id.tx_video_view, "field 'videoView'", TXCloudVideoView.class);
    view = finder.findRequiredView(source, R.id.video_zoom, "field 'videoZoom' and method 'onViewClicked'");
    target.videoZoom = finder.castView(view, R.id.video_zoom, "field 'videoZoom'", ImageView.class);
    viewVideoZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_txt, "field 'videoTxt' and method 'onViewClicked'");
    target.videoTxt = finder.castView(view, R.id.video_txt, "field 'videoTxt'", TextView.class);
    viewVideoTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup has no listener; TRTCVideoLayoutManager must be a View subclass for the
    // class check to pass, and a failure here still leaves every earlier field and listener set.
    target.mTRTCVideoLayout = finder.findRequiredViewAsType(source, R.id.trtc_lay, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
  }

  /**
   * Runs once per binding; a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // this.target doubles as the done flag, so a second call stops here rather than reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all thirty-five fields set in the constructor, so the activity keeps no views; a
    // field added to the constructor needs a line here too.
    target.videoHead = null;
    target.videoName = null;
    target.tv_num = null;
    target.iv_pay_speed = null;
    target.iv_reject = null;
    target.iv_reject2 = null;
    target.iv_answer = null;
    target.iv_answer_q = null;
    target.mFloatView = null;
    target.tv_show_contents = null;
    target.tv_show = null;
    target.tvLast = null;
    target.tvLastContent = null;
    target.tv_change = null;
    target.bannerView = null;
    target.iv_income_bg = null;
    target.videoTime = null;
    target.videoBtn1 = null;
    target.videoBtn2 = null;
    target.videoBtn3 = null;
    target.videoBtn4 = null;
    target.videoBtn5 = null;
    target.videoBtn6 = null;
    target.videoPlay1 = null;
    target.videoPlay2 = null;
    target.videoProgress1 = null;
    target.videoProgress2 = null;
    target.videoProgressTxt1 = null;
    target.videoProgressTxt2 = null;
    target.videoBrg = null;
    target.videoHeadBrg = null;
    target.videoView = null;
    target.videoZoom = null;
    target.videoTxt = null;
    target.mTRTCVideoLayout = null;

    // Detaching matters because each listener holds the activity through its captured target, so a
    // view that outlives the activity would otherwise keep it reachable.
    viewIvPaySpeed.setOnClickListener(null);
    viewIvPaySpeed = null;
    viewIvReject.setOnClickListener(null);
    viewIvReject = null;
    viewIvReject2.setOnClickListener(null);
    viewIvReject2 = null;
    viewIvAnswer.setOnClickListener(null);
    viewIvAnswer = null;
    viewIvAnswerQ.setOnClickListener(null);
    viewIvAnswerQ = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewVideoBtn1.setOnClickListener(null);
    viewVideoBtn1 = null;
    viewVideoBtn2.setOnClickListener(null);
    viewVideoBtn2 = null;
    viewVideoBtn3.setOnClickListener(null);
    viewVideoBtn3 = null;
    viewVideoBtn4.setOnClickListener(null);
    viewVideoBtn4 = null;
    viewVideoBtn5.setOnClickListener(null);
    viewVideoBtn5 = null;
    viewVideoBtn6.setOnClickListener(null);
    viewVideoBtn6 = null;
    viewVideoHeadBrg.setOnClickListener(null);
    viewVideoHeadBrg = null;
    viewVideoZoom.setOnClickListener(null);
    viewVideoZoom = null;
    viewVideoTxt.setOnClickListener(null);
    viewVideoTxt = null;

    // Cleared last, so the check at the top fails on any later call.
    this.target = null;
  }
}
