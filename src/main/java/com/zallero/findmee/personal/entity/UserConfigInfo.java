package com.zallero.findmee.personal.entity;

import com.google.gson.Gson;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.base.ResponseResult;

import java.util.List;

/**
 * The signed-in user's server switches: the list the settings show (name, description, value "1"
 * on / "0" off, the VIP level needed, the key to set) and the do-not-disturb switch.
 */
public class UserConfigInfo {

    public List<ListparamBean> listparam;
    public String not_disturb_enable = "0";

    public static class ListparamBean {
        public String name;
        public String desc;
        public String value;
        public String viplevle;
        public String key;
    }

    /** From a whole kept answer of the config service; null when it cannot be read. */
    public static UserConfigInfo PaseJsonData(String answer) {
        try {
            ResponseResult result = BaseHttpService.parseResponseResult(answer);
            return result.isOk() ? new Gson().fromJson(result.getJsonData(), UserConfigInfo.class) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
