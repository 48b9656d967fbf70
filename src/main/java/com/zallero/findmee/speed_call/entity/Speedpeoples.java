/*
 * Gson bean for the matching-pool answer. It holds an error code, a message text and a list of
 * entries, each with a user id, a head photo and a nickname. It has getters only.
 */
package com.zallero.findmee.speed_call.entity;

import java.util.List;

/**
 * Men the matching pool offers for a speed call, first one first.
 */
public class Speedpeoples {

    private int errno;
    private String content;
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public String getContent() {
        return content;
    }

    /**
     * Stays null when the answer has no data field, so check it before reading the first entry.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String headpho;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public String getHeadpho() {
            return headpho;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
