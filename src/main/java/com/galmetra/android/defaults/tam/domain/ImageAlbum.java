/*
 * One local image path plus a selection flag; only the flag can change after construction, and the
 * path stays fixed.
 */
package com.galmetra.android.defaults.tam.domain;

import java.io.Serializable;

/**
 * 本地相册图片
 */
public class ImageAlbum implements Serializable {
    private String imagePath;
    private boolean selected;

    public ImageAlbum(String imagePath, boolean selected) {
        this.imagePath = imagePath;
        this.selected = selected;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
