/*
 * Dialog with agree and refuse buttons. Its content is inflated in the constructor, so listeners
 * can be attached before show(). onCreate then installs that view without a title and narrows the
 * window.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * 主持人邀请上麦的弹框：同意 / 拒绝
 */
public class InvitedDialog extends Dialog {
    private Context mContext;
    private View dialogView;

    public InvitedDialog(Context context) {
        super(context, R.style.app_dialog_with_shadow_theme);
        mContext = context;
        // Inflated here rather than in onCreate so that the two listener setters work before the
        // dialog is first shown.
        dialogView = LayoutInflater.from(context).inflate(R.layout.live_invited_dialog, null);
    }

    public void setPositiveOnClickListener(View.OnClickListener l) {
        dialogView.findViewById(R.id.live_invited_agree).setOnClickListener(l);
    }

    public void setNegativeOnClickListener(View.OnClickListener l) {
        dialogView.findViewById(R.id.live_invited_refuse).setOnClickListener(l);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width divided by 1.25, which is 80 percent; for example, a width of
        // 1080 gives 864.
        lp.width = (int) (DensityUtils.getScreenWidth(mContext) / 1.25);
        dialogWindow.setAttributes(lp);
    }
}
