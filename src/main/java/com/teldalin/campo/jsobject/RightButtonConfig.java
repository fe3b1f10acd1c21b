/*
 * Holds the settings for a right-hand button: an icon path, an orientation code, its items and the
 * Cordova callback. items starts as an empty list, so callers can append to it without a null
 * check, and orientation defaults to 0, VERTICAL.
 */
package com.teldalin.campo.jsobject;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;

public class RightButtonConfig {
    public String rightBtnIconPath;
    public int orientation;     //0 垂直  1水平
    public ArrayList<RightButtonItem> items;
    public CallbackContext callbackContext;

    public RightButtonConfig() {
        rightBtnIconPath = null;
        items = null;
        callbackContext = null;

        if (null == items)
            items = new ArrayList<RightButtonItem>();
    }

    public static class ORIENTATION {
        public static final int VERTICAL = 0; //垂直方向
        public static final int HORIZONTAL = 1; //水平方向
    }
}
