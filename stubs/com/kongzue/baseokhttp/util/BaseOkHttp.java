/*
 * Replacement for BaseOkHttp's global settings (com.kongzue.baseokhttp): the service host, headers sent with every
 * request, and the interceptors.
 */
package com.kongzue.baseokhttp.util;

import com.kongzue.baseokhttp.listener.ParameterInterceptListener;
import com.kongzue.baseokhttp.listener.ResponseInterceptListener;

public class BaseOkHttp {

    public static boolean DEBUGMODE = false;
    public static String serviceUrl = "";
    public static Parameter overallHeader;
    public static ParameterInterceptListener parameterInterceptListener;
    public static ResponseInterceptListener responseInterceptListener;
}
