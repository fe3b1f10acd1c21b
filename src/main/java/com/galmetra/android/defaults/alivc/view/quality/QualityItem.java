/*
 * Maps a quality code to the name shown to the user. Null gives an empty name, FD and LD share one
 * name, SD, HD and OD each have their own, and any other code is shown as it is.
 */
package com.galmetra.android.defaults.alivc.view.quality;

import android.content.Context;

/**
 * 清晰度：按清晰度代码给出显示名
 */
public class QualityItem {

    /**
     * Set only through getItem and never null.
     */
    private final String name;

    private QualityItem(String name) {
        this.name = name;
    }

    public static QualityItem getItem(Context context, String quality, boolean isMtsSource) {
        if (quality == null) {
            return new QualityItem("");
        }
        switch (quality) {
            case "FD":
            case "LD":
                return new QualityItem("流畅");
            case "SD":
                return new QualityItem("标清");
            case "HD":
                return new QualityItem("高清");
            case "OD":
                return new QualityItem("原画");
            default:
                return new QualityItem(quality);
        }
    }

    public String getName() {
        return name;
    }
}
