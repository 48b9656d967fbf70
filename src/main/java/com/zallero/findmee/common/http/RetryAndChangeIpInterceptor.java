package com.zallero.findmee.common.http;

import com.dorrovel.meimi.utils.SPUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When a request to the current host cannot connect, it is tried once on each other host of the
 * list; the first host that answers becomes the current one (the "sys_setting" preference that
 * MiChatApplication reads its HOST from), so later requests go there directly.
 */
public class RetryAndChangeIpInterceptor implements Interceptor {

    private String host;
    private final List<String> hostList;

    public RetryAndChangeIpInterceptor(String host, List<String> hostList) {
        this.host = host;
        this.hostList = hostList;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            for (String other : hostList) {
                HttpUrl base = HttpUrl.parse(other);
                if (base == null || other.equals(host) || base.host().equals(request.url().host())) {
                    continue;
                }
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                try {
                    Response response = chain.proceed(request.newBuilder().url(url).build());
                    host = other;
                    new SPUtil("sys_setting").put(SPUtil.KEY_CURRENTHOST, other);
                    return response;
                } catch (IOException ignored) {
                    // try the next host
                }
            }
            throw e;
        }
    }
}
