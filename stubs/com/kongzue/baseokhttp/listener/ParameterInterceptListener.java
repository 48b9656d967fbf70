/*
 * Replacement for BaseOkHttp's ParameterInterceptListener (com.kongzue.baseokhttp): may replace a request's
 * parameters; null keeps them.
 */
package com.kongzue.baseokhttp.listener;

import android.content.Context;

public interface ParameterInterceptListener<T> {
    T onIntercept(Context context, String url, T parameter);
}
