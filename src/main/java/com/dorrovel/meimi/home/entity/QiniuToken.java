package com.dorrovel.meimi.home.entity;

/**
 * An upload token of the picture store: the token, the folder a file goes to (savepath) and the
 * host its uploaded files are served from (cdnhost + key is a file's URL).
 */
public class QiniuToken {
    private String token;
    private String savepath;
    private String cdnhost;

    public String getToken() {
        return token;
    }

    public String getSavepath() {
        return savepath;
    }

    public String getCdnhost() {
        return cdnhost;
    }
}
