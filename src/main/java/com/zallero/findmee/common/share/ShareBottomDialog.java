/*
 * Keeps the ShareInfo in the fragment's arguments, so it survives the fragment being recreated,
 * and builds an AlertDialog from it. 分享 starts a chooser for a plain-text send. 取消 only closes the
 * dialog.
 */
package com.zallero.findmee.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.zallero.findmee.common.entity.ShareInfo;

/**
 * The share sheet: hands the share's title, text and link to the apps that take text
 * (the system chooser).
 */
public class ShareBottomDialog extends DialogFragment {

    /**
     * The system uses this empty constructor when it recreates the fragment. onCreateDialog then
     * reads the arguments that the other constructor stored.
     */
    public ShareBottomDialog() {
    }

    public ShareBottomDialog(Activity activity, ShareInfo shareInfo) {
        Bundle args = new Bundle();
        args.putParcelable("shareInfo", shareInfo);
        setArguments(args);
    }

    public void show(FragmentManager fm) {
        show(fm, "ShareBottomDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ShareInfo info = getArguments().getParcelable("shareInfo");
        return new AlertDialog.Builder(getActivity())
                .setTitle(info.title)
                .setMessage(info.content)
                .setPositiveButton("分享", (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, info.title);
                    // The text is the content, then a space, then the link. For example, content
                    // "Join me" and url "u" give "Join me u".
                    send.putExtra(Intent.EXTRA_TEXT, info.content + " " + info.url);
                    startActivity(Intent.createChooser(send, info.title));
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
