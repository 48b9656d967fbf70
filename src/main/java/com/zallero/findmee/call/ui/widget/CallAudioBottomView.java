/*
 * Holds the bottom controls of an audio call: a control row with speaker, mute, hang-up and gift
 * buttons, a debug row, and an embedded CallAcceptView for incoming calls. The show methods switch
 * which of these panels is visible as the call moves between calling, called and accepting. Taps
 * from both rows land in onClick, which applies the same wait and fast-click filter as
 * CallAcceptView and forwards an OperationType to the listener. The wait flag and the listener are
 * passed down to the accept view, but the CallControl is not. That view's own setCallControl
 * therefore has to be called through the public callAcceptView field.
 */
package com.zallero.findmee.call.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallero.findmee.R;
import com.zallero.findmee.call.entity.CallControl;
import com.zallero.findmee.call.entity.OperationType;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.utils.FastClickUtil;

public class CallAudioBottomView extends LinearLayout implements View.OnClickListener {
    private OnControlListener onControlListener;
    private CallControl callControl;

    private ConstraintLayout ll_control_layout;
    private ConstraintLayout mDebugLayout;

    public CallAcceptView callAcceptView;

    public ImageView iv_loudspeaker;
    public ImageView iv_muted;
    private ImageView iv_hangup;
    private ImageView iv_sendgifts;

    private ImageView debug_muted;
    private ImageView debug_loudspeaker;
    private ImageView debug_accept;
    private volatile boolean wait = false;

    public CallAudioBottomView(Context context) {
        super(context);
        initView();
    }

    public CallAudioBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallAudioBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Also applies the flag to the embedded accept view, so a single call blocks taps in both.
     */
    public void setWait(boolean wait) {
        this.wait = wait;
        if (callAcceptView != null)
            callAcceptView.setWait(wait);

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_audio_bottom, this);
        ll_control_layout = findViewById(R.id.ll_control_layout);

        iv_loudspeaker = ll_control_layout.findViewById(R.id.iv_loudspeaker);
        iv_muted = ll_control_layout.findViewById(R.id.iv_muted);
        iv_hangup = ll_control_layout.findViewById(R.id.iv_hangup);
        iv_sendgifts = ll_control_layout.findViewById(R.id.iv_sendgifts);

        iv_loudspeaker.setOnClickListener(this);
        iv_muted.setOnClickListener(this);
        iv_hangup.setOnClickListener(this);
        iv_sendgifts.setOnClickListener(this);

        mDebugLayout=findViewById(R.id.call_audio_debug_layout);
        debug_loudspeaker = mDebugLayout.findViewById(R.id.debug_loudspeaker);
        debug_muted = mDebugLayout.findViewById(R.id.debug_muted);
        debug_accept = mDebugLayout.findViewById(R.id.debug_accept);

        debug_loudspeaker.setOnClickListener(this);
        debug_muted.setOnClickListener(this);
        debug_accept.setOnClickListener(this);

        callAcceptView = findViewById(R.id.callAcceptView);
        // Copies the initial flag, false, to the accept view so both start in the same state.
        callAcceptView.setWait(wait);
    }

    /**
     * Takes no data and does nothing.
     */
    public void bindData() {


    }


    @Override
    public void onClick(View view) {
        if(wait||FastClickUtil.isFastClick(1000))return;
        switch (view.getId()) {
            case R.id.iv_loudspeaker:
            // Debug buttons share the branches of the main ones and update the main row's icons,
            // not their own.
            case R.id.debug_loudspeaker:
                onControlListener.onControl(OperationType.LoudSpeaker);
                if(callControl.isSpeaker()){
                    iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_s);
                }else{
                    iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_n);
                }
                break;
            case R.id.iv_quickreply:
                onControlListener.onControl(OperationType.QuickReply);
                break;
            case R.id.iv_muted:
            case R.id.debug_muted:
                onControlListener.onControl(OperationType.Muted);
                if(callControl.isMicEnalbe()){
                    iv_muted.setImageResource(R.drawable.ya_muted_icon_s);
                }else{
                    iv_muted.setImageResource(R.drawable.ya_muted_icon_n);
                }
                break;
            // The debug layout's accept button hangs up the call
            case R.id.iv_hangup:
            case R.id.debug_accept:
                onControlListener.onControl(OperationType.Hangup);
                break;
            case R.id.iv_reject:
                onControlListener.onControl(OperationType.Reject);
                break;
            case R.id.iv_sendgifts:
                onControlListener.onControl(OperationType.SendGift);
                break;
        }
    }


    /**
     * When UserLoginHelper.IS_MI() is true, only the debug row is shown; otherwise only the
     * control row is shown.
     */
    public void showCallingView() {
        if(UserLoginHelper.IS_MI()){
            mDebugLayout.setVisibility(VISIBLE);
            callAcceptView.setVisibility(GONE);
            ll_control_layout.setVisibility(GONE);
        }else{
            ll_control_layout.setVisibility(VISIBLE);
            callAcceptView.setVisibility(GONE);
            mDebugLayout.setVisibility(GONE);
        }
    }

    public void showCalledView() {
        ll_control_layout.setVisibility(VISIBLE);
        callAcceptView.setVisibility(GONE);
        mDebugLayout.setVisibility(GONE);
    }

    /**
     * Leaves the debug row's visibility as the previous show method set it.
     */
    public void showAcceptingView() {
        ll_control_layout.setVisibility(GONE);
        callAcceptView.setVisibility(VISIBLE);
    }


    /**
     * Read after each speaker or mute tap to pick the icon, so it must be set before those taps.
     */
    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }

    /**
     * Must be called before any tap, since onClick uses the listener without a null check; the
     * same listener is also handed to the accept view.
     */
    public void setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
        callAcceptView.setOnControlListener(onControlListener);
    }


}
