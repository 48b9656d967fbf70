package com.zallero.findmee.home.entity;

import java.util.List;

/**
 * The gift promotions floated over the call screens: a picture and a line each.
 */
public class GiftFloatBean {

    public List<FloatItem> list;

    public static class FloatItem {
        public String img;
        public String text;
    }
}
