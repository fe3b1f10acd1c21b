/*
 * A TosGallery with no added behaviour. Only the two-argument constructor exists, which is the one
 * used when inflating from a layout.
 */
package com.galmetra.android.defaults.tam.util.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字滚轮（时长、加分理由等）
 */
public class TextWheelView extends TosGallery {

    public TextWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
