/*
 * Loads the user's novice coin tasks, then fetches the app catalogue and uses it to filter and
 * order them before handing the result to MeMyTaskPresenter. Control runs from loadMyTaskInfo to
 * filterAndSortByRemote to filterAndSort, and each network step starts only inside the previous
 * step's onNext. Every failure, whether an error or an empty list, goes to loadMyTaskInfoFailed.
 * Both requests are kept in one lazily created CompositeSubscription, which detachModel cancels
 * together.
 */
package com.galmetra.android.defaults.me.model;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.me.api.MeService;
import com.galmetra.android.defaults.me.presenter.MeMyTaskPresenter;
import com.galmetra.android.defaults.me.repository.NoviceLocalDataSource;
import com.galmetra.android.defaults.square.api.SquareService;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.bean.MobileCategoryAppBean;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MeMyTaskModel extends BaseMVPModel {

    private MeMyTaskPresenter             mPresenter;
    /**
     * Created on the first addSubscription call and never reset to null, so it holds every request
     * started since then.
     */
    private CompositeSubscription mCompositeSubscription;

    public MeMyTaskModel(MeMyTaskPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void detachModel() {
        // The null check covers a model that is detached before any load has started.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            // A RxJava 1 CompositeSubscription that has been unsubscribed cancels anything added
            // to it later, so requests started after detach are dropped at once.
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void loadMyTaskInfo() {
        addSubscription(ServiceManager.getService(MeService.class)
                                .listMcCoinTaskByUserId("NEWBIE_TASK", "APP")
                                .compose(RxJavaUtil.applySchedulersAndHandleError())
                                .subscribe(new Subscriber<List<NoviceTask>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadMyTaskInfoFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                                    }

                                    @Override
                                    public void onNext(List<NoviceTask> noviceTasks) {
                                        // An empty or missing task list is reported as the generic
                                        // network error, because loadMyTaskInfoFailed receives
                                        // null.
                                        if (ListUtil.isEmptyList(noviceTasks)) {
                                            loadMyTaskInfoFailed(null);
                                        } else {
                                            // The task list is carried into the second request so
                                            // that it can be filtered once the app catalogue
                                            // arrives.
                                            filterAndSortByRemote(noviceTasks);
                                        }
                                    }
                                }));
    }

    /**
     * 远程获取 应用 后，根据本地的功能开关和应用进行再次过滤，然后再进行排序
     */
    private void filterAndSortByRemote(final List<NoviceTask> noviceTask) {
        addSubscription(ServiceManager.getService(SquareService.class)
                                .listMobileAppCategoryByConditionNew("ALL",
                                                                     "android",
                                                                     AppInfoUtil.getVersionName())
                                .compose(RxJavaUtil.applySchedulersAndHandleError())
                                .subscribe(new Subscriber<List<MobileCategoryAppBean>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        loadMyTaskInfoFailed(ThrowableUtil.throwableToAppErrorInfo(e));
                                    }

                                    @Override
                                    public void onNext(List<MobileCategoryAppBean> appCategoryList) {
                                        // The category list is turned into MobileApp entries here;
                                        // filterAndSort only checks their app codes.
                                        final List<MobileApp> mobileAppList = MobileAppLocalDataSource.getMobileAppList(appCategoryList);
                                        if (ListUtil.isEmptyList(mobileAppList)) {
                                            // With no apps, nothing can be matched against the
                                            // tasks, so this ends as a failure with the default
                                            // message.
                                            loadMyTaskInfoFailed(null);
                                        } else {
                                            //保存到本地
                                            MobileAppLocalDataSource.saveMobileAppList(mobileAppList);
                                            //再过滤
                                            filterAndSort(noviceTask, mobileAppList);
                                        }
                                    }
                                }));
    }

    /**
     * 过滤并且排序
     */
    private void filterAndSort(List<NoviceTask> noviceTasks, List<MobileApp> mobileList) {
        //过滤一些远程控制的功能
        filterWithConditions(noviceTasks,
                             !FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY),
                             "TASK_SEND_COLLEAGUE_CIRCLE");
        // Each release switch that is off removes its matching task names from the list in place,
        // so the same list object later goes to the presenter.
        filterWithConditions(noviceTasks,
                             !FunctionReleaseUtils.isReleaseFunction(FunctionName.LISTEN_UP),
                             "TASK_SHARE_SGQT");
        filterWithConditions(noviceTasks,
                             !FunctionReleaseUtils.isReleaseFunction(FunctionName.WELFARE),
                             "TASK_IMALL_BUY");
        //过滤一些未开启的功能
        boolean kmUserVisible = false;
        boolean qaWendaVisible = false;
        boolean upMyCourseVisible = false;
        // One pass sets a flag whenever any app in the catalogue has the given code; duplicate
        // codes change nothing.
        for (int i = 0; i < mobileList.size(); i++) {
            final String appCode = mobileList.get(i).getAppCode();
            if ("km_user".equals(appCode)) {
                kmUserVisible = true;
            } else if ("qa_wenda".equals(appCode)) {
                qaWendaVisible = true;
            } else if ("up_my_course".equals(appCode)) {
                upMyCourseVisible = true;
            }
        }
        filterWithConditions(noviceTasks, !kmUserVisible, "TASK_KM_SHARE", "TASK_KM_DOWNLOAD");
        filterWithConditions(noviceTasks,
                             !qaWendaVisible,
                             "TASK_QA_ANSWER_QUESTIONS",
                             "TASK_QA_ASK_QUESTIONS");
        filterWithConditions(noviceTasks, !upMyCourseVisible, "TASK_COMPLETE_COURSE");
        // The condition is a constant true, so this task name is removed on every load.
        filterWithConditions(noviceTasks, true, "TASK_LOOK_XMALL_COURSE");
        //进行金币任务的排序
        Collections.sort(noviceTasks, new Comparator<NoviceTask>() {
            // Unfinished tasks have a status of false. A pair with an unfinished left task and a
            // finished right task gets -1. Every other pair gets 1, including two tasks with the
            // same status.
            @Override
            public int compare(NoviceTask lhs, NoviceTask rhs) {
                //状态是未完成的排在前面
                return !lhs.getAccountTaskStatus() && rhs.getAccountTaskStatus() ? -1 : 1;
            }
        });
        // The statuses are saved after filtering and sorting, so only tasks that survive the
        // filters are stored.
        NoviceLocalDataSource.saveAllTaskStatus(noviceTasks);
        mPresenter.loadMyTaskInfoSuccess(noviceTasks);
    }

    /**
     * 过滤相关任务
     */
    private void filterWithConditions(List<NoviceTask> details,
                                      boolean conditions,
                                      String... types) {
        // The list is only changed when the condition holds. A single probe object is reused, and
        // its name is changed for each type.
        if (conditions) {
            NoviceTask task = new NoviceTask();
            for (String s : types) {
                task.setCoinTaskName(s);
                // List.remove(Object) drops only the first entry equal to the probe, so the match
                // depends on how NoviceTask defines equality.
                details.remove(task);
            }
        }
    }

    private void loadMyTaskInfoFailed(AppErrorInfo appErrorInfo) {
        // A null error comes from an empty result rather than an exception, and it is replaced by
        // the network_exception string so the presenter always gets a cause.
        if (appErrorInfo == null) {
            appErrorInfo = new AppErrorInfo();
            appErrorInfo.setCause(ResourcesUtils.getString(R.string.network_exception));
        }
        mPresenter.loadMyTaskInfoFailed(appErrorInfo);
    }
}
