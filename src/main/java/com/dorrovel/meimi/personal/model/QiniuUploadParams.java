package com.dorrovel.meimi.personal.model;

/**
 * Written only through its setters, and read in the JSON shape shown below.
 */
public class QiniuUploadParams {
    //{"img_url":"","video_url":"","type":"123","size":"123","name":"123","hash":"123"}

    private String type="123";
    /**
     * type, size, name and hash stay "123" until their setters change them.
     */
    private String size="123";
    private String name="123";
    private String hash="123";

    private String img_url="";
    private String video_url="";

    public QiniuUploadParams() {
    }

    /**
     * video_url stays empty in both constructors. Passing null here replaces the empty default
     * with null.
     */
    public QiniuUploadParams(String img_url) {
        this.img_url = img_url;
    }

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

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }
}
