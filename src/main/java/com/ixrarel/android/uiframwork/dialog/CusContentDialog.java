/*
 * Builds a dialog that wraps a caller-supplied layout in a fixed frame with OK and Cancel buttons,
 * a divider and an optional checkbox row. The constructor inflates the custom layout into the
 * content area and records chosen child views in a map that getCusView later reads by id. Setters
 * only store visibility flags and click listeners; nothing is applied until show() runs init,
 * which first invokes an optional callback and then wires visibility, listeners and button
 * backgrounds. A button with no listener of its own falls back to a shared listener that cancels
 * and dismisses the dialog.
 */
package com.ixrarel.android.uiframwork.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldalin.campo.R;

import java.util.HashMap;
import java.util.Map;

public class CusContentDialog extends JUIBaseDialog {

    /**
     * Hook run by show(IShwoCallBack) after the window is on screen and before init applies
     * visibility and listeners, so it can fill in views fetched with getCusView.
     */
    public interface IShwoCallBack {
        public abstract void showCallBack(CusContentDialog dialog);
    }

    /**
     * Splits the callback across threads: showCallBack starts an AsyncTask and returns at once, so
     * init finishes before the background result arrives. As a non-static inner class it can only
     * be created through an enclosing dialog instance.
     */
    public abstract class IShwoCallBackaAync implements IShwoCallBack {
        @Override
        public void showCallBack(CusContentDialog dialog) {
            new CallbackTask(this, dialog).execute(new Void[0]);
        }

        /**
         * Runs on the AsyncTask worker thread; its return value is handed unchanged to
         * onPostExecute.
         */
        public abstract Object doInBackground();

        /**
         * Runs on the UI thread after doInBackground returns, so it may touch the dialog's views.
         */
        public abstract void onPostExecute(Object obj, CusContentDialog dialog);

        /**
         * Holds the callback and the dialog so both are still reachable when the background result
         * is delivered.
         */
        class CallbackTask extends AsyncTask<Void, Void, Object> {
            IShwoCallBackaAync iShwoCallBackaAync;
            CusContentDialog cusContentDialog;

            CallbackTask(IShwoCallBackaAync iShwoCallBackaAync, CusContentDialog cusContentDialog) {
                this.iShwoCallBackaAync = iShwoCallBackaAync;
                this.cusContentDialog = cusContentDialog;
            }

            @Override
            protected Object doInBackground(Void... params) {
                return this.iShwoCallBackaAync.doInBackground();
            }

            @Override
            protected void onPostExecute(Object obj) {
                this.iShwoCallBackaAync.onPostExecute(obj, this.cusContentDialog);
            }

        }

    }

    private LinearLayout ll_closeinfo;
    private LinearLayout ll_exitinfo;

