/*
 * Builds the shared networking setup once per process: the HTTP connector with fixed timeouts and
 * a common filter placed first in its chain, and a lazily created job queue that every new HTTP
 * session is bound to. The constructor also records the app version and app key in static
 * UrlConfig fields, so they are set before any request is built. Callers get the single factory
 * through getInstance, then either pull sessions from newHttpSession or typed API objects, which
 * come from HttpServiceGenerator.
 */
package com.teldalin.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.teldalin.api.filter.CommonFilter;
import com.ixrarel.netcore.core.NetHandler;
import com.ixrarel.netcore.http.HttpConfig;
import com.ixrarel.netcore.http.HttpConnector;
import com.ixrarel.netcore.http.HttpSession;
import com.ixrarel.netcore.http.okhttp.OkHttpConnector;
import com.lib.utilities.arith.AESUtil;
import com.lib.utilities.pubdata.UrlConfig;

import java.util.concurrent.atomic.AtomicReference;

public class ApiServiceFactory {

    /**
     * Holds the one shared instance; compareAndSet in getInstance lets threads race to create it
     * without a lock.
     */
    private static final AtomicReference<ApiServiceFactory> INSTANCE = new AtomicReference<>();

    boolean isTestMode = false;

    private Context mContext;

    private HttpConnector mHttpConnector;

    private JobManager mJobManager;

    public static ApiServiceFactory getInstance(Context context) {
        // If two threads both build an instance, only the compareAndSet winner is stored; the
        // loser loops, reads the stored one and returns it, and its own object is dropped even
        // though its constructor already wrote the static UrlConfig fields.
        for (; ; ) {
            ApiServiceFactory instance = INSTANCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new ApiServiceFactory(context);
            if (INSTANCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    private ApiServiceFactory(Context context) {
        // The application context is kept rather than the caller's, so a long-lived singleton does
        // not hold an Activity.
        mContext = context.getApplicationContext();
        setAppVersion(context);
        HttpConfig config = new HttpConfig.Builder()
                .connectTimeout(20_000)
                .readTimeout(25_000)
                .followRedirects(true)
                .logLevel(debuggable() ? 3 : 0)
                .build();
        mHttpConnector = new OkHttpConnector(config);
        mHttpConnector.getFilterChain().addFirst("common", new CommonFilter());
    }

    private void setAppVersion(Context context){
        String pkgn = context.getPackageName();
        try {
            UrlConfig.sAppVersion = context.getPackageManager().getPackageInfo(pkgn, 0).versionName;
            // When getPackageInfo throws, this line is skipped too, so neither static field is
            // written.
            UrlConfig.sAppKey = AESUtil.getAppKeyModul(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public HttpConnector getHttpConnector() {
        return mHttpConnector;
    }

    /**
     * Synchronized so that concurrent first callers share one JobManager per factory instead of
     * each building its own.
     */
    private synchronized JobManager getJobManager() {
        if (mJobManager != null) {
            return mJobManager;
        }

        Configuration.Builder builder = new Configuration.Builder(mContext);
        if (isTestMode) {
            // in test mode the network is always reported as available
            builder.inTestMode().networkUtil(new NetworkUtil() {
                @Override
                public int getNetworkStatus(Context context) {
                    return 2;
                }
            }).minConsumerCount(0);
        } else {
            // Outside test mode at least one consumer is kept running, so queued session jobs can
            // start without waiting for a new consumer.
            builder.minConsumerCount(1);
        }

        return mJobManager = new JobManager(builder.build());
    }

    public HttpSession newHttpSession(NetHandler handler) {
        // The cast assumes the connector's sessions are HttpSession instances; each session is
        // tied to the shared job queue below.
        HttpSession session = (HttpSession) mHttpConnector.createSession(mContext);
        session.configureJobManager(getJobManager());
        // A null handler leaves the session's handler untouched instead of clearing it.
        if (handler != null) {
            session.setHandler(handler);
        }
        return session;
    }

    public JanusAPI getJanusAPI(String janusUrl){
        return HttpServiceGenerator.getInstance(mContext).getJanusAPI(janusUrl);
    }

    public MallAPI getMallAPI(String mallUrl){
        return HttpServiceGenerator.getInstance(mContext).getMallAPI(mallUrl);
    }

    private boolean debuggable() {
        return false;
    }
}
