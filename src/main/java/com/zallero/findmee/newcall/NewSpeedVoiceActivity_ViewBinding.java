/*
 * Binds the voice-call screen's views from the `source` layout into fields on the
 * `NewSpeedVoiceActivity` target, and hooks seven of them (gift, hands, mute, hangup, answer,
 * hangup-one and zoom) to the target's single `onViewClicked` handler. The constructor does all
 * lookups and listener wiring at once. `unbind` undoes them: it clears every target field, then
 * detaches the click listeners, then drops the target. The `view…` fields exist only so `unbind`
 * can reach the clickable views after the target's own fields are nulled. The target must not use
 * these fields after `unbind`, since they are all null by then.
 */
package com.zallero.findmee.newcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.CircleImageView;

/**
 * `Unbinder` lets the owner hold this object and call `unbind` once when the screen is torn down.
 * The type bound `T extends NewSpeedVoiceActivity` gives direct access to the target's
 * package-visible view fields.
 */
public class NewSpeedVoiceActivity_ViewBinding<T extends NewSpeedVoiceActivity> implements Unbinder {
  /**
   * Stays non-null from construction until `unbind`; `unbind` uses a null value here to detect a
   * second call.
   */
  protected T target;

  /**
   * These seven fields hold the same `View` objects that carry click listeners, so `unbind` can
   * remove those listeners.
   */
  private View view2131299293;

  private View view2131299294;

  private View view2131299298;

  private View view2131299295;

  private View view2131299291;

  private View view2131299296;

  private View view2131299308;

  /**
   * Every lookup is a required one. A missing id, or a view of the wrong class, makes the `Finder`
   * throw with the quoted description in its message. The exception leaves fields assigned before
   * it still set on the target.
   */
  public NewSpeedVoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.voiceHead = finder.findRequiredViewAsType(source, R.id.voice_head, "field 'voiceHead'", CircleImageView.class);
    target.voiceName = finder.findRequiredViewAsType(source, R.id.voice_name, "field 'voiceName'", TextView.class);
    target.voice_txt = finder.findRequiredViewAsType(source, R.id.voice_txt, "field 'voice_txt'", TextView.class);
    target.voiceTime = finder.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    // The view is fetched as a plain `View` first and cast separately, so the same reference
    // serves the typed field, the stored `view…` field and the listener.
    view = finder.findRequiredView(source, R.id.voice_gift, "field 'voiceGift' and method 'onViewClicked'");
    target.voiceGift = finder.castView(view, R.id.voice_gift, "field 'voiceGift'", TextView.class);
    view2131299293 = view;
    // `DebouncingOnClickListener` drops further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method and pass the clicked view, so the target has to
        // tell the buttons apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_hands, "field 'voiceHands' and method 'onViewClicked'");
    target.voiceHands = finder.castView(view, R.id.voice_hands, "field 'voiceHands'", TextView.class);
    view2131299294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_mute, "field 'voiceMute' and method 'onViewClicked'");
    target.voiceMute = finder.castView(view, R.id.voice_mute, "field 'voiceMute'", TextView.class);
    view2131299298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_hangup, "field 'voiceHangup' and method 'onViewClicked'");
    target.voiceHangup = finder.castView(view, R.id.voice_hangup, "field 'voiceHangup'", TextView.class);
    view2131299295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_answer, "field 'voiceAnswer' and method 'onViewClicked'");
    target.voiceAnswer = finder.castView(view, R.id.voice_answer, "field 'voiceAnswer'", TextView.class);
    view2131299291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_hangup_one, "field 'voiceHangupOne' and method 'onViewClicked'");
    target.voiceHangupOne = finder.castView(view, R.id.voice_hangup_one, "field 'voiceHangupOne'", TextView.class);
    view2131299296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background image is bound but gets no click handling, so it has no stored `view…` field.
    target.voiceBrg = finder.findRequiredViewAsType(source, R.id.voice_brg, "field 'voiceBrg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.voice_zoom, "field 'voiceZoom' and method 'onViewClicked'");
    target.voiceZoom = finder.castView(view, R.id.voice_zoom, "field 'voiceZoom'", ImageView.class);
    view2131299308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFloatView = finder.findRequiredViewAsType(source, R.id.callAudioFloat, "field 'mFloatView'", LinearLayout.class);
    target.tvLast = finder.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tv_free = finder.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tvLastContent = finder.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tvLastContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to `unbind` fails here instead of running the listener clearing again on the
    // already-nulled `view…` fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceHead = null;
    target.voiceName = null;
    target.voice_txt = null;
    target.voiceTime = null;
    target.voiceGift = null;
    target.voiceHands = null;
    target.voiceMute = null;
    target.voiceHangup = null;
    target.voiceAnswer = null;
    target.voiceHangupOne = null;
    target.voiceBrg = null;
    target.voiceZoom = null;
    target.mFloatView = null;
    target.tvLast = null;
    target.tv_free = null;
    target.tvLastContent = null;

    // The anonymous listeners capture `target`; removing them stops these views from keeping the
    // activity reachable.
    view2131299293.setOnClickListener(null);
    view2131299293 = null;
    view2131299294.setOnClickListener(null);
    view2131299294 = null;
    view2131299298.setOnClickListener(null);
    view2131299298 = null;
    view2131299295.setOnClickListener(null);
    view2131299295 = null;
    view2131299291.setOnClickListener(null);
    view2131299291 = null;
    view2131299296.setOnClickListener(null);
    view2131299296 = null;
    view2131299308.setOnClickListener(null);
    view2131299308 = null;

    // Cleared last, which arms the check at the top of `unbind` for any later call.
    this.target = null;
  }
}
