package com.dorrovel.meimi.entity;

import java.util.List;

/**
 * A list of users' texts, as MyHomeAdapter shows them (the first entry's text).
 */
public class UserList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
