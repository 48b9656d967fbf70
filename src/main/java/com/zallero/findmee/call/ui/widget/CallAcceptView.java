/*
 * Renders the incoming-call control panel and turns taps on its five buttons into OperationType
 * events for an OnControlListener. initView inflates the layout and registers this view as the
 * click handler for every button, so all taps arrive in onClick. There each tap first passes the
 * wait and fast-click filter, then goes to the listener. For loudspeaker and mute, the CallControl
 * is read after the listener returns, so the icon shows whatever state the listener has just set.
 * The listener and CallControl must be supplied before the first tap, because onClick dereferences
 * both without a check.
 */
package com.zallero.findmee.call.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zallero.findmee.R;
import com.zallero.findmee.call.entity.CallControl;
import com.zallero.findmee.call.entity.OperationType;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.utils.FastClickUtil;
import com.tencent.callsdk.ILVCallOption;

public class CallAcceptView extends ConstraintLayout implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();


    private OnControlListener onControlListener;

    private CallControl callControl;
    private ImageView iv_answer;
    private ImageView iv_reject;
    public  ImageView iv_quickreply,iv_loudspeaker;
    public  ImageView iv_muted;

    private int callId;
    private ILVCallOption callOption;

    private ConstraintLayout ll_accepted_layout;

    /**
     * Set from outside, including by CallAudioBottomView; while true, every tap is ignored. It is
     * volatile so that a write from another thread is seen by the UI thread's click handling.
     */
    private volatile boolean wait = false;

    public CallAcceptView(Context context) {
        super(context);
        initView();
    }

    public CallAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallAcceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_accept_layout, this);
        ll_accepted_layout = findViewById(R.id.ll_accepted_layout);
        iv_loudspeaker = findViewById(R.id.iv_loudspeaker);
        iv_quickreply = findViewById(R.id.iv_quickreply);
        iv_muted = findViewById(R.id.iv_muted);
        iv_answer = findViewById(R.id.iv_answer);
        iv_reject = findViewById(R.id.iv_reject);

        iv_loudspeaker.setOnClickListener(this);
        iv_quickreply.setOnClickListener(this);
        iv_muted.setOnClickListener(this);
        iv_answer.setOnClickListener(this);
        iv_reject.setOnClickListener(this);
    }


    public void setWait(boolean wait) {
        this.wait = wait;
    }


    /**
     * Stores the call id and ILVCallOption for this call, replacing any earlier values.
     */
    public void bindData(int callId, ILVCallOption option) {
        this.callId = callId;
        this.callOption = option;
    }

    public void setOnControlListener(OnControlListener onControlListener) {
        this.onControlListener = onControlListener;
    }


    public void setCallControl(CallControl callControl) {
        this.callControl = callControl;
    }



    @Override
    public void onClick(View view) {
        // A tap is dropped while waiting, or when FastClickUtil.isFastClick(1000) returns true.
        // The fast-click check is evaluated only when wait is false.
        if(wait||FastClickUtil.isFastClick(1000))return;
        switch (view.getId()) {
            case R.id.iv_loudspeaker:
                onControlListener.onControl(OperationType.LoudSpeaker);
                // The icon is chosen after onControl returns: speaker on gives the _s drawable,
                // speaker off the _n one.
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
                onControlListener.onControl(OperationType.Muted);
                // Same order as the speaker button: with the microphone reported enabled the _s
                // drawable is shown, otherwise _n.
                if(callControl.isMicEnalbe()){
                    iv_muted.setImageResource(R.drawable.ya_muted_icon_s);
                }else{
                    iv_muted.setImageResource(R.drawable.ya_muted_icon_n);
                }
                break;
            case R.id.iv_answer:
                // A call answered while logged out is rejected instead
                if(!UserLoginHelper.isLogin(getContext())){
                    onControlListener.onControl(OperationType.Reject);
                    break;
                }
                onControlListener.onControl(OperationType.Accept);
                break;
            case R.id.iv_reject:
                onControlListener.onControl(OperationType.Reject);
                break;
        }
    }






}
