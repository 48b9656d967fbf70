package com.dorrovel.meimi.utils;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

/**
 * Before a chat with a user opens: the conversation with that user is reported as read.
 */
public class GetUnReadListTopUtils {
    private static final GetUnReadListTopUtils INSTANCE = new GetUnReadListTopUtils();

    public static GetUnReadListTopUtils getInstance() {
        return INSTANCE;
    }

    /** callback may be null. */
    public void getUnReadTop(String userid, TIMCallBack callback) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userid).setReadMessage(null, callback);
    }
}
