/*
 * Carries out the data work for the personal-detail screen and reports each outcome back to the
 * presenter given at construction. Most calls start an Rx request through ServiceManager, switch
 * threads through RxJavaUtil, and turn a failure into an AppErrorInfo for a matching presenter
 * failure method. Four of the requests keep their Subscription in a field so that close can cancel
 * them. The three WeChat-binding methods return Observables unsubscribed, so the caller owns
 * subscription and threading. The user-info read is synchronous and copies the global user through
 * a JSON round trip.
 */
package com.galmetra.android.defaults.me.model;

import com.blankj.utilcode.util.GsonUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.FileUploadResult;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.FileUploadUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorUser;
import com.galmetra.android.defaults.me.api.MeService;
import com.galmetra.android.defaults.me.presenter.MeDetailInfoPresenter;
import com.galmetra.android.defaults.uc.api.UcService;
import com.galmetra.lib.base.GlobalData;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MeDetailInfoModel extends BaseMVPModel {
    /**
     * Receives every callback. It is set once in the constructor and never replaced.
     */
    private MeDetailInfoPresenter mMeDetailInfoPresenter;
    /**
     * Each field holds only the latest Subscription of its kind. Calling the same method again
     * overwrites the earlier handle, so close cancels only the most recent one.
     */
    private Subscription mUpdateFaceSubscription;
    private Subscription mModifySubscription;
    private Subscription mFirstImproveSubscription;
    private Subscription mUploadSubscription;


    public MeDetailInfoModel(MeDetailInfoPresenter meDetailInfoPresenter) {
        mMeDetailInfoPresenter = meDetailInfoPresenter;
    }


    public void getUserInfo(){
        // Serializing the global user to JSON and parsing it back gives a separate UserInfo
        // instance, so edits made through the presenter do not change GlobalData directly. A null
        // global user serializes to the JSON null literal, and Gson parses that back to null.
        UserInfo userInfo = GsonUtils.fromJson(GsonUtils.toJson(GlobalData.getInstance().getUserInfo()),UserInfo.class);

        // A missing user goes down the failure path with a localized message instead of passing
        // null to the success callback.
        if(userInfo == null){
            AppErrorInfo errorInfo = new AppErrorInfo();
            errorInfo.setCause(ResourcesUtils.getString(R.string.me_main_get_user_info_empty));
            mMeDetailInfoPresenter.getUserInfoFailed(errorInfo);
            return;
        }
        mMeDetailInfoPresenter.getUserInfoSuccess(userInfo);
    }

    public void getHeadImgServerUrl(final String imgPath){
        // Uses applySchedulers rather than applySchedulersAndHandleError, which is what the other
        // requests here use. Upload errors therefore reach onError in whatever form the upload
        // utility emits, before being converted.
        mUploadSubscription = FileUploadUtil.uploadFileAndGetResult(imgPath, true)
                .compose(RxJavaUtil.applySchedulers())
                .subscribe(new Observer<FileUploadResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mMeDetailInfoPresenter.getHeadImgServerPathFailed(errorInfo);
                    }

                    @Override
                    public void onNext(FileUploadResult result) {
                        // Appends a fixed suffix to the signed URL. For example, a signed URL
                        // ending in avatar.png becomes avatar.png/tiny. The stored file id is
                        // passed alongside it for the later updateUserFace call.
                        String url = result.getSignedUrl()+"/tiny";
                        String id = result.getStoredFileId();
                        mMeDetailInfoPresenter.getHeadImgServerPathSuccess(url,id);
                    }
                });
    }

    public void isFirstImprovePersonalData() {
        // The second argument is a fixed string literal. The presenter is never told the result.
        mFirstImproveSubscription = ServiceManager.getService(MeService.class)
                .isFirstImprovePersonalData(MainApplication.getCurrentUserId(), "cloudStudy")
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isFirstImprove) {
                        // The result is only printed to standard output. Nothing else reads it.
                        System.out.print(isFirstImprove);
                    }
                });
    }


    /**
     * The parameter is final because the anonymous observer captures it and stores it on success.
     */
    public void upLoadUserInfo(final UserInfo userInfo){
        mModifySubscription = ServiceManager.getService(UcService.class)
                .updateUserDetail(userInfo)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        mMeDetailInfoPresenter.upLoadUserInfoFailed(errorInfo);
                    }

                    @Override
                    public void onNext(Void none) {
                        // The new user info is stored globally before the presenter hears of
                        // success. Anything the presenter reads from MainApplication in
                        // upLoadUserInfoSuccess therefore already sees the update.
                        MainApplication.setUserInfo(userInfo);
                        mMeDetailInfoPresenter.upLoadUserInfoSuccess();
                    }
                });
    }

    /**
     * Takes the stored file id, such as the one produced by getHeadImgServerUrl.
     */
    public void updateUserFace(String id){
        mUpdateFaceSubscription = ServiceManager.getService(UcService.class)
                .updateUserFace(id)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        // Failures go to the presenter's updateUserFace method, which receives the
                        // error info.
                        mMeDetailInfoPresenter.updateUserFace(errorInfo);
                    }

                    @Override
                    public void onNext(Void none) {
                        // Success does not return a payload. The only effect is showing the
                        // novice-task dialog.
                        mMeDetailInfoPresenter.showNoviceTaskCompleteDialog();
                    }
                });
    }

    /**
     * Nothing is subscribed or scheduled here, and close does not track the result. The caller
     * must apply threading and unsubscribe. The same applies to the two methods below.
     */
    public Observable<ResponseModel<Void>> unRelatedWx(){
        return ServiceManager.getService(UcService.class)
                .unRelatedWx();
    }


    public Observable<ResponseModel<Boolean>> unRelatedEnterpriseWx(String qyWxUnionId){
        return ServiceManager.getService(UcService.class)
                .unRelatedEnterpriseWx(qyWxUnionId);
    }

    public Observable<ResponseModel<Void>> relatedWx(String openid, String unionid, String nickname, String headimgurl){
        return ServiceManager.getService(UcService.class)
                .relatedWx(openid,unionid,nickname,headimgurl);
    }

    public void close(){
        // Each handle is checked for null because its request may never have started. Handles that
        // are already unsubscribed are skipped.
        if (mUploadSubscription != null && !mUploadSubscription.isUnsubscribed()){
            mUploadSubscription.unsubscribe();
        }
        if (mModifySubscription != null && !mModifySubscription.isUnsubscribed()){
            mModifySubscription.unsubscribe();
        }
        if (mUpdateFaceSubscription != null && !mUpdateFaceSubscription.isUnsubscribed()){
            mUpdateFaceSubscription.unsubscribe();
        }
        if (mFirstImproveSubscription != null && !mFirstImproveSubscription.isUnsubscribed()){
            mFirstImproveSubscription.unsubscribe();
        }
    }

    /**
     * Its subscription is not kept in a field, so close cannot cancel this request.
     */
    public void initPelvador() {
        PelvaDorUser pelvaDorUser = new PelvaDorUser();
        pelvaDorUser.setUserId(MainApplication.getCurrentUserId());
        pelvaDorUser.setHead(MainApplication.getFaceUrl());
        // Reads MainApplication.getUserInfo without a null check, so it needs the current user to
        // be loaded before this is called.
        pelvaDorUser.setName(MainApplication.getUserInfo().getUserName());
        pelvaDorUser.setPhone(MainApplication.getUserInfo().getMobile());

        ServiceManager.getService(PelvaDorLiveService.class)
                .updateUser(pelvaDorUser, MainApplication.getCorpCode())
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        //返回参数为空，只要不走错误回调即表示向微吼平台更新了用户信息成功
                    }
                });
    }
}
