/*
 * Holds a video's options with getters only; a field that is never set reads as null, false or 0.
 */
package com.teldalin.campo.webview.plugin.utils;

/** A video a page asks to play, with the layer and button shown under it. */
public class VideoOptions {
    private String url;
    private String title;
    private boolean autoplay;
    private String layerText;
    private String buttonTitle;
    private String buttonUrl;
    private String buttonColor;
    /**
     * Held as a long here, while VideoPlayerCallbackData carries currentTime as an int.
     */
    private long currentTime;
    private Object custom;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public String getLayerText() {
        return layerText;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public Object getCustom() {
        return custom;
    }
}
