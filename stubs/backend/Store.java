/*
 * Backend replacement's state, in memory: users, uploaded files, SMS codes. Areas keep further state in fields here.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static final String FILES = "/files/";

    /** A user: its fields by the names the app sends and reads (userid, password, mobile, nickname, sex, ...). */
    public static class User extends LinkedHashMap<String, Object> {
        public String str(String key) {
            Object v = get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The last code sent to each phone by the SMS-code service. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Calls area: the gift catalogue (id, name, price, url), the gifts sent (from, to, gift, count, time), newest
     *  last, the call records the call screens write, and the promotion icons shown in a call (img, url). */
    public final List<Map<String, Object>> gifts = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> giftsSent = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> callRecords = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> callPromos = new CopyOnWriteArrayList<>();
    /** Posts added through /new_packet/add_dynamic.php, oldest first (id, userid, content, source_list, ...). */
    public final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();
    /** The users each user follows, by the follower's userid, in the order followed. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10000);

    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.put("userid", String.valueOf(nextId.incrementAndGet()));
        u.put("mobile", mobile);
        u.put("password", password);
        users.put(u.str("userid"), u);
        return u;
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.str("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Keeps an uploaded file and gives back the URL it is served at. */
    public String saveFile(String name, byte[] bytes) {
        String key = nextId.incrementAndGet() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return Backend.HOST + FILES + key;
    }
}
