/*
 * Backend replacement, calls area: the records the call screens write when a call ends, the gift panel of a call
 * (the catalogue with its pictures, the caller's coins and the promotion icons), sending a gift (paid from the
 * sender's coins), the promotion float (the latest gifts sent), the gift shop page, and following a user.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class CallsApi {

    static void register(Backend b) {
        Store s = b.store;
        if (s.gifts.isEmpty()) {
            String[][] catalogue = {{"1", "玫瑰", "1", "E53935"}, {"2", "爱心", "10", "EC407A"}, {"3", "香吻", "52", "8E24AA"},
                    {"4", "跑车", "520", "1E88E5"}, {"5", "火箭", "1314", "FB8C00"}};
            for (String[] g : catalogue) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("id", g[0]);
                gift.put("name", g[1]);
                gift.put("price", g[2]);
                gift.put("url", s.saveFile("gift" + g[0] + ".png", picture(Integer.parseInt(g[3], 16))));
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
            SpeedApi.callEnded(s, r);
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
            Store.User to = s.users.get(r.get("touserid"));
            Map<String, Object> gift = gift(s, r.get("giftid").isEmpty() && "call_pair_voice".equals(r.get("scene"))
                    ? SpeedApi.oneTapGift(s) : r.get("giftid"));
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
            sent.put("scene", r.get("scene"));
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
                f.put("gift_name", gift(s, String.valueOf(sent.get("gift_id"))).get("name"));
                f.put("count", sent.get("count"));
                list.add(f);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Backend.ok(data);
        });
        b.route("/michat/gift/shop.php", r -> {
            StringBuilder html = new StringBuilder("<html><body><h1>礼物商城</h1><ul>");
            for (Map<String, Object> g : s.gifts) {
                html.append("<li><img src=\"").append(g.get("url")).append("\" width=\"48\"/> ").append(g.get("name"))
                        .append(" ").append(g.get("price")).append(" 金币</li>");
            }
            return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
        b.route("/michat/friendship/follow_user.php", r -> follow(s, r, true));
        b.route("/michat/friendship/cancel_follow_user.php", r -> follow(s, r, false));
    }

    private static Object follow(Store s, Req r, boolean on) {
        if (r.user == null) {
            return Backend.fail(401, "请先登录");
        }
        if (!s.users.containsKey(r.get("userid")) || r.user.str("userid").equals(r.get("userid"))) {
            return Backend.fail(2, "用户不存在");
        }
        Set<String> followed = s.follows.computeIfAbsent(r.user.str("userid"),
                k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        if (on) {
            followed.add(r.get("userid"));
        } else {
            followed.remove(r.get("userid"));
        }
        return Backend.fail(0, on ? "关注成功" : "已取消关注");
    }

    private static Map<String, Object> gift(Store s, String id) {
        for (Map<String, Object> g : s.gifts) {
            if (g.get("id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** A gift's picture: a disc of its colour. */
    private static byte[] picture(int rgb) {
        try {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillOval(4, 4, 88, 88);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int money(Store.User u) {
        String m = u.str("money");
        return m.matches("[0-9]+") ? Integer.parseInt(m) : 0;
    }
}
