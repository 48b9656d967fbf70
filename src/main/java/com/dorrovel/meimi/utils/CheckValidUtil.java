package com.dorrovel.meimi.utils;

import android.net.Uri;

import com.dorrovel.meimi.common.constants.AppConstants;

/**
 * Checks on values the backend sends.
 */
public class CheckValidUtil {

    /**
     * The customer service account a blocked user is sent to: the userid parameter of gotourl
     * (e.g. "in://chat?userid=10001"), else the default online service account.
     */
    public static String getCustomerServiceOnline(String gotourl) {
        String userid = StringUtil.isEmpty(gotourl) ? null : Uri.parse(gotourl).getQueryParameter("userid");
        return StringUtil.isEmpty(userid) ? AppConstants.KEFU_ONLINE_ACCOUTN : userid;
    }
}
