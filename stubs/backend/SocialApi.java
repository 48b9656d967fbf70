/*
 * Backend replacement, social area: the blacklist, batch greetings, a user's trends, the user search,
 * the server switches of the settings, registering a new head picture with its face check, the face check's verdict,
 * the harem's medals (paid from the sender's coins like gifts), the VIP and greeting web pages; and the face SDK's
 * cloud (liveness capture and face compare), which compares the pictures themselves. Everything is answered from
 * the Store's registered users, their follows, posts, coins, uploaded files and faces.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Registers the social, face and harem routes on the Backend, all reading and writing shared Store
 * state: denials, follows, posts, greetDays, faces, faceSessions, gifts and giftsSent. The face
 * steps depend on call order. Liveness keeps the uploaded image under a new session id. Compare
 * and send_face_auth read that image back, and send_face_auth stores it as the user's face. A
 * later head-picture upload with checkface Y is then scored against that face using the 1e-4
 * threshold. Medals show as lit only once conferring has recorded a harem gift in giftsSent.
 */
class SocialApi {

    private static final int PAGE_SIZE = 10;
    /** The face service's similarity thresholds, by the false-accept rate each stands for. */
    private static final double[][] THRESHOLDS = {{1e-3, 62.169}, {1e-4, 69.315}, {1e-5, 74.399}};
    /** The server switches the settings list: key, name, description, VIP level needed, default value. */
    static final String[][] SWITCHES = {
            {"canaudio", "语音接听", "允许别人给我打语音电话", "0", "1"},
            {"canvideo", "视频接听", "允许别人给我打视频电话", "0", "1"},
            {"hide_distance", "隐藏距离", "别人看不到我和他的距离", "1", "0"}};
    /** The harem's medals: name and the gift (id in the gift catalogue) that lights it. */
    private static final String[][] MEDALS = {{"皇后", "5"}, {"贵妃", "4"}, {"嫔妃", "3"}};
    private static final String[] GREETINGS = {"你好呀，可以认识一下吗？", "在吗？想和你聊聊天~", "看了你的资料，感觉我们很合得来"};

    static void register(Backend b) {
        Store s = b.store;
        friendship(b, s);
        profiles(b, s);
        face(b, s);
        harem(b, s);
        b.route("/michat/web/vip.php", r -> page("会员中心", r.user == null ? "请先登录"
                : "会员状态：" + ("Y".equals(r.user.str("vip")) ? "已开通" : "未开通") + "。支付暂不可用。"));
        b.route("/michat/web/guardian.php", r -> page("自定义招呼语", "招呼语由你在打招呼时输入，发送后会保存为常用语。"));
    }

