package com.dorrovel.meimi.home;

import android.content.Context;
import android.content.Intent;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.activity.CommonPermissionDialog;
import com.zallero.findmee.common.activity.FastPayWebActivity2;

/**
 * Opens the home side's screens for both versions.
 */
public class HomeIntentManager {

    /**
     * The permission prompt (hint, the in:// link to its settings, title), from anywhere.
     */
    public static void navToCommonPermissionActivity(String hint, String url, String title) {
        Context context = IndexConfig.getInstance();
        Intent intent = new Intent(context, CommonPermissionDialog.class);
        intent.putExtra("hint", hint);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * After a long call with someone not yet followed: that user's profile, where following is.
     */
    public static void navToFollowActivity(String userid) {
        Context context = IndexConfig.getInstance();
        Intent intent = new Intent().setClassName(context, "com.quatetia.DebugUserInfoActivity");
        intent.putExtra("userId", userid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The gift shop of a gift mode, as the backend's web page.
     */
    public static void navtoGiftShopActivity(Context context, String giftMode, String imMode, String userid,
                                             String a, String b, String c) {
        Intent intent = new Intent(context, FastPayWebActivity2.class);
        intent.putExtra("URI", HttpApi.YUEPAOHOST + HttpApi.Gift.GIFT_SHOP + "?mode=" + giftMode + "&touserid=" + userid);
        intent.putExtra("title", "礼物商城");
        context.startActivity(intent);
    }
}
