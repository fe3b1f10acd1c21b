/*
 * Shows a menu dialog anchored to the bottom of the screen, with an optional title, a list of text
 * items and a cancel button. `Builder` gathers the context, title, items and listener and passes
 * them to the private constructor. The constructor inflates the layout and wires the title, list
 * and cancel button at once. `onCreate` later attaches that prepared view to the window at full
 * width. Tapping an item reports its text and position to the listener and dismisses the dialog;
 * cancel only dismisses.
 */
package com.galmetra.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.blankj.utilcode.util.StringUtils;
import com.galmetra.biz.widget.R;

public class BottomMenuDialog extends Dialog {

    private String mTitle;
    private CharSequence[] mItems;
    private View dialogView;
    private Context mContext;

    /**
     * Called from the item click handler without a null check, so it must be set through the
     * builder before any item can be tapped.
     */
    private ItemSelectedListener mItemSelectedListener;

    public interface ItemSelectedListener {
        void itemSelected(String title, int position);
    }

    private BottomMenuDialog(Context context, String title, CharSequence[] items, ItemSelectedListener itemSelectedListener) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mItems = items;
        this.mItemSelectedListener = itemSelectedListener;
        // The view is inflated with no parent because it is handed to the window later in
        // `onCreate`; inflating it here lets `initComponents` find its children before the dialog
        // is shown.
        dialogView = LayoutInflater.from(context).inflate(R.layout.biz_lib_widget_bottom_menu_dialog, null, false);
        initComponents();
    }

    private void initComponents() {
        // Runs only after `dialogView` exists, since each step looks up views inside it.
        setTilte(mTitle);
        initItemList(mItems, mItemSelectedListener);
        setOnCancelClick();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        // Bottom gravity with `MATCH_PARENT` width and `WRAP_CONTENT` height makes a full-width
        // sheet only as tall as its content; the null background removes the default dialog frame.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setContentView(dialogView);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void setTilte(String title) {
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.app_menu_title);
        // `StringUtils.isEmpty` treats both null and "" as empty; then the title is set to GONE,
        // so it also takes no space.
        if (!StringUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    private void setOnCancelClick() {
        Button cancelBtn = (Button) dialogView.findViewById(R.id.app_menu_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void initItemList(final CharSequence[] items, final ItemSelectedListener itemSelectedListener) {
        ListView itemList = (ListView) dialogView.findViewById(R.id.app_menu_item_listview);
        // Each row inflates the list-item layout and puts the item's `toString()` into the given
        // TextView id, in array order.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(mContext,
                R.layout.biz_lib_widget_bottom_menu_dialog_list_item,
                R.id.tbc_menu_dialog_list_item_title,
                items);
        itemList.setAdapter(adapter);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `position` indexes `items` directly because the adapter holds the same array in
                // the same order; the listener runs before the dialog closes.
                itemSelectedListener.itemSelected(items[position].toString(), position);
                dismiss();
            }
        });
    }

    /**
     * Collects the settings for `build()`; any setter left uncalled passes null to the dialog.
     */
    public static final class Builder {
        private Context context;
        private String title;
        private CharSequence[] items;
        private ItemSelectedListener itemSelectedListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Varargs, so callers may pass separate strings or an existing array; the array is kept as
         * given.
         */
        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder itemSelectedListener(ItemSelectedListener itemSelectedListener) {
            this.itemSelectedListener = itemSelectedListener;
            return this;
        }

        public BottomMenuDialog build() {
            return new BottomMenuDialog(context, title, items, itemSelectedListener);
        }
    }
}
