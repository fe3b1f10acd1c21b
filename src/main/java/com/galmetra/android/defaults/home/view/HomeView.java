/*
 * Contract the home screen implements for HomePresenter. It has show/hide toggles for each
 * section, data setters for apps, headlines, tasks, courses and ranks, two badge counts, an on/off
 * switch for the AR entry, and two navigation targets for a time micro course. For each section
 * the presenter calls the show toggle before passing the data.
 */
package com.galmetra.android.defaults.home.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;

import java.util.List;

public interface HomeView extends BaseMVPView {

    void openARFunction();

    void closeARFunction();

    void showCommModel(List<MobileApp> homeCommmodules);

    void showHeadlineList(List<DailyHeadline> events);

    void showDailyHeadlineLayout();

    void hideDailyHeadlineLayout();

    void showTodayTaskLayout();

    void hideTodayTaskLayout();

    /**
     * Receives the page total from the server, which can be larger than the number of rows passed
     * to showTodayTaskList.
     */
    void showUncompleteTaskCount(int unCompletedTaskCount);

    void showTodayTaskList(List<TodayTaskInfo> todayTaskInfoList);

    void showTaskReadMore();

    void hideTaskReadMore();

    void showLatestCoursesLayout();

    void hideLatestCoursesLayout();

    void showLatestCoursesList(List<LatestCourseInfo> elsCourseInfo);

    /**
     * Receives the sum of all reminder counts, with null entries counted as 0.
     */
    void getDefaultNoticeCount(int unreadCount);

    /**
     * Called from the RongIM unread-count listener for private and group conversations.
     */
    void getEimNoticeCount(int count);

    void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse);

    void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse);

    void showRankListMessage(List<RankList> rankList);

    void showRankListMessageError(AppErrorInfo errorInfo);
}
