/*
 * Bottom-anchored menu for changing a background image, with camera, album and cancel entries. It
 * binds the three TextViews but sets no listeners. Callers attach listeners through the public
 * fields once the dialog has been created.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class DisMenuChangeBackgroundDialog extends Dialog {
    /**
     * Null until onCreate runs. dia_alum_tv is bound to the view with id dis_alum_tv.
     */
    public TextView dia_alum_tv, dis_camera_tv, cancelTv;
    private Context mContext;

    public DisMenuChangeBackgroundDialog(Context context) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_menu_change_background_dialog);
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
        // Full display width in pixels, pinned to the bottom with the bottom-enter animation.
        p.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        dis_camera_tv = (TextView) findViewById(R.id.dis_camera_tv);
        dia_alum_tv = (TextView) findViewById(R.id.dis_alum_tv);
        cancelTv = (TextView) findViewById(R.id.cancel);
    }
}
