/*
 * Shows a graduation congratulation dialog that closes only through its controls. onCreate
 * inflates the layout and turns off closing by back key or outside touch. It then wires the close
 * image and the OK button, which both just dismiss the dialog without telling the caller which one
 * was used.
 */
package com.galmetra.android.defaults.map.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;

public class MapStageGraduatedDialog extends Dialog {

	public MapStageGraduatedDialog(Context context) {
		super(context,R.style.app_dialog_with_shadow_theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_congratulate_graduation_dialog);
		setCancelable(false);
		
		setComponents();
	}

	private void setComponents() {
		ImageView cancelButton = (ImageView) findViewById(R.id.map_stage_congratulate_gradution_dialog_cancel_btn);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		
		Button okButton = (Button) findViewById(R.id.map_stage_congratulate_gradution_dialog_ok_btn);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

}
