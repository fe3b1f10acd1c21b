// Stand-in for the CC component router library (not served by any registry): finds IComponents with
// ServiceLoader (META-INF/services) by getName(), runs onCall for a call sync or async, and completes
// the call with the result sent via sendCCResult(callId, result), or a timeout/cancel error.
package com.billy.cc.core.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CC {
    /** call() waits this long when no timeout is set; async calls wait without limit unless set. */
    private static final long SYNC_TIMEOUT = 1000;
    private static final AtomicLong SEQ = new AtomicLong();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "cc-call");
        thread.setDaemon(true);
        return thread;
    });
    private static Map<String, IComponent> components;
    private static Application application;

    private final String componentName;
    private final String callId = "cc_" + SEQ.incrementAndGet();
    private final Map<String, Object> params = new HashMap<>();
    private final CountDownLatch finished = new CountDownLatch(1);
    private final AtomicBoolean done = new AtomicBoolean();
    private String actionName;
    private Context context;
    private Object paramWithNoKey;
    private long timeout;
    private Activity cancelWith;
    private Application.ActivityLifecycleCallbacks lifecycle;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private volatile boolean canceled;
    private volatile CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** The running Application (ActivityThread's), else the one of a context given to a builder. */
    public static Application getApplication() {
        try {
            Object current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) return (Application) current;
        } catch (ReflectiveOperationException e) {
            Log.e("CC", "no ActivityThread", e);
        }
        return application;
    }

    /** Completes the pending call with this id; results for finished or unknown calls are dropped. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.get(callId);
        if (cc != null) cc.finish(result);
    }

    public CCResult call() {
        return run(timeout > 0 ? timeout : SYNC_TIMEOUT);
    }

    public String callAsync(IComponentCallback callback) {
        return callAsync(callback, false);
    }

    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        return callAsync(callback, true);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    /** The caller's context, or the Application when the caller gave none. */
    public Context getContext() {
        return context != null ? context : getApplication();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public <T> T getParamItem(String key, T defaultValue) {
        T value = getParamItem(key);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItemWithNoKey() {
        return (T) paramWithNoKey;
    }

    public <T> T getParamItemWithNoKey(T defaultValue) {
        T value = getParamItemWithNoKey();
        return value == null ? defaultValue : value;
    }

    private String callAsync(IComponentCallback callback, boolean onMainThread) {
        this.callback = callback;
        this.callbackOnMainThread = onMainThread;
        if (cancelWith != null) watchDestroy();
        POOL.execute(() -> run(timeout));
        return callId;
    }

    /** Runs onCall, then waits up to wait ms (0: not at all) for the result. */
    private CCResult run(long wait) {
        PENDING.put(callId, this);
        perform();
        if (wait > 0) {
            try {
                if (!finished.await(wait, TimeUnit.MILLISECONDS)) finish(CCResult.error("调用超时"));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                finish(CCResult.error("调用被中断"));
            }
        }
        return result;
    }

    private void perform() {
        IComponent component = component(componentName);
        if (component == null) {
            finish(CCResult.error("没有找到组件: " + componentName));
            return;
        }
        Runnable onCall = () -> {
            try {
                if (!component.onCall(this)) finish(CCResult.error("组件没有返回结果"));
            } catch (RuntimeException e) {
                Log.e("CC", componentName + " " + actionName, e);
                finish(CCResult.error(String.valueOf(e)));
            }
        };
        boolean onMain = component instanceof IMainThread && Boolean.TRUE.equals(
                ((IMainThread) component).shouldActionRunOnMainThread(actionName, this));
        if (onMain && Looper.myLooper() != Looper.getMainLooper()) new Handler(Looper.getMainLooper()).post(onCall);
        else onCall.run();
    }

    /** The first result wins; later ones (e.g. after a timeout) are ignored. */
    private void finish(CCResult ccResult) {
        if (!done.compareAndSet(false, true)) return;
        result = ccResult;
        PENDING.remove(callId);
        finished.countDown();
        if (lifecycle != null) cancelWith.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        IComponentCallback cb = callback;
        if (cb == null || canceled) return;
        if (callbackOnMainThread) new Handler(Looper.getMainLooper()).post(() -> cb.onResult(this, ccResult));
        else cb.onResult(this, ccResult);
    }

    private void watchDestroy() {
        lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityDestroyed(Activity activity) {
                if (activity != cancelWith) return;
                canceled = true;
                finish(CCResult.error("调用已取消"));
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        };
        cancelWith.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    private static synchronized IComponent component(String name) {
        if (components == null) {
            components = new HashMap<>();
            // Only components named in META-INF/services files are found here, unlike the library,
            // which registers IComponent classes at build time through its gradle plugin.
            for (IComponent component : ServiceLoader.load(IComponent.class, IComponent.class.getClassLoader())) {
                components.put(component.getName(), component);
            }
        }
        return components.get(name);
    }

    public static class Builder {
        private final CC cc;

        private Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            cc.context = context;
            if (context != null && context.getApplicationContext() instanceof Application) {
                application = (Application) context.getApplicationContext();
            }
            return this;
        }

        public Builder setParamWithNoKey(Object param) {
            cc.paramWithNoKey = param;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            if (params != null) cc.params.putAll(params);
            return this;
        }

        public Builder setTimeout(long timeoutMillis) {
            cc.timeout = timeoutMillis;
            return this;
        }

        /** A pending async call is canceled (its callback not run) when this activity is destroyed. */
        public Builder cancelOnDestroyWith(Activity activity) {
            cc.cancelWith = activity;
            return this;
        }

        public CC build() {
            return cc;
        }
    }
}
