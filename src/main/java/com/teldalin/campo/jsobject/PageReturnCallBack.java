/*
 * Pairs a callback ID with either the waiting CallbackContext or the returned data string. Each
 * constructor fills one of the two and leaves the other null, so a reader checks which one is set
 * before using it.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

/** A page's callback waiting for the data of the page it opened, or that data coming back. */
public class PageReturnCallBack {
    public String callbackID;
    public String data;
    public CallbackContext context;

    public PageReturnCallBack(String callbackID, CallbackContext context) {
        this.callbackID = callbackID;
        this.context = context;
    }

    public PageReturnCallBack(String callbackID, String data) {
        this.callbackID = callbackID;
        this.data = data;
    }
}