    protected Context g_context = null;
    protected Button g_button_OK = null;
    protected Button g_button_Cancal = null;
    protected LinearLayout g_rl_bottom = null;
    protected LinearLayout lineLl = null;
    /**
     * Index 0 governs the OK button and both info rows, index 1 the Cancel button; both start true
     * and are read only by init and changeViewByBtnNum.
     */
    private boolean[] g_setVisible = new boolean[] { true, true };
    private View.OnClickListener g_setOKOnClickListener = null;
    private View.OnClickListener g_setCancelOnClickListener = null;
    private View.OnClickListener g_setCheckOnClickListener = null;
    protected CheckBox g_checkbox_selected = null;
    protected LinearLayout g_ll_select = null;
    /**
     * Shared fallback listener: a click on a view with one of the listed ids cancels and then
     * dismisses the dialog, while a view with any other id, such as the select row found by
     * dialog_rl_select, gets no action from it.
     */
    private View.OnClickListener g_onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dialog_button_ok || id == R.id.dialog_button_cancal || id == R.id.dialog_checkbox_select
                    || id == R.id.ll_closeinfo || id == R.id.ll_exitinfo) {
                cancel();

                dismiss();
            }
        }
    };

    /**
     * Filled in the constructor from cusViewIds; an id whose view is not in the layout maps to
     * null.
     */
    Map<Integer, View> cusViewMap = new HashMap<Integer, View>();

    /**
     * Returns the view registered under id cast to type, or null when the id was not registered,
     * its view was not found, or the view is not an instance of type; asking for Button.class on
     * an id mapped to an ImageView gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCusView(Class<T> type, int id) {

        View objReturn = null;
        if (cusViewMap != null) {
            objReturn = cusViewMap.get(id);
        }
        if (objReturn != null && type.isInstance(objReturn)) {
            return (T) objReturn;
        } else {
            return null;
        }
    }

    /**
     * The frame layout must be set before any findViewById call; cusLYT is inflated as children of
     * cus_content_ll before cusViewIds are looked up, so those ids may point into the custom
     * layout. A null or empty id array leaves the map empty.
     */
    public CusContentDialog(Context context, int cusLYT, int[] cusViewIds) {
        super(context);
        this.setContentView(R.layout.cus_content_dialog_layout);
        setBgTranparency();
        LinearLayout ll_content_view = (LinearLayout) findViewById(R.id.cus_content_ll);

        LayoutInflater.from(context).inflate(cusLYT, ll_content_view);

        if (cusViewIds != null && cusViewIds.length > 0) {
            int size = cusViewIds.length;
            for (int i = 0; i < size; i++) {
                View viewTemp = findViewById(cusViewIds[i]);
                cusViewMap.put(cusViewIds[i], viewTemp);
            }

        }

        this.g_button_OK = (Button) findViewById(R.id.dialog_button_ok);
        this.g_button_Cancal = (Button) findViewById(R.id.dialog_button_cancal);
        this.g_rl_bottom = (LinearLayout) findViewById(R.id.dialog_nomal_bottom_ll);
        this.g_checkbox_selected = (CheckBox) findViewById(R.id.dialog_checkbox_select);
        this.g_ll_select = (LinearLayout) findViewById(R.id.dialog_rl_select);

        this.lineLl = (LinearLayout) findViewById(R.id.dialog_centor_line);

    }

    /**
     * Sets a BitmapDrawable holding no bitmap as the window background, so no default frame is
     * drawn behind the layout.
     */
    private void setBgTranparency() {
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView iv_circleimgt = getCusView(ImageView.class, 0);
    }

    /**
     * Runs after super.show(), so the callback acts on a showing window. Flags and listeners set
     * after show() are not applied until show is called again.
     */
    private void init(IShwoCallBack callBackFun) {
        if (callBackFun != null) {
            callBackFun.showCallBack(this);
        }

        // The close and exit rows follow the OK visibility flag and the OK listener rather than
        // having settings of their own.
        if (ll_closeinfo != null) {
            int visible = View.GONE;
            if (this.g_setVisible[0]) {
                visible = View.VISIBLE;
            }
            this.ll_closeinfo.setVisibility(visible);
            if (this.g_setOKOnClickListener == null) {
                this.ll_closeinfo.setOnClickListener(this.g_onclickListener);
            } else {
                this.ll_closeinfo.setOnClickListener(this.g_setOKOnClickListener);
            }
        }

        if (ll_exitinfo != null) {
            int visible = View.GONE;
            if (this.g_setVisible[0]) {
                visible = View.VISIBLE;
            }
            this.ll_exitinfo.setVisibility(visible);
            if (this.g_setOKOnClickListener == null) {
                this.ll_exitinfo.setOnClickListener(this.g_onclickListener);
            } else {
                this.ll_exitinfo.setOnClickListener(this.g_setOKOnClickListener);
            }
        }

        if (g_button_OK != null) {
            int visible = View.GONE;
            if (this.g_setVisible[0]) {
                visible = View.VISIBLE;
            }
            this.g_button_OK.setVisibility(visible);
            if (this.g_setOKOnClickListener == null) {
                this.g_button_OK.setOnClickListener(this.g_onclickListener);
            } else {
                this.g_button_OK.setOnClickListener(this.g_setOKOnClickListener);
            }
        }
        if (g_button_Cancal != null) {
            int visible = View.GONE;
            if (this.g_setVisible[1]) {
                visible = View.VISIBLE;
            }
            this.g_button_Cancal.setVisibility(visible);
            if (this.g_setCancelOnClickListener == null) {
                this.g_button_Cancal.setOnClickListener(this.g_onclickListener);
            } else {
                this.g_button_Cancal.setOnClickListener(this.g_setCancelOnClickListener);
            }

        }

        // The check listener goes on the surrounding row, not on the checkbox, so a tap anywhere
        // in the row reaches it.
        if (g_checkbox_selected != null) {
            if (this.g_setCheckOnClickListener == null) {
                this.g_ll_select.setOnClickListener(this.g_onclickListener);
            } else {
                this.g_ll_select.setOnClickListener(this.g_setCheckOnClickListener);
            }
        }

        // Runs last so the backgrounds and the divider match the flags just applied.
        changeViewByBtnNum();
    }

    /**
     * Sets the select row's left and right margins with top and bottom at zero; the row's params
     * must be LinearLayout params.
     */
    public void setLeftMargin(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) g_ll_select.getLayoutParams();
        params.setMargins(left, 0, right, 0);
        g_ll_select.setLayoutParams(params); // causes layout update
    }

    /**
     * Takes effect at the next show(); on a dialog already showing nothing changes until then.
     */
    public void setOkVisible(boolean visible) {
        this.g_setVisible[0] = visible;
    }

    public void setCancalVisible(boolean visible) {
        this.g_setVisible[1] = visible;
    }

    /**
     * A button whose partner is hidden gets the single selector, otherwise Cancel gets the left
     * selector and OK the right one. With OK hidden and Cancel shown, Cancel gets single, OK,
     * though gone, gets right, and the divider is hidden.
     */
    private void changeViewByBtnNum() {
        if (this.g_setVisible[0] == false) {
            if (this.g_button_Cancal != null) {
                this.g_button_Cancal.setBackgroundDrawable(this.g_button_Cancal.getContext().getResources()
                        .getDrawable(R.drawable.dialog_normal_btn_single_selector));
            }
        } else {
            if (this.g_button_Cancal != null) {
                this.g_button_Cancal.setBackgroundDrawable(this.g_button_Cancal.getContext().getResources()
                        .getDrawable(R.drawable.dialog_normal_btn_left_selector));
            }

        }

        if (this.g_setVisible[1] == false) {
            if (this.g_button_OK != null) {
                this.g_button_OK.setBackgroundDrawable(this.g_button_OK.getContext().getResources()
                        .getDrawable(R.drawable.dialog_normal_btn_single_selector));
            }
        } else {
            if (this.g_button_OK != null) {
                this.g_button_OK.setBackgroundDrawable(this.g_button_OK.getContext().getResources()
                        .getDrawable(R.drawable.dialog_normal_btn_right_selector));
            }
        }

        // the divider is hidden only when exactly one of the two buttons is shown
        if (!this.g_setVisible[1] && !this.g_setVisible[0] || this.g_setVisible[0] && this.g_setVisible[1]) {
            if (this.lineLl != null) {
                this.lineLl.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.lineLl != null) {
                this.lineLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the default cancel-and-dismiss action for OK and both info rows, so the given
     * listener has to close the dialog itself if that is wanted.
     */
    public void setOkOnClickListener(View.OnClickListener onClickListener) {
        this.g_setOKOnClickListener = onClickListener;
    }

    public void setCancalOnClickListener(View.OnClickListener onClickListener) {
        this.g_setCancelOnClickListener = onClickListener;
    }

    public void setSelectOnclickListener(View.OnClickListener onClickListener) {
        this.g_setCheckOnClickListener = onClickListener;
    }

    /**
     * Acts on the checkbox directly, without the null check the button setters use.
     */
    public void setDialogChecked(boolean check) {
        this.g_checkbox_selected.setChecked(check);
    }

    public void setDialogSelectedMsg(int msg) {
        this.g_checkbox_selected.setText(msg);
    }

    public void setDialogSelectedMsg(CharSequence msg) {
        this.g_checkbox_selected.setText(msg);
    }

    public void setDialogSelectVisible() {
        this.g_ll_select.setVisibility(View.VISIBLE);
        this.g_checkbox_selected.setVisibility(View.VISIBLE);
    }

    public void setOkButtonText(final CharSequence text) {
        if (this.g_button_OK != null) {
            this.g_button_OK.setText(text);
        }
    }

    public void setOkButtonText(final int resid) {
        if (this.g_button_OK != null) {
            this.g_button_OK.setText(resid);
        }
    }

    public void setCancalButtonText(final int resid) {
        if (this.g_button_Cancal != null) {
            this.g_button_Cancal.setText(resid);
        }
    }

    public void setCancalButtonText(final String text) {
        if (this.g_button_Cancal != null) {
            this.g_button_Cancal.setText(text);
        }
    }

    /**
     * Shows with no callback; init still applies the stored flags and listeners.
     */
    @Override
    public void show() {
        super.show();
        init(null);
    }

    public void show(IShwoCallBack callBackFun) {
        super.show();
        init(callBackFun);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

}
