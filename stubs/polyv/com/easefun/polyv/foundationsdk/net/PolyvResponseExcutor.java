// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): runs a request and answers its callback on the main looper.
package com.easefun.polyv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PolyvResponseExcutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> Disposable excuteUndefinData(Observable<T> observable, PolyvrResponseCallback<T> callback) {
        return observable.observeOn(Schedulers.from(MAIN::post)).subscribe(callback::onSuccess, callback::onError);
    }
}
