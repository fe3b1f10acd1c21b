/*
 * Pairs the data to send for saving a contact with its page callback.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class TelContactSaveInfo {
    public Object sendData;
    public CallbackContext callbackContext;
}
