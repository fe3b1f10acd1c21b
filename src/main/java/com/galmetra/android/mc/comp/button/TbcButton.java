/*
 * A Button subclass that adds nothing. Both constructors forward to Button, so it can be created
 * in code or inflated from layout XML.
 */
package com.galmetra.android.mc.comp.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按钮
 */
public class TbcButton extends Button {

    public TbcButton(Context context) {
        super(context);
    }

    public TbcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
