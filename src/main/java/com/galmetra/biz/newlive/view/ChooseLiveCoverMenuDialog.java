/*
 * Shows a menu as a full-width dialog at the bottom of the screen, with an optional title, a list
 * of string items and a cancel button. The Builder collects the arguments and passes them to the
 * private constructor. The constructor inflates the layout and wires all of its views before the
 * dialog is created, so onCreate only sets that view as content and adjusts the window. Tapping an
 * item reports its text and index to the listener and then dismisses the dialog; cancel only
 * dismisses.
 */
package com.galmetra.biz.newlive.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.galmetra.biz.newlive.R;

public class ChooseLiveCoverMenuDialog extends Dialog {
    private Context mContext;
    private String mTitle;
    private String[] mItems;
    private ItemSelectedListener mItemSelectedListener;
    private View dialogView;

    private ChooseLiveCoverMenuDialog(Context context, String title, String[] items, ItemSelectedListener itemSelectedListener, int styleTheme) {
        super(context, styleTheme);
        mContext=context;
        mTitle=title;
        mItems=items;
        mItemSelectedListener=itemSelectedListener;
        // The view is inflated with no parent here so that initComponents can fill it in before
        // onCreate runs. onCreate later uses this same view as the content.
        dialogView= LayoutInflater.from(context).inflate(R.layout.biz_newlive_choose_cover_dialog, null);
        initComponents();
    }

    private void initComponents() {
        setTilte(mTitle);
        initItemList(mItems, mItemSelectedListener);
        setOnCancelClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call has to come before setContentView, because Android rejects window features
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Together with bottom gravity, this makes the dialog span the whole screen width along
        // the bottom edge.
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
        window.setBackgroundDrawable(null);
    }

    private void setTilte(String title) {
        TextView titleTV = dialogView.findViewById(R.id.app_menu_title);
        // A null or empty title hides the title view with GONE, so it takes up no space.
        if (!TextUtils.isEmpty(title)){
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }else {
            titleTV.setVisibility(View.GONE);
        }
    }

    private void setOnCancelClick() {
        Button cancelBtn = dialogView.findViewById(R.id.app_menu_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initItemList(final String[] items, final ItemSelectedListener itemSelectedListener) {
        ListView itemListView = dialogView.findViewById(R.id.app_menu_item_listview);
        itemListView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.biz_newlive_tbc_menu_dialog_list_item, R.id.tbc_menu_dialog_list_item_title, items));
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter was built from, so the text and the
                // index always refer to the same row.
                itemSelectedListener.itemSelected(items[position], position);
                dismiss();
            }
        });
    }


    /**
     * Any field that is not set stays null or 0 and is passed to the constructor unchanged. The
     * context must be set, because the constructor inflates the layout with it.
     */
    public static final class Builder{
        private Context context;
        private String title;
        private String[] items;
        private ItemSelectedListener itemSelectedListener;
        private int styleTheme;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Because this is varargs, callers can pass separate strings or an existing array.
         */
        public Builder items(String... items) {
            this.items = items;
            return this;
        }

        public Builder styleTheme(int styleTheme) {
            this.styleTheme = styleTheme;
            return this;
        }

        public Builder itemSelectedListener(ItemSelectedListener itemSelectedListener) {
            this.itemSelectedListener = itemSelectedListener;
            return this;
        }

        public ChooseLiveCoverMenuDialog build(){
            return new ChooseLiveCoverMenuDialog(context,title,items,itemSelectedListener,styleTheme);
        }
    }

    public interface ItemSelectedListener {
        /**
         * @param item     item标题
         * @param position item的位置
         */
        void itemSelected(String item, int position);
    }
}
