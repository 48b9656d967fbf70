/*
 * Bottom dialog offering report reasons, created and shown only through start() because the
 * constructor is private. Items 2 to 4 each show a toast naming their reason and then dismiss the
 * dialog; item 5 only dismisses it.
 */
package com.dorrovel.meimi.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.utils.ToastUtils;

public class ReportDialog extends BaseAlertDialog implements View.OnClickListener {
    private String userId;
    private ReportDialog(@NonNull Context context,String userId) {
        super(context);
        this.userId=userId;
    }
       public static void start(Context context,String userId){
            new ReportDialog(context, userId).show();
        }
    @Override
    protected void initLayout(View view) {
        Window window = getWindow();
        // initLayout runs after the base class's setAttributes, so BOTTOM replaces the CENTER
        // gravity set there, and the animation style applies to this dialog alone.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.debug_main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.item_1).setOnClickListener(this);
        view.findViewById(R.id.item_2).setOnClickListener(this);
        view.findViewById(R.id.item_3).setOnClickListener(this);
        view.findViewById(R.id.item_4).setOnClickListener(this);
        view.findViewById(R.id.item_5).setOnClickListener(this);
    }

    @Override
    protected boolean onTouchOutside() {
        // Returning false keeps the dialog open when the user touches outside it; it still closes
        // through its items or the back key.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; all five items share this one listener.
        switch (v.getId()){
            case R.id.item_1:
                        break;
            case R.id.item_2:
                ToastUtils.showShortToast("举报成功：骚扰或低俗内容，平台将会在第一时间处理~~");
                dismiss();
                break;
            case R.id.item_3:
                ToastUtils.showShortToast("举报成功：盗图或侵权，平台将会在第一时间处理~~");
                dismiss();
                        break;
            case R.id.item_4:
                ToastUtils.showShortToast("举报成功：违法违规，平台将会在第一时间处理~~");
                dismiss();
                        break;
            case R.id.item_5:
                dismiss();
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.debug_dialog_report_layout;
    }
}
