/*
 * Replacement for BaseOkHttp's ResponseListener (com.kongzue.baseokhttp): the body, or the error, on the main thread.
 */
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
    void onResponse(String response, Exception error);
}
