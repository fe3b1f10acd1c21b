/*
 * Converts a failed request's Throwable into an AppErrorInfo that holds an error code string and a
 * user-facing cause. Connectivity is checked first. With no network, every throwable maps to the
 * network-disabled message and code "100", whatever its type. Otherwise an AppOpenException
 * supplies its own code, cause and verify code, plus optional data. A TimeoutException maps to
 * "408". Anything else maps to "101" after its stack traces are written to the error log.
 */
package com.galmetra.android.defaults.app.core.engine.util;

import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.AppOpenException;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeoutException;

public class ThrowableUtil {

    public static AppErrorInfo throwableToAppErrorInfo(Throwable throwable){
        AppErrorInfo info = new AppErrorInfo();
        if(!NetworkUtils.isConnected()){
            info.setCause(ResourcesUtils.getString(R.string.app_network_disabled));
            info.setErrorCode(String.valueOf(AppErrorCode.NETWORK_DISABLE));
        }else{
            if(throwable instanceof AppOpenException){
                AppOpenException appOpenException = (AppOpenException)throwable;
                info.setErrorCode(appOpenException.getErrorCode());
                info.setCause(appOpenException.getErrorCause());
                info.setVerifyCode(appOpenException.getVerifyCode());
                Object[] args = appOpenException.getArgs();
                if(args != null  && args.length > 0){
                    // Only the first argument is kept. String.valueOf turns a null element into
                    // the text "null".
                    info.setData(String.valueOf(args[0]));
                }
            }else if(throwable instanceof TimeoutException){
                info.setCause(ResourcesUtils.getString(R.string.request_timeout));
                info.setErrorCode(String.valueOf(AppErrorCode.TIMEOUT_ERROR));
            }else{
                info.setCause(ResourcesUtils.getString(R.string.request_error));
                info.setErrorCode(String.valueOf(AppErrorCode.UNKNOWN_ERROR));
                // The returned text is discarded, so this call only writes the traces to the log.
                getThrowableInfo(throwable);
            }
        }
        return info;
    }

    /**
     * Prints the full trace of ex and then the trace of each cause in turn into one string. The
     * string is logged at error level under the tag "test" and also returned.
     */
    private static String getThrowableInfo(Throwable ex){
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String result = writer.toString();
        // The text was already copied out by toString, so closing the writer here loses nothing.
        pw.close();
        Log.e("test",result);
        return result;
    }
}
