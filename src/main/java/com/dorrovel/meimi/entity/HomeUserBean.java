/*
 * One page of users, as parsed from the response. Every profile field is a String, numeric ones
 * such as distance, height and age included, so callers format or parse them. Each user also holds
 * everyday_list and dynamic_list, nested arrays that are read as they come. There are only
 * getters, so the field names are the keys the parser reads.
 */
package com.dorrovel.meimi.entity;

import java.util.List;

/**
 * The "data" of /new_packet/get_user_list.php: one page of users, each with its daily tags and posts.
 */
public class HomeUserBean {
    /**
     * Returned by getList as is, null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userid;
        private String avatar;
        private String nickname;
        /**
         * Kept as the text sent; no unit or number is derived from it.
         */
        private String distance;
        private String height;
        private String star;
        private String city;
        /** "1" man, "2" woman. */
        private String sex;
        private String age;
        private String text;
        /**
         * Each entry holds one string; when the array is absent the field is null, not an empty
         * list.
         */
        private List<EverydayListBean> everyday_list;
        private List<DynamicListBean> dynamic_list;

        public String getUserid() {
            return userid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDistance() {
            return distance;
        }

        public String getHeight() {
            return height;
        }

        public String getStar() {
            return star;
        }

        public String getCity() {
            return city;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getText() {
            return text;
        }

        public List<EverydayListBean> getEveryday_list() {
            return everyday_list;
        }

        public List<DynamicListBean> getDynamic_list() {
            return dynamic_list;
        }

        public static class EverydayListBean {
            private String everyday;

            public String getEveryday() {
                return everyday;
            }
        }

        public static class DynamicListBean {
            private String content;
            /**
             * Strings in the order the response gives them; null when absent.
             */
            private List<String> source_list;

            public String getContent() {
                return content;
            }

            public List<String> getSource_list() {
                return source_list;
            }
        }
    }
}
