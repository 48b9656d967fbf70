package com.dorrovel.meimi.upload;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.personal.entity.UpLoadBean;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.google.gson.Gson;
import com.zallero.findmee.common.base.BaseHttpService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers pictures already in the picture store as the signed-in user's head picture; with
 * checkFace "Y" the backend compares it with the user's verified face.
 */
public class UploadFileService extends BaseHttpService {

    public static final String UPLOAD_FILE = "/michat/upload/upload_file.php";

    public void uploadFile(String type, String checkFace, List<QiniuUploadParams> files, ReqCallback<UpLoadBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("checkface", checkFace);
        params.put("files", new Gson().toJson(files));
        post(UPLOAD_FILE, params, null, bean(UpLoadBean.class), callback);
    }
}
