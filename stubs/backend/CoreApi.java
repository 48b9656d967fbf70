/*
 * Backend replacement, sign-in area: the SMS-code service (standing in for the SMS provider's server, which the
 * SMSSDK stand-in calls), the code login, and the protocol pages.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class CoreApi {

    /** The salt the app signs the code login with. */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store s = b.store;
        b.route("/sms/send.php", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.smsCodes.put(r.get("phone"), code);
            // Here the code is only printed to standard output for whoever runs this backend; a
            // real SMS provider would send it as a text message to the phone, and nothing here
            // sends one.
            System.out.println("SMS to " + r.get("phone") + ": " + code);
            return Backend.ok(null);
        });
        b.route("/phone_check/mob_code_check.php", r -> {
            String phone = r.get("phone");
            String code = r.get("code");
            if (!md5(phone + code + SIGN_SALT).equals(r.get("sign"))) {
                return Backend.fail(2, "签名错误");
            }
            if (!code.equals(s.smsCodes.get(phone))) {
                return Backend.fail(2, "验证码错误");
            }
            Store.User u = s.byMobile(phone);
            if (u == null) {
                return Backend.fail(1, "新用户，请完善资料");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_Id", u.str("userid"));
            data.put("password", u.str("password"));
            return Backend.ok(data);
        });
        for (String[] page : new String[][]{{"user_agreement", "服务协议"}, {"privacy_policy", "隐私政策"},
                {"sdk_explain", "第三方SDK使用说明"}}) {
            b.route("/protocol/" + page[0] + ".php", r -> ("<html><body><h1>" + page[1] + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
