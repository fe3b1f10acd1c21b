/*
 * Public-field description of a dialog with its Cordova callback. type is type_normal (0), which
 * uses the ok and cancel buttons, or type_list (1), which uses listItems. Each button pairs a
 * title with a callback id.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

import java.util.ArrayList;

public class DialogInfo {
    public static final int type_normal = 0;
    public static final int type_list = 1;

    public int type;
    public String title;
    public String message;
    public dialogButton ok;
    public dialogButton cancel;
    /**
     * Starts empty rather than null, so it can be appended to directly.
     */
    public ArrayList<dialogButton> listItems = new ArrayList<dialogButton>();
    public CallbackContext callbackContext;

    public static class dialogButton {
        public String title;
        public String callbackId;
    }
}
