package com.zallero.findmee.speed_call.entity;

import java.util.List;

/**
 * Answer of the speed-call info service for one kind ("3" video, "4" voice): the price per minute,
 * the pay icon and quick-pay link, how many are in the pool, the free seconds and the gifts offered
 * in the call.
 */
public class SpeedInfo {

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
        private String pay_icon;
        private String price;
        private String quick_pay;
        private String total_num;
        private String free_time;
        private List<GiftBean> gift;

        public String getPay_icon() {
            return pay_icon;
        }

        public String getPrice() {
            return price;
        }

        public String getQuick_pay() {
            return quick_pay;
        }

        public String getTotal_num() {
            return total_num;
        }

        /** Seconds of a speed call that are free before billing starts. */
        public String getFree_time() {
            return free_time;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public static class GiftBean {
            private String id;
            private String image;
            private String name;
            private String price;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
