package com.zallero.findmee.personal.model;

import java.io.Serializable;

/**
 * A photo of a user's album; islock "Y" shows it blurred, converurl (the cover) wins over url.
 */
public class PhotoModel implements Serializable {
    public String islock = "N";
    public String converurl;
    public String url;
}
