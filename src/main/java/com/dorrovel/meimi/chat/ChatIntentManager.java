/*
 * Starts MiChatActivity with info under its PERSONAL_INFO extra. The activity reads the extra back
 * and uses an empty param when it is absent.
 */
package com.dorrovel.meimi.chat;

import android.app.Activity;
import android.content.Intent;

import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;

/**
 * Opens the chat with one user.
 */
public class ChatIntentManager {

    public static void navToMiChatActivity(Activity activity, OtherUserInfoReqParam info) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra(MiChatActivity.PERSONAL_INFO, info);
        activity.startActivity(intent);
    }
}
