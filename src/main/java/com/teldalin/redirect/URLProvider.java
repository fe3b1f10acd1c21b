/*
 * Holds process-wide URL settings in one lazily created instance. get returns that instance, and
 * init stores the Context and release flag before running the URL config step. The getters read
 * back the stored state, and getH5Host returns a fixed local address.
 */
package com.teldalin.redirect;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class URLProvider {

    public static final String JINGOALCONFIG = "IxrarelMUrlConfigValueFile.json";
    public static final String JINGOALCONFIGRELEASE = "IxrarelMUrlConfigValueRelease.json";
    /**
     * Holds the single shared instance, set once by compare-and-set in get.
     */
    private static final AtomicReference<URLProvider> instance = new AtomicReference<>();

    private Context context;

    private boolean isHTTPs = false;

    private boolean isRelease = true;

    private URLProvider() {
    }

    /**
     * 获取单例URLProvider
     */
    public static URLProvider get() {
        for (; ; ) {
            URLProvider provider = instance.get();
            if (provider != null) {
                return provider;
            }
            provider = new URLProvider();
            // If another thread stored its instance first, this one is dropped and the loop
            // rereads and returns the winner, so all callers share one object without locking.
            if (instance.compareAndSet(null, provider)) {
                return provider;
            }
        }
    }

    /**
     * 初始化URL相关配置
     */
    public void init(Context context, boolean isRelease) throws Exception {
        this.context = context;
        this.isRelease = isRelease;

        initURLConfig(isRelease);
    }

    /**
     * @return 返回Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return 返回是否是Https协议
     */
    public boolean isHTTPs() {
        return isHTTPs;
    }

    private void initURLConfig(boolean isRelease) throws Exception {

    }

    public String getH5Host() {
        return "http://localhost";
    }

}
