package com.dorrovel.meimi.common.api;

/**
 * Addresses of the other-version services. They live on the program's backend host; a path is
 * joined to the current host (the "sys_setting" preference KEY_CURRENTHOST, by default
 * YUEPAOHOST) when it is called, and also names the cached copy of its answer in the
 * "michat_systemsetting" preferences.
 */
public class HttpApi {

    public static final String YUEPAOHOST = "https://api.app.example";

    // Pages opened in the web screen.
    public static final String USER_INTRODUCTION = "https://api.service.example/protocol/user_agreement.php";
    public static final String USER_POLICY = "https://api.service.example/protocol/privacy_policy.php";
    public static final String CUSTOM_URL = YUEPAOHOST + "/michat/web/guardian.php";
    public static final String VIP_URL = YUEPAOHOST + "/michat/web/vip.php";

    public static class User {
        public static final String GET_USERINFO = "/michat/user/get_userinfo.php";
        public static final String GET_USERINFO_BYSELF = "/michat/user/get_userinfo_byself.php";
        public static final String GET_AUTH_STATUS = "/michat/user/get_auth_status.php";
    }

    public static class Setting {
        public static final String GET_SYS_PARAM = "/michat/setting/get_sys_param.php";
        public static final String GET_MYPAM = "/michat/setting/get_mypam.php";
    }

    public static class UserConfig {
        public static final String GET_USER_CONFIG = "/michat/userconfig/get_user_config.php";
    }

    public static class Gift {
        public static final String GET_GIFTS_LIST_BYMODE = "/michat/gift/get_gifts_list_bymode.php";
        public static final String GIFT_FLOAT = "/michat/gift/gift_float.php";
        public static final String SEND_GIFT = "/michat/gift/send_gift.php";
        public static final String GIFT_SHOP = "/michat/gift/shop.php";
    }

    public static class Pay {
        public static final String PAY_H5 = "/michat/pay/pay.php";
    }

    public static class Friendship {
        public static final String FOLLOW = "/michat/friend/follow.php";
        public static final String CANCEL_FOLLOW = "/michat/friend/cancel_follow.php";
        public static final String DENIAL = "/michat/friend/denial.php";
        public static final String REVERT_DENIAL = "/michat/friend/revert_denial.php";
        public static final String DENIAL_LIST = "/michat/friend/denial_list.php";
        public static final String RAND_SEND_USER_LIST = "/michat/friend/rand_send_user_list.php";
        public static final String RAND_SEND_USER = "/michat/friend/rand_send_user.php";
    }

    public static class Call {
        public static final String CALL_RECORD = "/michat/call/call_record.php";
        public static final String BEFORE_CALL_CHECK = "/michat/call/before_call_check.php";
    }

    public static class Speed {
        public static final String GET_INFO = "/michat/speed/get_info.php";
        public static final String GET_SHOW = "/michat/speed/get_show.php";
        public static final String ACCEPT = "/michat/speed/accept.php";
        public static final String REJECT = "/michat/speed/reject.php";
        public static final String PEOPLES = "/michat/speed/peoples.php";
        public static final String BOY_STOP = "/michat/speed/boy_stop.php";
    }

    /** The other version's home: the user grid, the trends feeds, the visit record, the relation lists. */
    public static class Home {
        public static final String GET_USERLIST = "/michat/home/get_userlist.php";
        public static final String GET_TRENDS_LIST = "/michat/home/get_trends_list.php";
        public static final String GET_USER_VISIT_LIST = "/michat/home/get_user_visit_list.php";
        public static final String GET_FOLLOW_RECOMMEND_USER_LIST = "/michat/home/get_follow_recommend_user_list.php";
        public static final String GET_FRIEND_LIST = "/michat/friend/get_friend_list.php";
    }

    /** The signed-in user's own profile: search by number, head picture, album, config, sign-up. */
    public static class Profile {
        public static final String GET_USERINFO_BYNUM = "/michat/user/get_userinfo_bynum.php";
        public static final String SET_HEADPHO = "/michat/user/set_headpho.php";
        public static final String ADD_PHOTO = "/michat/user/add_photo.php";
        public static final String UPLOAD_PHOTO = "/michat/user/upload_photo.php";
        public static final String SET_USER_CONFIG = "/michat/userconfig/set_user_config.php";
        public static final String QUICK_REGISTER = "/michat/user/quick_register.php";
    }

    /** The other version's sign-in: SMS codes, the one-key login's keys, third-party accounts. */
    public static class Login {
        public static final String SMS_REGISTER_VERIFY = "/michat/login/sms_register_verify.php";
        public static final String SMS_BX_REGISTER_VERIFY = "/michat/login/sms_bx_register_verify.php";
        public static final String GET_BX_SMS_CODE = "/michat/login/get_bx_sms_code.php";
        public static final String GET_SY_CONFIG = "/michat/login/get_sy_config.php";
        public static final String SY_REGISTER_VERIFY = "/michat/login/sy_register_verify.php";
        public static final String CHECK_THIRD_USER = "/michat/login/check_third_user.php";
    }

    /** Profiles, search, settings and the face check of the other versions' social screens. */
    public static class Social {
        public static final String GET_USER_TRENDS = "/michat/user/get_user_trends.php";
        public static final String SEARCH_USER = "/michat/user/search_user.php";
        public static final String SEND_FACE_AUTH = "/michat/user/send_face_auth.php";
    }
}
