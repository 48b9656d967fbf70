/*
 * Read-only shape of one moments-feed page, where each entry joins a post (text, time, sources,
 * parse_num) with its poster's id, nickname and avatar. No setters exist, so every field holds
 * only what filled it from the reply.
 */
package com.dorrovel.meimi.entity;

import java.util.List;

/**
 * The "data" of /new_packet/get_dynamic_list.php read as the moments feed: everyone's posts with their poster.
 */
public class OtherBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String userid;
        private String avatar;
        private String nickname;
        private String content;
        private String created_at;
        /**
         * A primitive int, so a reply without this value reads as 0, while the String fields read
         * as null.
         */
        private int parse_num;
        /**
         * May be null when the reply has no sources for the post.
         */
        private List<String> source_list;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getParse_num() {
            return parse_num;
        }

        public List<String> getSource_list() {
            return source_list;
        }
    }
}
