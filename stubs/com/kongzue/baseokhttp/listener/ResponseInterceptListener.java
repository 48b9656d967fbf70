/*
 * Replacement for BaseOkHttp's ResponseInterceptListener (com.kongzue.baseokhttp): false stops the response from
 * reaching the request's own listener.
 */
package com.kongzue.baseokhttp.listener;

import android.content.Context;

public interface ResponseInterceptListener {
    boolean onResponse(Context context, String url, String response, Exception error);
}
