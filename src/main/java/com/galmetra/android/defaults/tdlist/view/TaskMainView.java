/*
 * View contract that lets a presenter open either the action review screen or the
 * multitask-and-details screen for a given TimeMicroCourse.
 */
package com.galmetra.android.defaults.tdlist.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

public interface TaskMainView extends BaseMVPView {

    void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse);

    void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse);
}
