/*
 * Shows a non-cancelable stage-upgrade congratulation dialog and reports which control closed it.
 * onCreate inflates the layout and wires the close image and the OK button. Each control dismisses
 * the dialog and then calls the matching OnConfirmBtnClick method if a listener is set. The
 * listener is read at click time, so setOnConfirmBtnClick works before or after show().
 */
package com.galmetra.android.defaults.map.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galmetra.android.defaults.R;

public class MapStageUpgradedDialog extends Dialog {

    /**
     * Null until setOnConfirmBtnClick is called; with no listener, both controls only dismiss the
     * dialog.
     */
    private OnConfirmBtnClick mOnConfirmBtnClick;

    public MapStageUpgradedDialog(Context context) {
        super(context, R.style.app_dialog_with_shadow_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_congratulate_upgrade_dialog);
        setCancelable(false);
        setComponents();
    }

    private void setComponents() {
        ImageView cancelButton = (ImageView) findViewById(R.id.map_stage_congratulate_upgrade_dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // dismiss runs before the callback, so any screen or dialog the listener opens
                // comes after this one has started closing.
                dismiss();
                if (mOnConfirmBtnClick != null) {
                    mOnConfirmBtnClick.onCancelsBtnClick();
                }
            }
        });

        Button okButton = (Button) findViewById(R.id.map_stage_congratulate_upgrade_dialog_ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnConfirmBtnClick != null) {
                    mOnConfirmBtnClick.onConfirmBtnClick();

                }
            }
        });
    }

    /**
     * onConfirmBtnClick follows the OK button and onCancelsBtnClick follows the close image; with
     * a listener set, each click calls one of them once.
     */
    public interface OnConfirmBtnClick {
        void onConfirmBtnClick();

        void onCancelsBtnClick();
    }

    public void setOnConfirmBtnClick(OnConfirmBtnClick onConfirmBtnClick) {
        this.mOnConfirmBtnClick = onConfirmBtnClick;
    }

}
