/*
 * Carries data returned to a previous page together with the callback that receives it.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class PreviousPageReturnData {
    public String returnData;
    public CallbackContext callbackContext;
}
