/*
 * Confirmation dialog that deletes a colleague-circle post by id, using a message and button label
 * supplied by the caller. onCreate inflates dis_delete_dialog and fills its labels. Tapping the
 * button asks the presenter to deleteCircle, shows a toast and dismisses; the close image only
 * dismisses.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.mc.character.StringUtils;

public class DisDeleteDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CirclePresenter presenter;
    private String circleId;
    private String disCancel;

    private String disContent;

    public DisDeleteDialog(Context context, String circleId, CirclePresenter presenter, String disContent, String disCancel) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        // The id and presenter are kept only as a pair. A blank id or a null presenter leaves both
        // null, and the button then skips the presenter call.
        if (StringUtils.isNotBlank(circleId) && presenter != null) {
            this.circleId = circleId;
            this.presenter = presenter;
        }
        this.disContent = disContent;
        this.disCancel = disCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_delete_dialog);
        initView();
    }


    private void initView() {
        TextView conctent_content = (TextView) findViewById(R.id.dis_content_content);
        TextView conctent_del = (TextView) findViewById(R.id.dis_content_del);
        ImageView cancel = (ImageView) findViewById(R.id.dis_cancel);
        // The close image becomes visible only when the button label equals the dm_action_delete
        // string. Otherwise the layout's own visibility stands.
        if (disCancel.equals(mContext.getString(R.string.dm_action_delete))) {
            cancel.setVisibility(View.VISIBLE);
        }

        conctent_del.setText(disCancel);
        conctent_content.setText(disContent);

        conctent_del.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dis_content_del:
                if (this.presenter != null && StringUtils.isNotBlank(circleId)) {
                    this.presenter.deleteCircle(this.circleId);
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            // Falls through into default, which only breaks, so the close image just dismisses.
            case R.id.dis_cancel:
                dismiss();
            default:
                break;
        }
    }
}
