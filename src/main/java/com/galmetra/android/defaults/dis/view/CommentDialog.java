/*
 * Bottom-anchored dialog for deleting one comment on a colleague-circle post. The constructor
 * stores the context, presenter, comment and post position. onCreate then inflates the layout,
 * stretches the window across the display at the bottom, and shows the delete option only when a
 * comment was given. A delete tap passes the post position and the comment's id to the presenter's
 * deleteComment, and either button closes the dialog.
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
import android.widget.Toast;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;

/**
 * Description: 评论删除 dialog
 */

public class CommentDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private CirclePresenter mPresenter;
    private ColleagueComment mCommentItem; // 评论不为空时显示删除按钮
    /**
     * Index of the post in the caller's list. It is only passed on to deleteComment so the
     * presenter can find the post to update.
     */
    private int mCirclePosition;

    public CommentDialog(Context context, CirclePresenter presenter, ColleagueComment commentItem, int circlePosition) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.mPresenter = presenter;
        this.mCommentItem = commentItem;
        this.mCirclePosition = circlePosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // Runs after setContentView, so getWindow returns the window that holds the inflated
        // layout.
        initWindowParams();
        initView();
    }

    /**
     * 设置dialog的属性
     */
    private void initWindowParams() {
        Window window = getWindow();
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Full display width in pixels, so the sheet spans the screen edge to edge.
        p.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        // The changed attributes are written back here; changing the width on p alone would not
        // resize the window.
        window.setAttributes(p);
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    private void initView() {
        TextView commentTv = (TextView) findViewById(R.id.deleteTv);
        TextView cancelTv = (TextView) findViewById(R.id.cancel);
        if (this.mCommentItem != null) {
            commentTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            commentTv.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
        }

        commentTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteTv:
                // Needs both a presenter and a comment, otherwise no deletion is requested. The
                // dialog is dismissed in every case.
                if ((this.mPresenter != null) && (this.mCommentItem != null)) {
                    this.mPresenter.deleteComment(mCirclePosition, this.mCommentItem.getCommentId());
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
