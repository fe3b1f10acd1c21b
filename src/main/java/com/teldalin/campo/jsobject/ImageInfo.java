/*
 * Bundles an image request's type and images with the page callback that CampoCallbackH5 answers.
 */
package com.teldalin.campo.jsobject;

import org.apache.cordova.CallbackContext;

public class ImageInfo {
    public int type;
    public ImageArr arr;
    public CallbackContext callbackContext;
}
