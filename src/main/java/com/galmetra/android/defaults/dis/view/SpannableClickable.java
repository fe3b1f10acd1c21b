/*
 * Abstract clickable span whose subclasses supply onClick; it draws its text in one fixed color
 * with no underline.
 */
package com.galmetra.android.defaults.dis.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;

/**
 * 可点击文字片段：着色、无下划线
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable() {
        this(ResourcesUtils.getColor(R.color.praise_item_default));
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base styling runs first, so the color and underline set here override it.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
