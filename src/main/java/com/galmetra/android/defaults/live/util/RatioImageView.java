/*
 * Image view used for list posters; it adds nothing to AppCompatImageView beyond the XML
 * constructor.
 */
package com.galmetra.android.defaults.live.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 直播列表的海报图
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
