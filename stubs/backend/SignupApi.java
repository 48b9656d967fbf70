/*
 * Backend replacement, sign-up and profile area: image uploads (kept in the Store and served back by URL), the
 * registration that creates the user the other areas list, and the profile update of the signed-in user.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the upload, registration and profile routes on the Backend. Uploads accept a file1
 * whose first bytes look like an image. Registration needs a mobile matching 1 plus ten digits,
 * its stored SMS code and a password. Profile updates need a signed-in user, a nickname and a
 * birthday.
 */
class SignupApi {

    /** The profile fields /user/set_user_info.php sets, by the names the app sends. */
    private static final String[] PROFILE = {"nickname", "birthday", "memotext", "area", "headpho"};

    static void register(Backend b) {
        Store s = b.store;
        Backend.Handler upload = r -> {
            byte[] file = r.files.get("file1");
            if (file == null || !isImage(file)) {
                return Backend.fail(101, "请上传图片");
            }
            return Backend.ok(Collections.singletonMap("img_url", s.saveFile(r.fileNames.get("file1"), file)));
        };
        b.route("/new_packet/upload_file.php", upload);
        b.route("/new_packet/up_file.php", upload);
        b.route("/user/user_register.php", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Backend.fail(2, "手机号格式错误");
            }
            if (r.get("code").isEmpty() || !r.get("code").equals(s.smsCodes.get(mobile))) {
                return Backend.fail(2, "验证码错误");
            }
            if (r.get("pwd").isEmpty()) {
                return Backend.fail(2, "密码不能为空");
            }
            Store.User u;
            synchronized (s) {
                if (s.byMobile(mobile) != null) {
                    return Backend.fail(2, "该手机号已注册");
                }
                u = s.addUser(mobile, r.get("pwd"));
            }
            u.put("sex", r.get("sex"));
            u.put("nickname", r.get("nickname"));
            u.put("headpho", r.get("headpho"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userid", Integer.parseInt(u.str("userid")));
            data.put("password", u.str("password"));
            return Backend.ok(data);
        });
        b.route("/user/set_user_info.php", r -> {
            if (r.user == null) {
                return Backend.fail(2, "请先登录");
            }
            if (r.get("nickname").trim().isEmpty()) {
                return Backend.fail(2, "昵称不能为空");
            }
            if (!r.get("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                return Backend.fail(2, "生日格式错误");
            }
            for (String key : PROFILE) {
                r.user.put(key, r.get(key));
            }
            return Backend.ok(null);
        });
    }

    /** PNG, JPEG, GIF, WebP or BMP by its first bytes. */
    private static boolean isImage(byte[] f) {
        String head = new String(f, 0, Math.min(12, f.length), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00ff\u00d8\u00ff") || head.startsWith("GIF8")
                || (head.startsWith("RIFF") && head.endsWith("WEBP")) || head.startsWith("BM");
    }
}
