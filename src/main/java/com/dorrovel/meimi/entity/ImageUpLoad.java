package com.dorrovel.meimi.entity;

/**
 * The "data" of an image upload reply (/new_packet/upload_file.php, /new_packet/up_file.php):
 * the URL the uploaded file is served at.
 */
public class ImageUpLoad {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
