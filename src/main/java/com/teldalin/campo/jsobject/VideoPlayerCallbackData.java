/*
 * Holds the status a page receives about its video. Its fields are private and have setters only,
 * so the way out is VideoPlayerManager.doCallBack, which serializes the object to JSON with
 * JGJsonParser's Gson instance.
 */
package com.teldalin.campo.jsobject;

public class VideoPlayerCallbackData {
    private int code;
    private String desc;
    private int currentTime;
    private Object custom;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }
}
