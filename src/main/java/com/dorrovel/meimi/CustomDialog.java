/*
 * Builds a two-button message dialog whose texts, colors and close mark are set by chained setters
 * before it is shown. onCreate, which Dialog runs when the dialog is first built, copies those
 * fields into the layout's views, so a setter called after that point no longer reaches the
 * screen. A tap on either button goes to the listener with the dialog and the answer, and the
 * dialog stays open until the listener dismisses it. The close mark dismisses it without calling
 * the listener.
 */
package com.dorrovel.meimi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A two-button message dialog: the right (positive) button answers confirm = true, the left
 * (negative) one confirm = false; the top close mark, when shown, closes it without an answer.
 */
public class CustomDialog extends Dialog {

    /**
     * Receives the dialog itself, so the listener decides whether to dismiss it; neither button
     * closes the dialog on its own.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title = "";
    private String positive = "确定";
    private String negative = "取消";
    /**
     * A color string for Color.parseColor, such as "#FF3366". Null keeps the color the layout
     * gives the button.
     */
    private String leftColor;
    private String rightColor;
    private boolean closeShown;

    public CustomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setPositiveButton(String text) {
        positive = text;
        return this;
    }

    public CustomDialog setNegativeButton(String text) {
        negative = text;
        return this;
    }

    public CustomDialog setLeftTextColor(String color) {
        leftColor = color;
        return this;
    }

    public CustomDialog setRightTextColor(String color) {
        rightColor = color;
        return this;
    }

    /**
     * closeShown is read only in onCreate, so this must be called before the dialog is first
     * shown.
     */
    public CustomDialog setNegativeCloseShow() {
        closeShown = true;
        return this;
    }

    public CustomDialog setNegativeCloseHide() {
        closeShown = false;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_custom_dialog);
        // Taps outside the dialog no longer close it, so it closes through a listener answer or
        // the close mark.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.custom_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.custom_dialog_content)).setText(content);
        TextView left = findViewById(R.id.custom_dialog_negative);
        TextView right = findViewById(R.id.custom_dialog_positive);
        left.setText(negative);
        right.setText(positive);
        if (leftColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, which
            // would fail dialog creation.
            left.setTextColor(Color.parseColor(leftColor));
        }
        if (rightColor != null) {
            right.setTextColor(Color.parseColor(rightColor));
        }
        // The listener is called without a null check, so the constructor's listener must not be
        // null.
        left.setOnClickListener(v -> listener.onClick(this, false));
        right.setOnClickListener(v -> listener.onClick(this, true));
        View close = findViewById(R.id.custom_dialog_close);
        // GONE rather than INVISIBLE, so a hidden close mark takes no room in the layout.
        close.setVisibility(closeShown ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> dismiss());
    }
}
