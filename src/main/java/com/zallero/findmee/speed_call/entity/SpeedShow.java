package com.zallero.findmee.speed_call.entity;

import java.util.List;

/**
 * What a speed caller shows while ringing: type "0" a set of pictures, otherwise a video.
 */
public class SpeedShow {

    private DataBean data;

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
