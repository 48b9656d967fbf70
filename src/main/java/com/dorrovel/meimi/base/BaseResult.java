package com.dorrovel.meimi.base;

/**
 * The backend's answer: errno (0 is success), content (a message) and data.
 */
public class BaseResult<T> {

    private int errno;
    private String content;
    public T data;

    public int getErrno() {
        return errno;
    }

    public String getContent() {
        return content;
    }

    public T getData() {
        return data;
    }
}
