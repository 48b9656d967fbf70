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
    /** Posts added through /new_packet/add_dynamic.php, oldest first (id, userid, content, source_list, ...). */
    public final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();
    /** The users each user follows, by the follower's userid, in the order followed. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** Who looked at each user's profile, by the visited userid, newest first (userid, time). */
    public final Map<String, List<Map<String, Object>>> visits = new ConcurrentHashMap<>();
    /** Each user's album, by userid, oldest first (url, islock). */
    public final Map<String, List<Map<String, Object>>> photos = new ConcurrentHashMap<>();
    /** The ads placed in the home lists and feeds (ad_img_url, jump_url, height), and the menu over the user grid. */
    public final List<Map<String, Object>> homeAds = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> homeTopMenu = new CopyOnWriteArrayList<>();
    /** Calls area: the gift catalogue (id, name, price, url), the gifts sent (from, to, gift, count, time), newest
     *  last, the call records the call screens write, and the promotion icons shown in a call (img, url). */
    public final List<Map<String, Object>> gifts = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> giftsSent = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> callRecords = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> callPromos = new CopyOnWriteArrayList<>();
    /** Speed calls: coins per minute by kind ("3" video, "4" voice), and the seconds free before billing starts. */
    public final Map<String, Integer> speedPrices = new ConcurrentHashMap<>();
    public volatile int speedFreeTime = 10;
    /** Speed matching: the man last offered to each woman, by "womanid/kind"; the open speed call of each man. */
    public final Map<String, String> speedCursor = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> speedCalls = new ConcurrentHashMap<>();
    /** Speed calls refused or timed out (man, woman, kind, reason, scene), oldest first. */
    public final List<Map<String, Object>> speedRejects = new CopyOnWriteArrayList<>();
    {
        speedPrices.put("3", 20);
        speedPrices.put("4", 10);
    }

    /** The picture store's upload tokens handed out (/michat/qiniu/get_token.php). */
    public final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    /** Social area: each user's blacklist (by the blocking userid), the day each user last greeted a batch, the
     *  live faces the face service captured (by session id) and each verified user's face (by userid). */
    public final Map<String, Set<String>> denials = new ConcurrentHashMap<>();
    public final Map<String, String> greetDays = new ConcurrentHashMap<>();
    public final Map<String, byte[]> faceSessions = new ConcurrentHashMap<>();
    public final Map<String, byte[]> faces = new ConcurrentHashMap<>();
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
