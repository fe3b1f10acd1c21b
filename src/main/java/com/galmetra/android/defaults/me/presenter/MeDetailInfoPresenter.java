/*
 * Connects the detail-info view to MeDetailInfoModel. Most methods forward a view request to the
 * model or pass a model result back to the view. The WeChat and enterprise WeChat bind and unbind
 * calls are subscribed here instead, with their Subscriptions stored in slots of the inherited
 * mSubscription array. Every request that shows progress hides it on both success and failure.
 */
package com.galmetra.android.defaults.me.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.me.model.MeDetailInfoModel;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.me.view.MeDetailInfoView;
import com.galmetra.lib.base.utils.TbcSPUtils;

import rx.Observable;
import rx.Observer;

public class MeDetailInfoPresenter extends BaseMVPPresenter<MeDetailInfoView, MeDetailInfoModel> implements IMeDetailInfoPresenter{

    public MeDetailInfoPresenter(MeDetailInfoView baseView) {
        // The view is attached at construction, so every callback below can use mView.
        super.attachView(baseView);
    }

    public void getUserInfo(){
        mModel.getUserInfo();
    }

    public void getHeadImgServerPath(String localHeadImgPath){
        mModel.getHeadImgServerUrl(localHeadImgPath);
    }

    public void isFirstImprovePersonalData(){
        mModel.isFirstImprovePersonalData();
    }

    public void upLoadUserInfo(UserInfo userInfo){
        // Progress is shown before the upload starts and is hidden by whichever callback the model
        // calls next.
        mView.showProgress();
        mModel.upLoadUserInfo(userInfo);
    }

    public void upLoadUserInfoFailed(AppErrorInfo errorInfo){
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
        mView.returnBackAfterModify();    //失败的话也得关闭页面
    }

    /**
     * Unlike a failed upload, a failed face update only reports the error and leaves the page
     * open.
     */
    public void updateUserFace(AppErrorInfo errorInfo){
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    public void upLoadUserInfoSuccess(){
        mView.hideProgress();
        mView.returnBackAfterModify();
    }

    @Override
    protected MeDetailInfoModel initModel() {
        // The model gets this presenter as the target for its success and failure callbacks.
        return new MeDetailInfoModel(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        mView.showInfo(userInfo);
    }

    @Override
    public void getUserInfoFailed(AppErrorInfo errorInfo) {
        mView.showErrorMessage(errorInfo);
    }

    @Override
    public void getHeadImgServerPathSuccess(String serverPath, String headPicId) {
        // The view gets the server URL, while the model is given the picture id to record as the
        // user's face, followed by the initPelvador call.
        mView.updateHeadImgInfo(serverPath);
        mModel.updateUserFace(headPicId);
        //初始化微吼
        mModel.initPelvador();
    }

    @Override
    public void getHeadImgServerPathFailed(AppErrorInfo errorInfo) {
        mView.showErrorMessage(errorInfo);
    }

    public void showNoviceTaskCompleteDialog(){
        // The task code and the page code passed here are the ones NoviceTaskUtil uses to report
        // the completed head-image upload task.
        NoviceTaskUtil.noviceTaskCompleted(mView.getContext(), "TASK_UPLOAD_HEAD_PHONE",
                "app_me");
    }

    /**
     * 将登陆用户和企业微信解绑
     */
    public void unRelatedEnterpriseWx (String unionId) {
        mView.showProgress();
        Observable<ResponseModel<Boolean>> observable = mModel.unRelatedEnterpriseWx(unionId);
        // unRelatedEnterpriseWx and unRelatedWx both write slot 1, so starting one replaces the
        // stored reference to the other.
        mSubscription[1] = observable.compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                    // On error, the view receives false, just as it would for a failed result, so
                    // one callback covers both outcomes.
                    mView.unRelatedEnterpriseWx(false);
                }

                @Override
                public void onNext(Boolean isSucceed) {
                    mView.hideProgress();
                    mView.unRelatedEnterpriseWx(isSucceed);
                }
            });
    }
/**
 * 将登陆用户和微信解绑
 */
public void unRelatedWx () {
        mView.showProgress();
        Observable<ResponseModel<Void>> observable = mModel.unRelatedWx();
        // The response body is Void, so reaching onNext itself is what counts as a successful
        // unbind.
        mSubscription[1] = observable.compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
        .subscribe(new Observer<Void>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
        mView.hideProgress();
        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
        mView.unRelatedWx(false);
        }

        @Override
        public void onNext(Void aVoid) {
        mView.hideProgress();
        mView.unRelatedWx(true);
        //解绑后将本地缓存的微信相关信息移除
            TbcSPUtils.getSP().remove("wechat_open_id");
            TbcSPUtils.getSP().remove("wechat_union_id");
            TbcSPUtils.getSP().remove("wechat_nickname");
            TbcSPUtils.getSP().remove("wechat_head_img_url");
        }
        });
        }

        /**
         * 将登陆用户和微信绑定
         */
        public void relatedWx (final String openid, final String unionid, final String nickname, final String headimgurl) {
        mView.showProgress();
        Observable<ResponseModel<Void>> observable = mModel.relatedWx(openid, unionid, nickname, headimgurl);
        // This call uses its own slot 2 so that a pending bind is not overwritten by an unbind
        // reference.
        mSubscription[2] = observable.compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
        .subscribe(new Observer<Void>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
        mView.hideProgress();
        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
        // On failure the view gets empty strings in place of the nickname and avatar URL. On
        // success it gets the values passed in by the caller.
        mView.isRelatedWx(false, "", "");
        }

        @Override
        public void onNext(Void aVoid) {
        mView.hideProgress();
        mView.isRelatedWx(true, nickname, headimgurl);
        }
        });
        }
        }
