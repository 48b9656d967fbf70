package com.dorrovel.meimi.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.sql.CharRecordBean;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTest extends TabsTestBase {

    @Test
    public void chatKeepsTheMessagesLocallyAndReports() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharActivity.class)
                .putExtra("userid", "42").putExtra("headimg", "").putExtra("nickname", "小红")
                .putExtra("content", "").putExtra("flag", "1");
        CharActivity chat = Robolectric.buildActivity(CharActivity.class, intent).setup().get();
        click(chat, R.id.tv_send);
        idle();
        assertEquals("发送信息不能为空哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_message)).setText("你好呀");
        click(chat, R.id.tv_send);
        List<CharRecordBean> records = IndexConfig.getmDaoSession().getCharRecordBeanDao().loadAll();
        assertEquals("你好呀", records.get(0).getContent());
        CharListBean row = IndexConfig.getmDaoSession().getCharListBeanDao().load("42");
        assertEquals("你好呀", row.getContent());
        assertTrue(texts(chat.findViewById(R.id.rv_char)).contains("你好呀|"));

        click(chat, R.id.right_btn);
        Dialog report = ShadowDialog.getLatestDialog();
        click(report.findViewById(R.id.item_3));
        idle();
        assertFalse(report.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("举报成功：盗图或侵权"));
    }

    @Test
    public void assistantChatKeepsWhatWasSent() {
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.et_message)).setText("怎么修改头像");
        click(service, R.id.tv_send);
        assertEquals("怎么修改头像", IndexConfig.getmDaoSession().getKefuBeanDao().loadAll().get(0).getContent());
        ServiceActivity again = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_char);
        assertTrue(texts(list).contains("怎么修改头像|"));
    }
}
