package com.dorrovel.meimi.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovel.meimi.home2.Home2TestBase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import backend.Store;

/**
 * Steps of the social tests: posts and follows made in the backend's Store, and finding a view by its text.
 */
public abstract class SocialTestBase extends Home2TestBase {

    /** A registered user (its password kept ASCII: it travels in a header). */
    protected Store.User person(String sex, String nickname) {
        Store.User u = user(sex, nickname);
        u.put("password", "pw" + u.str("userid"));
        return u;
    }

    protected void post(Store.User u, String content) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", String.valueOf(store.posts.size() + 1));
        post.put("userid", u.str("userid"));
        post.put("content", content);
        post.put("source_list", Collections.emptyList());
        post.put("created_at", "2026-01-01 10:00");
        store.posts.add(post);
    }

    protected boolean follows(Store.User from, Store.User to) {
        return store.follows.getOrDefault(from.str("userid"), Collections.emptySet()).contains(to.str("userid"));
    }

    protected void follow(Store.User from, Store.User to) {
        store.follows.computeIfAbsent(from.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(to.str("userid"));
    }

    /** The first view under root showing text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
