/*
 * PopupWindowBuilder fills the fields of a private CustomPopWindow, and create() builds the
 * PopupWindow from them, so each instance handed out already has one. When asked, the window dims
 * the activity at creation. Its dismiss listener restores full brightness before it calls the
 * caller's listener. showAtLocation and dissmiss then act on that one PopupWindow.
 */
package com.zallero.findmee.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made through PopupWindowBuilder: a given view and size, closed by a touch outside,
 * optionally dimming the activity behind it while it shows.
 */
public class CustomPopWindow {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Width and height both stay WRAP_CONTENT when size() is never called.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDark;
    /**
     * The activity window's alpha used for dimming. It is 0.7 unless setBgDarkAlpha changes it,
     * and it is applied only when backgroundDark is true.
     */
    private float bgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        // Does nothing when the window is not showing, so a second call is harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setDim(float alpha) {
        // Dimming needs an Activity's window. With any other context, or with backgroundDark
        // false, nothing changes. An alpha of 1f restores the usual look.
        if (backgroundDark && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    /**
     * setView must have been called first, because the content view is dereferenced at once.
     */
    private CustomPopWindow build() {
        // the same content view may come back for the next window (a reused gift panel)
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The window is focusable. With the background and outsideTouchable set below, a touch
        // outside it closes it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Dimming starts here, when create() runs, not when the window is shown.
        setDim(bgDarkAlpha);
        popupWindow.setOnDismissListener(() -> {
            setDim(1f);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
