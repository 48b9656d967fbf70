package com.zallero.findmee.common.base;

/**
 * The envelope of every backend answer: errno (0 = ok), content (the message) and data (kept as
 * JSON text for the caller's own bean).
 */
public class ResponseResult {

    private int errno = -1;
    private String content = "";
    private String jsonData = "";

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean isOk() {
        return errno == 0;
    }
}
