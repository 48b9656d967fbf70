package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * The promotion float: the latest gifts sent on the platform, newest first.
 */
public class GiftFloatBean {

    public List<FloatGift> list;

    public static class FloatGift {
        public String nickname;
        public String to_nickname;
        public String gift_name;
        public int count;
    }
}
