/*
 * Callbacks for the My Learning tab that open either the action review screen or the
 * multitask-and-details screen for a chosen course.
 */
package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

/**
 * 微课中心：我的学习
 */
public interface TmcMainLearningView extends BaseMVPView {

	void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse);

	void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse);
}
