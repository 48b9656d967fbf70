package com.dorrovel.meimi.utils;

import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.chat.bean.UnReadUserTopListBean;

import java.util.Iterator;

/**
 * Puts a user's conversation at the top of the session list (MiChatApplication's list) when a
 * chat with the user is opened; the callback, if any, runs after.
 */
public class GetUnReadListTopUtils {

    private static final GetUnReadListTopUtils INSTANCE = new GetUnReadListTopUtils();

    public static GetUnReadListTopUtils getInstance() {
        return INSTANCE;
    }

    public void getUnReadTop(String userid, Runnable done) {
        synchronized (MiChatApplication.unReadUserTopListBeanList) {
            Iterator<UnReadUserTopListBean> it = MiChatApplication.unReadUserTopListBeanList.iterator();
            while (it.hasNext()) {
                if (it.next().userid.equals(userid)) {
                    it.remove();
                }
            }
            MiChatApplication.unReadUserTopListBeanList.add(0, new UnReadUserTopListBean(userid));
        }
        if (done != null) {
            done.run();
        }
    }
}
