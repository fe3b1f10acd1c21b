/*
 * Public-field holder for a location reply: the Cordova callback, an error code, and the location
 * info and address as untyped values.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class CampoLocationInfo {
    public CallbackContext callbackContext;
    public int errorCode;
    public LocationData locationData;

    public static class LocationData {
        public Object info;
        public Object address;
    }
}
