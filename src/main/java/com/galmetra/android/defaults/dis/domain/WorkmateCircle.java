/*
 * Response of getUnReadCountAndLastFace; the count arrives as a String rather than a number.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 同事圈未读数与最新头像
 */
public class WorkmateCircle {

    private String count;
    private String face;

    public String getCount() { return count; }
    public String getFace() { return face; }
}
