package com.dorrovel.meimi.personal.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.zallero.findmee.home.entity.FollowRecommendUserBean;
import com.zallero.findmee.home.entity.UserVisitBean;

import java.util.List;

/**
 * A post (trend) of a user, and the other rows a trends feed mixes in by item type: 1 a post,
 * 0/3 a banner (smallheadpho the image, picturesJson the link), 2 the recommended users
 * (recomm_user), 18 the visit record, 19 a recommended user, 20 the recommended users' header,
 * 21 the empty feed. Ids default to "" because the feed compares them on every row.
 */
public class TrendsModel implements MultiItemEntity {
    public String trendid = "";
    public String userid = "";
    public String nickname;
    public String headpho;
    public String smallheadpho;
    public String content;
    /** The post's picture URL (a banner's link on banner rows). */
    public String picturesJson;
    public String createtime;
    /** "Y" when the signed-in user follows the poster. */
    public String isfollow = "N";
    /** "Y" while the post is locked for the signed-in user. */
    public String islock = "N";
    public List<UserlistInfo> recomm_user;
    public FollowRecommendUserBean.DataBean followRecommendUserBean;
    public UserVisitBean userVisitBean;
    private int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
