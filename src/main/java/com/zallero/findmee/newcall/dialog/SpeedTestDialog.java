/*
 * A dialog that reads a user id and two radio choices and then starts a call through
 * ChatUilt.setCall. Its view fields are filled by the companion binding, which sends clicks on
 * cancel and start to onViewClicked. initView fills the id box with the static userId kept from an
 * earlier successful start, even by another instance of the dialog. Start sets the shared
 * VersionUtil.newSDKVersion from the first group and a chat flag from the second before it places
 * the call and closes.
 */
package com.zallero.findmee.newcall.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.base.BaseDialog;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.zallero.findmee.newcall.ChatUilt;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.VersionUtil;

public class SpeedTestDialog extends BaseDialog {

    // last entered user id, kept across dialog instances
    private static String userId;
    /**
     * These fields stay null until the binding assigns them, so initView and onViewClicked depend
     * on binding having run first.
     */
    RadioButton radio1;
    RadioGroup radioGroup1;
    RadioButton radio3;
    RadioGroup radioGroup2;
    EditText userid;

    @Override
    public int getAnimation() {
        return R.style.base_dialog_animation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_speed_test;
    }

    @Override
    public void initView() {
        // The dialog cannot be dismissed by back or outside touch, so it closes only through
        // cancel or a successful start.
        setCancelable(false);
        if (userId != null) {
            userid.setText(userId);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                hideDialog();
                break;
            case R.id.start:
                // Length is the character count of the typed text; for example "1234" shows a
                // toast and returns, which keeps the dialog open and leaves the stored userId
                // unchanged.
                if (userid.length() < 5) {
                    ToastUtil.showShortToastCenter("请输入正常的用户id");
                    return;
                }

                // Saved to the static field only after the length check passes, so the next dialog
                // prefills only ids that were accepted.
                userId = userid.getText().toString();

                // Stays NEW_SDK unless radio1 is checked; any other button, or none checked (-1),
                // keeps the default.
                String version = VersionUtil.NEW_SDK;
                int checkedRadioButtonId = radioGroup1.getCheckedRadioButtonId();
                if (checkedRadioButtonId == radio1.getId()) {
                    version = "5.5.9";
                }

                checkedRadioButtonId = radioGroup2.getCheckedRadioButtonId();
                // The flag is "4" unless radio3 is the button checked in the second group, which
                // switches it to "3".
                String chatFlag = "4";
                if (radio3.getId() == checkedRadioButtonId) {
                    chatFlag = "3";
                }

                // Written to the static field before setCall is invoked, and it stays set for any
                // later call too.
                VersionUtil.newSDKVersion = version;

                ChatUilt.setCall(getActivity(), userId, chatFlag, MiChatActivity.MAX_CALL_TIME);
                hideDialog();

                break;
        }
    }

    /**
     * Width is the screen width minus 40dp; for example, on a 1080px-wide screen where 40dp is
     * 120px the dialog is 960px wide and centered.
     */
    @Override
    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams params) {
        //设置弹窗宽
        params.width = DimenUtil.getScreenWidth(MiChatApplication.getContext()) - DimenUtil.dp2px(MiChatApplication.getContext(), 40);
        //设置弹窗高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置弹窗位置
        params.gravity = Gravity.CENTER;
        return params;
    }
}
