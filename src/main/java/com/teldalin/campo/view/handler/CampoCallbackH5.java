/*
 * Sends a JSON string to an image request's page callback, and does nothing when the request or
 * its callback is null.
 */
package com.teldalin.campo.view.handler;

import com.teldalin.campo.jsobject.ImageInfo;

/** Answers a page's image request. */
public class CampoCallbackH5 {
    public static void sendImageToH5(ImageInfo imageInfo, String json) {
        if (imageInfo != null && imageInfo.callbackContext != null) {
            imageInfo.callbackContext.success(json);
        }
    }
}
