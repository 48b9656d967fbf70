package com.dorrovel.meimi.entity;

/**
 * Has no accessors, so the fields can only be read reflectively, in the JSON shape shown below.
 */
public class QiniuUploadParams {
    //{"img_url":"","video_url":"","type":"123","size":"123","name":"123","hash":"123"}

    private String type="123";
    /**
     * type, size, name and hash always stay "123", because no constructor or setter changes them.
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
}
