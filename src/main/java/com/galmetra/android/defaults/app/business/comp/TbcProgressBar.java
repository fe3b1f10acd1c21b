/*
 * Spinner-only dialog created through its Builder: createOn supplies the context and build
 * constructs the dialog with it.
 */
package com.galmetra.android.defaults.app.business.comp;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的转圈对话框
 */
public class TbcProgressBar extends Dialog {

    public static final class Builder {

        private Context context;

        public Builder createOn(Context context) {
            this.context = context;
            return this;
        }

        public TbcProgressBar build() {
            return new TbcProgressBar(context);
        }
    }

    private TbcProgressBar(Context context) {
        super(context);
        // Requested before setContentView so that no title bar is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Touches outside do not close it, and the transparent background below leaves only the
        // spinner visible.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
