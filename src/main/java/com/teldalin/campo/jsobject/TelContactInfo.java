/*
 * Carries a contact request's count and page, the data to send and its callback.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class TelContactInfo {
    public int count;
    public int page;
    public Object sendData;
    public CallbackContext callbackContext;
}
