/*
 * Checks the publish tab of MainActivity. A post needs both content and pictures. Picked pictures
 * are uploaded to the backend's files URL before the post is added under the signed-in user. The
 * stored GRADE preference rises from 60 to 65 once the post succeeds, even if MainActivity has
 * been destroyed before the reply. Afterwards the content field is cleared and MyDynActivity lists
 * the new post.
 */
package com.dorrovel.meimi.tabs;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DynamicPagerTest extends TabsTestBase {

    @Test
    public void publishUploadsThePicturesThenAddsThePost() throws Exception {
        Store.User me = signIn("我");
        // GRADE starts at 60 so that the rise to 65 after the post can be checked.
        SharedPreferencesUtil.putData("GRADE", 60);
        pictures("a.png", "b.png");
        openTab(2);
        click(main, R.id.tv_publish);
        assertEquals("请输入内容和图片", toast());

        // Picking two pictures fills the preview list rv_pyq with two rows.
        pick(R.id.iv_select_pic, 2);
        assertEquals(2, rows((RecyclerView) main.findViewById(R.id.rv_pyq)).size());
        click(main, R.id.cv_zhuse);
        // Tapping cv_zhuse shows tv_yes_eight.
        assertEquals(ViewGroup.VISIBLE, main.findViewById(R.id.tv_yes_eight).getVisibility());
        type(main, R.id.et_content, "第一条动态");
        click(main, R.id.tv_publish);
        waitUntil(() -> !store.posts.isEmpty());
        Map<String, Object> post = store.posts.get(0);
        assertEquals(me.str("userid"), post.get("userid"));
        assertEquals("第一条动态", post.get("content"));
        List<?> pics = (List<?>) post.get("source_list");
        assertEquals(2, pics.size());
        // The post keeps the uploaded URLs under the backend's files path, not the local file
        // names.
        assertTrue(String.valueOf(pics.get(0)).startsWith("https://api.app.example/files/"));

        // Worked number: 60 before and 65 after, so a post adds 5 to GRADE.
        waitUntil(() -> (int) SharedPreferencesUtil.getData("GRADE", 0) == 65);
        MyDynActivity mine = next(main, MyDynActivity.class);
        waitUntil(() -> texts(mine.findViewById(R.id.rv_secondview)).contains("第一条动态|"));
        assertEquals("", ((EditText) main.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aPostWhoseReplyComesAfterTheScreenIsLeftStillCounts() throws Exception {
        signIn("我");
        SharedPreferencesUtil.putData("GRADE", 60);
        pictures("a.png");
        openTab(2);
        pick(R.id.iv_select_pic, 1);
        type(main, R.id.et_content, "走了也发");
        click(main, R.id.tv_publish);
        // closeMain destroys MainActivity before the backend replies; GRADE and the stored post
        // are still expected to arrive.
        closeMain();
        waitUntil(() -> (int) SharedPreferencesUtil.getData("GRADE", 0) == 65);
        assertEquals("走了也发", store.posts.get(0).get("content"));
    }
}
