package com.zallero.findmee.home.params;

import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.params.UserlistReqParam;
import com.dorrovel.meimi.personal.model.TrendsModel;

import java.util.List;

/**
 * A page of a trends feed: the request (pagenum from 1, type such as "follow") and, from the
 * answer, the posts, the ads, the recommended users, and whether the feed ends with the visit
 * record and recommended users instead of more pages.
 */
public class UserTrendsReqParam {
    public int pagenum = 1;
    public String type;

    public List<TrendsModel> dataList;
    public List<UserlistReqParam.AdBanner> ad_banner;
    public List<UserlistInfo> recomm_user;
    public boolean is_get_recomm_user;
}
