/*
 * View contract for a discussion thread: callbacks after a reply is posted or deleted, progress
 * and error display, and showing or hiding the reply input together with its comment config.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;

public interface ElsDiscussDetailView extends BaseMVPView {

    void commentReplySuccess(ElsCourseCommentReply commentReply, CommentConfig commentConfig);

    /**
     * Receives both the reply's position and the position of the comment that holds it.
     */
    void deleteReplySuccess(int position, int circlePosition);

    void showProgress();

    void hideProgress();

    void showErrorMessage(AppErrorInfo appErrorInfo);

    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
}
