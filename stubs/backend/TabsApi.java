/*
 * Backend replacement, tabs area: the users the home feed and the nearby page list (the users who registered,
 * with their posts), follows, and posts (add and list).
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class TabsApi {

    /** The day of month i + 1 on which STARS[i] starts (the days before belong to the sign before it). */
    private static final int[] STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] STARS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The home card shows three daily tags; a user without them gets empty ones. */
    private static final int TAGS = 3;

    static void register(Backend b) {
        Store s = b.store;
        b.route("/new_packet/get_user_list.php", r -> {
            String sex = "boy".equals(r.get("type")) ? "男" : "girl".equals(r.get("type")) ? "女" : null;
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u != r.user && (sex == null || sex.equals(u.str("sex")))) {
                    users.add(u);
                }
            }
            // Newest registered first.
            users.sort((x, y) -> Integer.compare(Integer.parseInt(y.str("userid")), Integer.parseInt(x.str("userid"))));
            List<Object> list = new ArrayList<>();
            for (Store.User u : page(users, r)) {
                list.add(card(s, u));
            }
            return Backend.ok(listOf(list));
        });
        b.route("/new_packet/constellation_frined.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (!s.users.containsKey(r.get("id"))) {
                return Backend.fail(2, "用户不存在");
            }
            s.follows.computeIfAbsent(r.user.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>()))
                    .add(r.get("id"));
            return Backend.ok(null);
        });
        b.route("/new_packet/get_follow_user.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (String id : s.follows.getOrDefault(r.user.str("userid"), Collections.emptySet())) {
                Store.User u = s.users.get(id);
                if (u != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userid", id);
                    m.put("avatar", u.str("headpho"));
                    m.put("nickname", u.str("nickname"));
                    list.add(m);
                }
            }
            return Backend.ok(listOf(list));
        });
        b.route("/new_packet/add_dynamic.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<String> sources = r.get("source_list").isEmpty() ? null : Backend.GSON.fromJson(r.get("source_list"),
                    new TypeToken<List<String>>() { }.getType());
            if (r.get("content").trim().isEmpty() || sources == null || sources.isEmpty()) {
                return Backend.fail(2, "请输入内容和图片");
            }
            synchronized (s.posts) {
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("id", String.valueOf(s.posts.size() + 1));
                post.put("userid", r.user.str("userid"));
                post.put("type", r.get("type"));
                post.put("content", r.get("content"));
                post.put("source_list", sources);
                post.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                post.put("parse_num", 0);
                s.posts.add(post);
            }
            return Backend.ok(null);
        });
        b.route("/new_packet/get_dynamic_list.php", r -> {
            List<Map<String, Object>> posts = postsOf(s, r.get("user_id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> post : page(posts, r)) {
                Map<String, Object> m = new LinkedHashMap<>(post);
                Store.User u = s.users.get(String.valueOf(post.get("userid")));
                m.put("avatar", u == null ? "" : u.str("headpho"));
                m.put("nickname", u == null ? "" : u.str("nickname"));
                list.add(m);
            }
            return Backend.ok(listOf(list));
        });
    }

    /** One user as the home card and the nearby page read it. */
    private static Map<String, Object> card(Store s, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.str("userid"));
        m.put("avatar", u.str("headpho"));
        m.put("nickname", u.str("nickname"));
        m.put("sex", "男".equals(u.str("sex")) ? "1" : "女".equals(u.str("sex")) ? "2" : "");
        String birthday = u.str("birthday");
        boolean known = birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}");
        String[] ymd = birthday.split("-");
        m.put("age", known ? String.valueOf(age(ymd)) : "");
        m.put("star", known ? star(Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])) : "");
        m.put("city", u.str("area"));
        m.put("height", u.str("height"));
        m.put("distance", u.str("distance"));
        m.put("text", u.str("memotext"));
        List<Object> tags = new ArrayList<>();
        while (tags.size() < TAGS) {
            tags.add(Collections.singletonMap("everyday", ""));
        }
        m.put("everyday_list", tags);
        List<Object> dynamics = new ArrayList<>();
        for (Map<String, Object> post : postsOf(s, u.str("userid"))) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("content", post.get("content"));
            d.put("source_list", post.get("source_list"));
            dynamics.add(d);
        }
        m.put("dynamic_list", dynamics);
        return m;
    }

    /** The posts of one user (all posts when userid is empty), newest first. */
    private static List<Map<String, Object>> postsOf(Store s, String userid) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : s.posts) {
            if (userid.isEmpty() || userid.equals(post.get("userid"))) {
                posts.add(0, post);
            }
        }
        return posts;
    }

    /** The request's page: pages count from 1 (0 is the first page too), page_size defaults to 20. */
    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        int size = r.get("page_size").isEmpty() ? 20 : Integer.parseInt(r.get("page_size"));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> listOf(List<Object> list) {
        return Collections.singletonMap("list", list);
    }

    private static int age(String[] ymd) {
        Calendar now = Calendar.getInstance();
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        boolean before = now.get(Calendar.MONTH) + 1 < month
                || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day);
        return before ? age - 1 : age;
    }

    private static String star(int month, int day) {
        int i = month - 1;
        return STARS[day >= STARTS[i] ? i : (i + 11) % 12];
    }
}
