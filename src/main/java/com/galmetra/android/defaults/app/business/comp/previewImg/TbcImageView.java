/*
 * Preview image view that adds nothing to AppCompatImageView beyond the constructor used for
 * layout inflation.
 */
package com.galmetra.android.defaults.app.business.comp.previewImg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 预览图片控件
 */
public class TbcImageView extends AppCompatImageView {

    public TbcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
