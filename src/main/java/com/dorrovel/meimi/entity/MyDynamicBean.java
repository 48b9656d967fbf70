/*
 * Read-only shape of one page of the signed-in user's posts: no setters exist, so each field holds
 * only what filled it from the reply, or null.
 */
package com.dorrovel.meimi.entity;

import java.util.List;

/**
 * The "data" of /new_packet/get_dynamic_list.php read as the signed-in user's own posts.
 */
public class MyDynamicBean {
    /**
     * Null, not an empty list, when the reply carries no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String created_at;
        private String content;
        private List<String> source_list;

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public List<String> getSource_list() {
            return source_list;
        }
    }
}
