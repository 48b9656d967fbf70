/*
 * Wraps three gift calls to the backend. Each builds a string map, posts it, and turns the answer
 * into a typed bean through bean(...) before passing it to the callback. Nothing is kept between
 * calls.
 */
package com.zallero.findmee.home.service;

import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.home.entity.GiftFloatBean;
import com.zallero.findmee.home.entity.SendGiftBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The gift service: the gift list of a mode (its answer cached under the path plus the mode),
 * the promotions floated over calls, and sending a gift.
 */
public class GiftsService extends BaseHttpService {

    public void getGiftsListByMode(String type, String mode, String userid, ReqCallback<GiftsListsInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("mode", mode);
        params.put("touserid", userid);
        // The third argument joins the path and the mode, so each mode gets its own cache entry;
        // the other two calls pass null in that place.
        post(HttpApi.Gift.GET_GIFTS_LIST_BYMODE, params, HttpApi.Gift.GET_GIFTS_LIST_BYMODE + mode,
                bean(GiftsListsInfo.class), callback);
    }

    public void giftFloatData(ReqCallback<GiftFloatBean> callback) {
        post(HttpApi.Gift.GIFT_FLOAT, new HashMap<>(), null, bean(GiftFloatBean.class), callback);
    }

    /**
     * All five values are sent as given, count and scene included as strings, so callers must
     * format them first.
     */
    public void sendGift(String touserid, String giftId, String count, String scene, String extra, ReqCallback<SendGiftBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", touserid);
        params.put("giftid", giftId);
        params.put("count", count);
        params.put("scene", scene);
        params.put("extra", extra);
        post(HttpApi.Gift.SEND_GIFT, params, null, bean(SendGiftBean.class), callback);
    }
}
