/*
 * Shows a bottom-sheet share dialog with TS circle, WeChat friend and WeChat circle targets plus a
 * cancel button. Choosing a target reports its int code to the listener given in the constructor,
 * then dismisses the dialog. Cancel only dismisses. onCreate sets the layout, makes the window as
 * wide as the display at the bottom with the app_menu_bottom_enter_anim animation, then finds the
 * views and binds the clicks. The WeChat targets are shown only when the WECHAT_SHARE function is
 * released.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

public class ElsShareDialog extends Dialog {

    /**
     * Target codes passed to itemSelected; their values match the share codes in ElsMoreMenu.
     */
    public static final int WXFRIEND = 0;
    public static final int WXCIRCLE = 1;
    public static final int TSCIRCLE = 2;
    public LinearLayout els_share_dialog_ts_circle;
    public LinearLayout els_share_dialog_wx_friend;
    public LinearLayout els_share_dialog_wx_circle;
    public Button els_share_dialog_cancel;
    /**
     * Set only in the constructor, and the click handlers call it without a null check, so the
     * caller must pass a non-null listener.
     */
    private ItemSelectedListener mItemSelectedListener;
    private Context mContext;

    public interface ItemSelectedListener {
        void itemSelected(int type);
    }

    public ElsShareDialog(Context context, ItemSelectedListener mItemSelectedListener) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.mItemSelectedListener = mItemSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_share_dialog);
        initWindowParams();
        initView();
    }

    /**
     * 初始化窗口参数
     */
    private void initWindowParams() {
        //获取Window对象
        Window window = getWindow();
        //设置窗口大小
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕信息
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes the full display width in pixels and keeps its current height.
        layoutParams.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        // 设置动画
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    /**
     * 初始化视图对象和事件
     */
    private void initView() {
        els_share_dialog_ts_circle = findViewById(R.id.els_share_dialog_ts_circle);
        els_share_dialog_wx_friend = findViewById(R.id.els_share_dialog_wx_friend);
        els_share_dialog_wx_circle = findViewById(R.id.els_share_dialog_wx_circle);
        els_share_dialog_cancel = (Button) findViewById(R.id.els_share_dialog_cancel);

        // Checked each time onCreate runs; when not released, both WeChat rows are GONE and take
        // no space.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE)) {
            els_share_dialog_wx_circle.setVisibility(View.VISIBLE);
            els_share_dialog_wx_friend.setVisibility(View.VISIBLE);
        }else {
            els_share_dialog_wx_circle.setVisibility(View.GONE);
            els_share_dialog_wx_friend.setVisibility(View.GONE);
        }
        els_share_dialog_ts_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so it runs while the dialog is still
                // showing.
                mItemSelectedListener.itemSelected(TSCIRCLE);
                dismiss();
            }
        });
        els_share_dialog_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemSelectedListener.itemSelected(WXFRIEND);
                dismiss();
            }
        });
        els_share_dialog_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemSelectedListener.itemSelected(WXCIRCLE);
                dismiss();
            }
        });
        els_share_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without notifying the listener.
                dismiss();
            }
        });
    }
}
