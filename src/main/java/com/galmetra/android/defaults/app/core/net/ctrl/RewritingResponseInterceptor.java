/*
 * Interceptor that proceeds with the request unchanged and returns the response as received.
 */
package com.galmetra.android.defaults.app.core.net.ctrl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 响应拦截：返回码由RxJavaUtil处理，这里原样放行
 */
public class RewritingResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
