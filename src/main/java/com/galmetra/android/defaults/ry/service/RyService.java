/*
 * An Android service that, while alive, listens on the default EventBus and sets up the RongIM
 * connection when an EventRongIMInit event arrives. It remembers per session id whether setup
 * already succeeded. A repeat request in the same session therefore gets an immediate true and
 * only refreshes the current user's cached info. Otherwise it asks RyUtil for a token, initializes
 * the SDK with the returned app key and connects. On success it marks the session as inited and
 * starts watching the connection, so that being kicked offline by another client posts
 * EventUserOfflineReLogin.
 */
package com.galmetra.android.defaults.ry.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.ry.util.RyUtil;
import com.galmetra.lib.base.bean.EventRongIMInit;
import com.galmetra.lib.base.bean.EventUserOfflineReLogin;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RyService extends Service {

    /**
     * The same binder is returned from every onBind, and its getService gives bound clients direct
     * access to this instance and its public methods.
     */
    private RyServiceBinder mRyServiceBinder = new RyServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mRyServiceBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here is paired with unregister in onDestroy; without it the @Subscribe
        // method initRongIM would never receive EventRongIMInit posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a recreated instance simply re-registers in onCreate, with an empty init
        // map.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class RyServiceBinder extends Binder{
        public RyService getService() {
            return RyService.this;
        }
    }

    /**
     * Keyed by MainApplication.getSessionId(), so a new session id finds no entry and reads as not
     * inited, forcing a fresh token and connect.
     */
    private Map<String,Boolean> rongIMInitedStaue = new HashMap<String,Boolean>();

    public boolean isRongIMInited() {
        Boolean isRongIMInited = rongIMInitedStaue.get(MainApplication.getSessionId());
        // A missing entry yields null, which is reported as false; this includes a null session
        // id, since putRongIMInited never stores under a null key.
        return isRongIMInited == null ? false : isRongIMInited;
    }

    public void putRongIMInited(Boolean inited) {
        // With no session id the flag is dropped, so later isRongIMInited calls keep returning
        // false and each init request reconnects.
        if(MainApplication.getSessionId() != null) {
            this.rongIMInitedStaue.put(MainApplication.getSessionId(), inited);
        }
    }

    /**
     * POSTING delivers on the poster's thread, so the token request starts synchronously from
     * whoever posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void initRongIM(EventRongIMInit event) {
        if (isRongIMInited()) {
            event.getListener().initResult(true);
            RyUtil.refreshCurrentUserInfo();
        } else {
            // The listener receives initResult from the token or connect callbacks below; e.g. a
            // token failure reports false without any connect attempt.
            listenTokenGettingStatus(this, event.getListener());
        }

    }

    private void listenTokenGettingStatus(final Context context, final EventRongIMInit.InitResultListener listener) {
        RyUtil.getRyToken(new RyUtil.GetTokenStatusListener() {
            @Override
            public void onGetTokenSuccess(String token, String appkey) {
                Logger.t("RONGIM").d("RyUtil.getRyToken --- onGetTokenSuccess");
                RyUtil.initRongIM(context, appkey);
                RyUtil.connect(token, context, new RyUtil.ConnectRyServiceStatusListener() {
                    @Override
                    public void onTokenInvalid() {
                        Logger.t("RONGIM").d("RyUtil.connect --- onTokenValid");
                        if(listener != null) {
                            listener.initResult(false);
                        }
                    }

                    @Override
                    public void onConnectSuccess() {
                        Logger.t("RONGIM").d("RyUtil.connect --- onConnectSuccess");
                        // Marking the session before notifying means an init request made from
                        // inside the listener already takes the fast path above.
                        putRongIMInited(true);
                        if(listener != null) {
                            listener.initResult(true);
                        }
                        RyUtil.refreshCurrentUserInfo();
                        // Installed only after a successful connect; a later successful connect
                        // sets the status listener again.
                        listenConnectStatus();
                    }

                    @Override
                    public void onConnectFailed() {
                        Logger.t("RONGIM").d("RyUtil.connect --- onConnectFailed");
                        if(listener != null) {
                            listener.initResult(false);
                        }
                    }
                });
            }

            @Override
            public void onGetTokenFailed(String errorCause) {
                Logger.t("RONGIM").d("RyUtil.getRyToken --- onGetTokenFailed");
                if(listener != null) {
                    listener.initResult(false);
                }
            }
        });
    }

    private void listenConnectStatus() {
        RongIMClient.setConnectionStatusListener(status -> {
            if (RongIMClient
                    .ConnectionStatusListener
                    .ConnectionStatus
                    .KICKED_OFFLINE_BY_OTHER_CLIENT
                    .equals(status)) {
                // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on; every other connection status
                // is ignored here.
                EventBus.getDefault().post(new EventUserOfflineReLogin());
                ToastUtils.showShort(R.string.app_user_offline_re_login);
            }
        });
    }
}
