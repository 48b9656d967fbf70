package com.dorrovel.meimi.common.api;

/**
 * Addresses of the other-version services. They live on the program's backend host; a path is
 * joined to the current host (the "sys_setting" preference KEY_CURRENTHOST, by default
 * YUEPAOHOST) when it is called,
 * and also names the cached copy of its answer in the "michat_systemsetting" preferences.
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
    }
}
