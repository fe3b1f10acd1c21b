/*
 * An ImageButton subclass that adds nothing. Both constructors forward to ImageButton, so it can
 * be created in code or inflated from layout XML.
 */
package com.galmetra.android.mc.comp.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 图片按钮
 */
public class TbcImgButton extends ImageButton {

    public TbcImgButton(Context context) {
        super(context);
    }

    public TbcImgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
