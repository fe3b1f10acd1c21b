/*
 * A plain Handler bound to the looper given to the constructor, adding no behavior of its own.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 直播界面用的 Handler，不持有外部类
 */
public class WeakHandler extends Handler {

    public WeakHandler(Looper looper) {
        super(looper);
    }
}
