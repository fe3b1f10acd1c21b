/*
 * Shows a message dialog with a title, message text, an optional checkbox row and OK and cancel
 * buttons. The two-argument boolean constructor builds a different layout with two clickable info
 * rows instead. Each constructor inflates one layout and caches the views it holds; fields for
 * views missing from that layout stay null, and init() skips those. Text setters act on the views
 * at once, while button visibility, click handlers and button text size are only recorded and then
 * applied by init(), which show() calls after the base dialog is shown. Both buttons start
 * visible, and changeViewByBtnNum picks their backgrounds and the divider from the two flags.
 */
package com.ixrarel.android.uiframwork.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldalin.campo.R;

public class NomalDialog extends JUIBaseDialog {
    protected Context g_context = null;
    protected Button g_button_OK = null;
    protected Button g_button_Cancal = null;
    protected TextView g_TextView_title = null;
    protected TextView g_TextView_text = null;
    protected LinearLayout g_rl_bottom = null;
    protected LinearLayout lineLl = null;
    /** [0] ok , [1] cancal **/
    private boolean[] g_setVisible = { true, true };
    private View.OnClickListener g_setOKOnClickListener = null;
    private View.OnClickListener g_setCancelOnClickListener = null;
    private View.OnClickListener g_setCheckOnClickListener = null;
    protected CheckBox g_checkbox_selected = null;
    protected LinearLayout g_ll_select = null;
    private LinearLayout ll_closeinfo; // Close application information Ll
    private LinearLayout ll_exitinfo; // Background operation information ll
    private TextView mTvCloseInfo; // Close application information TextView
    /**
     * Pixel size for both button texts; -1 means none was set, and init() then leaves the size
     * from the layout.
     */
    float buttonTextSize = -1;

