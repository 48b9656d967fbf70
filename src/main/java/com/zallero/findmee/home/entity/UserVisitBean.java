package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * The signed-in user's visit record: who looked at the profile, newest first.
 */
public class UserVisitBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String userid;
        public String nickname;
        public String smallheadpho;
        public String time;
    }
}
