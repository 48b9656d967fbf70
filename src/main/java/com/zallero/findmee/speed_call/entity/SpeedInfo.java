package com.zallero.findmee.speed_call.entity;

import java.util.List;

/**
 * The speed-call offer: price per minute, pay icon and quick-pay link, the number of people in
 * matching, and the gifts offered in a speed call.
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
