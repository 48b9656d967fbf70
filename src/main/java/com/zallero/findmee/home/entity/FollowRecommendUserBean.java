package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * The users recommended to follow at the end of the follow feed.
 */
public class FollowRecommendUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String userid;
        public String nickname;
        public String smallheadpho;
    }
}
