/*
 * Shows a consent dialog whose text carries three tappable ranges, each opening DebugWebActivity
 * with its own title extra. Confirming saves "xieyi" as "true", the same key as Content.xieyi,
 * then posts an InitEvent and restarts StartActivity in a fresh task. Cancelling dismisses the
 * dialog and hands control to the HideClose callback. The view is built in onCreate from the
 * context given at construction.
 */
package com.dorrovel.meimi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.DebugWebActivity;
import com.dorrovel.meimi.ui.activity.StartActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.zallero.findmee.app.InitEvent;

import org.greenrobot.eventbus.EventBus;

public class HideDialog extends Dialog{

    private Context context;
    /**
     * Set only by the constructor that takes a HideClose; every other constructor leaves it null,
     * while the cancel button calls close() on it.
     */
    private HideClose hideClose;
    public HideDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public HideDialog(@NonNull Context context, HideClose hideClose) {
        super(context);
        this.context=context;
        this.hideClose=hideClose;
    }

    public HideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected HideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.debug_xieyi_dialog, null, false);
        // initView looks up its children through view.findViewById on the inflated root, so it can
        // run before setContentView.
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        final TextView tvCancel=(TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk=(TextView) view.findViewById(R.id.tv_ok);
        TextView tvContent=(TextView) view.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString(view.getContext().getResources().getString(R.string.hide_text));
        //设置可点击的文字
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, DebugWebActivity.class).putExtra("title", "服务协议");
                context.startActivity(intent);
            }
        };
        // Offsets are character indices into the hide_text string, with the end excluded, so this
        // range covers indices 14 through 19, six characters. They must be kept in step with the
        // resource text, and a string shorter than 41 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan,14,20,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, DebugWebActivity.class).putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        };
        // Second link, indices 21 through 26; index 20, between the two ranges, is left plain.
        spannableString.setSpan(clickableSpan2,21,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, DebugWebActivity.class).putExtra("title", "Sdk");
                context.startActivity(intent);
            }
        };
        // Third link, indices 29 through 40, twelve characters, which opens the page titled "Sdk".
        spannableString.setSpan(clickableSpan3,29,41,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0091ff")),14,20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0091ff")),21,27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0091ff")),29,41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableString);
        //必须加，否则点击无效
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // close() runs after dismiss(), so the callback sees the dialog already dismissed.
                hideClose.close();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.putData("xieyi","true");
                EventBus.getDefault().post(new InitEvent("event_init"));
                Intent intent = new Intent(context, StartActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
                // Together they drop the task's existing activities and start StartActivity as its
                // new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

    public interface HideClose{
        void ok();
        void close();
    }
}
