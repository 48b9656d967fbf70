package com.dorrovel.meimi.chat.entity;

import com.google.gson.Gson;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.base.ResponseResult;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The gift list of one mode: gifts by group (allgifts), red packets, the user's coins (money)
 * and the promotion icons shown on the call screens (floating_window).
 */
public class GiftsListsInfo {

    public LinkedHashMap<String, List<GiftBean>> allgifts;
    public List<GiftBean> redPacketList;
    public String money;
    public List<FloatingWindow> floating_window;

    public static class GiftBean {
        public String id;
        public String url;
        public String name;
        public String price;
    }

    public static class FloatingWindow {
        public String img;
        public String url;
    }

    /**
     * From a whole backend answer (as cached); null when there is none or it is not an ok one.
     */
    public static GiftsListsInfo PaseJsonData(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        ResponseResult result = BaseHttpService.parseResponseResult(json);
        if (!result.isOk() || result.getJsonData().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(result.getJsonData(), GiftsListsInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
