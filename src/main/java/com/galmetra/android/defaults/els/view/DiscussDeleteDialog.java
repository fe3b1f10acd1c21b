/*
 * Shows a dialog pinned to the bottom of the screen for deleting a discussion comment. onCreate
 * sets the layout, stretches the window to the display's full width with a bottom entry animation,
 * then looks up three TextViews. These are exposed as public fields so the caller can attach click
 * handlers.
 */
package com.galmetra.android.defaults.els.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 讨论区删除评论弹窗
 */
public class DiscussDeleteDialog extends Dialog {
    private Context mContext;
    public TextView comment_sure_delete__tv;
    public TextView comment_delete__tv;
    public TextView cancelTv;

    public DiscussDeleteDialog(Context context) {
        super(context, R.style.comment_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_discuss_delete_dialog);
        initWindowParams();
        // Must run after setContentView, or findViewById finds nothing; so the public TextView
        // fields stay null until onCreate runs, when the dialog is first created or shown.
        initView();
    }

    private void initWindowParams() {
        Window window = getWindow();
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width becomes the display width in pixels; the height keeps the value already in the
        // window attributes.
        p.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        comment_sure_delete__tv = findViewById(R.id.comment_sure_delete);
        comment_delete__tv = findViewById(R.id.comment_delete);
        cancelTv = findViewById(R.id.cancel);
    }
}
