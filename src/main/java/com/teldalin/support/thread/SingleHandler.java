/*
 * Creates and caches two handlers on first request. The method is synchronized, so concurrent
 * first calls share one instance.
 */
package com.teldalin.support.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** One shared Handler on the main thread, and one on a background thread. */
public class SingleHandler {
    private static Handler main;
    private static Handler background;

    public static synchronized Handler getInstance(boolean onMainThread) {
        if (onMainThread) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
            return main;
        }
        if (background == null) {
            // The thread is started once and never quit, so its looper lives as long as the
            // process. Posted tasks run one after another on it.
            HandlerThread t = new HandlerThread("SingleHandler");
            t.start();
            background = new Handler(t.getLooper());
        }
        return background;
    }
}
