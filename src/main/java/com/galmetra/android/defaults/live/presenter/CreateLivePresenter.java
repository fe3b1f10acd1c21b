/*
 * Creates a live activity in two chained network steps. It shows progress and uploads the poster
 * file through FileUploadUtil, then writes the returned stored file id into the activity info and
 * asks CreateLiveModel to create the activity. The created PelvaDorActivityInfo goes to the view
 * through createLiveSuccess. A failure in either step is turned into an AppErrorInfo and shown,
 * and both outcomes hide the progress.
 */
package com.galmetra.android.defaults.live.presenter;

import android.util.Log;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.live.model.CreateLiveModel;
import com.galmetra.android.defaults.live.view.CreateLiveView;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 *
 * 创建直播
 * <p>
 */
public class CreateLivePresenter extends BaseMVPPresenter<CreateLiveView, CreateLiveModel> {

    public CreateLivePresenter(CreateLiveView view) {
        attachView(view);
    }

    @Override
    protected CreateLiveModel initModel() {
        return new CreateLiveModel();
    }


    //上传图片
    public void createSingleActivity(String filePath, final String usrId, final String orgId, final PelvaDorActivityInfo openPelvaDorActivity) {
        mView.showProgress();
        //先上传文件，通过RxJava的flatMap方法把数据交给另一个上游处理，最后交给一个observer
        Observable observable = FileUploadUtil.uploadFileAndGetResult(filePath,false).flatMap(new Func1<FileUploadResult, Observable<PelvaDorActivityInfo>>() {
            @Override
            public Observable<PelvaDorActivityInfo> call(FileUploadResult uploadResult) {
                String fileId = uploadResult.getStoredFileId();
                // The caller's PelvaDorActivityInfo is changed in place, so once this runs its
                // poster field holds the stored file id returned by the upload.
                openPelvaDorActivity.setPosterUrl(fileId);
                Observable observable = mModel.createSingleActivity(usrId, orgId, openPelvaDorActivity, "");
                Log.d("dbg","call");
                return observable.compose(RxJavaUtil.applySchedulersAndHandleError());
            }


        });
        // The inner create stream has already been composed with applySchedulersAndHandleError;
        // the whole chain is composed again with applySchedulers, and the subscription is kept in
        // slot 0 of mSubscription.
        mSubscription[0] = observable.compose(RxJavaUtil.applySchedulers()).subscribe(new Observer<PelvaDorActivityInfo>() {

            @Override
            public void onNext(PelvaDorActivityInfo detailInfo) {
                Log.d("dbg","onNext");
                mView.hideProgress();
                mView.createLiveSuccess(detailInfo);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppErrorInfo info = ThrowableUtil.throwableToAppErrorInfo(e);
                mView.hideProgress();
                mView.showErrorMessage(info);
            }
        });

    }
}
