/*
 * Runs submitted tasks one at a time, in submission order, on one shared background thread.
 */
package com.teldalin.support.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadPool {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor();

    public static void runInBackground(Runnable runnable) {
        POOL.execute(runnable);
    }
}
