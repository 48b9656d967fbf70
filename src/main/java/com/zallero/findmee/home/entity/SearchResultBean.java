package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * One page of the user search: the users matching the filters.
 */
public class SearchResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String userid;
        public String nickname;
        public String headpho;
        /** "1" man, "2" woman. */
        public String sex;
        public String age;
        public String area;
        public String memotext;
        /** "Y" when the signed-in user follows this user. */
        public String isfollow;
    }
}
