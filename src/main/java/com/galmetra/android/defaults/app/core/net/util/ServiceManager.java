/*
 * Builds Retrofit implementations of API interfaces and wraps each one in a JDK dynamic proxy.
 * Each getter builds a new Retrofit, a new Gson-based converter and a new OkHttpClient, so nothing
 * is cached between calls. getService and getBaseService differ only in base URL, and both route
 * calls through ProxyHandler. getCallService uses the app base URL and routes calls through
 * CallProxyHandler. Callers get back the proxy, not Retrofit's own object.
 */
package com.galmetra.android.defaults.app.core.net.util;

import com.google.gson.Gson;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.galmetra.android.defaults.app.core.net.ctrl.CallProxyHandler;
import com.galmetra.android.defaults.app.core.net.ctrl.ProxyHandler;
import com.galmetra.android.defaults.app.core.net.ctrl.RewritingRequestInterceptor;
import com.galmetra.android.defaults.app.core.net.ctrl.RewritingResponseInterceptor;
import com.galmetra.android.defaults.app.core.net.gsonConverter.CustomGsonConverterFactory;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.constant.AppEnvConstants;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ServiceManager {
    private static OkHttpClient getOkHttpClient() {
        // All three timeouts are 30 seconds. CLEARTEXT in the spec list allows plain http base
        // URLs as well as TLS ones. A new ConnectionPool per client means clients built by
        // separate calls share no connections.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS))
                .connectionPool(new ConnectionPool());

        // Interceptors run in the order they are added: request rewriting, then response
        // rewriting, then logging. The logger therefore sees the request after it has been
        // rewritten.
        addInterceptor(builder);
        return builder.build();
    }

    private static void addInterceptor(OkHttpClient.Builder builder) {
        /**
         * 添加自定义拦截
         */
        builder.addInterceptor(new RewritingRequestInterceptor());
        builder.addInterceptor(new RewritingResponseInterceptor());

        /**
         * 添加日志显示
         */
        builder.addInterceptor(new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(4)
                .request("OkHttp-Request")
                .response("OkHttp-Response")
                .build());
    }

    public static <T> T getService(Class<T> type) {
        Retrofit.Builder retrofitBuilder = getDefaultCallAdapterFactoryRetrofitBuilder(AppEnvConstants.INSTANCE.getBaseUrl());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        T api = retrofit.create(type);
        ProxyHandler proxy = new ProxyHandler();
        proxy.setObject(api);
        // The proxy implements only type, so this unchecked cast holds. Calls on the returned
        // object go to ProxyHandler's invoke, which was given the Retrofit implementation through
        // setObject.
        return (T) (Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, proxy));
    }

    public static <T> T getBaseService(Class<T> type) {
        // Same steps as getService, but the base URL comes from UrlConstant instead of
        // AppEnvConstants.
        Retrofit.Builder retrofitBuilder = getDefaultCallAdapterFactoryRetrofitBuilder(UrlConstant.INSTANCE.getBASE_URL());
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        T api = retrofit.create(type);
        ProxyHandler proxy = new ProxyHandler();
        proxy.setObject(api);
        return (T) (Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, proxy));
    }

    public static <T> T getCallService(Class<T> type) {
        // No extra adapter factory is added here. The builder already carries the RxJava factory,
        // and Retrofit's built-in Call support also applies, so the proxied interface can return
        // either.
        Retrofit retrofit = getDefaultCallAdapterFactoryRetrofitBuilder(AppEnvConstants.INSTANCE.getBaseUrl()).build();
        T api = retrofit.create(type);
        CallProxyHandler proxy = new CallProxyHandler();
        proxy.setObject(api);
        return (T) (Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, proxy));
    }

    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in "/", so
     * both URL sources must meet that rule. The Gson instance and the HTTP client are created anew
     * for every builder.
     */
    private static Retrofit.Builder getDefaultCallAdapterFactoryRetrofitBuilder(String url) {
        Gson gson = new Gson();
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getOkHttpClient());
        return retrofit;
    }
}
