package com.dorrovel.meimi.personal;

import android.content.Context;
import android.content.Intent;

import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.activity.FastPayWebActivity2;

/**
 * Opens the personal side's screens for both versions.
 */
public class UserIntentManager {

    /**
     * Recharging, as the backend's web page.
     */
    public static void navToPayMoneyActivityH5(Context context) {
        Intent intent = new Intent(context, FastPayWebActivity2.class);
        intent.putExtra("URI", HttpApi.YUEPAOHOST + HttpApi.Pay.PAY_H5);
        intent.putExtra("title", "充值");
        context.startActivity(intent);
    }
}
