/*
 * Callbacks for the resource home page. Each section (latest courses, course subjects, recommended
 * courses, live activities, knowledge) has a show method taking its list and a hide method, while
 * the open mobile apps have only a show method.
 */
package com.galmetra.android.defaults.res.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;

import java.util.List;

public interface ResIndexView extends BaseMVPView {

    void showLatestCoursesList(List<LatestCourseInfo> latestCourseInfos);

    void hideLatestCoursesList();

    void showLatesCourseSubjectInfos(List<CourseSubjectInfo> latestCourseSubjectInfos);

    void hideLatesCourseSubjectInfos();

    void showRecommendCoursesList(List<LatestCourseInfo> latestCourseInfos);

    void hideRecommendCoursesList();

    void showLatestLiveList(List<PelvaDorActivityInfo> pelvaDorActivityInfos);

    void hideLatestLiveList();

    void showLatestKMList(List<KmKnowledgeDetail> kmKnowledgeDetails);

    void hideLatestKMList();

    void showOpenMobileApp(List<MobileApp> openMobileAppList);
}
