/*
 * View contract for a course's comment list, updated after a comment is added, after a reply is
 * added at a position or after replies are removed, plus resetting the comment input.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;

public interface ElsDetailCommentView extends BaseMVPView {

    void updateListAfterAddComment(ElsCourseCommentReply commentInfo);

    void updateListAfterAddReply(ElsCourseCommentReply replyInfo, int position);

    void initCommentEtState();

    void updateListAfterRemoveReply(int circlePostion, int size);
}
