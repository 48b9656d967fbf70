/*
 * Binds the chat keyboard's widgets to fields on a QqEmoticonsKeyBoard and sends taps on its
 * buttons to the keyboard's handler methods. The constructor looks up each widget by resource id
 * through the Finder, casts it to the widget type the field expects, and stores it on the target.
 * For buttons that have a handler, it also keeps the view here and attaches a debounced click
 * listener. There are two parallel sets of controls, a normal one and a "no show" one, and each
 * pair of buttons calls the same target method. unbind clears everything once, and it fails if it
 * is called a second time.
 */
package com.zallero.findmee.chat.ui.emoticons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.chat.ui.keyboard.widget.EmoticonsEditText;
import com.zallero.findmee.chat.ui.keyboard.widget.FuncLayout;

/**
 * T is bounded by QqEmoticonsKeyBoard, so the same binding serves that class and any subclass,
 * writing only the fields declared on QqEmoticonsKeyBoard.
 */
public class QqEmoticonsKeyBoard_ViewBinding<T extends QqEmoticonsKeyBoard> implements Unbinder {
  /**
   * This stays non-null from construction until unbind. unbind uses null here to tell that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Only views with a click handler are kept in these fields, so unbind can detach their
   * listeners. Plain lookups such as etChat, btnSend, btnTalk and the layouts are stored only on
   * the target.
   */
  private View btnVoiceView;
  private View btnEmoticonView;
  private View btnPlusView;
  private View btnSendGiftsView;
  private View btnRedPacketView;
  private View btnCallVideoView;
  private View btnCallAudioView;
  private View btnVoiceNoShowView;
  private View btnGiftNoShowView;
  private View btnRedNoShowView;
  private View btnEmoticonNoShowView;
  private View btnPlusNoShowView;
  private View btnCallAudioNoShowView;
  private View btnCallVideoNoShowView;



