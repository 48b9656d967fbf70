/*
 * Holds a user's medal data as nested beans: data holds medal groups, each group a list of medals,
 * and each medal its picture, status, tips, reward money and the gifts tied to it. The outer
 * levels are public fields, while the medal and gift fields are private with getters only. Any
 * level that was never set stays null, so a reader walking down from data must check each step.
 */
package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * A user's medals; one medal (ListBean) has its picture, status (1 lit), tips, the reward money
 * and the gifts that light it.
 */
public class MedalInfoBean {
    public DataBean data;

    public static class DataBean {
        public List<MedalBean> medal;

        public static class MedalBean {
            public List<ListBean> list;

            public static class ListBean {
                private String img;
                /**
                 * An int, so a medal whose status was never set reads as 0, the not-lit value.
                 */
                private int status;
                private String medal_tips;
                private String money;
                private List<GiftBean> gift;

                public String getImg() {
                    return img;
                }

                public int getStatus() {
                    return status;
                }

                public String getMedal_tips() {
                    return medal_tips;
                }

                public String getMoney() {
                    return money;
                }

                public List<GiftBean> getGift() {
                    return gift;
                }

                public static class GiftBean {
                    private String name;
                    private String url;
                    /**
                     * Also an int, so an unset gift count reads as 0.
                     */
                    private int giftNum;

                    public String getName() {
                        return name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public int getGiftNum() {
                        return giftNum;
                    }
                }
            }
        }
    }
}
