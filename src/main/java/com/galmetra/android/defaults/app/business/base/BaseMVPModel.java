package com.galmetra.android.defaults.app.business.base;

/**
 * MVP的Model基类
 */
public abstract class BaseMVPModel {

    /**
     * 解绑，子类在此取消订阅
     */
    protected void detachModel() {
    }
}
