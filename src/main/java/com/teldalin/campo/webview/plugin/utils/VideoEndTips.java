/*
 * Holds an end-of-video tip with getters only; type, text, title and URL read as 0 or null unless
 * set from outside.
 */
package com.teldalin.campo.webview.plugin.utils;

/** What shows when a video ends: 1 buy, 2 next video, 3 replay. */
public class VideoEndTips {
    private int type;
    private String text;
    private String title;
    private String url;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
