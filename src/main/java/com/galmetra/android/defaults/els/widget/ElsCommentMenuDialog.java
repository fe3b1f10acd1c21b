/*
 * Shows a dialog at the bottom of the screen with reply, delete and cancel text views. It exposes
 * these views as public fields for the caller to wire, and attaches no click listeners itself.
 * onCreate sets the layout, makes the window as wide as the display at the bottom with the
 * app_menu_bottom_enter_anim animation, then looks up the three views.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class ElsCommentMenuDialog extends Dialog {

    private Context mContext;
    /**
     * These fields stay null until onCreate runs, which happens when the dialog is first shown or
     * created, so listeners must be attached after that.
     */
    public TextView replyBtn;
    public TextView deleteBtn;
    public TextView cancelBtn;

    public ElsCommentMenuDialog(Context context) {
        super(context , R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_detail_comment_menu_dialog);
        // The window is set up after setContentView so the layout is already in place when the
        // attributes are applied.
        initWindowParams();
        initView();
    }

    /**
     * 初始化窗口参数
     */
    private void initWindowParams(){
        //获取Window对象
        Window window = getWindow();
        //设置窗口大小
        WindowManager manager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕信息
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Uses the full display width in pixels; the window height is left as it was.
        layoutParams.width=display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        // 设置动画
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    /**
     * 初始化视图对象
     */
    private void initView() {
        replyBtn = (TextView) findViewById(R.id.els_detail_comment_menu_reply_btn);
        deleteBtn = (TextView) findViewById(R.id.els_comment_menu_delete_btn);
        cancelBtn = (TextView) findViewById(R.id.els_comment_menu_cancel_btn);
    }
}
