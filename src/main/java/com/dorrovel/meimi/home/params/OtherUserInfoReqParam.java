package com.dorrovel.meimi.home.params;

import com.zallero.findmee.home.entity.OtherUserInfoGifts;
import com.zallero.findmee.home.entity.OtherUserInfoTrends;
import com.zallero.findmee.personal.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile: asked for by userid (the get*header flags ask for the photo, trend, honor and
 * gift previews) and filled from the answer. It goes along in Intents, so it is Serializable.
 */
public class OtherUserInfoReqParam implements Serializable {
    public String userid;
    public String getphotoheader;
    public String gettrendheader;
    public String gethonorheader;
    public String getgiftheader;

    public String usernum;
    public String nickname;
    /** "1" man, "2" woman. */
    public String sex = "";
    public String headpho;
    public String smallheadpho;
    public String age;
    public String area;
    public String work;
    public String birthday;
    public String interest;
    public String married;
    public String canxxoo;
    public String wc;
    public String height;
    public String memotext;
    public String memoSound;
    public String verify;
    /** "Y" when the signed-in user follows this user. */
    public String isfollow = "N";
    public String fansNum;
    public String followNum;
    public String friendNum;
    public String charmvalue;
    public String plutevalue;
    public String videoprice;
    public String soundprice;
    public String responseRate;
    public int isAssess;
    public float assessNum;
    public String photoscount = "0";
    public List<PhotoModel> photosList;
    public String trendscount = "0";
    public List<OtherUserInfoTrends> trendsList;
    public String giftscount = "0";
    public List<OtherUserInfoGifts> giftsList;
    public VipInfo vipInfo;

    /** "Y" for each VIP colour the user holds. */
    public static class VipInfo implements Serializable {
        public String yellow;
        public String blue;
        public String purple;
        public String red;
        public String new_vip;
    }
}
