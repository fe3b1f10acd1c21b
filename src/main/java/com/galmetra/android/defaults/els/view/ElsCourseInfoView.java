/*
 * View contract for course details: showing the course info, the apply-for-course state, and the
 * phone study record of a course.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;

public interface ElsCourseInfoView extends BaseMVPView {

    void showCourseInfo(ElsCourseInfo elsCourseInfo);

    void showApplyCourse();

    void showOpenPhoneCourseStudyRecord(ElsCourseInfo elsCourseInfo);
}
