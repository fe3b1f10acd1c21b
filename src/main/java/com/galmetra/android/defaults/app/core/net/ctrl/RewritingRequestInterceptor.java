/*
 * OkHttp interceptor that rewrites each outgoing request in two steps, first through
 * TransRequestParamInterceptor and then through InterceptorUtils, which works on the first step's
 * output. Only the final request is passed down the chain.
 */
package com.galmetra.android.defaults.app.core.net.ctrl;

import com.galmetra.lib.base.net.InterceptorUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RewritingRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request requestTemp = TransRequestParamInterceptor.INSTANCE.intercept(request);
        requestTemp = InterceptorUtils.INSTANCE.intercept(requestTemp);
        return chain.proceed(requestTemp);
    }

}
