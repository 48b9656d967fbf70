/*
 * Builds all its views in code: the left image and the title at construction, and the right image
 * only on the first setRightImage. Taps reach the screen only after setTitleBarCall; until then
 * they are dropped. MichatBaseActivity sets the title text through getCenterView.
 */
package com.dorrovel.meimi.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovel.meimi.R;

/**
 * The title bar of MichatBaseActivity: a back image on the left, a centred title and, where a
 * screen sets one, an image on the right; a tap on either image goes to the TitleBarCall.
 */
public class MichatTitleBar extends RelativeLayout {

    /**
     * right_1_click has an empty default, so screens without a right image need only implement
     * left_1_click.
     */
    public interface TitleBarCall {
        void left_1_click(boolean flag);

        default void right_1_click() {
        }
    }

    private final ImageView leftView;
    private final TextView centerView;
    private ImageView rightView;
    private TitleBarCall titleBarCall;

    public MichatTitleBar(Context context) {
        super(context);
        // Converts 48dp to pixels for the screen density, for example 144 px at density 3; each
        // image is a square of that size.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams left = new LayoutParams(height, height);
        left.addRule(ALIGN_PARENT_LEFT);
        // Always passes true; with no callback set, the tap does nothing.
        leftView.setOnClickListener(v -> {
            if (titleBarCall != null) {
                titleBarCall.left_1_click(true);
            }
        });
        addView(leftView, left);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centred on the whole bar, without regard to the side images.
        center.addRule(CENTER_IN_PARENT);
        addView(centerView, center);
    }

    public void setLeftImage(int drawableId) {
        leftView.setImageResource(drawableId);
    }

    public void setRightImage(int drawableId) {
        // Made and added on the first call only; later calls just swap the drawable.
        if (rightView == null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
            rightView = new ImageView(getContext());
            // The fixed id R.id.title_bar_right lets the right image be found by id.
            rightView.setId(R.id.title_bar_right);
            rightView.setScaleType(ImageView.ScaleType.CENTER);
            LayoutParams right = new LayoutParams(height, height);
            right.addRule(ALIGN_PARENT_RIGHT);
            rightView.setOnClickListener(v -> {
                if (titleBarCall != null) {
                    titleBarCall.right_1_click();
                }
            });
            addView(rightView, right);
        }
        rightView.setImageResource(drawableId);
    }

    public void setTitleBarBackColor(int colorId) {
        // colorId is a colour resource id, turned into a colour here; setCenterText treats its
        // colorId the same way.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setTitleBarCall(TitleBarCall call) {
        titleBarCall = call;
    }

    public void setCenterText(String text, int colorId, boolean bold) {
        centerView.setText(text);
        centerView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        centerView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public TextView getCenterView() {
        return centerView;
    }
}
