package com.zallero.findmee.harem;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.utils.StringUtil;
import com.zallero.findmee.common.base.BaseHttpService;
import com.zallero.findmee.common.base.ResponseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The harem's medals: the list for one woman, and conferring one medal (its gift) or all of them.
 * A conferring the signed-in user cannot pay fails with errType 104 and the recharge link.
 */
public class HaremConferringService extends BaseHttpService {

    public static final String GET_MEDAL_LIST = "/michat/harem/get_medal_list.php";
    public static final String CONFERRING = "/michat/harem/conferring.php";

    private static final HaremConferringService SERVICE = new HaremConferringService();

    public static HaremConferringService getService() {
        return SERVICE;
    }

    public void getMedalList(String userId, ReqCallback<ConferringBean.DataBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", userId);
        post(GET_MEDAL_LIST, params, null, bean(ConferringBean.DataBean.class), callback);
    }

    /** giftId null confers all medals. */
    public void conferring(String userId, String giftId, ReqCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", userId);
        params.put("giftid", StringUtil.isEmpty(giftId) ? "" : giftId);
        post(CONFERRING, params, null, ResponseResult::getContent, callback);
    }
}
