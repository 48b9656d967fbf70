package com.dorrovel.meimi.chat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;

/**
 * The other versions' one-to-one chat, which in this program is the chat screen CharActivity:
 * the user in "personal_info" is handed on to it. Also the call constants the chat gives its
 * calls: the longest call (s) and the text of a call record.
 */
public class MiChatActivity extends Activity {

    public static final long MAX_CALL_TIME = 600;
    public static String call_desc = "通话记录";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUserInfoReqParam user = (OtherUserInfoReqParam) getIntent().getSerializableExtra("personal_info");
        if (user != null) {
            Intent chat = new Intent().setClassName(this, "com.dorrovel.meimi.ui.activity.CharActivity");
            chat.putExtra("userid", user.userid);
            chat.putExtra("nickname", user.nickname);
            chat.putExtra("headimg", user.headpho);
            startActivity(chat);
        }
        finish();
    }
}
