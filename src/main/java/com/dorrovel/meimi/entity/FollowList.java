/*
 * Has no setters, so its fields are filled straight from the response, and the field names are the
 * keys it reads.
 */
package com.dorrovel.meimi.entity;

import java.util.List;

/**
 * The "data" of /new_packet/get_follow_user.php: the users the signed-in user follows.
 */
public class FollowList {
    /**
     * Returned by getList as parsed, null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userid;
        private String avatar;
        private String nickname;

        public String getUserid() {
            return userid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
