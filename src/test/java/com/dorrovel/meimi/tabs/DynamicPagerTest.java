package com.dorrovel.meimi.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicPagerTest extends TabsTestBase {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** Picks the first n pictures of the device's pictures folder through the picker. */
    private void pick(int n) {
        main.findViewById(R.id.iv_select_pic).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        ViewGroup list = (ViewGroup) picker.findViewById(android.R.id.list);
        for (int i = 0; i < n; i++) {
            list.getChildAt(i).performClick();
        }
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishUploadsThePicturesThenAddsThePost() throws Exception {
        Store.User me = signIn("我");
        SharedPreferencesUtil.putData("GRADE", 60);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(Base64.getDecoder().decode(PNG));
            }
        }
        openTab(2);
        main.findViewById(R.id.tv_publish).performClick();
        idle();
        assertEquals("请输入内容和图片", ShadowToast.getTextOfLatestToast());

        pick(2);
        assertEquals(2, rows((RecyclerView) main.findViewById(R.id.rv_pyq)).size());
        main.findViewById(R.id.cv_zhuse).performClick();
        assertEquals(ViewGroup.VISIBLE, main.findViewById(R.id.tv_yes_eight).getVisibility());
        ((EditText) main.findViewById(R.id.et_content)).setText("第一条动态");
        main.findViewById(R.id.tv_publish).performClick();
        waitUntil(() -> !store.posts.isEmpty());
        Map<String, Object> post = store.posts.get(0);
        assertEquals(me.str("userid"), post.get("userid"));
        assertEquals("第一条动态", post.get("content"));
        List<?> pics = (List<?>) post.get("source_list");
        assertEquals(2, pics.size());
        assertTrue(String.valueOf(pics.get(0)).startsWith("https://api.app.example/files/"));

        waitUntil(() -> (int) SharedPreferencesUtil.getData("GRADE", 0) == 65);
        MyDynActivity mine = next(main, MyDynActivity.class);
        waitUntil(() -> texts(mine.findViewById(R.id.rv_secondview)).contains("第一条动态|"));
        assertEquals("", ((EditText) main.findViewById(R.id.et_content)).getText().toString());
    }
}
