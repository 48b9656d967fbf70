package com.zallero.findmee.speed_call.entity;

import java.util.List;

/**
 * What a speed caller shows while ringing: type "0" pictures (list.img_url), else a video
 * (list.video_url).
 */
public class SpeedShow {

    private int errno;
    private String content;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private ListBean list;

        public String getType() {
            return type;
        }

        public ListBean getList() {
            return list;
        }
    }

    public static class ListBean {
        private List<String> img_url;
        private String video_url;

        public List<String> getImg_url() {
            return img_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
