/*
 * Bottom-anchored picker for the kind of post to publish, with camera, album, text, audio,
 * short-video and cancel entries. onCreate inflates dis_menu_dialog, widens the window to the
 * display width at the bottom and binds the six TextViews. It sets no listeners; callers wire them
 * through the public fields after creation.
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

/**
 * Description: 发布类型选择dialog
 */

public class DisMenuDialog extends Dialog {
    /**
     * Each field stays null until onCreate. dis_audio_micro_tv is bound to id dia_audio_micro_tv.
     */
    public TextView dia_alum_tv, dis_camera_tv, dis_text_tv, dis_audio_micro_tv, cancelTv, dia_short_video_tv;
    private Context mContext;

    public DisMenuDialog(Context context) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_menu_dialog);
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
        p.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        // The attributes are written back after the width change so the new width takes effect.
        window.setAttributes(p);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        dis_camera_tv = (TextView) findViewById(R.id.dis_camera_tv);
        dia_alum_tv = (TextView) findViewById(R.id.dia_alum_tv);
        dis_text_tv = (TextView) findViewById(R.id.dis_text_tv);
        dis_audio_micro_tv = (TextView) findViewById(R.id.dia_audio_micro_tv);
        dia_short_video_tv = (TextView) findViewById(R.id.dia_short_video_tv);
        cancelTv = (TextView) findViewById(R.id.cancel);
    }
}
