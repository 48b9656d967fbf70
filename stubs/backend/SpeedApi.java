/*
 * Backend replacement, speed-call area: the matching pool (the registered men a woman is offered one after another),
 * the prices per minute and the free seconds, the man's acceptance with the balance check, the billing of the talk
 * time when the call ends, refusals, the pre-call check and the real-person status, and the caller's preview pictures.
 * The answers carry their whole envelope ({errno, content, data}); the speed screens read errno themselves.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SpeedApi {

    static final String QUICK_PAY = Backend.HOST + "/michat/web/quick_pay.php";
    static final String REAL_AUTH = Backend.HOST + "/michat/web/real_auth.php";

    static void register(Backend b) {
        Store s = b.store;
        b.route("/michat/speed/get_info.php", r -> {
            int price = price(s, r.get("mode"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pay_icon", "");
            m.put("price", String.valueOf(price));
            m.put("quick_pay", QUICK_PAY);
            m.put("total_num", String.valueOf(pool(s, r.user, Collections.<String>emptyList()).size()));
            m.put("free_time", String.valueOf(s.speedFreeTime));
            m.put("gift", gifts(s));
            return Backend.ok(m);
        });
        b.route("/michat/speed/peoples.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<Store.User> men = pool(s, r.user, Arrays.asList(r.get("exclude").split(",")));
            String key = r.user.str("userid") + "/" + r.get("mode");
            String last = s.speedCursor.get(key);
            // The next man after the one offered last, round the pool.
            int start = 0;
            for (int i = 0; last != null && i < men.size(); i++) {
                if (Long.parseLong(men.get(i).str("userid")) > Long.parseLong(last)) {
                    start = i;
                    break;
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < men.size(); i++) {
                Store.User u = men.get((start + i) % men.size());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u.str("userid"));
                m.put("headpho", u.str("headpho"));
                m.put("nickname", u.str("nickname"));
                list.add(m);
            }
            if (!list.isEmpty()) {
                s.speedCursor.put(key, String.valueOf(list.get(0).get("user_id")));
            }
            return Backend.ok(list);
        });
        b.route("/michat/speed/boy_stop.php", r -> {
            if (r.user != null) {
                s.speedCursor.remove(r.user.str("userid") + "/" + r.get("mode"));
                s.speedCalls.remove(r.user.str("userid"));
            }
            return Backend.ok(null);
        });
        b.route("/michat/speed/accept.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Store.User woman = s.users.get(r.get("userid"));
            if (woman == null) {
                return Backend.fail(2, "用户不存在");
            }
            int price = price(s, r.get("mode"));
            int coins = coins(r.user);
            if ("get_time".equals(r.get("type"))) {
                // The free seconds are over: the paid seconds his balance covers (the call is billed when it ends).
                return accept(0, "", coins / price * 60);
            }
            if (coins < price) {
                return accept(-5, "余额不足，请先充值", 0);
            }
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("woman", woman.str("userid"));
            call.put("kind", r.get("mode"));
            s.speedCalls.put(r.user.str("userid"), call);
            return accept(0, "", coins / price * 60);
        });
        b.route("/michat/speed/reject.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("man", r.user.str("userid"));
            m.put("woman", r.get("userid"));
            m.put("kind", r.get("mode"));
            m.put("reason", r.get("reason"));
            m.put("scene", r.get("scene"));
            s.speedRejects.add(m);
            s.speedCalls.remove(r.user.str("userid"));
            return Backend.ok(null);
        });
        b.route("/michat/speed/get_show.php", r -> {
            Store.User u = s.users.get(r.get("userid"));
            if (u == null) {
                return Backend.fail(2, "用户不存在");
            }
            List<String> urls = new ArrayList<>();
            for (Map<String, Object> photo : s.photos.getOrDefault(u.str("userid"), Collections.emptyList())) {
                urls.add(String.valueOf(photo.get("url")));
            }
            if (urls.isEmpty()) {
                urls.add(u.str("headpho"));
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("img_url", urls);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", "0");
            m.put("list", list);
            return Backend.ok(m);
        });
        b.route("/michat/call/before_call_check.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Store.User peer = s.users.get(r.get("touserid"));
            if (peer == null || peer == r.user) {
                return check("用户不存在", null);
            }
            if ("2".equals(sex(r.user)) && !"1".equals(r.user.str("verify"))) {
                return Backend.fail(404, "请先完成真人认证");
            }
            if (busy(s, peer.str("userid"))) {
                return check("对方正在通话中，请稍后再拨", null);
            }
            Store.User man = "1".equals(sex(r.user)) ? r.user : peer;
            int price = price(s, "3");
            if (man == r.user && coins(man) < price) {
                return check("余额不足，请先充值", "去充值");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("max_call_time", coins(man) / price * 60);
            return Backend.ok(m);
        });
        b.route("/michat/user/get_auth_status.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", "1".equals(r.user.str("verify")) ? 1 : 2);
            m.put("url", REAL_AUTH);
            return Backend.ok(m);
        });
    }

    /**
     * The end of a call, from the record either side writes (r.user and to_userid): an open speed call between the two
     * is over, both are free again, and the man pays its talk time (duration) after the free seconds at the price per
     * started minute, as far as his balance goes; the woman earns what he pays.
     */
    static void callEnded(Store s, Req r) {
        String me = r.user.str("userid");
        String peer = r.get("to_userid");
        String man = s.speedCalls.containsKey(me) ? me : peer;
        Map<String, Object> call = s.speedCalls.get(man);
        if (call == null || !call.get("woman").equals(man.equals(me) ? peer : me) || !s.speedCalls.remove(man, call)) {
            return;
        }
        Store.User him = s.users.get(man);
        Store.User woman = s.users.get(String.valueOf(call.get("woman")));
        int paid = Math.max(0, seconds(r.get("duration")) - s.speedFreeTime);
        synchronized (s) {
            int cost = Math.min((paid + 59) / 60 * price(s, String.valueOf(call.get("kind"))), coins(him));
            him.put("money", String.valueOf(coins(him) - cost));
            woman.put("income", String.valueOf(coins(woman, "income") + cost));
        }
    }

    /** A talk time as the call screens write it ("mm:ss" or "h:mm:ss") in seconds; none is 0. */
    private static int seconds(String duration) {
        int seconds = 0;
        for (String part : duration.split(":")) {
            seconds = seconds * 60 + (part.matches("[0-9]{1,6}") ? Integer.parseInt(part) : 0);
        }
        return seconds;
    }

    /** The men offered to a woman: registered men, not herself, not in a speed call, not excluded; by userid. */
    private static List<Store.User> pool(Store s, Store.User woman, List<String> exclude) {
        List<Store.User> men = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            String id = u.str("userid");
            if (u != woman && "1".equals(sex(u)) && !busy(s, id) && !exclude.contains(id)) {
                men.add(u);
            }
        }
        men.sort((a, c) -> Long.compare(Long.parseLong(a.str("userid")), Long.parseLong(c.str("userid"))));
        return men;
    }

    private static boolean busy(Store s, String userid) {
        if (s.speedCalls.containsKey(userid)) {
            return true;
        }
        for (Map<String, Object> call : s.speedCalls.values()) {
            if (userid.equals(call.get("woman"))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> accept(int errno, String content, int seconds) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("call_time", String.valueOf(seconds));
        data.put("quick_pay", QUICK_PAY);
        Map<String, Object> m = Backend.fail(errno, content);
        m.put("data", data);
        return m;
    }

    /** A refused check: its message is the CallCheck JSON the screens read (with the top-up button when paying helps). */
    private static Map<String, Object> check(String content, String button) {
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("content", content);
        if (button != null) {
            check.put("buttonname", button);
            check.put("quick_pay", QUICK_PAY);
        }
        return Backend.fail(1, Backend.GSON.toJson(check));
    }

    /** The call gifts of the catalogue, as the gift strip reads them. */
    private static List<Map<String, Object>> gifts(Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : s.gifts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.get("id"));
            m.put("image", g.get("url"));
            m.put("name", g.get("name"));
            m.put("price", g.get("price"));
            list.add(m);
        }
        return list;
    }

    /** The gift a speed voice call sends with one tap (no gift named): the cheapest of the catalogue. */
    static String oneTapGift(Store s) {
        String id = "";
        int lowest = Integer.MAX_VALUE;
        for (Map<String, Object> g : s.gifts) {
            int price = Integer.parseInt(String.valueOf(g.get("price")));
            if (price < lowest) {
                lowest = price;
                id = String.valueOf(g.get("id"));
            }
        }
        return id;
    }

    private static int price(Store s, String kind) {
        return s.speedPrices.getOrDefault(kind, s.speedPrices.get("3"));
    }

    private static int coins(Store.User u) {
        return coins(u, "money");
    }

    private static int coins(Store.User u, String key) {
        try {
            return Integer.parseInt(u.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String sex(Store.User u) {
        String sex = u.str("sex");
        return "男".equals(sex) || "1".equals(sex) ? "1" : "女".equals(sex) || "2".equals(sex) ? "2" : "";
    }
}
