/*
 * A full-width dialog with a send action that starts a fixed call and a close action; both are
 * wired by its binding class.
 */
package com.zallero.findmee.newcall.dialog;

import android.view.WindowManager;

import com.zallero.findmee.R;
import com.zallero.findmee.base.BaseDialog;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.utils.VersionUtil;

public class SystemFateCallDialog extends BaseDialog {

    @Override
    public int getAnimation() {
        return R.style.base_dialog_animation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_system_fate_call;
    }

    @Override
    public void initView() {

    }

    /**
     * Width fills the parent and height wraps the content; gravity is left as passed in.
     */
    @Override
    public WindowManager.LayoutParams getDialogLayoutParams(WindowManager.LayoutParams params) {
        //设置弹窗宽 填充父窗口
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置弹窗高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public void sendCall() {
            // Always uses NEW_SDK ("5.6.0") and flag "3" for one fixed user id, then closes. The
            // version goes into the static field first.
            VersionUtil.newSDKVersion = VersionUtil.NEW_SDK;
            ChatUilt.setCall(getActivity(), "11539119", "3", MiChatActivity.MAX_CALL_TIME);
            hideDialog();
    }

    /**
     * Hides the dialog without starting a call and without touching the SDK version.
     */
    public void close() {
        hideDialog();
    }
}
