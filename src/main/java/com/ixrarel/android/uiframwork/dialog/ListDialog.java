/*
 * Shows a dialog whose body is a ListView fed by a caller's JUIBaseAdapter, with an optional title
 * bar and optional OK and cancel buttons at the bottom. The setters only record the adapter, the
 * listeners and the visibility flags. show() lets the base dialog show, then init() pushes the
 * recorded state onto the views, so changes made after show() appear only at the next show(). The
 * two flags in g_setVisible decide which buttons show, which background each button gets, whether
 * the divider between them appears, and whether an adapter implementing IListDialogRoundCorner is
 * told to draw rounded corners.
 */
package com.ixrarel.android.uiframwork.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldalin.campo.R;
import com.ixrarel.android.uiframwork.JUIBaseAdapter;
import com.ixrarel.android.uiframwork.pub.IListDialogRoundCorner;

public class ListDialog extends JUIBaseDialog {
    protected Context g_context = null;
    protected Button g_button_OK = null;
    protected Button g_button_Cancal = null;
    protected ListView g_listView_items = null;
    protected TextView g_TextView_title = null;
    protected LinearLayout g_rl_bom = null;
    private JUIBaseAdapter g_adapter = null;
    protected LinearLayout lineLl = null;
    protected LinearLayout perentLl = null;
    /** [0] ok , [1] cancal **/
    private boolean[] g_setVisible = { false, false };
    /**
     * Handed to the ListView by init(), so it takes effect only at show(); while null, the list
     * gets no item click listener.
     */
    private AdapterView.OnItemClickListener g_onItemClickListener = null;
    /**
     * Custom handlers for the OK and cancel buttons; while one is null, init() wires that button
     * to g_onclickListener instead.
     */
    private View.OnClickListener g_setOKOnClickListener = null;
    private View.OnClickListener g_setCancelOnClickListener = null;
    /**
     * Default button handler: a click from either button id cancels and then dismisses the dialog,
     * and any other id is ignored.
     */
    private View.OnClickListener g_onclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.dialog_button_ok:
                case R.id.dialog_button_cancal:
                    cancel();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the dialog layout, removes the window background and caches every view that init()
     * and the setters use; the title bar stays as the layout defines it.
     */
    public ListDialog(Context context) {
        super(context);
        this.g_context = context;
        setContentView(R.layout.dialoglayout);
        // 去掉窗口默认背景
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        g_listView_items = (ListView) findViewById(R.id.dialog_listview_items);
        g_TextView_title = (TextView) findViewById(R.id.dialog_textView_title);
        g_rl_bom = (LinearLayout) findViewById(R.id.dialog_rl_bottom);
        lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);
        perentLl = (LinearLayout) findViewById(R.id.dialog_perent_ll);
    }

    /**
     * Same setup as the one-argument constructor; with title false it also hides the top bar and
     * the baseline under it, so only the list and the bottom area remain.
     */
    public ListDialog(Context context, boolean title) {
        super(context);
        this.g_context = context;
        setContentView(R.layout.dialoglayout);
        // 去掉窗口默认背景
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        g_listView_items = (ListView) findViewById(R.id.dialog_listview_items);
        g_TextView_title = (TextView) findViewById(R.id.dialog_textView_title);
        g_rl_bom = (LinearLayout) findViewById(R.id.dialog_rl_bottom);
        lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);
        perentLl = (LinearLayout) findViewById(R.id.dialog_perent_ll);
        if (!title) {
            ((LinearLayout) findViewById(R.id.dialog_rl_top)).setVisibility(View.GONE);
            findViewById(R.id.dialog_baseline).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** 初始化控件 **/
    private void init() {
        // The adapter and item listener are attached here rather than in their setters, so an
        // adapter set after show() appears only on the next show().
        if (g_listView_items != null) {
            g_listView_items.setAdapter(g_adapter);
            g_listView_items.setOnItemClickListener(g_onItemClickListener);
        }
        if (g_button_OK != null) {
            // Each button follows its flag; both flags start false, so buttons stay hidden unless
            // setOkVisible or setCancalVisible turned them on.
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
        // With both buttons hidden the whole bottom bar is removed; g_rl_bom and perentLl are used
        // without a null check, so the layout must supply them.
        if (!g_setVisible[0] && !g_setVisible[1]) {
            g_rl_bom.setVisibility(View.GONE);
            perentLl.setPadding(0, 0, 0, 0);
        } else {
            g_rl_bom.setVisibility(View.VISIBLE);
            perentLl.setPadding(0, 0, 0, 0);
            // Backgrounds and the divider are only adjusted here when at least one button shows.
            changeViewByBtnNum();
        }
    }

    /**
     * 设置取消按钮的文字
     * 
     * @param text 字符串
     */
    public void setCancelText(String text) {
        g_button_Cancal.setText(text);
    }

    /**
     * 设置确认按钮的文字
     * 
     * @param text 字符串
     */
    public void setOKText(String text) {
        g_button_OK.setText(text);
    }

    /**
     * 设置listview的adapter适配器
     * 
     * @param adapter 适配器
     */
    public void setAdapter(JUIBaseAdapter adapter) {
        this.g_adapter = adapter;
        // The corner check reads the visibility flags as they are at this moment. The visibility
        // setters run it again, so the adapter may be set before or after them.
        vilidateIsRoundCorner();
    }

    /**
     * 设置listview OnItemClickListener事件
     * 
     * @param onItemClickListener
     */
    public void setListOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Only stored; init() hands it to the list at the next show().
        this.g_onItemClickListener = onItemClickListener;
    }

    /**
     * 设置ok按钮是否显示
     * 
     * @param visible
     */
    public void setOkVisible(boolean visible) {
        // Only the flag changes here, and the button follows at the next show(); the corner state
        // is recomputed at once so an adapter already set learns it before drawing.
        g_setVisible[0] = visible;
        vilidateIsRoundCorner();
    }

    /**
     * 设置cancal按钮是否显示
     * 
     * @param visible
     */
    public void setCancalVisible(boolean visible) {
        g_setVisible[1] = visible;
        vilidateIsRoundCorner();
    }

    /** 判断按钮个数 **/
    private void changeViewByBtnNum() {

        // A button whose partner is hidden gets the single selector; with both shown, cancel takes
        // the left and OK the right selector. Example: OK shown and cancel hidden gives OK the
        // single background and hides the divider.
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
        // The divider is hidden when exactly one flag is set, and shown when both are set.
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
        // Stored only; init() installs it at the next show(), and null there restores the default
        // close behaviour.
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

    /** 设置标题 **/
    public void setDialogTitle(int titleResId) {
        g_TextView_title.setText(titleResId);
    }

    /** 设置标题 **/
    public void setDialogTitle(CharSequence title) {
        g_TextView_title.setText(title);
    }

    /** 设置标题字号（像素）及是否单行 **/
    public void setDialogTitleSize(int size, boolean isSingleLine) {
        // COMPLEX_UNIT_PX makes size raw pixels, not scaled sp.
        g_TextView_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        g_TextView_title.setSingleLine(isSingleLine);
    }

    @Override
    public void show() {
        // Settings are reapplied on every show(), so a dialog shown again after a dismiss picks up
        // any setters called in between.
        super.show();
        init();
    };

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * 插入圆角背景到item（最后条目有例外）
     * 
     * @param item
     * @param len
     * @param posit
     */
    public static void insertRoundCorner(View item, int len, int posit) {
        // Nothing happens for a null view, an empty list or a negative position.
        if (item == null || len < 1 || posit < 0) {
            return;
        }
        // len becomes the last index. Rows before it get the list-item selector, the last row gets
        // the single button selector, and a position past the end is left untouched. Example: len
        // 3 gives rows 0 and 1 the item selector and row 2 the single button one.
        len = len - 1;
        if (posit < len) {
            item.setBackgroundResource(R.drawable.dialog_normal_list_item_single_selector);
        } else if (posit == len) {
            item.setBackgroundResource(R.drawable.dialog_normal_btn_single_selector);
        }
    }

    /**
     * 通知实现了 {@link IListDialogRoundCorner} 的适配器是否使用圆角
     * 
     * @param isRoundCorner
     */
    private void setRoundCorner(boolean isRoundCorner) {
        // Adapters that do not implement IListDialogRoundCorner are skipped, and so is a null
        // adapter, since instanceof is false for null.
        if (g_adapter instanceof IListDialogRoundCorner) {
            ((IListDialogRoundCorner) (g_adapter)).setRoundCorner(isRoundCorner);
        }
    }

    private void vilidateIsRoundCorner() {
        // Rounded corners are requested only when both buttons are hidden, the same case in which
        // init() removes the bottom bar.
        if (!g_setVisible[0] && !g_setVisible[1]) {
            setRoundCorner(true);
        } else {
            setRoundCorner(false);
        }
    }

}
