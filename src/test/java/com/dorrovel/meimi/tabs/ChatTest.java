/*
 * Checks the app's local chat screens. CharActivity, started with a user id, nickname and flag,
 * answers an empty send with a toast. It stores a sent message both as a chat record and as the
 * conversation row keyed by the user id, and lists it. It also reports the user through a dialog
 * that closes and toasts the chosen reason. ServiceActivity stores what is sent through its own
 * DAO, and a new instance shows the message again from there.
 */
package com.dorrovel.meimi.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharRecordBean;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends TabsTestBase {

    @Test
    public void chatKeepsTheMessagesLocallyAndReports() {
        // The extras give the user id "42" and the nickname that CharActivity uses, with empty
        // avatar and content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharActivity.class)
                .putExtra("userid", "42").putExtra("headimg", "").putExtra("nickname", "小红")
                .putExtra("content", "").putExtra("flag", "1");
        CharActivity chat = start(CharActivity.class, intent);
        click(chat, R.id.tv_send);
        assertEquals("发送信息不能为空哦~", toast());
        type(chat, R.id.et_message, "你好呀");
        click(chat, R.id.tv_send);
        // loadAll reads back the rows the send wrote; the first chat record is expected to hold
        // this message.
        List<CharRecordBean> records = IndexConfig.getmDaoSession().getCharRecordBeanDao().loadAll();
        assertEquals("你好呀", records.get(0).getContent());
        // The conversation row is loaded by the key "42", the user id from the intent, and carries
        // the latest content.
        CharListBean row = IndexConfig.getmDaoSession().getCharListBeanDao().load("42");
        assertEquals("你好呀", row.getContent());
        // texts ends each TextView with "|", so the bar makes the match cover a whole label and
        // not the start of a longer one.
        assertTrue(texts(chat.findViewById(R.id.rv_char)).contains("你好呀|"));

        click(chat, R.id.right_btn);
        Dialog report = ShadowDialog.getLatestDialog();
        // item_3 is the reason that the toast then names, and choosing it closes the dialog.
        click(report.findViewById(R.id.item_3));
        assertFalse(report.isShowing());
        assertTrue(toast().startsWith("举报成功：盗图或侵权"));
    }

    @Test
    public void assistantChatKeepsWhatWasSent() {
        ServiceActivity service = start(ServiceActivity.class);
        type(service, R.id.et_message, "怎么修改头像");
        click(service, R.id.tv_send);
        assertEquals("怎么修改头像", IndexConfig.getmDaoSession().getKefuBeanDao().loadAll().get(0).getContent());
        // A second ServiceActivity shows the message, which it can only have read from the
        // database, because it was sent from another instance.
        ServiceActivity again = start(ServiceActivity.class);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_char);
        assertTrue(texts(list).contains("怎么修改头像|"));
    }
}
