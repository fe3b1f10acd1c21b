/*
 * Public-field holder for a page's back-key interception: whether it is on, the id of the page's
 * handler and the Cordova callback.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class BackIntercepter {
    public boolean isIntercept;
    public String goBackHandlerID;
    public CallbackContext callbackContext;
}
