/*
 * Backend replacement, settings area: closing the account. The signed-in user is removed from the Store, so its
 * phone number is a new user again at the next code login.
 */
package backend;

class SettingsApi {

    static void register(Backend b) {
        Store s = b.store;
        b.route("/user/user_cancellation.php", r -> {
            if (r.user == null) {
                return Backend.fail(2, "登录已失效，请重新登录");
            }
            s.users.remove(r.user.str("userid"));
            return Backend.ok(null);
        });
    }
}
