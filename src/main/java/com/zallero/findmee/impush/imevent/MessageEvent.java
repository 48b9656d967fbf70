package com.zallero.findmee.impush.imevent;

import com.dorrovel.meimi.utils.SPUtil;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.zallero.findmee.app.event.OfflineRecCall;
import com.zallero.findmee.common.share.ThreadManager;

import java.util.List;
import java.util.Observable;

/**
 * The IM message hub: listens to the IM SDK and hands every new message batch to its observers
 * (the chat and session screens). isFirstAInstall is set for the first OfflineRecCall.appLunchTime
 * ms after the very first start of an install, while the IM replays what was sent before it.
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static final String KEY_IM_STARTED = "im_started";
    public static volatile boolean isFirstAInstall = false;
    private static MessageEvent instance;

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
            TIMManager.getInstance().addMessageListener(instance);
            SPUtil sp = new SPUtil("sys_setting");
            if (!sp.getBoolean(KEY_IM_STARTED, false)) {
                sp.put(KEY_IM_STARTED, true);
                isFirstAInstall = true;
                ThreadManager.postDelayed(() -> isFirstAInstall = false, OfflineRecCall.appLunchTime);
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        setChanged();
        notifyObservers(msgs);
        return false;
    }
}
