/*
 * Loads the list of hot tags from TmcService and passes it to the presenter, reporting a request
 * error or an empty or null list through getHotTagsFailed. The subscription is not kept, and
 * detachModel does nothing.
 */
package com.galmetra.android.defaults.tmc.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tmc.api.TmcService;
import com.galmetra.android.defaults.tmc.presenter.TmcCourseSearchPresenter;

import java.util.List;

import rx.Observer;

/**
 * <p>
 * TMC课程搜索结果model
 * </p>
 */
public class TmcCourseSearchModel extends BaseMVPModel {

    private TmcCourseSearchPresenter mTmcCourseSearchPresenter;

    public TmcCourseSearchModel(TmcCourseSearchPresenter tmcCourseSearchPresenter) {
        mTmcCourseSearchPresenter = tmcCourseSearchPresenter;
    }

    /**
     * 获取热门标签
     */
    public void getHotTags() {
        // Runs with the schedulers and error handling set by
        // RxJavaUtil.applySchedulersAndHandleError. Each emitted list goes through onNext, and any
        // thrown error is turned into an AppErrorInfo by ThrowableUtil.
        ServiceManager.getService(TmcService.class)
                .listHotTag()
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        mTmcCourseSearchPresenter.getHotTagsFailed(appErrorInfo);
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Lists that ListUtil.isNotEmptyList rejects go to the failure path
                        // instead of getHotTagsSuccess, so the presenter's success method is not
                        // called for them.
                        if (ListUtil.isNotEmptyList(strings)) {
                            mTmcCourseSearchPresenter.getHotTagsSuccess(strings);
                        } else {
                            AppErrorInfo appErrorInfo = new AppErrorInfo();
                            // The cause text is a fixed Chinese string here rather than a string
                            // resource, so it is not localized.
                            appErrorInfo.setCause("获取热门标签为空");
                            mTmcCourseSearchPresenter.getHotTagsFailed(appErrorInfo);
                        }
                    }
                });

    }

    /**
     * The body is empty, and no subscription is held, so there is nothing to cancel.
     */
    @Override
    protected void detachModel() {

    }
}