    private static void friendship(Backend b, Store s) {
        b.route("/michat/friend/denial.php", r -> relation(s, r, true, s.denials, "已加入黑名单"));
        b.route("/michat/friend/revert_denial.php", r -> relation(s, r, false, s.denials, "已移出黑名单"));
        b.route("/michat/friend/denial_list.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (String id : set(s.denials, r.user)) {
                Store.User u = s.users.get(id);
                if (u != null) {
                    list.add(menu("userid", id, "nickname", u.str("nickname"), "headpho", u.str("headpho")));
                }
            }
            return Backend.ok(list);
        });
        b.route("/michat/friend/rand_send_user_list.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u != r.user && !set(s.denials, r.user).contains(u.str("userid")) && !blocked(s, u, r.user)
                        && (sex(r.user).isEmpty() || !sex(r.user).equals(sex(u)))) {
                    users.add(u);
                }
            }
            Collections.shuffle(users);
            List<Object> data = new ArrayList<>();
            for (Store.User u : users.subList(0, Math.min(9, users.size()))) {
                data.add(menu("userid", u.str("userid"), "smallheadpho", u.str("headpho")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", data);
            m.put("willmsg", GREETINGS[0]);
            List<String> phrases = new ArrayList<>();
            Collections.addAll(phrases, GREETINGS);
            m.put("willmsg_list", phrases);
            return Backend.ok(m);
        });
        // A batch greeting counts once a day; the app sends the messages over IM once this answers.
        b.route("/michat/friend/rand_send_user.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(s.greetDays.put(r.user.str("userid"), today))) {
                return Backend.fail(2, "今天已经打过招呼了，明天再来吧");
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("content", "招呼已发出");
            return m;
        });
    }

    private static void profiles(Backend b, Store s) {
        b.route("/michat/user/get_user_trends.php", r -> {
            Store.User u = s.users.get(r.get("userid"));
            if (u == null) {
                return Backend.fail(2, "用户不存在");
            }
            List<Object> trends = new ArrayList<>();
            for (Map<String, Object> post : s.posts) {
                if (u.str("userid").equals(String.valueOf(post.get("userid")))) {
                    Object sources = post.get("source_list");
                    String picture = sources instanceof List && !((List<?>) sources).isEmpty()
                            ? String.valueOf(((List<?>) sources).get(0)) : "";
                    trends.add(0, menu("trendid", String.valueOf(post.get("id")), "userid", u.str("userid"),
                            "nickname", u.str("nickname"), "headpho", u.str("headpho"),
                            "content", String.valueOf(post.get("content")), "picturesJson", picture,
                            "createtime", String.valueOf(post.get("created_at"))));
                }
            }
            int page = r.get("page").matches("[0-9]+") ? Integer.parseInt(r.get("page")) : 0;
            return Backend.ok(trends.subList(Math.min(trends.size(), page * PAGE_SIZE),
                    Math.min(trends.size(), (page + 1) * PAGE_SIZE)));
        });
        b.route("/michat/user/search_user.php", r -> {
            String[] ages = r.get("age").split("-");
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                int age = age(u);
                boolean match = u != r.user
                        && (r.get("userid").isEmpty() || r.get("userid").equals(u.str("userid")) || r.get("userid").equals(u.str("usernum")))
                        && (ages.length != 2 || (age >= Integer.parseInt(ages[0].trim()) && age <= Integer.parseInt(ages[1].trim())))
                        && (r.get("address").isEmpty() || u.str("area").contains(r.get("address")))
                        && (r.get("married").isEmpty() || r.get("married").equals(u.str("married")))
                        && (r.get("canxxoo").isEmpty() || r.get("canxxoo").equals(u.str("canxxoo")));
                if (match) {
                    users.add(u);
                }
            }
            users.sort((x, y) -> Integer.compare(Integer.parseInt(y.str("userid")), Integer.parseInt(x.str("userid"))));
            int page = Math.max(1, r.get("page").matches("[0-9]+") ? Integer.parseInt(r.get("page")) : 1);
            List<Object> data = new ArrayList<>();
            for (Store.User u : users.subList(Math.min(users.size(), (page - 1) * PAGE_SIZE), Math.min(users.size(), page * PAGE_SIZE))) {
                data.add(menu("userid", u.str("userid"), "nickname", u.str("nickname"), "headpho", u.str("headpho"),
                        "sex", sex(u), "age", String.valueOf(age(u)), "area", u.str("area"), "memotext", u.str("memotext"),
                        "isfollow", r.user != null && set(s.follows, r.user).contains(u.str("userid")) ? "Y" : "N"));
            }
            return Backend.ok(data);
        });
        b.route("/michat/userconfig/get_user_config.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (String[] sw : SWITCHES) {
                String value = r.user.str(sw[0]).isEmpty() ? sw[4] : r.user.str(sw[0]);
                list.add(menu("key", sw[0], "name", sw[1], "desc", sw[2], "viplevle", sw[3], "value", value));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("listparam", list);
            m.put("not_disturb_enable", "1".equals(r.user.str("not_disturb_enable")) ? "1" : "0");
            return Backend.ok(m);
        });
        // A new head picture (already in the picture store); with checkface "Y" it is compared with the user's
        // verified face: "" no face verified yet, "1" the same person, "0" someone else.
        b.route("/michat/upload/upload_file.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Map<String, Object>> files = Backend.GSON.fromJson(r.get("files"), List.class);
            if (files == null || files.isEmpty()) {
                return Backend.fail(2, "请选择图片");
            }
            Map<String, Object> file = files.get(0);
            String url = String.valueOf(file.get("img_url"));
            String status = "";
            byte[] face = s.faces.get(r.user.str("userid"));
            if ("Y".equals(r.get("checkface")) && face != null) {
                byte[] head = s.files.get(String.valueOf(file.get("name")));
                status = head != null && similarity(face, head) > THRESHOLDS[1][1] ? "1" : "0";
            }
            return Backend.ok(menu("update_status", status, "url", url, "smallurl", url, "midleurl", url));
        });
        b.route("/michat/user/send_face_auth.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            byte[] live = s.faceSessions.get(r.get("session_id"));
            if (!"1".equals(r.get("statu")) || live == null) {
                r.user.put("verify", "3");
                Map<String, Object> m = Backend.ok(null);
                m.put("content", "认证未通过");
                return m;
            }
            s.faces.put(r.user.str("userid"), live);
            if (!r.get("profile_image").isEmpty()) {
                r.user.put("headpho", r.get("profile_image"));
            }
            r.user.put("verify", "1");
            Map<String, Object> m = Backend.ok(null);
            m.put("content", "认证成功");
            return m;
        });
    }

    /** The face SDK's cloud: answers as that service does (plain JSON, no envelope). */
    private static void face(Backend b, Store s) {
        b.route("/face/liveness.php", r -> {
            byte[] image = r.files.get("image");
            if (image == null || decode(image) == null) {
                return menu("error", "no face");
            }
            String session = UUID.randomUUID().toString();
            s.faceSessions.put(session, image);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("session_id", session);
            m.put("living_photo", s.saveFile("live_" + session + ".png", image));
            m.put("risk_tag", menu("living_attack", "0"));
            return m;
        });
        b.route("/face/compare.php", r -> {
            byte[] live = s.faceSessions.get(r.get("session_id"));
            byte[] image = r.files.get("image");
            Map<String, Object> thresholds = new LinkedHashMap<>();
            for (double[] t : THRESHOLDS) {
                thresholds.put(t[0] == 1e-3 ? "1e-3" : t[0] == 1e-4 ? "1e-4" : "1e-5", t[1]);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("similarity", live == null || image == null ? 0 : similarity(live, image));
            m.put("thresholds", thresholds);
            return m;
        });
    }

    private static void harem(Backend b, Store s) {
        b.route("/michat/harem/get_medal_list.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            int total = 0;
            List<Object> medals = new ArrayList<>();
            for (String[] medal : MEDALS) {
                Map<String, Object> gift = gift(s, medal[1]);
                if (gift == null) {
                    continue;
                }
                total += Integer.parseInt(String.valueOf(gift.get("price")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("img_url_to_yes", "");
                m.put("medal_name", medal[0]);
                m.put("medal_status", lit(s, r.user, r.get("touserid"), medal[1]) ? 1 : 0);
                m.put("gift_name", gift.get("name"));
                m.put("gift_id", gift.get("id"));
                m.put("gift_img", gift.get("url"));
                m.put("gift_price", String.valueOf(gift.get("price")));
                medals.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_price", String.valueOf(total));
            data.put("medalList", medals);
            return Backend.ok(data);
        });
        // Conferring sends the medal's gift (all medals' gifts when giftid is empty), paid from the sender's coins.
        b.route("/michat/harem/conferring.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Store.User to = s.users.get(r.get("touserid"));
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (String[] medal : MEDALS) {
                if (r.get("giftid").isEmpty() || r.get("giftid").equals(medal[1])) {
                    Map<String, Object> gift = gift(s, medal[1]);
                    if (gift == null) {
                        return Backend.fail(2, "礼物不存在");
                    }
                    gifts.add(gift);
                }
            }
            if (to == null || gifts.isEmpty()) {
                return Backend.fail(2, "参数错误");
            }
            int cost = 0;
            for (Map<String, Object> g : gifts) {
                cost += Integer.parseInt(String.valueOf(g.get("price")));
            }
            synchronized (s) {
                int money = r.user.str("money").matches("[0-9]+") ? Integer.parseInt(r.user.str("money")) : 0;
                if (money < cost) {
                    return Backend.fail(104, "余额不足，请充值");
                }
                r.user.put("money", String.valueOf(money - cost));
            }
            for (Map<String, Object> g : gifts) {
                Map<String, Object> sent = new LinkedHashMap<>();
                sent.put("userid", r.user.str("userid"));
                sent.put("to_userid", to.str("userid"));
                sent.put("gift_id", g.get("id"));
                sent.put("count", 1);
                sent.put("mode", "harem");
                sent.put("time", System.currentTimeMillis());
                s.giftsSent.add(sent);
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("content", "册封成功");
            return m;
        });
    }

    /** Adds (or removes) r's userid to the signed-in user's set in relations. */
    private static Object relation(Store s, Req r, boolean add, Map<String, Set<String>> relations, String done) {
        if (r.user == null) {
            return Backend.fail(401, "请先登录");
        }
        String id = r.get("userid");
        if (!s.users.containsKey(id)) {
            return Backend.fail(2, "用户不存在");
        }
        Set<String> set = relations.computeIfAbsent(r.user.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        if (add) {
            set.add(id);
        } else {
            set.remove(id);
        }
        Map<String, Object> m = Backend.ok(null);
        m.put("content", done);
        return m;
    }

    private static Set<String> set(Map<String, Set<String>> relations, Store.User u) {
        return relations.getOrDefault(u.str("userid"), Collections.emptySet());
    }

    /** Whether u blocked viewer. */
    private static boolean blocked(Store s, Store.User u, Store.User viewer) {
        return set(s.denials, u).contains(viewer.str("userid"));
    }

    private static boolean lit(Store s, Store.User from, String to, String giftId) {
        for (Map<String, Object> sent : s.giftsSent) {
            if ("harem".equals(sent.get("mode")) && from.str("userid").equals(sent.get("userid"))
                    && to.equals(sent.get("to_userid")) && giftId.equals(String.valueOf(sent.get("gift_id")))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> gift(Store s, String id) {
        for (Map<String, Object> g : s.gifts) {
            if (id.equals(String.valueOf(g.get("id")))) {
                return g;
            }
        }
        return null;
    }

    /** How alike two face pictures are, 0 to 100: their 8x8 grey thumbnails compared point by point. */
    static double similarity(byte[] a, byte[] b) {
        double[] x = thumb(decode(a));
        double[] y = thumb(decode(b));
        if (x == null || y == null) {
            return 0;
        }
        double diff = 0;
        for (int i = 0; i < x.length; i++) {
            diff += Math.abs(x[i] - y[i]);
        }
        return Math.round(10000 * (1 - diff / x.length / 255)) / 100.0;
    }

    private static BufferedImage decode(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    private static double[] thumb(BufferedImage image) {
        if (image == null) {
            return null;
        }
        double[] grey = new double[64];
        for (int i = 0; i < 64; i++) {
            int x0 = (i % 8) * image.getWidth() / 8;
            int y0 = (i / 8) * image.getHeight() / 8;
            int x1 = Math.max(x0 + 1, (i % 8 + 1) * image.getWidth() / 8);
            int y1 = Math.max(y0 + 1, (i / 8 + 1) * image.getHeight() / 8);
            double sum = 0;
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    int rgb = image.getRGB(x, y);
                    sum += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                }
            }
            grey[i] = sum / ((x1 - x0) * (y1 - y0));
        }
        return grey;
    }

    /** "1" man, "2" woman, "" unknown; the program keeps 男/女. */
    private static String sex(Store.User u) {
        String sex = u.str("sex");
        return "男".equals(sex) || "1".equals(sex) ? "1" : "女".equals(sex) || "2".equals(sex) ? "2" : "";
    }

    private static int age(Store.User u) {
        String birthday = u.str("birthday");
        if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return u.str("age").matches("[0-9]+") ? Integer.parseInt(u.str("age")) : 0;
        }
        String[] ymd = birthday.split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        int month = now.get(Calendar.MONTH) + 1;
        boolean before = month < Integer.parseInt(ymd[1])
                || (month == Integer.parseInt(ymd[1]) && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(ymd[2]));
        return before ? age - 1 : age;
    }

    private static byte[] page(String title, String text) {
        return ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> menu(String... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
