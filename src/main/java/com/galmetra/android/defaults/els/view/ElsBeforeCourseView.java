/*
 * View contract for the pre-course test screen: showing the paper, moving to a page, receiving the
 * current answer set, and reporting submit success, submit failure and progress.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import java.util.List;

public interface ElsBeforeCourseView extends BaseMVPView {

    void showPager(OpenCoursePaper openCoursePaper);

    void toNextPager(int position);

    void changeAnswers(List<OpenCourseAnswerItem> answers,OpenCourseQuestion openCourseQuestion,int circlePosition);

    /**
     * Receives the submit result; ElsBeforeCourseActivity acts on it only when it reports success.
     */
    void submitPager(OpenCoursePaperSubmitResult openCoursePaperSubmitResult);

    void submitFailed(String errorMessage);

    void showProgress();

    void hideProgress();
}
