/*
 * Shows a centred save-progress popup that touches outside it and the back key cannot dismiss.
 * initProgress sets the maximum and the display mode, then updateProgress moves the bar and
 * rewrites the text. In TYPE_PERCENTAGE the text shows only the current value; in TYPE_FRACTIONAL
 * it shows current against maximum. If updateProgress runs before initProgress, type is 0, so the
 * bar moves but the text does not change.
 */
package com.galmetra.android.defaults.km.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.ResUtils;

import razerdp.basepopup.BasePopupWindow;

public class KmSavePopup extends BasePopupWindow {
    /**
     * Display modes for the progress text, chosen in initProgress.
     */
    public static final int TYPE_PERCENTAGE = 1;
    public static final int TYPE_FRACTIONAL = 2;
    private int maxProgress, type;
    private ProgressBar pbKmSavePopup;
    private TextView tvKmSavePopupTitle, tvKmSavePopupProgress;

    public KmSavePopup(Context context) {
        super(context);
        // The content view must be set before init, which looks up its child views.
        setContentView(R.layout.km_save_popup_layout);
        init();
    }

    private void init() {
        pbKmSavePopup = ((ProgressBar) getContentView().findViewById(R.id.pbKmSavePopup));
        tvKmSavePopupTitle = ((TextView) getContentView().findViewById(R.id.tvKmSavePopupTitle));
        tvKmSavePopupProgress = ((TextView) getContentView().findViewById(R.id.tvKmSavePopupProgress));
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    /**
     * Also resets the bar and text to zero for the new mode.
     */
    public void initProgress(int maxProgress, int type) {
        this.maxProgress = maxProgress;
        this.type = type;
        pbKmSavePopup.setMax(maxProgress);
        updateProgress(0);
    }

    public void updateProgress(int currentProgress) {
        pbKmSavePopup.setProgress(currentProgress);
        updateText(currentProgress);
    }

    private void updateText(int currentProgress) {
        // Any other type value leaves the text unchanged.
        if (type == TYPE_PERCENTAGE) {
            tvKmSavePopupProgress.setText(ResUtils.INSTANCE.getString(R.string.km_pic_save_progress_percentage, currentProgress));
        } else if (type == TYPE_FRACTIONAL) {
            tvKmSavePopupProgress.setText(ResUtils.INSTANCE.getString(R.string.km_pic_save_progress, currentProgress, maxProgress));
        }
    }
}
