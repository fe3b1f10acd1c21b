/*
 * A dialog that inflates its own layout and wires the close button to cancel() in the constructor.
 * Only in onCreate does it install that view as content and set the window width from the screen
 * width.
 */
package com.galmetra.android.defaults.ugc.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

public class UgcTypeDialog extends Dialog {
	private View dialogView;
	private Context mContext;

	public interface OnSureBtnClickListener {
		void onClick();
	}

	public UgcTypeDialog(Context context) {
		super(context, R.style.app_dialog_with_shadow_theme);
		this.mContext = context;

		// Inflated with a null parent, so the view is built before the dialog window exists and is
		// handed over later by setContentView in onCreate.
		dialogView = LayoutInflater.from(context).inflate(R.layout.ugc_type_dialog, null);
		initComponents();
	}

	private void initComponents() {
		ImageView colseBtn = dialogView.findViewById(R.id.ugc_type_dialog_close_btn);
		colseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(dialogView);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		int width = DensityUtils.getScreenWidth(mContext);
		// The width is the screen width divided by 1.25, which is 80 percent; for a 1080-pixel
		// screen, 1080 / 1.25 = 864, and the int cast drops any fraction.
		lp.width = (int) (width/1.25);
		dialogWindow.setAttributes(lp);
	}
}
