package com.dorrovel.meimi.personal.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrovel.meimi.home.entity.UserlistInfo;

/**
 * The debug card a long press on a home user opens: the given text over the user's id.
 */
public class DebugDialog extends Dialog {

    public DebugDialog(Context context, int themeResId, String text, UserlistInfo user) {
        super(context, themeResId);
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setText(text + "\nID：" + user.userid);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }
}
