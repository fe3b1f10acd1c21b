/*
 * Shows a full-width dialog that asks the user to confirm ending a mic connection. The layout is
 * inflated and both buttons are wired in the constructor, and onCreate installs that view and sets
 * the window width. Cancel only closes the dialog; confirm closes it and then calls the listener,
 * so a listener must be set before the dialog is shown.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * @description:取消连麦弹出对话框
 */
public class LiveLianmaiCloseDialog extends Dialog {
    private Context mContext;
    private View dialogView;
    /**
     * Called only from the confirm button, after the dialog has been dismissed.
     */
    private OnSubmitClickListener mListener;

    public void setOnSubmitClickListener(OnSubmitClickListener l) {
        mListener = l;
    }

    public LiveLianmaiCloseDialog(Context context) {
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        // The null parent means the window width set in onCreate, not the root XML attributes,
        // decides the size.
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_lianmai_close_dialog, null);
        initComponents();
    }

    private void initComponents() {
        ImageView cancelBtn = (ImageView) dialogView.findViewById(R.id.live_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sureBtn = (Button) dialogView.findViewById(R.id.live_cancel_connection_config);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // mListener must be non-null here; nothing checks it.
                mListener.onClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dividing by 1 leaves the full screen width, for example 1080 px.
        lp.width = DensityUtils.getScreenWidth(mContext) / 1;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSubmitClickListener {
        void onClick();
    }
}
