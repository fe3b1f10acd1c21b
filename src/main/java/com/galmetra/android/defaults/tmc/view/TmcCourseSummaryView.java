/*
 * A single callback for the summary screen, which moves on to the next page with the given course.
 */
package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

/**
 * 微课简介
 */
public interface TmcCourseSummaryView extends BaseMVPView {

	void navigationToNextPage(TimeMicroCourse timeMicroCourse);
}
