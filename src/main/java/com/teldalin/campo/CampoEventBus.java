package com.teldalin.campo;

import android.os.Handler;
import android.os.Looper;

import com.teldalin.annotation.Subcriber;
import com.teldalin.support.thread.SingleThreadPool;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.ThreadMode;

/** Delivers posted events to the registered objects' @Subcriber methods of the same tag and type. */
public class CampoEventBus {
    /**
     * Copy-on-write lets post iterate a snapshot while other threads register. addIfAbsent relies
     * on equals, so a subscriber registered twice still gets each event once.
     */
    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<Object>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void register(Object subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, Subcriber.DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        for (final Object subscriber : subscribers) {
            // getMethods lists only public methods, including inherited ones, so handlers must be
            // public.
            for (final Method m : subscriber.getClass().getMethods()) {
                Subcriber s = m.getAnnotation(Subcriber.class);
                if (s == null || !s.tag().equals(tag) || m.getParameterTypes().length != 1
                        || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Exceptions thrown by the handler or by reflection are printed and
                            // never reach the poster.
                            m.invoke(subscriber, event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Delivery is always queued. A MainThread handler posted from the main thread runs
                // later, not inline, and Async handlers go through SingleThreadPool.
                if (s.threadMode() == ThreadMode.Async) {
                    SingleThreadPool.runInBackground(call);
                } else {
                    main.post(call);
                }
            }
        }
    }
}
