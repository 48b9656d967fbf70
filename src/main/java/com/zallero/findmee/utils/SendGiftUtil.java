package com.zallero.findmee.utils;

import android.app.Activity;

import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;

/**
 * What the backend answers when a gift or call cannot be paid: a quick-pay link is opened, any
 * other text is shown. mode tells where it came from (0 gift or speed call, 2 call check, ...).
 */
public class SendGiftUtil {

    public void analysisGiftData(Activity activity, String quickPay, int mode) {
        if (activity == null || StringUtil.isEmpty(quickPay)) {
            return;
        }
        if (quickPay.startsWith("http") || quickPay.startsWith("in://")) {
            PaseJsonData.parseWebViewTag(quickPay, activity);
        } else {
            ToastUtil.showShortToastCenter(activity, quickPay);
        }
    }
}
