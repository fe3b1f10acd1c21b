/*
 * Base model holding one Subscription; detachModel is an empty hook that the presenter calls when
 * its view detaches.
 */
package com.galmetra.android.defaults.app.business.base;

import rx.Subscription;

/**
 * MVP的Model基类
 */
public abstract class BaseMVPModel {

    protected Subscription mSubscription;

    /**
     * 解绑，子类在此取消订阅
     */
    protected void detachModel() {
    }
}
