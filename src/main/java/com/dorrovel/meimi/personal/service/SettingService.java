package com.dorrovel.meimi.personal.service;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.personal.model.PersonalListBean;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.zallero.findmee.common.base.BaseHttpService;

import java.util.HashMap;

/**
 * The settings the backend keeps: the system parameters (the home tabs' menus) and the signed-in
 * user's own parameters. Each answer is also cached under its path in "michat_systemsetting".
 */
public class SettingService extends BaseHttpService {

    public void getSysParam(ReqCallback<SysParamBean> callback) {
        post(HttpApi.Setting.GET_SYS_PARAM, new HashMap<>(), HttpApi.Setting.GET_SYS_PARAM,
                result -> SysParamBean.paseSysPamData(result.getJsonData()), callback);
    }

    public void getMyPam(ReqCallback<PersonalListBean> callback) {
        post(HttpApi.Setting.GET_MYPAM, new HashMap<>(), HttpApi.Setting.GET_MYPAM,
                result -> PersonalListBean.parseJsonData(result.getJsonData()), callback);
    }
}
