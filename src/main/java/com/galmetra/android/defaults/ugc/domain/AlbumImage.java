/*
 * Holds the file path of one album image, with a getter and a setter.
 */
package com.galmetra.android.defaults.ugc.domain;

/**
 * 相册中的一张图片
 */
public class AlbumImage {

    private String imagePath;

    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
}