  /**
   * Each required lookup throws if the id is absent from source, and the quoted description
   * becomes part of that error message. Any missing widget therefore aborts binding partway,
   * leaving the earlier fields set and the later ones unset.
   */
  public QqEmoticonsKeyBoard_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etChat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnTalk = finder.findRequiredViewAsType(source, R.id.btn_talk, "field 'btnTalk'", Button.class);
    // The lookup and the cast are split here because the raw view is needed twice: once cast for
    // the target field, and once kept uncast for the listener and for unbind.
    View btn_voice = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = finder.castView(btn_voice, R.id.btn_voice, "field 'btnVoice'", Button.class);
    this.btnVoiceView = btn_voice;
    // The debouncing listener drops repeat taps that arrive before its re-enable step runs on the
    // main thread. The View argument is not passed on, so the handler learns nothing about which
    // view was tapped.
    btn_voice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    View btn_emoticon = finder.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = finder.castView(btn_emoticon, R.id.btn_emoticon, "field 'btnEmoticon'", Button.class);
    this.btnEmoticonView = btn_emoticon;
    btn_emoticon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // The field is named btnPlus, but the handler invoked is btn_plug.
    View btn_plus = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'btn_plug'");
    target.btnPlus = finder.castView(btn_plus, R.id.btn_plus, "field 'btnPlus'", Button.class);
    this.btnPlusView = btn_plus;
    btn_plus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    // These two containers hold the show and no-show variants of the input area. The class keeps
    // no state of its own about which one is visible.
    target.noShowLayout = finder.findRequiredViewAsType(source, R.id.michat_no_show_layout, "field 'noShowLayout'", LinearLayout.class);
    target.showLayout = finder.findRequiredViewAsType(source, R.id.michat_show_layout, "field 'showLayout'", LinearLayout.class);
    // The gift, red-packet and call controls are bound as ImageView rather than Button, so the
    // cast fails if the layout uses an incompatible widget for them.
    View btn_sendgifts = finder.findRequiredView(source, R.id.btn_sendgifts, "field 'btn_sendgifts' and method 'btn_sendgifts'");
    target.btn_sendgifts = finder.castView(btn_sendgifts, R.id.btn_sendgifts, "field 'btn_sendgifts'", ImageView.class);
    this.btnSendGiftsView = btn_sendgifts;
    btn_sendgifts.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    View btn_send_red_packet = finder.findRequiredView(source, R.id.btn_send_red_packet, "field 'btn_red_packet' and method 'btn_red_packet'");
    target.btn_red_packet = finder.castView(btn_send_red_packet, R.id.btn_send_red_packet, "field 'btn_red_packet'", ImageView.class);
    this.btnRedPacketView = btn_send_red_packet;
    btn_send_red_packet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // The video-call button invokes btn_camera, not a method named after the field.
    View btn_call_video = finder.findRequiredView(source, R.id.btn_call_video, "field 'btnCallVideo' and method 'btn_camera'");
    target.btnCallVideo = finder.castView(btn_call_video, R.id.btn_call_video, "field 'btnCallVideo'", ImageView.class);
    this.btnCallVideoView = btn_call_video;
    btn_call_video.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });
    View btn_call_audio = finder.findRequiredView(source, R.id.btn_call_audio, "field 'btn_call_audio' and method 'btn_call_audio'");
    target.btn_call_audio = finder.castView(btn_call_audio, R.id.btn_call_audio, "field 'btn_call_audio'", ImageView.class);
    this.btnCallAudioView = btn_call_audio;
    btn_call_audio.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });

    // The function panel is looked up as FuncLayout, so the layout must declare that custom view
    // type at this id.
    target.lyKvml = finder.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);

    // From here the no-show variant is bound: a separate bottom bar, edit text and buttons that
    // mirror the first set.
    target.mBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mNoShowBottomLayout = finder.findRequiredViewAsType(source, R.id.chat_bottom_layout_no_show, "field 'mNoShowBottomLayout'", LinearLayout.class);
    target.mEditTextNoShow = finder.findRequiredViewAsType(source, R.id.et_chat_no_show, "field 'mEditTextNoShow'", EmoticonsEditText.class);
    // This no-show button calls the same btn_voice as btn_voice, so a tap on either one reaches
    // one handler and neither can be told apart.
    View btn_voice_no_show = finder.findRequiredView(source, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow' and method 'btn_voice'");
    target.mVoiceBtnNoShow = finder.castView(btn_voice_no_show, R.id.btn_voice_no_show, "field 'mVoiceBtnNoShow'", Button.class);
    this.btnVoiceNoShowView = btn_voice_no_show;
    btn_voice_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voice();
      }
    });
    View btn_sendgifts_no_show = finder.findRequiredView(source, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow' and method 'btn_sendgifts'");
    target.mGiftBtnNoShow = finder.castView(btn_sendgifts_no_show, R.id.btn_sendgifts_no_show, "field 'mGiftBtnNoShow'", ImageView.class);
    this.btnGiftNoShowView = btn_sendgifts_no_show;
    btn_sendgifts_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_sendgifts();
      }
    });
    View btn_send_red_packet_no_show = finder.findRequiredView(source, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow' and method 'btn_red_packet'");
    target.mRedBtnNoShow = finder.castView(btn_send_red_packet_no_show, R.id.btn_send_red_packet_no_show, "field 'mRedBtnNoShow'", ImageView.class);
    this.btnRedNoShowView = btn_send_red_packet_no_show;
    btn_send_red_packet_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_red_packet();
      }
    });
    // mTalkBtnNoShow, like btnTalk, gets no click binding here, so any touch handling for it must
    // be set up by the target itself.
    target.mTalkBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_talk_no_show, "field 'mTalkBtnNoShow'", Button.class);
    View btn_emoticon_no_show = finder.findRequiredView(source, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow' and method 'btn_emoticon'");
    target.mEmoticonBtnNoShow = finder.castView(btn_emoticon_no_show, R.id.btn_emoticon_no_show, "field 'mEmoticonBtnNoShow'", Button.class);
    this.btnEmoticonNoShowView = btn_emoticon_no_show;
    btn_emoticon_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_emoticon();
      }
    });
    // mSendBtnNoShow also has no listener attached in this class, matching btnSend in the first
    // set.
    target.mSendBtnNoShow = finder.findRequiredViewAsType(source, R.id.btn_send_no_show, "field 'mSendBtnNoShow'", Button.class);
    View btn_plus_no_show = finder.findRequiredView(source, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow' and method 'btn_plug'");
    target.mPlusBtnNoShow = finder.castView(btn_plus_no_show, R.id.btn_plus_no_show, "field 'mPlusBtnNoShow'", Button.class);
    this.btnPlusNoShowView = btn_plus_no_show;
    btn_plus_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_plug();
      }
    });
    View btn_call_audio_no_show = finder.findRequiredView(source, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow' and method 'btn_call_audio'");
    target.btnCallAudioNoShow = finder.castView(btn_call_audio_no_show, R.id.btn_call_audio_no_show, "field 'btnCallAudioNoShow'", ImageView.class);
    this.btnCallAudioNoShowView = btn_call_audio_no_show;
    btn_call_audio_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_audio();
      }
    });
    View btn_call_video_no_show = finder.findRequiredView(source, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow' and method 'btn_camera'");
    target.btnCallVideoNoShow = finder.castView(btn_call_video_no_show, R.id.btn_call_video_no_show, "field 'btnCallVideoNoShow'", ImageView.class);
    this.btnCallVideoNoShowView = btn_call_video_no_show;
    btn_call_video_no_show.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_camera();
      }
    });

    // llCWords is bound last. A missing id here would throw only after every listener above had
    // already been attached.
    target.llCWords = finder.findRequiredViewAsType(source, R.id.ll_c_words, "field 'llCWords'", LinearLayout.class);
  }

  /**
   * unbind first clears the target's fields, then detaches and drops the kept views, and finally
   * clears target. Clearing target last is what makes a repeated call reach the guard.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, rather than dereferencing the view fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, any later access from the target to these widgets sees null
    // instead of views from a discarded layout.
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
    target.llCWords = null;

    // Each listener captures the final target, so it is removed from the view before the reference
    // is dropped. Otherwise a view that outlives this binding could still call into the keyboard.
    this.btnVoiceView.setOnClickListener(null);
    this.btnVoiceView = null;
    this.btnEmoticonView.setOnClickListener(null);
    this.btnEmoticonView = null;
    this.btnPlusView.setOnClickListener(null);
    this.btnPlusView = null;
    this.btnSendGiftsView.setOnClickListener(null);
    this.btnSendGiftsView = null;
    this.btnRedPacketView.setOnClickListener(null);
    this.btnRedPacketView = null;
    this.btnCallVideoView.setOnClickListener(null);
    this.btnCallVideoView = null;
    this.btnCallAudioView.setOnClickListener(null);
    this.btnCallAudioView = null;
    this.btnVoiceNoShowView.setOnClickListener(null);
    this.btnVoiceNoShowView = null;
    this.btnGiftNoShowView.setOnClickListener(null);
    this.btnGiftNoShowView = null;
    this.btnRedNoShowView.setOnClickListener(null);
    this.btnRedNoShowView = null;
    this.btnEmoticonNoShowView.setOnClickListener(null);
    this.btnEmoticonNoShowView = null;
    this.btnPlusNoShowView.setOnClickListener(null);
    this.btnPlusNoShowView = null;
    this.btnCallAudioNoShowView.setOnClickListener(null);
    this.btnCallAudioNoShowView = null;
    this.btnCallVideoNoShowView.setOnClickListener(null);
    this.btnCallVideoNoShowView = null;

    // Clearing target releases the keyboard from this binding and arms the guard at the top of
    // unbind.
    this.target = null;
  }
}
