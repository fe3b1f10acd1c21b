/*
 * Sends Link meeting and terminal requests for the video screen and reports results to the
 * LinkVideoPresenter given at construction. Each public method gets LinkService from
 * ServiceManager, applies the RxJavaUtil scheduler-and-error transformer and subscribes an
 * Observer. Only onNext calls the presenter; onError converts or logs the throwable. Three of the
 * four requests keep their Subscription in a dedicated field that detachModel cancels, while
 * attendMeeting uses the inherited mSubscription.
 */
package com.galmetra.android.defaults.link.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.presenter.LinkVideoPresenter;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class LinkVideoModel extends BaseMVPModel {

    /**
     * Log tag for the debug lines written by bindUserLink.
     */
    private static final String TAG = "LinkVideoModel";
    private LinkVideoPresenter linkVideoPresenter;
    /**
     * There is one handle per request kind. A repeat call replaces the field, so detachModel can
     * cancel only the latest request of that kind.
     */
    private Subscription mLogoutMeetingSubscription;
    private Subscription mBindUserLinkSubscription;
    private Subscription mAttendUserIdSubscription;

    public LinkVideoModel(LinkVideoPresenter linkVideoPresenter) {
        this.linkVideoPresenter = linkVideoPresenter;
    }

    @Override
    protected void detachModel() {
        super.detachModel();

        // Null means the request was never started, and the isUnsubscribed check skips requests
        // that already finished or were cancelled.
        if (mLogoutMeetingSubscription != null && !mLogoutMeetingSubscription.isUnsubscribed()) {
            mLogoutMeetingSubscription.unsubscribe();
        }
        if (mBindUserLinkSubscription != null && !mBindUserLinkSubscription.isUnsubscribed()) {
            mBindUserLinkSubscription.unsubscribe();
        }
        if (mAttendUserIdSubscription != null && !mAttendUserIdSubscription.isUnsubscribed()) {
            mAttendUserIdSubscription.unsubscribe();
        }
    }


    /**
     * 会议注销
     */
    public void logoutMeeting(String referId, String referType, String meetingId) {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        // The three identifiers are forwarded as given. The Observable emits Void, so onNext
        // carries no data and only signals success.
        mLogoutMeetingSubscription = linkService.logoutMeeting(referId, referType, meetingId)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The converted AppErrorInfo is not used, so on failure the presenter gets
                        // no callback.
                        ThrowableUtil.throwableToAppErrorInfo(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        linkVideoPresenter.logoutMeetingSuccess();
                    }
                });
    }

    /**
     * 参加会议
     */
    public void attendMeeting(String referId, String referType, String meetingId) {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        // The handle goes into the inherited mSubscription rather than a field of this class, so
        // the checks in detachModel above do not cancel it.
        mSubscription = linkService.attendMeeting(referId, referType, meetingId)
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.throwableToAppErrorInfo(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        linkVideoPresenter.attendMeetingSuccess();
                    }
                });
    }

    /**
     * 绑定用户与Link终端关系
     */
    public void bindUserLink(String userId, String myNumber, String number) {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        // userId, myNumber and number are forwarded unchanged. The presenter is told of success
        // before the String reply is logged at debug level, and a failure is only logged.
        mBindUserLinkSubscription = linkService.bindUserLink(userId, myNumber, number)
                .compose(RxJavaUtil.<String>applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug(TAG, "LinkVideoModel onError:" + ThrowableUtil.throwableToAppErrorInfo(e).toString());
                    }

                    @Override
                    public void onNext(String aVoid) {
                        linkVideoPresenter.attendMeetingSuccess();
                        LogUtil.debug(TAG, "LinkVideoModel onNext:" + aVoid);
                    }
                });
    }

    /**
     * 获取终端接入用户id
     */
    public void getAttendUserId(String number) {
        LinkService linkService = ServiceManager.getService(LinkService.class);
        // The List<String> reaches getAttendUserIdSuccess as is, with no null or empty check here.
        // Failures are converted and go no further.
        mAttendUserIdSubscription = linkService.getAttendUserId(number)
                .compose(RxJavaUtil.<List<String>>applySchedulersAndHandleError())
                .subscribe(new Observer<List<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.throwableToAppErrorInfo(e);
                    }

                    @Override
                    public void onNext(List<String> stringList) {
                        linkVideoPresenter.getAttendUserIdSuccess(stringList);
                    }
                });
    }

}
