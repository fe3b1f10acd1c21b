/*
 * Drives the home screen. Each public method starts one HomeModel request, runs it through
 * RxJavaUtil's scheduler and error transformer, and pushes the result into HomeView. A section is
 * shown or hidden depending on whether data came back. Most subscriptions use HomeObserver, which
 * on error hides progress and shows a general message. The rank request has its own observer, so
 * its failure is reported only in the rank area. Callbacks check mView for null because it may be
 * null when a response arrives. The methods share no state and can be called in any order.
 */
package com.galmetra.android.defaults.home.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.home.model.HomeModel;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.home.view.HomeView;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.android.mc.comp.listview.Page;

import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import rx.Observer;

public class HomePresenter extends BaseMVPPresenter<HomeView, HomeModel> {

    public HomePresenter(HomeView view) {
        attachView(view);
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    /**
     * 云设置决定是否显示AR入口
     */
    public void getARSettingStatus() {
        // The AR entry opens only when a cloud setting exists and enabledAR is exactly
        // Boolean.TRUE. A missing setting, a null flag or false all close it.
        CloudSettingBean cloudSetting = GlobalData.getInstance().getCloudSetting();
        if (cloudSetting != null && Boolean.TRUE.equals(cloudSetting.getEnabledAR())) {
            mView.openARFunction();
        } else {
            mView.closeARFunction();
        }
    }

    public void getCommonModelList() {
        mModel.getCommonModelList().compose(RxJavaUtil.<List<MobileApp>>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<List<MobileApp>>() {
                    @Override
                    public void onNext(List<MobileApp> mobileApps) {
                        // A null list is ignored and the section stays as it was. An empty list
                        // still goes through the filter and is shown.
                        if (mView != null && mobileApps != null) {
                            mView.showCommModel(MobileAppLocalDataSource.getFilterMobileApps(mobileApps));
                        }
                    }
                });
    }

    public void getDailyHeadlineList() {
        mModel.getDailyHeadlineList().compose(RxJavaUtil.<List<DailyHeadline>>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<List<DailyHeadline>>() {
                    @Override
                    public void onNext(List<DailyHeadline> headlines) {
                        if (mView == null) {
                            return;
                        }
                        // A null or empty list hides the headline section; otherwise the layout is
                        // made visible before the titles are passed in.
                        if (ListUtil.isNotEmptyList(headlines)) {
                            mView.showDailyHeadlineLayout();
                            mView.showHeadlineList(headlines);
                        } else {
                            mView.hideDailyHeadlineLayout();
                        }
                    }
                });
    }

    public void getTodayTaskList() {
        mModel.getTodayTaskList().compose(RxJavaUtil.<Page<TodayTaskInfo>>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<Page<TodayTaskInfo>>() {
                    @Override
                    public void onNext(Page<TodayTaskInfo> page) {
                        if (mView == null) {
                            return;
                        }
                        // A null page or a page without rows hides the whole task section and
                        // returns early, so the count, list and read-more updates are skipped.
                        if (page == null || !ListUtil.isNotEmptyList(page.getRows())) {
                            mView.hideTodayTaskLayout();
                            return;
                        }
                        mView.showTodayTaskLayout();
                        // The badge shows the page total, not the number of rows shown. For
                        // example, 7 open tasks with 3 rows returned shows 7, and because hasNext
                        // is true the read-more link appears.
                        mView.showUncompleteTaskCount(page.getTotal());
                        mView.showTodayTaskList(page.getRows());
                        if (page.getHasNext()) {
                            mView.showTaskReadMore();
                        } else {
                            mView.hideTaskReadMore();
                        }
                    }
                });
    }

    public void getLatestCourses() {
        mModel.getLatestCourses().compose(RxJavaUtil.<List<LatestCourseInfo>>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<List<LatestCourseInfo>>() {
                    @Override
                    public void onNext(List<LatestCourseInfo> courses) {
                        if (mView == null) {
                            return;
                        }
                        if (ListUtil.isNotEmptyList(courses)) {
                            mView.showLatestCoursesLayout();
                            mView.showLatestCoursesList(courses);
                        } else {
                            mView.hideLatestCoursesLayout();
                        }
                    }
                });
    }

    public void getTopThreeRanksByType() {
        mModel.getTopThreeRanksByType().compose(RxJavaUtil.<List<RankList>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<RankList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showRankListMessageError(ThrowableUtil.throwableToAppErrorInfo(e));
                        }
                    }

                    @Override
                    public void onNext(List<RankList> rankList) {
                        // A null list is ignored. An empty list is passed on, leaving it to the
                        // view how to render no leaders.
                        if (mView != null && rankList != null) {
                            mView.showRankListMessage(rankList);
                        }
                    }
                });
    }

    /**
     * 融云会话的未读数
     */
    public void getCurrentEimBadgeCount() {
        // Registers a RongIM listener for private and group conversations only. Nothing is fetched
        // now; the view gets a count only when RongIM calls back.
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                if (mView != null) {
                    mView.getEimNoticeCount(count);
                }
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * 提醒中心各应用的未读数之和
     */
    public void getAppNoticeInfo() {
        mModel.getAppNoticeInfo().compose(RxJavaUtil.<Map<String, Long>>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<Map<String, Long>>() {
                    @Override
                    public void onNext(Map<String, Long> noticeInfo) {
                        // Adds every value as an int and counts null values as 0. For example,
                        // {a=2, b=null, c=5} gives 7. A null map still reports 0, so the badge is
                        // always updated.
                        int count = 0;
                        if (noticeInfo != null) {
                            for (Long value : noticeInfo.values()) {
                                count += value == null ? 0 : value.intValue();
                            }
                        }
                        if (mView != null) {
                            mView.getDefaultNoticeCount(count);
                        }
                    }
                });
    }

    public void getMultitaskCourseInfo(String courseId) {
        // mView is dereferenced here without a null check, so this must be called while the view
        // is set. Progress is hidden later, in onNext or in HomeObserver.onError.
        mView.showProgress();
        mModel.getMultitaskCourse(courseId).compose(RxJavaUtil.<TimeMicroCourse>applySchedulersAndHandleError())
                .subscribe(new HomeObserver<TimeMicroCourse>() {
                    @Override
                    public void onNext(TimeMicroCourse course) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideProgress();
                        // TmcUtil decides the target screen: a course with everything completed
                        // opens the review screen, and any other course opens the multitask
                        // details screen.
                        if (TmcUtil.isCompleteAllCourse(course)) {
                            mView.navigationToTmcActionReviewActivity(course);
                        } else {
                            mView.navigationToTmcCourseMultitaskAndDetailsActivity(course);
                        }
                    }
                });
    }

    /**
     * 出错时隐藏进度并提示
     */
    private abstract class HomeObserver<T> implements Observer<T> {
        @Override
        public void onCompleted() {
        }

        /**
         * Shared failure path: it hides any progress and shows the error mapped to AppErrorInfo.
         * onCompleted does nothing, and each subclass supplies only onNext.
         */
        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.hideProgress();
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }
        }
    }
}
