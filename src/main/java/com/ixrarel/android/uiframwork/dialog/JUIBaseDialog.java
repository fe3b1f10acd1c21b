/*
 * A Dialog without a title bar. The feature is requested right after super, because
 * requestWindowFeature must come before any content is set.
 */
package com.ixrarel.android.uiframwork.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class JUIBaseDialog extends Dialog {
    public JUIBaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public JUIBaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
