/*
 * Counts outstanding sends in pending: each send raises it before the asynchronous IM call, and
 * each reply, success or failure alike, lowers it and stops the service at zero. onStartCommand
 * builds the message or messages for the request type, then stops at once when nothing is left in
 * flight. Because pending is shared, a second request that arrives before the first finishes keeps
 * the service running until both are answered.
 */
package com.zallero.findmee.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.google.gson.Gson;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.chat.entity.TextMessage;
import com.zallero.findmee.personal.model.PersonalInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends greetings over IM in the background, so they go out after the screen that asked closed:
 * type 0 a text to one user, 1 the signed-in user's profile card to one user, 4 one text to many
 * users. The service stops once every message of a request is answered.
 */
public class QuickSendServer extends Service {

    public static final String SERVICE_USER_ID = "service_user_id";
    public static final String QUICK_SEND_TYPE = "quick_send_type";
    public static final String QUICK_SEND_CONTENT = "quick_send_content";
    public static final String QUICK_SEND_CARD = "quick_send_card";
    public static final String QUICK_MANY_USER_LIST = "quick_many_user_list";
    public static final String QUICK_MANY_USER_TEXT = "quick_many_user_text";

    private int pending;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // With no intent there is nothing to send.
            return START_NOT_STICKY;
        }
        // A missing type defaults to 0, the single text; any type other than 1 and 4 also lands
        // there.
        int type = intent.getIntExtra(QUICK_SEND_TYPE, 0);
        if (type == 4) {
            List<String> users = intent.getStringArrayListExtra(QUICK_MANY_USER_LIST);
            // A missing list is treated as empty, so pending stays 0 and the check below stops the
            // service.
            for (String userid : users == null ? new ArrayList<String>() : users) {
                send(userid, new TextMessage(intent.getStringExtra(QUICK_MANY_USER_TEXT), "2"));
            }
        } else if (type == 1) {
            send(intent.getStringExtra(SERVICE_USER_ID), card((PersonalInfo) intent.getSerializableExtra(QUICK_SEND_CARD)));
        } else {
            send(intent.getStringExtra(SERVICE_USER_ID), new TextMessage(intent.getStringExtra(QUICK_SEND_CONTENT), "2"));
        }
        // pending is 0 here when no send was started, such as for an empty user list, or when
        // every reply has already come back.
        if (pending == 0) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /** A custom message "card" carrying the profile as JSON, described by the name. */
    private static ChatMessage card(PersonalInfo info) {
        TIMCustomElem elem = new TIMCustomElem();
        // The ext "card" marks the message kind, the same field CustomMessage reads to pick a
        // summary.
        elem.setExt("card".getBytes(StandardCharsets.UTF_8));
        // "card" is not in CustomMessage's table, so this description, e.g. "[名片] " plus the
        // nickname, is what summaries show.
        elem.setDesc("[名片] " + info.nickname);
        elem.setData(new Gson().toJson(info).getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return new ChatMessage(message);
    }

    private void send(String userid, ChatMessage message) {
        // Raised before sending, so a quick reply cannot bring the count to zero early.
        pending++;
        new ChatService(userid, TIMConversationType.C2C).sendMessage(message, new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage data) {
                done();
            }

            @Override
            public void onFail(int error, String msg) {
                // A failure counts as answered too; nothing is retried.
                done();
            }
        });
    }

    private void done() {
        if (--pending == 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
