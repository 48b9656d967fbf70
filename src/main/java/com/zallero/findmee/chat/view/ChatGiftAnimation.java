package com.zallero.findmee.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The sent gift's picture, popped up in the middle of the screen and faded out; when it ends the
 * callback gets type 1 and the view leaves its parent.
 */
public class ChatGiftAnimation extends FrameLayout {

    public FastCallBack m_viewCallBack;
    private final ImageView giftView;
    private AnimatorSet animator;

    public ChatGiftAnimation(Context context) {
        super(context);
        giftView = new ImageView(context);
        addView(giftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setGiftResource(Bitmap bitmap) {
        giftView.setImageBitmap(bitmap);
    }

    /**
     * Plays the animation; with removeWhenDone the view takes itself off the screen at the end.
     */
    public void start(final boolean removeWhenDone) {
        stop();
        animator = new AnimatorSet();
        animator.playSequentially(
                scale(0.2f, 1.2f, 600),
                ObjectAnimator.ofFloat(giftView, "alpha", 1f, 0f).setDuration(1200));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (m_viewCallBack != null) {
                    m_viewCallBack.callback(1, ChatGiftAnimation.this);
                }
                if (removeWhenDone && getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(ChatGiftAnimation.this);
                }
            }
        });
        giftView.setAlpha(1f);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private AnimatorSet scale(float from, float to, long duration) {
        AnimatorSet scale = new AnimatorSet();
        scale.playTogether(ObjectAnimator.ofFloat(giftView, "scaleX", from, to),
                ObjectAnimator.ofFloat(giftView, "scaleY", from, to));
        scale.setDuration(duration);
        return scale;
    }
}
