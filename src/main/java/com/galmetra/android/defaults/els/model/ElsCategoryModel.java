/*
 * Loads the child categories of one parent category for its presenter. getSubCategory requests
 * them from ElsService, passes the call through RxJavaUtil's shared transformer, and keeps the
 * subscription in the inherited mSubscription field. The list arrives at getSubCategorySuccess,
 * and errors are converted to a full AppErrorInfo for getSubCategoryFailed.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.CourseCategory;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.defaults.els.presenter.ElsCategoryPresenter;

import java.util.List;

import rx.Observer;

public class ElsCategoryModel extends BaseMVPModel {
    private ElsCategoryPresenter mElsCategoryPresenter;

    public ElsCategoryModel(ElsCategoryPresenter mElsCategoryPresenter) {
        this.mElsCategoryPresenter = mElsCategoryPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();
    }


    public void getSubCategory(String parentId) {
        ElsService mElsService = ServiceManager.getService(ElsService.class);
        // Assigning mSubscription replaces any earlier reference, so calling this twice leaves
        // only the latest request held in the field.
        mSubscription = mElsService.listChildrenCategory(parentId).compose(RxJavaUtil.<List<CourseCategory>>applySchedulersAndHandleError()).subscribe(new Observer<List<CourseCategory>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The whole converted AppErrorInfo is handed over, not just its cause.
                mElsCategoryPresenter.getSubCategoryFailed(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(List<CourseCategory> elsCategory) {
                mElsCategoryPresenter.getSubCategorySuccess(elsCategory);
            }
        });

    }
}
