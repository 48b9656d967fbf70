/*
 * Backend replacement, home2 area: the other version's home (system parameters with the tab menus, the user grid
 * with its tabs and paging, the follow feed with its visit record and recommended users, profiles and the search by
 * user number, the hall's matching, the availability switches, avatar and album uploads) and its sign-in screens
 * (SMS code sign-in, sign-up with sex, name and avatar). Everything is answered from the Store's registered users,
 * their follows, posts, visits and photos.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Home2Api {

    static final String PACKAGE = "com.dorrovel.meimi";
    private static final int PAGE_SIZE = 10;
    /** A user counts as online while its last request is this recent. */
    private static final long ONLINE_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store s = b.store;
        b.route("/michat/setting/get_sys_param.php", r -> Backend.ok(sysParam()));
        b.route("/michat/setting/get_mypam.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("headpho", r.user.str("headpho"));
            m.put("verify", r.user.str("verify"));
            return Backend.ok(m);
        });
        b.route("/michat/home/get_userlist.php", r -> userList(s, r));
        b.route("/michat/user/get_userinfo.php", r -> {
            Store.User u = s.users.get(r.get("userid"));
            if (u == null) {
                return Backend.fail(2, "用户不存在");
            }
            if (r.user != null && r.user != u) {
                Map<String, Object> visit = new LinkedHashMap<>();
                visit.put("userid", r.user.str("userid"));
                visit.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.visits.computeIfAbsent(u.str("userid"), k -> Collections.synchronizedList(new ArrayList<>())).add(0, visit);
            }
            return Backend.ok(profile(s, u, r.user));
        });
        b.route("/michat/user/get_userinfo_bynum.php", r -> {
            for (Store.User u : s.users.values()) {
                if (!r.get("userid").isEmpty() && r.get("userid").equals(userNum(u))) {
                    return Backend.ok(profile(s, u, r.user));
                }
            }
            return Backend.fail(2, "没有找到该用户");
        });
        b.route("/michat/userconfig/set_user_config.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            // Only the switches the app offers: those of get_user_config.php and do-not-disturb.
            boolean known = "not_disturb_enable".equals(r.get("key"));
            for (String[] sw : SocialApi.SWITCHES) {
                known |= sw[0].equals(r.get("key"));
            }
            if (!known) {
                return Backend.fail(2, "没有这项设置");
            }
            r.user.put(r.get("key"), r.get("value"));
            return Backend.ok("设置成功");
        });
        b.route("/michat/user/set_headpho.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            r.user.put("headpho", r.get("headpho"));
            return Backend.ok("设置成功");
        });
        b.route("/michat/user/add_photo.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (!r.files.containsKey("file")) {
                return Backend.fail(2, "请选择照片");
            }
            return Backend.ok(addPhoto(s, r.user, s.saveFile(r.fileNames.get("file"), r.files.get("file")), r.get("islock")));
        });
        b.route("/michat/user/upload_photo.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Map<String, Object>> params = Backend.GSON.fromJson(r.get("photos"), List.class);
            for (Map<String, Object> p : params) {
                addPhoto(s, r.user, String.valueOf(p.get("img_url")), "N");
            }
            return Backend.ok("上传成功");
        });
        b.route("/michat/qiniu/get_token.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            // The Qiniu form: access key, signature, URL-safe Base64 of the put policy.
            String policy = "{\"scope\":\"meimi\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // A real Qiniu upload token is the access key, then an HMAC-SHA1 signature of the
            // encoded policy, then the URL-safe Base64 policy. Here the first part is a fixed word
            // and the middle a random UUID, so nothing can be verified from the token itself; the
            // upload route below only looks it up among the issued ones.
            String token = "home2:" + UUID.randomUUID() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            s.uploadTokens.add(token);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", token);
            m.put("savepath", r.get("type") + "/" + r.get("name") + "/");
            m.put("cdnhost", Backend.HOST + Store.FILES);
            return Backend.ok(m);
        });
        b.route("/michat/friend/get_friend_list.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            String me = r.user.str("userid");
            Set<String> followed = s.follows.getOrDefault(me, Collections.emptySet());
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                boolean follows = followed.contains(u.str("userid"));
                boolean fan = s.follows.getOrDefault(u.str("userid"), Collections.emptySet()).contains(me);
                String type = r.get("type");
                if ("follow".equals(type) ? follows : "follower".equals(type) ? fan : follows && fan) {
                    users.add(u);
                }
            }
            int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
            List<Object> data = new ArrayList<>();
            for (Store.User u : page(users, page)) {
                data.add(listUser(u, followed));
            }
            return Backend.ok(data);
        });
        // The picture store's form upload (what the Qiniu SDK posts to its upload host): token, key, file.
        b.route("/", r -> {
            // Qiniu checks the token's signature, scope and deadline; this backend only checks
            // that the token was issued here, so the deadline written into the policy is never
            // enforced and an issued token stays usable for as long as the backend runs.
            if (!s.uploadTokens.contains(r.get("token"))) {
                return Backend.fail(401, "bad token");
            }
            if (!r.files.containsKey("file")) {
                return Backend.fail(400, "no file");
            }
            s.files.put(r.get("key"), r.files.get("file"));
            // In Qiniu's answer the hash is the stored file's etag, computed from its content.
            // Here it is the MD5 of the key joined with the file's byte length, so two different
            // files of the same size uploaded under one key get the same hash.
            return menu("key", r.get("key"), "hash", CoreApi.md5(r.get("key") + r.files.get("file").length));
        });
        trends(b, s);
        hall(b, s);
        signIn(b, s);
    }

    private static Map<String, Object> sysParam() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nearlist", list(menu("key", "recomm", "title", "推荐"), menu("key", "new", "title", "新人"),
                menu("key", "location", "title", "附近"), menu("key", "follow", "title", "关注")));
        m.put("messagemenu", list(menu("type", "message", "titlename", "消息")));
        m.put("hallmenu", list(menu("type", "trends", "titlename", "大厅"), menu("type", "match", "titlename", "速配")));
        Map<String, Object> config = menu("face_compare_dif", "2");
        config.put("customer_service_wx", list("meimi_kefu01"));
        m.put("config", config);
        return m;
    }

    /** The home grid: one tab's users, a page at a time, with the ads and the top menu. */
    private static Object userList(Store s, Req r) {
        String me = r.user == null ? "" : r.user.str("userid");
        List<Store.User> users = new ArrayList<>();
        String tab = r.get("tab");
        if ("location".equals(tab)) {
            if (r.user == null || r.get("latitude").isEmpty()) {
                return Backend.fail(2, "请先开启定位");
            }
            r.user.put("latitude", r.get("latitude"));
            r.user.put("longitude", r.get("longitude"));
        }
        Set<String> followed = s.follows.getOrDefault(me, Collections.emptySet());
        for (Store.User u : s.users.values()) {
            if (u == r.user || ("follow".equals(tab) && !followed.contains(u.str("userid")))
                    || ("location".equals(tab) && u.str("latitude").isEmpty())
                    || ("recomm".equals(tab) && r.user != null && !r.user.str("sex").isEmpty()
                    && r.user.str("sex").equals(u.str("sex")))) {
                continue;
            }
            users.add(u);
        }
        if ("location".equals(tab)) {
            users.sort((x, y) -> Double.compare(distance(r.user, x), distance(r.user, y)));
        } else {
            users.sort((x, y) -> Integer.compare(Integer.parseInt(y.str("userid")), Integer.parseInt(x.str("userid"))));
        }
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        List<Object> data = new ArrayList<>();
        for (Store.User u : page(users, page)) {
            data.add(listUser(u, followed));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataList", data);
        m.put("ad_banner", page == 1 ? new ArrayList<>(s.homeAds) : new ArrayList<>());
        m.put("home_top_menu", new ArrayList<>(s.homeTopMenu));
        return Backend.ok(m);
    }

    private static void trends(Backend b, Store s) {
        b.route("/michat/home/get_trends_list.php", r -> {
            String me = r.user == null ? "" : r.user.str("userid");
            Set<String> followed = s.follows.getOrDefault(me, Collections.emptySet());
            boolean follow = "follow".equals(r.get("type"));
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> post : s.posts) {
                String poster = String.valueOf(post.get("userid"));
                Store.User u = s.users.get(poster);
                if (u != null && (!follow || followed.contains(poster))) {
                    posts.add(0, trend(post, u, followed.contains(poster)));
                }
            }
            int page = Math.max(1, r.get("pagenum").isEmpty() ? 1 : Integer.parseInt(r.get("pagenum")));
            List<Object> recomm = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u != r.user && !followed.contains(u.str("userid")) && recomm.size() < 4) {
                    recomm.add(listUser(u, followed));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataList", page(posts, page));
            m.put("ad_banner", page == 1 ? new ArrayList<>(s.homeAds) : new ArrayList<>());
            m.put("recomm_user", recomm);
            // A follow feed that fits its first page ends with the visit record and the users to follow.
            m.put("is_get_recomm_user", follow && posts.size() <= PAGE_SIZE);
            return Backend.ok(m);
        });
        b.route("/michat/home/get_user_visit_list.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> visit : s.visits.getOrDefault(r.user.str("userid"), Collections.emptyList())) {
                Store.User u = s.users.get(String.valueOf(visit.get("userid")));
                if (u != null) {
                    Map<String, Object> m = new LinkedHashMap<>(visit);
                    m.put("nickname", u.str("nickname"));
                    m.put("smallheadpho", u.str("headpho"));
                    data.add(m);
                }
            }
            return Backend.ok(data);
        });
        b.route("/michat/home/get_follow_recommend_user_list.php", r -> {
            String me = r.user == null ? "" : r.user.str("userid");
            Set<String> followed = s.follows.getOrDefault(me, Collections.emptySet());
            List<Object> data = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u != r.user && !followed.contains(u.str("userid")) && data.size() < 6) {
                    data.add(menu("userid", u.str("userid"), "nickname", u.str("nickname"), "smallheadpho", u.str("headpho")));
                }
            }
            return Backend.ok(data);
        });
    }

    /** The hall: women go on and off the match queue; men get the matching women as cards. */
    private static void hall(Backend b, Store s) {
        b.route("/michat/hall/get_match_user_list.php", r -> {
            boolean sound = "1".equals(r.get("sound"));
            boolean video = "1".equals(r.get("video"));
            List<Object> data = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u != r.user && "1".equals(u.str("matching"))
                        && ((sound && "1".equals(u.str("match_sound"))) || (video && "1".equals(u.str("match_video"))))) {
                    data.add(menu("userid", u.str("userid"), "nickname", u.str("nickname"), "headpho", u.str("headpho"),
                            "age", age(u), "memotext", u.str("memotext"), "canaudio", u.str("match_sound"),
                            "canvideo", u.str("match_video")));
                }
            }
            return Backend.ok(data);
        });
        b.route("/michat/hall/start_match.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (!"1".equals(r.get("sound")) && !"1".equals(r.get("video"))) {
                return Backend.fail(2, "请选择语音或视频");
            }
            r.user.put("matching", "1");
            r.user.put("match_sound", r.get("sound"));
            r.user.put("match_video", r.get("video"));
            return Backend.ok("开始匹配");
        });
        b.route("/michat/hall/stop_match.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            r.user.put("matching", "0");
            return Backend.ok("已停止匹配");
        });
    }

    private static void signIn(Backend b, Store s) {
        b.route("/michat/login/sms_register_verify.php", r -> {
            String phone = r.get("phone");
            String code = r.get("code");
            if (!CoreApi.md5(phone + code + "VERIFY_SIGN_SALT_PLACEHOLDER").equals(r.get("sign"))) {
                return Backend.fail(3, "签名错误");
            }
            return verified(s, phone, code);
        });
        b.route("/michat/login/sms_bx_register_verify.php", r -> {
            String phone = r.get("phone");
            String code = r.get("code");
            if (!CoreApi.md5(phone + "BX_VERIFY_SIGN_SALT_PLACEHOLDER" + PACKAGE + code).equals(r.get("sign"))) {
                return Backend.fail(3, "签名错误");
            }
            return verified(s, phone, code);
        });
        b.route("/michat/login/get_bx_sms_code.php", r -> {
            String phone = r.get("phone");
            if (!CoreApi.md5(phone + PACKAGE + "BX_SMS_SIGN_SALT_PLACEHOLDER").equals(r.get("sign"))) {
                return Backend.fail(3, "签名错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return Backend.ok(null);
        });
        // No carrier one-key service is configured for this backend (errno 1, no appId/appKey); the Mob keys are
        // empty, as the SMS-code service here needs none.
        b.route("/michat/login/get_sy_config.php", r -> {
            Map<String, Object> answer = Backend.fail(1, "一键登录未开通");
            answer.put("data", menu("MobappKey", "", "MobappSecret", ""));
            return answer;
        });
        b.route("/michat/login/check_third_user.php", r -> {
            for (Store.User u : s.users.values()) {
                if (!r.get("openid").isEmpty() && r.get("openid").equals(u.str("thirdid"))) {
                    return Backend.ok(menu("userid", u.str("userid"), "password", u.str("password")));
                }
            }
            return Backend.fail(1, "新用户");
        });
        b.route("/michat/user/quick_register.php", r -> {
            String mobile = r.get("mobile");
            boolean third = !r.get("thirdid").isEmpty();
            if (!third && (mobile.isEmpty() || !r.get("code").equals(s.smsCodes.get(mobile)))) {
                return Backend.fail(2, "请先验证手机号");
            }
            if (!third && s.byMobile(mobile) != null) {
                return Backend.fail(2, "该手机号已注册");
            }
            if (!"1".equals(r.get("sex")) && !"2".equals(r.get("sex")) || r.get("nickname").trim().isEmpty()) {
                return Backend.fail(2, "请选择性别并填写昵称");
            }
            Store.User u = s.addUser(mobile, UUID.randomUUID().toString().substring(0, 8));
            u.put("sex", "1".equals(r.get("sex")) ? "男" : "女");
            u.put("nickname", r.get("nickname").trim());
            u.put("headpho", r.files.containsKey("file") ? s.saveFile(r.fileNames.get("file"), r.files.get("file"))
                    : r.get("headurl"));
            u.put("thirdtype", r.get("thirdtype"));
            u.put("thirdid", r.get("thirdid"));
            return Backend.ok(menu("userid", u.str("userid"), "password", u.str("password"), "headpho", u.str("headpho")));
        });
    }

    /** The SMS code answer: 0 a registered phone (signs in), 1 a new phone (goes on to sign-up), 2 a wrong code. */
    private static Object verified(Store s, String phone, String code) {
        if (!code.equals(s.smsCodes.get(phone))) {
            return Backend.fail(2, "验证码错误");
        }
        Store.User u = s.byMobile(phone);
        Map<String, Object> m = u == null ? menu("mobile", phone, "code", code)
                : menu("username", u.str("userid"), "password", u.str("password"), "mobile", phone, "sex", sex(u));
        Map<String, Object> answer = Backend.fail(u == null ? 1 : 0, "");
        answer.put("data", m);
        return answer;
    }

    private static Map<String, Object> addPhoto(Store s, Store.User u, String url, String islock) {
        Map<String, Object> photo = menu("url", url, "islock", "Y".equals(islock) ? "Y" : "N");
        s.photos.computeIfAbsent(u.str("userid"), k -> Collections.synchronizedList(new ArrayList<>())).add(photo);
        return photo;
    }

    /** A user's profile as the profile screens read it; viewer is the signed-in user asking (or null). */
    private static Map<String, Object> profile(Store s, Store.User u, Store.User viewer) {
        String id = u.str("userid");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"nickname", "headpho", "area", "work", "height", "memotext", "birthday",
                "married", "verify", "canaudio", "canvideo", "memoSound"}) {
            m.put(key, u.str(key));
        }
        m.put("userid", id);
        m.put("usernum", userNum(u));
        m.put("smallheadpho", u.str("headpho"));
        m.put("sex", sex(u));
        m.put("age", age(u));
        Set<String> follows = s.follows.getOrDefault(id, Collections.emptySet());
        int fans = 0;
        int friends = 0;
        for (Map.Entry<String, Set<String>> e : s.follows.entrySet()) {
            if (e.getValue().contains(id)) {
                fans++;
                friends += follows.contains(e.getKey()) ? 1 : 0;
            }
        }
        m.put("fansNum", String.valueOf(fans));
        m.put("followNum", String.valueOf(follows.size()));
        m.put("friendNum", String.valueOf(friends));
        List<Map<String, Object>> photos = s.photos.getOrDefault(id, Collections.emptyList());
        m.put("photosList", new ArrayList<>(photos));
        m.put("photoscount", String.valueOf(photos.size()));
        List<Object> trends = new ArrayList<>();
        for (Map<String, Object> post : s.posts) {
            if (id.equals(post.get("userid"))) {
                trends.add(0, menu("url", firstSource(post), "islock", "N"));
            }
        }
        m.put("trendsList", trends);
        m.put("trendscount", String.valueOf(trends.size()));
        // The gifts the user received, one entry per gift with how many.
        Map<String, Map<String, Object>> received = new LinkedHashMap<>();
        int giftCount = 0;
        for (Map<String, Object> sent : s.giftsSent) {
            for (Map<String, Object> gift : s.gifts) {
                if (id.equals(sent.get("to_userid")) && gift.get("id").equals(String.valueOf(sent.get("gift_id")))) {
                    int count = Integer.parseInt(String.valueOf(sent.get("count")));
                    Map<String, Object> entry = received.computeIfAbsent(String.valueOf(gift.get("id")),
                            k -> menu("url", String.valueOf(gift.get("url")), "mark", "", "name", String.valueOf(gift.get("name")), "num", "0"));
                    entry.put("num", String.valueOf(Integer.parseInt(String.valueOf(entry.get("num"))) + count));
                    giftCount += count;
                }
            }
        }
        m.put("giftsList", new ArrayList<>(received.values()));
        m.put("giftscount", String.valueOf(giftCount));
        m.put("isfollow", viewer != null && s.follows.getOrDefault(viewer.str("userid"), Collections.emptySet())
                .contains(id) ? "Y" : "N");
        return m;
    }

    private static Map<String, Object> listUser(Store.User u, Set<String> followed) {
        return menu("userid", u.str("userid"), "nickname", u.str("nickname"), "headpho", u.str("headpho"),
                "smallheadpho", u.str("headpho"), "gender", sex(u), "age", age(u), "memotext", u.str("memotext"),
                "verify", u.str("verify"), "is_online", online(u) ? "1" : "0", "isFollow", followed.contains(u.str("userid")) ? "Y" : "N");
    }

    private static Map<String, Object> trend(Map<String, Object> post, Store.User u, boolean followed) {
        return menu("trendid", String.valueOf(post.get("id")), "userid", u.str("userid"), "nickname", u.str("nickname"),
                "headpho", u.str("headpho"), "smallheadpho", u.str("headpho"), "content", String.valueOf(post.get("content")),
                "picturesJson", firstSource(post), "createtime", String.valueOf(post.get("created_at")),
                "isfollow", followed ? "Y" : "N", "islock", "N");
    }

    private static String firstSource(Map<String, Object> post) {
        Object sources = post.get("source_list");
        return sources instanceof List && !((List<?>) sources).isEmpty() ? String.valueOf(((List<?>) sources).get(0)) : "";
    }

    /** Whether u made a request (signed in) within ONLINE_MS. */
    private static boolean online(Store.User u) {
        Object last = u.get("last_request");
        return last instanceof Long && System.currentTimeMillis() - (Long) last < ONLINE_MS;
    }

    /** The number a user is searched by: its own usernum when it has one, else its userid. */
    private static String userNum(Store.User u) {
        return u.str("usernum").isEmpty() ? u.str("userid") : u.str("usernum");
    }

    /** "1" man, "2" woman; the program keeps 男/女. */
    private static String sex(Store.User u) {
        String sex = u.str("sex");
        return "男".equals(sex) || "1".equals(sex) ? "1" : "女".equals(sex) || "2".equals(sex) ? "2" : "";
    }

    private static String age(Store.User u) {
        String birthday = u.str("birthday");
        if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return u.str("age");
        }
        String[] ymd = birthday.split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        int month = now.get(Calendar.MONTH) + 1;
        boolean before = month < Integer.parseInt(ymd[1])
                || (month == Integer.parseInt(ymd[1]) && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(ymd[2]));
        return String.valueOf(before ? age - 1 : age);
    }

    private static double distance(Store.User a, Store.User b) {
        double dLat = Double.parseDouble(a.str("latitude")) - Double.parseDouble(b.str("latitude"));
        double dLng = Double.parseDouble(a.str("longitude")) - Double.parseDouble(b.str("longitude"));
        return dLat * dLat + dLng * dLng;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** A JSON object from key, value pairs. */
    private static Map<String, Object> menu(String... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }
}
