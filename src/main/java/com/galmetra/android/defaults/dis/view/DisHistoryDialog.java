/*
 * Bottom-anchored action sheet for a history record, with delete, cancel and examine entries. It
 * sets no click listeners itself. The three TextViews are public so the caller can wire them,
 * which works only after onCreate has run, typically after show(). The examine entry appears only
 * when the authorize function is released.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

/**
 * Description: 历史记录操作dialog
 */

public class DisHistoryDialog extends Dialog {
    /**
     * All three are null until onCreate binds them from dis_history_dialog.
     */
    public TextView deleteTv, cancelTv, examineTv;
    private Context mContext;

    public DisHistoryDialog(Context context) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_history_dialog);
        initWindowParams();
        initView();
    }

    /**
     * 设置dialog的属性
     */
    private void initWindowParams() {
        Window window = getWindow();
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The window takes the full display width in pixels, sits at the bottom and uses the
        // bottom-enter animation.
        p.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        deleteTv = (TextView) findViewById(R.id.dis_history_xx);
        cancelTv = (TextView) findViewById(R.id.dis_history_cancel);
        examineTv = (TextView) findViewById(R.id.dis_examine_xx);
        // Visible only when FunctionReleaseUtils reports AUTHORIZE_FUNCTION as released. Otherwise
        // it is GONE and takes no space.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTHORIZE_FUNCTION)) {
            examineTv.setVisibility(View.VISIBLE);
        } else {
            examineTv.setVisibility(View.GONE);
        }

    }
}
