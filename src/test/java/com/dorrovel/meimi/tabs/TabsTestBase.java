package com.dorrovel.meimi.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.MainActivity;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.Backend;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tabs tests: users registered in the backend replacement, a signed-in user, MainActivity on a tab,
 * and reading what lists and screens show.
 */
public abstract class TabsTestBase extends AppTestBase {

    protected static final int[] TABS = {R.id.tab_home, R.id.tab_position, R.id.tab_dynamic, R.id.tab_message,
            R.id.tab_mine};
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    protected MainActivity main;
    private ActivityController<MainActivity> controller;
    private int mobile;

    @Before
    public void clearTabsState() {
        store.users.clear();
        store.posts.clear();
        store.follows.clear();
    }

    /** Destroys MainActivity, so its pagers leave EventBus. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per looper turn). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A user as the sign-up leaves it in the backend. */
    protected Store.User user(String nickname, String sex, String birthday) {
        Store.User u = store.addUser("1380000" + String.format("%04d", mobile++), "pw" + mobile);
        u.put("nickname", nickname);
        u.put("sex", sex);
        u.put("birthday", birthday);
        u.put("headpho", "");
        return u;
    }

    /** Registers a user and signs the app in as that user (the preferences the login writes). */
    protected Store.User signIn(String nickname) {
        Store.User me = user(nickname, "男", "1995-06-01");
        SharedPreferencesUtil.putData("user_uuid", me.str("userid"));
        SharedPreferencesUtil.putData("user_password", me.str("password"));
        return me;
    }

    /** Adds a post for a user through /new_packet/add_dynamic.php. */
    protected void post(Store.User u, String content, String pics) throws Exception {
        Request request = new Request.Builder().url(Backend.HOST + "/new_packet/add_dynamic.php")
                .header("X-API-USERID", u.str("userid")).header("X-API-PASSWORD", u.str("password"))
                .post(new FormBody.Builder().add("content", content).add("type", "pic").add("source_list", pics).build())
                .build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            r.body().string();
        }
    }

    /** Puts 1x1 PNG pictures in the device's pictures folder, where the picker finds them. */
    protected static void pictures(String... names) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(Base64.getDecoder().decode(PNG));
            }
        }
    }

    /** Clicks a view of MainActivity that opens the picker, picks the first n pictures and hands them back. */
    protected void pick(int id, int n) {
        click(main, id);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        ViewGroup list = (ViewGroup) picker.findViewById(android.R.id.list);
        for (int i = 0; i < n; i++) {
            click(list.getChildAt(i));
        }
        if (!picker.isFinishing()) {
            click(picker, android.R.id.button1);
        }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Starts MainActivity and opens a tab (0..4). */
    protected MainActivity openTab(int index) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, TABS[index]);
        return main;
    }

    /** The rows a list has laid out, lays out the whole list first. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** All texts shown in a view tree, joined by "|". */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof RecyclerView) {
            rows((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
