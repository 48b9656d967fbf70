/*
 * Builds its whole layout in code in onCreate: a vertical column with the title, the text and a
 * centred OK button. The title and text are read only there, so setTitle and setSubTitle must be
 * called before the dialog is first shown to take effect. The button does not close the dialog
 * itself; it hands the dialog to the listener, which decides.
 */
package com.zallero.findmee;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a text and one button; the button hands the dialog to the listener.
 */
public class CustomOnlyButtonDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    private final OnCloseListener listener;
    private String title = "";
    private String subTitle;

    public CustomOnlyButtonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.subTitle = content;
        this.listener = listener;
    }

    /**
     * Returns this so calls can chain before show(); because it takes a String, it is a separate
     * overload beside Dialog's setTitle(CharSequence).
     */
    public CustomOnlyButtonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomOnlyButtonDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, so its size on screen varies with the display density.
        root.setPadding(48, 36, 48, 24);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        TextView textView = new TextView(getContext());
        textView.setText(subTitle);
        textView.setPadding(0, 24, 0, 24);
        TextView button = new TextView(getContext());
        button.setText(R.string.ok);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        // Passes this dialog so the listener can dismiss it or keep it open.
        button.setOnClickListener(v -> listener.onClick(this));
        root.addView(titleView);
        root.addView(textView);
        root.addView(button);
        setContentView(root);
    }
}
