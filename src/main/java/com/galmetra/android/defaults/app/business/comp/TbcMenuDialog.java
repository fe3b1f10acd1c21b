/*
 * Bottom-sheet menu dialog built through its Builder. The constructor inflates the layout and
 * wires the title, item list and cancel button onto it before the dialog is shown. onCreate then
 * installs that view and pins the window to the bottom at full screen width. Choosing an item
 * reports its text and position to the listener and closes the dialog; the cancel button only
 * closes it.
 */
package com.galmetra.android.defaults.app.business.comp;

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

import androidx.annotation.NonNull;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * 底部弹出的菜单，点选一项后回调并关闭
 */
public class TbcMenuDialog extends Dialog {

	private Context				mContext;
	private String				mTitle;
	private String[]			mItems;
	private ItemSelectedListener	mItemSelectedListener;
	private View				dialogView;

	/**
	 * Collects the arguments; build passes them on as set, so any value not given reaches the
	 * dialog as null.
	 */
	public static final class Builder {

		private Context				context;
		private String				title;
		private String[]			items;
		private ItemSelectedListener	itemSelectedListener;

		public Builder() {}

		@NonNull
		public Builder context(@NonNull Context context) {
			this.context = context;
			return this;
		}

		@NonNull
		public Builder title(String title) {
			this.title = title;
			return this;
		}

		@NonNull
		public Builder items(@NonNull String... items) {
			this.items = items;
			return this;
		}

		@NonNull
		public Builder itemSelectedListener(@NonNull ItemSelectedListener itemSelectedListener) {
			this.itemSelectedListener = itemSelectedListener;
			return this;
		}

		@NonNull
		public TbcMenuDialog build() {
			return new TbcMenuDialog(context, title, items, itemSelectedListener);
		}
	}

	private TbcMenuDialog(Context context, String title, String[] items, ItemSelectedListener itemSelectedListener) {
		super(context);
		this.mContext = context;
		this.mTitle = title;
		this.mItems = items;
		this.mItemSelectedListener = itemSelectedListener;
		this.dialogView = LayoutInflater.from(context).inflate(R.layout.app_menu_dialog, null);
		// Views are wired on the inflated view here, before onCreate attaches it as the dialog
		// content.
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
		// Must come before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(dialogView);

		Window mWindow = getWindow();
		mWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		// The width is set in pixels from the screen width, so the menu spans the whole bottom
		// edge.
		mParams.width = DensityUtils.getScreenWidth(mContext);
		mWindow.setAttributes(mParams);
		// Applies the enter style from the app's resources to the window.
		mWindow.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
	}

	private void setTilte(String title) {
		TextView titleView = (TextView) dialogView.findViewById(R.id.app_menu_title);
		// When StringUtils.isNotEmpty rejects the title, the title view is hidden instead of
		// showing an empty row.
		if (StringUtils.isNotEmpty(title)) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
	}

	private void setOnCancelClick() {
		Button cancel = (Button) dialogView.findViewById(R.id.app_menu_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initItemList(final String[] items, final ItemSelectedListener itemSelectedListener) {
		ListView listView = (ListView) dialogView.findViewById(R.id.app_menu_item_listview);
		// Each row uses the item layout and writes its text into the given text view id.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.tbc_menu_dialog_list_item,
				R.id.tbc_menu_dialog_list_item_title, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
				// position indexes the same array the adapter shows, so items[position] is the
				// tapped text. The listener must be set, since it is called without a null check,
				// and the dialog closes after it returns.
				itemSelectedListener.itemSelected(items[position], position);
				dismiss();
			}
		});
	}

	/**
	 * Receives the chosen item text and its zero-based index.
	 */
	public interface ItemSelectedListener {

		void itemSelected(String item, int index);

	}

}
