/*
 * Single-method callback that receives a boolean flag named isRequest.
 */
package com.dorrovel.meimi.base;

public interface OnRequeClickListener {
    void onRequestClick(boolean isRequest);
}
