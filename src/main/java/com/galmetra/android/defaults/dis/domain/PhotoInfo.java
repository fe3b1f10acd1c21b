/*
 * Holds a single picture URL in a public field.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 同事圈图片
 */
public class PhotoInfo {

    public String url;
}
