package com.dorrovel.meimi.home.params;

import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.personal.model.SysParamBean;

import java.util.List;

/**
 * A page of the home user list: the request (tab, page, lasttime, position) and, filled from the
 * answer, the users, the ads to insert and the menu over the grid.
 */
public class UserlistReqParam {
    public String tab;
    public int page;
    public long lasttime;
    public String latitude;
    public String longitude;

    public List<UserlistInfo> dataList;
    public List<AdBanner> ad_banner;
    public List<SysParamBean.TopMenuBean> home_top_menu;

    /** An ad placed in a list; an empty height makes it the small kind. */
    public static class AdBanner {
        private String ad_img_url;
        private String jump_url;
        private String height;

        public String getAd_img_url() {
            return ad_img_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getHeight() {
            return height;
        }
    }
}
