package com.teldalin.support.thread;

/** A Runnable whose exceptions are logged instead of killing its thread. */
public abstract class NewRunnable implements Runnable {
    /**
     * run is final, so subclasses put their work in runInTryCatch. Even an Error is caught and
     * printed.
     */
    @Override
    public final void run() {
        try {
            runInTryCatch();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract void runInTryCatch();
}
