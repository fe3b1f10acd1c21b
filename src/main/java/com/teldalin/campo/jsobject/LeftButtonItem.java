/*
 * Describes a title-bar left button by its title, its icon path and its page callback.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class LeftButtonItem {
    public String title;
    public String iconPath;
    public CallbackContext callbackContext;
}
