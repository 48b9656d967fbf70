package com.zallero.findmee.harem;

import java.util.List;

/**
 * The medals a man can confer on a woman (册封): each with its picture, name, status (0 not lit),
 * the gift that lights it and that gift's price; and the price of conferring them all.
 */
public class ConferringBean {
    public DataBean data;

    public static class DataBean {
        private String total_price;
        private List<MedalListBean> medalList;

        public String getTotal_price() {
            return total_price;
        }

        public List<MedalListBean> getMedalList() {
            return medalList;
        }

        public static class MedalListBean {
            private String img_url_to_yes;
            private String medal_name;
            private int medal_status;
            private String gift_name;
            private String gift_id;
            private String gift_img;
            private String gift_price;

            public String getImg_url_to_yes() {
                return img_url_to_yes;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public int getMedal_status() {
                return medal_status;
            }

            public String getGift_name() {
                return gift_name;
            }

            public String getGift_id() {
                return gift_id;
            }

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_price() {
                return gift_price;
            }
        }
    }
}
