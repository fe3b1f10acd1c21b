/*
 * Shows the live_sign_success layout as a title-less dialog at 80% of screen width, which closes
 * when the layout is tapped anywhere.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.util.DensityUtils;

public class LiveSignSuccessDialog extends Dialog {

	private Context	mContext;
	private View	dialogView;

	public LiveSignSuccessDialog(Context context) {
		super(context, R.style.app_dialog_with_shadow_theme);
		this.mContext = context;
		this.dialogView = LayoutInflater.from(context).inflate(R.layout.live_sign_success, null);
		initComponents();
	}

	private void initComponents() {
		// The listener sits on the root view, so a tap anywhere on the content cancels the dialog,
		// which also fires any OnCancelListener.
		this.dialogView.setOnClickListener(new View.OnClickListener() {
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

		Window mWindow = getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		// Screen width divided by 1.25, then truncated: a 1080 px wide screen gives 864.
		mParams.width = (int) (DensityUtils.getScreenWidth(mContext) / 1.25);
		mWindow.setAttributes(mParams);
	}

}
