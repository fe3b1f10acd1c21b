/*
 * Shows a delete confirmation at the bottom of the screen with a title, a delete text and a cancel
 * text. These are public fields for the caller to fill in and wire, and no listeners are attached
 * here. onCreate sets the layout, makes the window as wide as the display at the bottom with the
 * app_menu_bottom_enter_anim animation, then looks up the views.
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

public class ElsDiscussDeleteDialog extends Dialog {

    private Context mContext;
    /**
     * Null until onCreate runs on first show or create; set text or listeners only after that.
     */
    public TextView titleTv;
    public TextView cancelTv;
    public TextView deleteTv;

    public ElsDiscussDeleteDialog(Context context) {
        super(context , R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_detail_discuss_delete_dialog);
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
        // The window takes the full display width in pixels and keeps its current height.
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
        // Field-to-id mapping: titleTv takes els_detail_delete_dialog, deleteTv the delete text
        // id, and cancelTv the cancel text id.
        titleTv= (TextView) findViewById(R.id.els_detail_delete_dialog);
        deleteTv = (TextView) findViewById(R.id.els_detail_delete_dialog_text);
        cancelTv = (TextView) findViewById(R.id.els_detail_cancel_dialog_text);
    }
}
