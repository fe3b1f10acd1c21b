/*
 * A bottom-anchored, full-width dialog that offers delete and cancel actions for a comment item.
 * onCreate inflates the layout, sizes the window, then wires both text buttons to onClick. The
 * delete option is shown only when a comment item was supplied, and it forwards to the presenter
 * before the dialog closes.
 */
package com.galmetra.android.defaults.dis.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;

public class DisMessageDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so initWindowParams can look up the window service when sizing the dialog.
     */
    private Context mContext;
    //删除Text
    private TextView mDeleteTv;
    //删除评论
    private ColleagueComment mCommentItem;
    //删除圈子
    private int mCirclePosition;

    private CirclePresenter mPresenter;


    public DisMessageDialog(Context context,CirclePresenter mCirclePresenter, ColleagueComment commentItem,int position)
    {
        super(context, R.style.comment_dialog);
        this.mPresenter = mCirclePresenter;
        this.mContext=context;
        this.mCommentItem = commentItem;
        this.mCirclePosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dis_message_dialog);

        initWindowParams();
        initView();
    }

    /**
     * Sets the window width to the default display's width in pixels and pins the dialog to the
     * bottom edge, then writes the changed attributes back to the window.
     */
    private void  initWindowParams()
    {

        Window window = getWindow();
        WindowManager manager=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);

        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = d.getWidth() ;
        params.width = width;

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

    }

    private void initView() {

        mDeleteTv = (TextView) findViewById(R.id.deleteTv);
        TextView mCancelTv = (TextView)findViewById(R.id.cancel);

        // With no comment item the delete option is hidden, so only cancel remains.
        if(mCommentItem!=null)
        {
            mDeleteTv.setVisibility(View.VISIBLE);
            mCancelTv.setVisibility(View.VISIBLE);
        }
        else
        {
            mDeleteTv.setVisibility(View.GONE);
            mCancelTv.setVisibility(View.VISIBLE);
        }

        mDeleteTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();

        } else if (id == R.id.deleteTv) {
            // Delete reaches the presenter only when both the presenter and the comment item are
            // non-null; the dialog closes in every case.
            if (mPresenter != null && mCommentItem != null) {
                mPresenter.deleteCircle("all");
            }
            dismiss();
        }
    }
}
