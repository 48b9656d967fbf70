package com.zallero.findmee;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a text and one button; the button goes to the listener.
 */
public class CustomOnlyButtonDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title = "";
    private String subTitle = "";

    public CustomOnlyButtonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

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
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView textView = new TextView(getContext());
        textView.setText(subTitle.isEmpty() ? content : subTitle);
        root.addView(textView);
        Button button = new Button(getContext());
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> listener.onClick(this));
        root.addView(button);
        setContentView(root);
        setCancelable(false);
    }
}
