/*
 * Binds the chat keyboard's views into fields of a QqEmoticonsKeyBoard target and routes their
 * clicks to its handler methods, using ButterKnife's Finder and Unbinder. The constructor looks up
 * each view from the given source and casts it to the field's type. For clickable views it also
 * installs a debouncing listener and keeps the view in a private field. The layout has a shown row
 * of controls and a parallel "no show" row, and each clickable no-show button calls the same
 * target method as its shown counterpart. unbind may be called only once; afterwards the target's
 * view fields are null and the listeners are detached.
 */
package com.dorrovel.meimi.chat.ui.emoticons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.ui.keyboard.widget.EmoticonsEditText;
import com.dorrovel.meimi.chat.ui.keyboard.widget.FuncLayout;

/**
 * T lets the binding serve QqEmoticonsKeyBoard or a subclass; the target's fields are assigned
 * directly, so they cannot be private.
 */
public class QqEmoticonsKeyBoard_ViewBinding<T extends QqEmoticonsKeyBoard> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null here is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the thirteen below each keep one view that received a click listener. unbind
   * nulls the target's fields first and still needs these to remove the listeners.
   */
  private View view2131757376;

  private View view2131757405;

  private View view2131757409;

  private View view2131757411;

  private View view2131757412;

  private View view2131757414;

  private View view2131757413;

  private View view2131757416;

  private View view2131757424;

  private View view2131757425;

  private View view2131757417;

  private View view2131757422;

  private View view2131757426;

  private View view2131757427;

  /**
   * Every lookup is required: if the source lacks an id, or a view has the wrong type, Finder
   * throws and binding stops partway, leaving earlier fields already set on the target.
   */
  public QqEmoticonsKeyBoard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a click listener.
    View view;
    // The quoted text is used only in Finder's error message, to name the field whose view was
    // missing or mistyped.
    target.etChat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnTalk = finder.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    // Clickable views are looked up and cast in two steps so the uncast View can also take the
    // listener and be kept in its own field.
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    view2131757376 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it by a post to the main thread. Two buttons tapped within the same frame
    // therefore fire only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, so the target cannot tell this button from
        // btn_voice_no_show, which calls the same method.
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = finder.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", Button.class);
    view2131757405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // The handler name differs from the field here: btnPlus calls btn_plug, and so does the
    // no-show plus button below.
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'btn_plug'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view2131757409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    // Views without click handlers use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no extra reference.
    target.noShowLayout = finder.findRequiredViewAsType(source, R.id.michat_no_show_layout, "field 'noShowLayout'", LinearLayout.class);
    target.showLayout = finder.findRequiredViewAsType(source, R.id.michat_show_layout, "field 'showLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_sendgifts, "field 'btn_sendgifts' and method 'btn_sendgifts'");
    target.btn_sendgifts = finder.castView(view, R.id.btn_sendgifts, "field 'btn_sendgifts'", ImageView.class);
    view2131757411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_red_packet, "field 'btn_red_packet' and method 'btn_red_packet'");
    target.btn_red_packet = finder.castView(view, R.id.btn_send_red_packet, "field 'btn_red_packet'", ImageView.class);
    view2131757412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // btnCallVideo is wired to btn_camera. The video and audio buttons are bound in the reverse
    // order of their kept fields, which has no effect because each assignment is independent.
    view = finder.findRequiredView(source, R.id.btn_call_video, "field 'btnCallVideo' and method 'btn_camera'");
    target.btnCallVideo = finder.castView(view, R.id.btn_call_video, "field 'btnCallVideo'", ImageView.class);
    view2131757414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio, "field 'btn_call_audio' and method 'btn_call_audio'");
    target.btn_call_audio = finder.castView(view, R.id.btn_call_audio, "field 'btn_call_audio'", ImageView.class);
    view2131757413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    // lyKvml and the bottom layouts have no listeners, so unbind only nulls their fields.
    target.lyKvml = finder.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
    target.mBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mNoShowBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout_no_show, "field 'mNoShowBottomLayout'", LinearLayout.class);
    target.mEditTextNoShow = finder.findRequiredViewAsType(source, R.id.et_chat_no_show, "field 'mEditTextNoShow'", EmoticonsEditText.class);
    // From here the no-show row repeats the shown row's wiring: each button gets its own listener,
    // but it calls the same target method as its shown counterpart.
    view = finder.findRequiredView(source, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow' and method 'btn_voice'");
    target.mVoiceBtnNoShow = finder.castView(view, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow'", Button.class);
    view2131757416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow' and method 'btn_sendgifts'");
    target.mGiftBtnNoShow = finder.castView(view, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow'", ImageView.class);
    view2131757424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow' and method 'btn_red_packet'");
    target.mRedBtnNoShow = finder.castView(view, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow'", ImageView.class);
    view2131757425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // The no-show talk button, like btnTalk, gets no listener here.
    target.mTalkBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_talk_no_show, "field 'mTalkBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow' and method 'btn_emoticon'");
    target.mEmoticonBtnNoShow = finder.castView(view, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow'", Button.class);
    view2131757417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // The no-show send button, like btnSend, is bound without a listener.
    target.mSendBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_send_no_show, "field 'mSendBtnNoShow'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow' and method 'btn_plug'");
    target.mPlusBtnNoShow = finder.castView(view, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow'", Button.class);
    view2131757422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow' and method 'btn_call_audio'");
    target.btnCallAudioNoShow = finder.castView(view, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow'", ImageView.class);
    view2131757426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow' and method 'btn_camera'");
    target.btnCallVideoNoShow = finder.castView(view, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow'", ImageView.class);
    view2131757427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
  }

  /**
   * Undoes the constructor so the views and their listeners no longer reference the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails fast here instead of dereferencing the already nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field set in the constructor must appear in this list, or the target keeps a
    // reference to a view after unbinding.
    target.etChat = null;
    target.btnSend = null;
    target.btnTalk = null;
    target.btnVoice = null;
    target.btnEmoticon = null;
    target.btnPlus = null;
    target.noShowLayout = null;
    target.showLayout = null;
    target.btn_sendgifts = null;
    target.btn_red_packet = null;
    target.btnCallVideo = null;
    target.btn_call_audio = null;
    target.lyKvml = null;
    target.mBottomLayout = null;
    target.mNoShowBottomLayout = null;
    target.mEditTextNoShow = null;
    target.mVoiceBtnNoShow = null;
    target.mGiftBtnNoShow = null;
    target.mRedBtnNoShow = null;
    target.mTalkBtnNoShow = null;
    target.mEmoticonBtnNoShow = null;
    target.mSendBtnNoShow = null;
    target.mPlusBtnNoShow = null;
    target.btnCallAudioNoShow = null;
    target.btnCallVideoNoShow = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above; each kept field is then nulled as well.
    view2131757376.setOnClickListener(null);
    view2131757376 = null;
    view2131757405.setOnClickListener(null);
    view2131757405 = null;
    view2131757409.setOnClickListener(null);
    view2131757409 = null;
    view2131757411.setOnClickListener(null);
    view2131757411 = null;
    view2131757412.setOnClickListener(null);
    view2131757412 = null;
    view2131757414.setOnClickListener(null);
    view2131757414 = null;
    view2131757413.setOnClickListener(null);
    view2131757413 = null;
    view2131757416.setOnClickListener(null);
    view2131757416 = null;
    view2131757424.setOnClickListener(null);
    view2131757424 = null;
    view2131757425.setOnClickListener(null);
    view2131757425 = null;
    view2131757417.setOnClickListener(null);
    view2131757417 = null;
    view2131757422.setOnClickListener(null);
    view2131757422 = null;
    view2131757426.setOnClickListener(null);
    view2131757426 = null;
    view2131757427.setOnClickListener(null);
    view2131757427 = null;

    // Clearing target last is what makes the check at the top throw on a second call.
    this.target = null;
  }
}
