/*
 * Backend replacement, calls area: the records the call screens write when a call ends, the gift panel of a call
 * (the catalogue, the caller's coins and the promotion icons), sending a gift (paid from the sender's coins), and
 * the promotion float (the latest gifts sent).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CallsApi {

    static void register(Backend b) {
        Store s = b.store;
        if (s.gifts.isEmpty()) {
            String[][] catalogue = {{"1", "玫瑰", "1"}, {"2", "爱心", "10"}, {"3", "香吻", "52"}, {"4", "跑车", "520"},
                    {"5", "火箭", "1314"}};
            for (String[] g : catalogue) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("id", g[0]);
                gift.put("name", g[1]);
                gift.put("price", g[2]);
                gift.put("url", "");
                s.gifts.add(gift);
            }
        }
        b.route("/michat/call/call_record.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("userid", r.user.str("userid"));
            for (String key : new String[]{"to_userid", "roomid", "reason", "call_type", "mode", "duration", "info"}) {
                record.put(key, r.get(key));
            }
            record.put("time", System.currentTimeMillis());
            s.callRecords.add(record);
            return Backend.ok(record);
        });
        b.route("/michat/gift/get_gifts_list_bymode.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Map<String, Object> allgifts = new LinkedHashMap<>();
            allgifts.put("礼物", s.gifts);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allgifts", allgifts);
            data.put("money", String.valueOf(money(r.user)));
            data.put("floating_window", s.callPromos);
            return Backend.ok(data);
        });
        b.route("/michat/gift/send_gift.php", r -> {
            if (r.user == null) {
                return Backend.fail(401, "请先登录");
            }
            Store.User to = s.users.get(r.get("to_userid"));
            Map<String, Object> gift = null;
            for (Map<String, Object> g : s.gifts) {
                if (g.get("id").equals(r.get("gift_id"))) {
                    gift = g;
                }
            }
            int count = r.get("count").matches("[1-9][0-9]{0,4}") ? Integer.parseInt(r.get("count")) : 0;
            if (to == null || gift == null || count == 0) {
                return Backend.fail(2, "参数错误");
            }
            int cost = Integer.parseInt(String.valueOf(gift.get("price"))) * count;
            synchronized (s) {
                if (money(r.user) < cost) {
                    return Backend.fail(104, "余额不足，请充值");
                }
                r.user.put("money", String.valueOf(money(r.user) - cost));
            }
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("userid", r.user.str("userid"));
            sent.put("to_userid", to.str("userid"));
            sent.put("gift_id", gift.get("id"));
            sent.put("count", count);
            sent.put("mode", r.get("mode"));
            sent.put("time", System.currentTimeMillis());
            s.giftsSent.add(sent);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", r.user.str("money"));
            return Backend.ok(data);
        });
        b.route("/michat/gift/gift_float.php", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = s.giftsSent.size() - 1; i >= 0 && list.size() < 5; i--) {
                Map<String, Object> sent = s.giftsSent.get(i);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("nickname", s.users.get(String.valueOf(sent.get("userid"))).str("nickname"));
                f.put("to_nickname", s.users.get(String.valueOf(sent.get("to_userid"))).str("nickname"));
                for (Map<String, Object> g : s.gifts) {
                    if (g.get("id").equals(sent.get("gift_id"))) {
                        f.put("gift_name", g.get("name"));
                        f.put("gift_url", g.get("url"));
                    }
                }
                f.put("count", sent.get("count"));
                list.add(f);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Backend.ok(data);
        });
    }

    private static int money(Store.User u) {
        String m = u.str("money");
        return m.matches("[0-9]+") ? Integer.parseInt(m) : 0;
    }
}
