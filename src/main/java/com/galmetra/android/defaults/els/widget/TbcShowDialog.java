/*
 * Dialog showing a message with OK and cancel buttons. Both texts are passed to the constructor
 * and applied in onCreate, after the layout is inflated.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 提示对话框：内容、确定与取消
 */
public class TbcShowDialog extends Dialog {

    private final String mContent;
    private final String mOkText;
    /**
     * These views are public and stay null until onCreate runs, so callers attach click listeners
     * after the dialog is shown.
     */
    public TextView disContentI;
    public TextView deleteTv;
    public TextView canDialog;

    public TbcShowDialog(Context context, String content, String okText) {
        super(context);
        mContent = content;
        mOkText = okText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tbc_show_dialog);
        disContentI = findViewById(R.id.tbc_show_dialog_content);
        deleteTv = findViewById(R.id.tbc_show_dialog_ok);
        canDialog = findViewById(R.id.tbc_show_dialog_cancel);
        disContentI.setText(mContent);
        deleteTv.setText(mOkText);
    }
}
