/*
 * Checks the mine tab. Its list shows the profile kept in SharedPreferences: name, age worked out
 * from the birthday, grade, memo, album count, and the stored question answers with a fixed birth
 * entry. Taps in the header start the edit, label and settings screens. A picked album photo is
 * uploaded and its URL stored under pic_two. With no posts of their own, the my-posts entry jumps
 * to the publish tab; once a post exists, it opens MyDynActivity instead.
 */
package com.dorrovel.meimi.tabs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.sql.QuestionBean;
import com.dorrovel.meimi.ui.activity.EditDataActivity;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.ui.activity.OtherActivity;
import com.dorrovel.meimi.ui.activity.SettingActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.util.Calendar;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MinePagerTest extends TabsTestBase {

    /**
     * Each call takes the next started intent, so it is read right after the click being checked.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private RecyclerView mine() {
        return (RecyclerView) main.findViewById(R.id.rb_mine);
    }

    @Test
    public void headerShowsTheStoredProfileAndOpensItsScreens() {
        signIn("我");
        SharedPreferencesUtil.putData("Name", "阿美");
        SharedPreferencesUtil.putData("birthday", "2000-05-05");
        SharedPreferencesUtil.putData("memotext", "爱旅行");
        // A stored GRADE of 120 is expected to show as 100 in the header.
        SharedPreferencesUtil.putData("GRADE", 120);
        SharedPreferencesUtil.putData("pic_one", "https://api.app.example/files/p1.png");
        QuestionBean answer = new QuestionBean();
        answer.setQuestion("理想的周末");
        answer.setAnswer("看海");
        answer.setItem("1");
        answer.setTime("2024-01-01");
        IndexConfig.getmDaoSession().getQuestionBeanDao().insert(answer);
        openTab(4);
        String shown = texts(mine());
        // The age is the current year minus 2000, with no check of whether the birthday has passed
        // this year.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 2000;
        assertTrue(shown, shown.contains("阿美|") && shown.contains(age + "|") && shown.contains("|100|"));
        // Only pic_one is set, so the album count reads 1.
        assertTrue(shown, shown.contains("爱旅行|") && shown.contains("相册 |1|"));
        // Besides the stored answer, the list holds a fixed entry, 如此重要的时刻 / 我出生了.
        assertTrue(shown, shown.contains("理想的周末|看海|") && shown.contains("如此重要的时刻|我出生了|"));

        click(main, R.id.iv_use_url);
        assertEquals(EditDataActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.tv_label);
        Intent edit = started();
        assertEquals(OtherActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("label", edit.getStringExtra("other"));
        click(main, R.id.iv_setting);
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void albumPhotoIsUploadedAndCounted() throws Exception {
        signIn("我");
        pictures("p.png");
        openTab(4);
        pick(R.id.iv_photo_two, 1);
        // The upload is asynchronous, so the test polls until pic_two holds a URL.
        waitUntil(() -> !"".equals(SharedPreferencesUtil.getData("pic_two", "")));
        String url = (String) SharedPreferencesUtil.getData("pic_two", "");
        assertTrue(url, url.startsWith("https://api.app.example/files/"));
        assertTrue(texts(mine()).contains("相册 |1|"));
    }

    @Test
    public void myPostsOpenTheListOrThePublishTabWhenThereAreNone() throws Exception {
        Store.User me = signIn("我");
        openTab(4);
        click(main, R.id.tv_to_pyq);
        // With no posts, tv_to_pyq switches to the publish tab and is no longer shown.
        waitUntil(() -> main.findViewById(R.id.tv_publish) != null && main.findViewById(R.id.tv_publish).isShown());
        assertFalse(main.findViewById(R.id.tv_to_pyq).isShown());

        post(me, "我的第一条", "[\"https://api.app.example/files/m.png\"]");
        // Tapping TABS[4] returns to the mine tab; with a post now in the store, rl_goto_push
        // starts MyDynActivity.
        click(main, TABS[4]);
        click(main, R.id.rl_goto_push);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyDynActivity list = next(main, MyDynActivity.class);
        waitUntil(() -> texts(list.findViewById(R.id.rv_secondview)).contains("我的第一条|"));
    }
}
