/*
 * Carries a page's full-screen request as a mode number and a video URL.
 */
package com.teldalin.campo.jsobject;

public class FullScreenInfo {
    public int mode;
    public String videoURL;
}
