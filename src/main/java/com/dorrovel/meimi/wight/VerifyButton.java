/*
 * A text button with three states: enabled with the get-code text, disabled while the request is
 * pending, and disabled with a per-second countdown after success. A failure, the end of the
 * countdown or the caller passing false restores the first state. The timer is cancelled when the
 * view leaves its window.
 */
package com.dorrovel.meimi.wight;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get code" button of the login: waits while the code is requested, then counts 60 s down before it can
 * ask again.
 */
public class VerifyButton extends AppCompatTextView {

    private static final int SECONDS = 60;
    private CountDownTimer timer;

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
    }

    public void setStateWait(boolean wait) {
        setEnabled(!wait);
        if (wait) {
            setText("发送中...");
        }
    }

    public void setGetVerifySuccess(boolean success) {
        if (!success) {
            if (timer != null) {
                timer.cancel();
            }
            setText("获取验证码");
            setEnabled(true);
            return;
        }
        setEnabled(false);
        // Ticks every second for 60 s; left is the remaining milliseconds and integer division
        // truncates it, e.g. 59400 shows "59s后重发".
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long left) {
                setText((left / 1000) + "s后重发");
            }

            @Override
            public void onFinish() {
                // Ending through the failure path re-enables the button and restores its first
                // text.
                setGetVerifySuccess(false);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the timer would keep calling setText on the view after its screen closes.
        if (timer != null) {
            timer.cancel();
        }
    }
}
