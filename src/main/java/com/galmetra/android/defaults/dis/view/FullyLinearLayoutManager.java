/*
 * Linear layout manager that turns on auto-measure so the list can size itself to its content
 * inside another scrolling container.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 在滚动容器内按全部条目高度测量的线性布局管理器
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
