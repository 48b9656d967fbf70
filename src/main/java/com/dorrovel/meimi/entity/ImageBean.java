/*
 * Wraps a single int, imag, which reads 0 until set.
 */
package com.dorrovel.meimi.entity;

public class ImageBean {
    int imag;

    public int getImag() {
        return imag;
    }

    public void setImag(int imag) {
        this.imag = imag;
    }
}
