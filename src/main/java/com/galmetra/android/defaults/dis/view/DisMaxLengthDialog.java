/*
 * Single-button notice dialog that shows a caller-given message and button label in the
 * dis_delete_dialog layout; tapping the button dismisses it.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

public class DisMaxLengthDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private String disContent;
    private String disSure;

    public DisMaxLengthDialog(Context context, String disContent, String disSure) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.disContent = disContent;
        this.disSure = disSure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the delete dialog's layout but binds only the message and the button. The close
        // image keeps the visibility set in the layout.
        setContentView(R.layout.dis_delete_dialog);
        initView();
    }


    private void initView() {
        TextView conctent_content = (TextView) findViewById(R.id.dis_content_content);
        TextView conctent_del = (TextView) findViewById(R.id.dis_content_del);
        conctent_del.setText(disSure);
        conctent_content.setText(disContent);

        conctent_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button is the only view with a listener, so this is the only case that can be
            // reached.
            case R.id.dis_content_del:
                dismiss();
                break;
            default:
                break;
        }
    }
}
