package com.dorrovel.meimi.personal.model;

/**
 * A file uploaded to the picture store, as it is then registered with the backend
 * (type "image", size in bytes, name = its key, hash, img_url).
 */
public class QiniuUploadParams {
    private String type;
    private String size;
    private String name;
    private String hash;
    private String img_url;

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setImgUrl(String imgUrl) {
        this.img_url = imgUrl;
    }
}
