// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): request callback.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T result);

    public void onFailure(PolyvResponseBean<T> responseBean) { }

    public void onError(Throwable e) { }
}