    /**
     * Default handler shared by the buttons and the info rows: any id listed in the switch cancels
     * and dismisses the dialog, and other ids are ignored.
     */
    private View.OnClickListener g_onclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.dialog_button_ok:
                case R.id.dialog_button_cancal:
                case R.id.dialog_checkbox_select:
                case R.id.ll_closeinfo:
                case R.id.ll_exitinfo:
                    cancel();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the message layout, removes the window background and caches the views that init()
     * and the setters use.
     */
    public NomalDialog(Context context) {
        super(context);
        setContentView(R.layout.quitdialoglayout);
        this.g_context = context;
        setBgTranparency();
        g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        g_TextView_text = (TextView) findViewById(R.id.dialog_TextView_text);
        g_TextView_title = (TextView) findViewById(R.id.dialog_textView_title);
        g_rl_bottom = (LinearLayout) findViewById(R.id.dialog_nomal_bottom_ll);
        g_checkbox_selected = (CheckBox) findViewById(R.id.dialog_checkbox_select);
        g_ll_select = (LinearLayout) findViewById(R.id.dialog_rl_select);
        lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);
    }

    /**
     * Same as the one-argument form, but passes the theme to the base dialog.
     */
    public NomalDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.quitdialoglayout);
        setBgTranparency();
        g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        g_TextView_text = (TextView) findViewById(R.id.dialog_TextView_text);
        g_TextView_title = (TextView) findViewById(R.id.dialog_textView_title);
        g_rl_bottom = (LinearLayout) findViewById(R.id.dialog_nomal_bottom_ll);
        g_checkbox_selected = (CheckBox) findViewById(R.id.dialog_checkbox_select);
        g_ll_select = (LinearLayout) findViewById(R.id.dialog_rl_select);
        lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);
    }

    public NomalDialog(Context context, int theme, boolean justTitle) {
        super(context);
        setContentView(R.layout.quitdialoglayout);
        setBgTranparency();
        g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        g_TextView_text = (TextView) findViewById(R.id.dialog_TextView_text);
        g_TextView_title = (TextView) findViewById(R.id.dialog_textView_title);
        g_rl_bottom = (LinearLayout) findViewById(R.id.dialog_nomal_bottom_ll);
        g_checkbox_selected = (CheckBox) findViewById(R.id.dialog_checkbox_select);
        g_ll_select = (LinearLayout) findViewById(R.id.dialog_rl_select);
        lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);
        // With justTitle false the title is hidden and g_TextView_text is re-pointed to the
        // no-title text view, so setMassage and the gravity setters write there instead of the
        // default message view.
        if (!justTitle) {
            g_TextView_title.setVisibility(View.GONE);
            g_TextView_text = (TextView) findViewById(R.id.dialog_TextView_notitle);
            g_TextView_text.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 高级设置的退出对话框
     * 
     * @param context
     * @param btnCase
     */
    public NomalDialog(Context context, boolean btnCase) {
        // Uses its own layout, so the button, title, message and checkbox fields stay null;
        // setters that use those fields without a null check need one of the other constructors.
        super(context);
        setContentView(R.layout.highsetexitlayout);
        setBgTranparency();
        ll_closeinfo = (LinearLayout) findViewById(R.id.ll_closeinfo);
        ll_exitinfo = (LinearLayout) findViewById(R.id.ll_exitinfo);
        mTvCloseInfo = (TextView) findViewById(R.id.tv_hightset_close);

        // The close-info string is a format resource filled with the app name as its argument.
        mTvCloseInfo.setText(context.getString(R.string.IDS_HIGHSET_DIALOG_0001, context.getString(R.string.JS_APP_NAME)));

    }

    private void setBgTranparency() {
        // 去掉窗口默认背景
        getWindow().setBackgroundDrawable(new BitmapDrawable());
    }

    /** 初始化控件 **/
    private void init() {
        // 关闭应用的处理
        if (ll_closeinfo != null) {
            // Both info rows follow the OK flag and the OK handler, so setOkVisible and
            // setOkOnClickListener control them as well.
            ll_closeinfo.setVisibility(g_setVisible[0] ? View.VISIBLE : View.GONE);
            if (g_setOKOnClickListener == null) {
                ll_closeinfo.setOnClickListener(g_onclickListener);
            } else {
                ll_closeinfo.setOnClickListener(g_setOKOnClickListener);
            }
        }

        // 后台操作的处理
        if (ll_exitinfo != null) {
            ll_exitinfo.setVisibility(g_setVisible[0] ? View.VISIBLE : View.GONE);
            if (g_setOKOnClickListener == null) {
                ll_exitinfo.setOnClickListener(g_onclickListener);
            } else {
                ll_exitinfo.setOnClickListener(g_setOKOnClickListener);
            }
        }
        if (g_button_OK != null) {
            g_button_OK.setVisibility(g_setVisible[0] ? View.VISIBLE : View.GONE);
            if (g_setOKOnClickListener == null) {
                g_button_OK.setOnClickListener(g_onclickListener);
            } else {
                g_button_OK.setOnClickListener(g_setOKOnClickListener);
            }
        }
        if (g_button_Cancal != null) {
            g_button_Cancal.setVisibility(g_setVisible[1] ? View.VISIBLE : View.GONE);
            if (g_setCancelOnClickListener == null) {
                g_button_Cancal.setOnClickListener(g_onclickListener);
            } else {
                g_button_Cancal.setOnClickListener(g_setCancelOnClickListener);
            }
        }
        // The handler goes on the whole select row, not on the checkbox, and is chosen the same
        // way as for the buttons.
        if (g_checkbox_selected != null) {
            if (g_setCheckOnClickListener == null) {
                g_ll_select.setOnClickListener(g_onclickListener);
            } else {
                g_ll_select.setOnClickListener(g_setCheckOnClickListener);
            }
        }
        // Both buttons are used here without a null check, so a size should only be set on layouts
        // that have them.
        if (buttonTextSize != -1) {
            // The value is a pixel size from setOkCannalTextSize, applied here as pixels.
            g_button_OK.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            g_button_Cancal.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        // Unlike ListDialog, this runs whatever the flags are, including when both buttons are
        // hidden.
        changeViewByBtnNum();
    }

    /**
     * 设置提示信息
     * 
     * @param msg
     */
    public void setMassage(String msg) {
        g_TextView_text.setText(msg);
    }

    /**
     * Unlike the other message setters, this one tolerates a missing message view.
     */
    public void setMassageGravityLeft() {
        if (null != g_TextView_text)
            g_TextView_text.setGravity(Gravity.LEFT);
    }

    /**
     * 设置提示信息（整型）
     * 
     * @param msg
     */
    public void setMassage(int msg) {
        g_TextView_text.setText(msg);
    }

    /**
     * 设置提示信息布局
     * 
     * @param gravity
     */
    public void setMssageGravity(int gravity) {
        g_TextView_text.setGravity(gravity);
    }

    /**
     * 提示信息的左侧缩进
     * 
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setLeftPading(int left, int top, int right, int bottom) {
        g_TextView_text.setPadding(left, 0, right, 0);
    }

    public void setLeftMargin(int left, int top, int right, int bottom) {
        // The cast holds only while the select row's parent is a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) g_ll_select.getLayoutParams();
        params.setMargins(left, 0, right, 0);
        g_ll_select.setLayoutParams(params);
    }

    public void setTopMargin(int top) {
        ViewGroup.LayoutParams params = g_TextView_text.getLayoutParams();
        g_TextView_text.setLayoutParams(params);
    }

    /**
     * 设置title标题栏是否显示
     * 
     * @param visible
     */
    public void setTitleVisible(boolean visible) {
        // Acts at once, unlike the button flags, which wait for show().
        g_TextView_title.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置ok按钮是否显示
     * 
     * @param visible
     */
    public void setOkVisible(boolean visible) {
        // Only recorded; init() applies it at the next show(), together with the two info rows
        // that share this flag.
        g_setVisible[0] = visible;
    }

    /**
     * 设置cancal按钮是否显示
     * 
     * @param visible
     */
    public void setCancalVisible(boolean visible) {
        g_setVisible[1] = visible;
    }

    /** 判断按钮个数 **/
    private void changeViewByBtnNum() {

        // A button whose partner is hidden gets the single selector; with both shown, cancel takes
        // the left and OK the right selector. Example: cancel hidden and OK shown gives OK the
        // single background.
        if (!g_setVisible[0]) {
            if (g_button_Cancal != null) {
                g_button_Cancal.setBackgroundDrawable(g_button_Cancal.getContext().getResources()
                    .getDrawable(R.drawable.dialog_normal_btn_single_selector));
            }
        } else {
            if (g_button_Cancal != null) {
                g_button_Cancal.setBackgroundDrawable(g_button_Cancal.getContext().getResources()
                    .getDrawable(R.drawable.dialog_normal_btn_left_selector));
            }
        }
        if (!g_setVisible[1]) {
            if (g_button_OK != null) {
                g_button_OK.setBackgroundDrawable(g_button_OK.getContext().getResources()
                    .getDrawable(R.drawable.dialog_normal_btn_single_selector));
            }
        } else {
            if (g_button_OK != null) {
                g_button_OK.setBackgroundDrawable(g_button_OK.getContext().getResources()
                    .getDrawable(R.drawable.dialog_normal_btn_right_selector));
            }
        }
        // The divider is hidden only when exactly one of the two flags is set, and is visible in
        // every other case.
        if ((g_setVisible[1] && !g_setVisible[0]) || (g_setVisible[0] && !g_setVisible[1])) {
            if (lineLl != null) {
                lineLl.setVisibility(View.GONE);
            }
        } else {
            if (lineLl != null) {
                lineLl.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 设置ok按钮的点击事件
     * 
     * @param onClickListener
     */
    public void setOkOnClickListener(View.OnClickListener onClickListener) {
        // Stored only; init() installs it at the next show() on the OK button and both info rows,
        // and null restores the default close handler.
        this.g_setOKOnClickListener = onClickListener;
    }

    /**
     * 设置cancal按钮的点击事件
     * 
     * @param onClickListener
     */
    public void setCancalOnClickListener(View.OnClickListener onClickListener) {
        this.g_setCancelOnClickListener = onClickListener;
    }

    /**
     * 设置select按钮点击事件
     * 
     * @param onClickListener
     */
    public void setSelectOnclickListener(View.OnClickListener onClickListener) {
        // Installed on the select row, not on the checkbox itself, at the next show().
        this.g_setCheckOnClickListener = onClickListener;
    }

    /** 设置标题 **/
    public void setDialogTitle(int titileMsg) {
        g_TextView_title.setText(titileMsg);
    }

    /** 设置标题 **/
    public void setDialogTitle(CharSequence title) {
        g_TextView_title.setText(title);
    }

    /** 设置checkbox选中状态 **/
    public void setDialogChecked(boolean state) {
        // Checkbox setters act at once and need the checkbox view, which the info-row layout
        // lacks.
        g_checkbox_selected.setChecked(state);
    }

    /** 设置checkbox文本信息 **/
    public void setDialogSelectedMsg(int resid) {
        g_checkbox_selected.setText(resid);
    }

    /** 设置checkbox文本信息 **/
    public void setDialogSelectedMsg(CharSequence msg) {
        g_checkbox_selected.setText(msg);
    }

    /**
     * 显示选择框
     */
    public void setDialogSelectVisible() {
        // The row and the checkbox are made visible together, and nothing in this class hides them
        // again.
        g_ll_select.setVisibility(View.VISIBLE);
        g_checkbox_selected.setVisibility(View.VISIBLE);
    }

    /**
     * 设置OK按钮的字符串
     * 
     * @param text
     */
    public void setOkButtonText(CharSequence text) {
        // Null-checked, so this is a no-op on the info-row layout.
        if (g_button_OK != null) {
            g_button_OK.setText(text);
        }
    }

    /**
     * 设置OK按钮的字符串
     * 
     * @param msgResId
     */
    public void setOkButtonText(int msgResId) {
        if (g_button_OK != null) {
            g_button_OK.setText(msgResId);
        }
    }

    /**
     * 设置Cannal按钮的字符串
     * 
     * @param msgResId
     */
    public void setCancalButtonText(int msgResId) {
        if (g_button_Cancal != null) {
            g_button_Cancal.setText(msgResId);
        }
    }

    /**
     * 设置Cannal按钮的字符串
     * 
     * @param text
     */
    public void setCancalButtonText(String text) {
        if (g_button_Cancal != null) {
            g_button_Cancal.setText(text);
        }
    }

    /**
     * Only the size is stored, and the buttons change at the next show(); getDimensionPixelSize
     * rounds the dimension to whole pixels.
     */
    public void setOkCannalTextSize(int textid) {
        // g_context is only set by the single-argument constructor
        buttonTextSize = getContext().getResources().getDimensionPixelSize(textid);
    }

    public void SelectedDialog(Context context) {

    }

    @Override
    public void show() {
        // Settings are reapplied on every show(), so anything set between a dismiss and the next
        // show() takes effect then.
        super.show();
        init();
    };

    @Override
    public void cancel() {
        // The button references are kept, so the dialog can be shown again with the same setup.
        super.cancel();
    }
}
