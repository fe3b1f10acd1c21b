/*
 * Builds the network request behind each home-screen section. Every method looks up a Retrofit
 * service through ServiceManager and returns its Observable without subscribing. Nothing is sent
 * until the presenter subscribes. No state is kept between calls, so each call builds a new
 * request with its own parameters.
 */
package com.galmetra.android.defaults.home.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.headline.api.HeadlineService;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.home.api.HomeService;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.nc.api.NcService;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.tdlist.api.TaskService;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.biz.login.utils.NcUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 首页各区域的数据
 */
public class HomeModel extends BaseMVPModel {

    /** 首页今日任务条数 */
    private static final int TODAY_TASK_COUNT = 3;
    /** 首页最新课程条数 */
    private static final int LATEST_COURSE_COUNT = 4;

    public Observable<ResponseModel<List<MobileApp>>> getCommonModelList() {
        // Asks for the app list under the "HOME" condition for "android", passing the installed
        // version name so the server can match the client version.
        return ServiceManager.getService(SquareService.class).listMobileAppByConditionNew("HOME", "android",
                AppInfoUtil.getVersionName());
    }

    public Observable<ResponseModel<List<DailyHeadline>>> getDailyHeadlineList() {
        return ServiceManager.getService(HeadlineService.class).listLatestInfoContent();
    }

    public Observable<ResponseModel<Page<TodayTaskInfo>>> getTodayTaskList() {
        // The request is always page 1 with TODAY_TASK_COUNT rows (3). The returned page also
        // carries the total and a has-next flag, which the presenter uses for the count badge and
        // the read-more link.
        Page<TodayTaskInfo> page = new Page<>();
        page.setPageNo(1);
        page.setPageSize(TODAY_TASK_COUNT);
        return ServiceManager.getService(TaskService.class).searchMyTodayTaskPage(page, null);
    }

    public Observable<ResponseModel<List<LatestCourseInfo>>> getLatestCourses() {
        // The course count (4) is passed straight to the service as its only argument.
        return ServiceManager.getService(ElsService.class).listLatestCourse(LATEST_COURSE_COUNT);
    }

    public Observable<ResponseModel<List<RankList>>> getTopThreeRanksByType() {
        // Requests the leaders for rank type "WEEK" on "Android", with the installed version name.
        return ServiceManager.getService(HomeService.class).getTopThreeRanksByTypeNew("WEEK", "Android",
                AppInfoUtil.getVersionName());
    }

    public Observable<ResponseModel<Map<String, Long>>> getAppNoticeInfo() {
        // The reminder endpoint takes a map whose single key "appCodes" holds the list from
        // NcUtil. The answer maps string keys to counts, which HomePresenter adds up.
        Map<String, List<String>> params = new HashMap<>();
        params.put("appCodes", NcUtil.getNoticeAppCodes());
        return ServiceManager.getService(NcService.class).loadReminderByAppCode(params);
    }

    /**
     * Looks up one time micro course by id; the presenter then chooses the next screen from it.
     */
    public Observable<ResponseModel<TimeMicroCourse>> getMultitaskCourse(String courseId) {
        return ServiceManager.getService(TmcService.class).findTmCourseByCourseId(courseId);
    }
}
