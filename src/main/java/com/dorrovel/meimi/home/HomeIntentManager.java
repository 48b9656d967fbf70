package com.dorrovel.meimi.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.dialog.ReportDialog;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.ToastUtil;
import com.quatetia.DebugUserInfoActivity;
import com.zallero.findmee.common.activity.CommonPermissionDialog;
import com.zallero.findmee.common.activity.FastPayWebActivity2;

/**
 * Opens the home side's screens: another user's profile (DebugUserInfoActivity), the report sheet,
 * the permission hint.
 */
public class HomeIntentManager {

    /**
     * Only the id is known: the profile is read first, so the screen opens with the name, head,
     * age, sex and follow state in its extras.
     */
    public static void navToOtherUserInfoActivity(final Context context, String userid) {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        new UserService().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                navToOtherUserInfoActivity(context, data);
            }

            @Override
            public void onFail(int error, String message) {
                ToastUtil.showShortToastCenter(context, message);
            }
        });
    }

    public static void navToOtherUserInfoActivity(Context context, OtherUserInfoReqParam info) {
        Intent intent = new Intent(context, DebugUserInfoActivity.class);
        intent.putExtra("userId", info.userid);
        intent.putExtra("userNick", info.nickname);
        intent.putExtra("userHead", info.headpho);
        intent.putExtra("age", info.age);
        intent.putExtra("sex", info.sex);
        intent.putExtra("follow", info.isfollow);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Following someone after a call is done on their profile. */
    public static void navToFollowActivity(String userid) {
        navToOtherUserInfoActivity(IndexConfig.getInstance(), userid);
    }

    /** A user's trends are listed on that user's profile. */
    public static void navToOtherUserInfoThends(Context context, String userid) {
        navToOtherUserInfoActivity(context, userid);
    }

    /** Reporting a user is the report sheet. */
    public static void navToAccusationUser(Activity activity, String userid) {
        ReportDialog.start(activity, userid);
    }

    /** The hint screen for a permission the calls need; its button opens the settings page of url. */
    public static void navToCommonPermissionActivity(String hint, String url, String title) {
        Context context = IndexConfig.getInstance();
        Intent intent = new Intent(context, CommonPermissionDialog.class);
        intent.putExtra(CommonPermissionDialog.HINT, hint);
        intent.putExtra(CommonPermissionDialog.URL, url);
        intent.putExtra(CommonPermissionDialog.TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The gift shop of a gift mode, as the backend's web page. */
    public static void navtoGiftShopActivity(Context context, String giftMode, String imMode, String userid,
                                             String a, String b, String c) {
        Intent intent = new Intent(context, FastPayWebActivity2.class);
        intent.putExtra("URI", HttpApi.YUEPAOHOST + HttpApi.Gift.GIFT_SHOP + "?mode=" + giftMode + "&touserid=" + userid);
        intent.putExtra("title", "礼物商城");
        context.startActivity(intent);
    }
}
