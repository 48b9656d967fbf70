package com.zallero.findmee.utils;

import com.dorrovel.meimi.utils.SPUtil;

/**
 * Remembers one-time things (a guide shown once) in the "sp_time" preferences.
 */
public class SpTimeUtil {
    private static final SpTimeUtil INSTANCE = new SpTimeUtil();

    public static SpTimeUtil getInstance() {
        return INSTANCE;
    }

    public boolean isFirst(String key) {
        return !new SPUtil("sp_time").getBoolean(key, false);
    }

    public void saveFirst(String key) {
        new SPUtil("sp_time").put(key, true);
    }
}
