package com.dorrovel.meimi.utils;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

/**
 * Before a chat with a user opens: that user's unread messages count as read (the IM conversation
 * is marked read), so the user leaves the top of the unread list.
 */
public class GetUnReadListTopUtils {

    private static final GetUnReadListTopUtils INSTANCE = new GetUnReadListTopUtils();

    public static GetUnReadListTopUtils getInstance() {
        return INSTANCE;
    }

    public void getUnReadTop(String userid, TIMCallBack callback) {
        if (StringUtil.isEmpty(userid)) {
            return;
        }
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userid).setReadMessage(null, callback);
    }
}
