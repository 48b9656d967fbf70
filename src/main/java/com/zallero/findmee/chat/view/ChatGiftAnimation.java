package com.zallero.findmee.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plays a sent gift over the screen: the picture grows from the centre, rises and fades out
 * (2.5 s). When it has played it reports type 1 to m_viewCallBack and, started with autoHide,
 * hides itself. A new gift picture takes it off its parent, so a host may add it again.
 */
public class ChatGiftAnimation extends View {

    private static final long DURATION = 2500;

    public FastCallBack m_viewCallBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;
    private ValueAnimator animator;
    private float progress = -1;

    public ChatGiftAnimation(Context context) {
        this(context, null);
    }

    public ChatGiftAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A view still on a parent from the last gift is taken off it first. */
    public void setGiftResource(Bitmap bitmap) {
        stop();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.bitmap = bitmap;
    }

    public void start(boolean autoHide) {
        setVisibility(VISIBLE);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = -1;
                invalidate();
                if (autoHide) {
                    setVisibility(GONE);
                }
                if (m_viewCallBack != null) {
                    m_viewCallBack.callback(1, null);
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        progress = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || progress < 0) {
            return;
        }
        float scale = 0.3f + Math.min(progress * 2, 1f) * 0.7f;
        float size = Math.min(getWidth(), getHeight()) * 0.5f * scale;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - progress * getHeight() * 0.2f;
        float ratio = bitmap.getHeight() / (float) Math.max(1, bitmap.getWidth());
        dst.set(cx - size / 2, cy - size * ratio / 2, cx + size / 2, cy + size * ratio / 2);
        paint.setAlpha(progress < 0.7f ? 255 : (int) (255 * (1 - progress) / 0.3f));
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
