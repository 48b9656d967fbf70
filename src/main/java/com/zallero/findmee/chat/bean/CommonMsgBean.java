package com.zallero.findmee.chat.bean;

import java.util.List;

/**
 * A system message shown as a dialog: who it is from, its text and up to two buttons (a button's
 * name, its quick-pay link and the pay choices it offers).
 */
public class CommonMsgBean {
    public String nickname;
    public String text;
    private String headphoto;
    private List<BottonBean> botton;

    public String getHeadphoto() {
        return headphoto;
    }

    public List<BottonBean> getBotton() {
        return botton;
    }

    public static class BottonBean {
        private String name;
        public String quick_pay;
        public List<String> pay_list;

        public String getName() {
            return name;
        }
    }
}
