/*
 * Builds explicit intents for the signed-in user's own screens and starts them, adding the extras
 * each target screen expects: a head picture URL for the face check, a pass flag for its result, a
 * URI and title for the web screens, and an action for the profile. Methods that take an Activity
 * start the screen from it directly, while the ones that take a Context go through start. Only
 * navToAddTrendsActivity starts for a result, so the caller's onActivityResult gets back the
 * request code it passed.
 */
package com.dorrovel.meimi.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrovel.meimi.common.activity.FaceAuthActivity;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.personal.ui.activity.AddTrendsActivity;
import com.dorrovel.meimi.personal.ui.activity.DenialListActivity;
import com.dorrovel.meimi.home.ui.activity.MyselfUserInfoActivity;
import com.dorrovel.meimi.ui.activity.EditDataActivity;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.zallero.findmee.personal.model.PhotoModel;
import com.zallero.findmee.common.activity.FaceAuthResultActivity;
import com.zallero.findmee.common.activity.FastPayWebActivity2;
import com.zallero.findmee.common.activity.WebActivity;
import com.zallero.findmee.personal.ui.activity.SystemSettingActivity;

import java.util.List;

/**
 * Opens the screens about the signed-in user: editing the profile (the program's EditDataActivity),
 * posting a trend, the face check and its result, the settings, the blacklist, the VIP page.
 */
public class UserIntentManager {

    public static void navToSetUserInfo(Activity activity, boolean fromSelf) {
        activity.startActivity(new Intent(activity, EditDataActivity.class));
    }

    /** The answer is RESULT_OK once a trend was posted. */
    public static void navToAddTrendsActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddTrendsActivity.class), requestCode);
    }

    public static void navToFaceAuthActivity(Activity activity, String headpho) {
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        // The head picture URL travels under this key; a null headpho is put as a null string
        // extra.
        intent.putExtra("upload_headpho_url", headpho);
        activity.startActivity(intent);
    }

    public static void navToFaceAuthResultActivity(Activity activity, boolean isAuthOK) {
        Intent intent = new Intent(activity, FaceAuthResultActivity.class);
        // The result screen gets a single boolean, true after a passed check and false otherwise.
        intent.putExtra("isAuthOK", isAuthOK);
        activity.startActivity(intent);
    }

    public static void navToSystemSetting(Context context) {
        start(context, new Intent(context, SystemSettingActivity.class));
    }

    public static void navToDenialList(Context context) {
        start(context, new Intent(context, DenialListActivity.class));
    }

    public static void navToVipActivity(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        // WebActivity gets the page under "URI" and its heading under "title", the same two keys
        // that navToWebViewActivity and the recharge page use.
        intent.putExtra("URI", HttpApi.VIP_URL);
        intent.putExtra("title", "会员");
        start(context, intent);
    }

    /** The photos of the signed-in user's album: the album tab of the own profile. */
    public static void navToPhotoPreviewActivity2(Activity activity, String userid, List<PhotoModel> photos, int position, boolean other) {
        // The action extra ACTION_PHOTO picks the album tab of the own profile screen.
        activity.startActivity(new Intent(activity, MyselfUserInfoActivity.class)
                .putExtra("action", MyselfUserInfoActivity.ACTION_PHOTO));
    }

    /** The signed-in user's own posts. */
    public static void navToTrendsActivity(String userid, Activity activity) {
        activity.startActivity(new Intent(activity, MyDynActivity.class));
    }

    /** A web page (agreement, privacy policy) in the web screen. */
    public static void navToWebViewActivity(String from, String title, String url, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URI", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * Android rejects startActivity from a non-Activity Context, such as an Application or
     * Service, unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case; from
     * an Activity the screen opens in the caller's task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Recharging, as the backend's web page. */
    public static void navToPayMoneyActivityH5(Context context) {
        Intent intent = new Intent(context, FastPayWebActivity2.class);
        // The address is the backend host and the pay path joined as plain strings; no separator
        // is added here.
        intent.putExtra("URI", HttpApi.YUEPAOHOST + HttpApi.Pay.PAY_H5);
        intent.putExtra("title", "充值");
        context.startActivity(intent);
    }
}
