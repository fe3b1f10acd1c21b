/*
 * Starts the chat service by naming its class as a string, so this class needs no compile-time
 * reference to it.
 */
package com.galmetra.android.defaults.ry.service;

import android.content.Context;
import android.content.Intent;

/**
 * 融云服务控制
 */
public class RyServiceCtrl {

    public static void startService(Context context) {
        context.startService(new Intent().setClassName(context, "com.galmetra.android.defaults.ry.service.RyService"));
    }
}
