/*
 * Supplies transformers that run requests on the io scheduler and deliver results on the main
 * thread. The error variant first unwraps each response envelope through handleResponse, which
 * turns codes other than success into AppOpenException errors.
 */
package com.galmetra.android.defaults.app.core.net.util;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.ctrl.AppErrorControler;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.AppOpenException;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.lib.base.constant.CommonConstant;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava线程切换与接口返回码处理
 */
public class RxJavaUtil {

    /**
     * 在io线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 1001时发出result，其余返回码转成AppOpenException
     */
    public static <T> Observable.Transformer<ResponseModel<T>, T> applySchedulersAndHandleError() {
        // flatMap comes before the scheduler calls, so the unwrapping also runs off the main
        // thread.
        return observable -> observable.flatMap(RxJavaUtil::handleResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> handleResponse(ResponseModel<T> responseModel) {
        if (responseModel == null) {
            // A null envelope becomes an error with code 1.
            return Observable.error(new AppOpenException("1", "获取数据失败"));
        }
        int code = responseModel.getCode();
        String message = responseModel.getMsg();
        boolean debugMode = CommonConstant.getDebugMode();
        if (code == AppErrorCode.SUCCESS) {
            // Emits the result even when it is null.
            return Observable.just(responseModel.getResult());
        } else if (code == AppErrorCode.BUSINIESS_ERROR || code == AppErrorCode.TIME_STAMP_ERROR
                || code == AppErrorCode.SERVER_ERROR) {
            return Observable.error(new AppOpenException(String.valueOf(code), message));
        } else if (code == AppErrorCode.SYSTEM_ERROR) {
            // Outside debug mode, the message is blanked for this code.
            return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : ""));
        } else if (code == AppErrorCode.VERIFY_ERROR) {
            // Carries the verifyCode from the envelope so the caller can use it.
            return Observable.error(new AppOpenException(String.valueOf(code), message, responseModel.getVerifyCode()));
        } else if (AppErrorControler.handlerSpecialError(code)) {
            // When AppErrorControler reports the code as handled, the stream completes with no
            // item and no error.
            return Observable.empty();
        }
        String showMessage = ResourcesUtils.getString(R.string.request_error);
        // For these two codes, 2010 among them, the server's message is shown; any other code left
        // over shows the generic request_error text.
        if (code == AppErrorCode.FIRST_LOGIN_MODIFY_PWD || code == 2010) {
            showMessage = message;
        }
        // Debug mode always shows the server message, whatever the code.
        return Observable.error(new AppOpenException(String.valueOf(code), debugMode ? message : showMessage));
    }
}
