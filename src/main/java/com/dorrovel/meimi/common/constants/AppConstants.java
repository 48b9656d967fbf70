package com.dorrovel.meimi.common.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared constants of the other-version code, and static mirrors of the signed-in user that
 * UserSession keeps up to date (SELF_ID, SELF_SEX "1" man / "2" woman, SELF_PASSWORD).
 */
public class AppConstants {

    // Review build switch: when true the IM routing and the gift floats stay off.
    public static boolean IS_MI = false;

    public static String SELF_ID = "";
    public static String SELF_SEX = "";
    public static String SELF_PASSWORD = "";

    // 客服账号
    public static String KEFU_ONLINE_ACCOUTN = "10000";

    // Gift list modes sent to the gift service (and the keys of their cached lists).
    public static String GIFTMODE_TYPE_CALL = "call";
    public static String GIFTMODE_TYPE_STORE = "store";
    public static String GIFTMODE_TYPE_CHAT = "chat";

    // Where a gift is sent from.
    public static String IMMODE_TYPE_AUDIO = "audio";
    public static String IMMODE_TYPE_GIFT_SHOP = "gift_shop";
    public static String IMMODE_TYPE_CHAT = "chat";

    // The pay choices of the last system message that offered some.
    public static List<String> pay_list = new ArrayList<>();
}
