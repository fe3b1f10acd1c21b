/*
 * Drives the exam detail screen. Exam details and confirmation codes come through ExamDetailModel
 * on RxJava 1, while entering or viewing a paper and checking a code go through ExamDetail2Model
 * on RxJava 3. RxJava 1 subscriptions go into the inherited mSubscription slots. Both paper
 * requests share the single paperDisposable, so starting one cancels any paper request still
 * running, and detachView disposes it. Results and errors end in ExamDetailView methods.
 */
package com.galmetra.android.defaults.exam.presenter;

import android.util.Log;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.model.ExamDetail2Model;
import com.galmetra.android.defaults.exam.model.ExamDetailModel;
import com.galmetra.android.defaults.exam.view.ExamDetailView;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.net.BaseResponse;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import rx.Observable;
import rx.Observer;

/**
 * [考试详情 Presenter]
 *
 */
public class ExamDetailPresenter extends BaseMVPPresenter<ExamDetailView, ExamDetailModel> {

    private static final String TAG = "ExamDetailPresenter";

    /**
     * Shared by enterMyExamPaper and myExamPaperView, so at most one of those two requests is live
     * at a time.
     */
    private Disposable paperDisposable;

    /**
     * Second model, on RxJava 3, for the paper and code check calls; it is created with the
     * presenter and is separate from mModel, which initModel supplies.
     */
    private ExamDetail2Model examModel = new ExamDetail2Model();

    public ExamDetailPresenter(ExamDetailView examDetailView) {
        attachView(examDetailView);
    }

    @Override
    protected ExamDetailModel initModel() {
        return new ExamDetailModel();
    }

    @Override
    public void detachView() {
        // Disposes the paper request before the base class detaches the view, so its callbacks
        // stop reaching a view that is going away.
        if (paperDisposable != null) {
            paperDisposable.dispose();
        }
        super.detachView();
    }

    public void getViewExam(String examId){
        Observable<ResponseModel<ExamInfoNew>> observable = mModel.getViewExam(examId);
        // Slot 0 holds the detail request and slot 1 the confirmation code request, so calling
        // either method again overwrites only its own slot. The compose step turns the
        // ResponseModel stream into a stream of the bare ExamInfoNew. Progress shows on subscribe
        // and hides after completion or error.
        mSubscription[0] = observable
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .doOnSubscribe(() -> mView.showProgress())
                .doAfterTerminate(() -> mView.hideProgress())
                .subscribe(new Observer<ExamInfoNew>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ExamInfoNew examInfoNew) {
                        // A null payload leaves the screen unchanged and shows no error.
                        if (examInfoNew != null) {
                            mView.showExamDetail(examInfoNew);
                        }
                    }
                });
    }

    public void sendConfirmCode(String examId) {
        Observable<ResponseModel<Object>> observable = mModel.sendConfirmCode(examId);
        mSubscription[1] = observable
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The send result is ignored; only a failure reaches the view, as an error
                    // message.
                    @Override
                    public void onNext(Object responseModel) {
                    }
                });
    }

    public void enterMyExamPaper(String confirmCode, String examId, String autograpImg, String electronicPicture) {
        mView.showProgress();
        // Cancels an earlier enterMyExamPaper or myExamPaperView call still in flight, so an older
        // response cannot land after a newer request.
        if (paperDisposable != null && !paperDisposable.isDisposed()) {
            paperDisposable.dispose();
        }
        paperDisposable = examModel.enterMyExamPaper(confirmCode, examId, autograpImg, electronicPicture)
                .subscribe(response -> {
                    mView.hideProgress();
                    // SUCCESS passes the whole response to the view, and BUSINIESS_ERROR shows the
                    // server message as a toast. Code 2010 shows that message in a dialog, and any
                    // other code shows the generic request_error string.
                    if (response.getCode() == AppErrorCode.SUCCESS) {
                        mView.enterMyExamPaperResult(response);
                    } else if (response.getCode() == AppErrorCode.BUSINIESS_ERROR) {
                        mView.showToast(response.getMsg());
                    } else if (response.getCode() == 2010) {
                        mView.showMsgDialog(response.getMsg());
                    } else {
                        mView.showToast(ResourcesUtils.getString(com.galmetra.android.defaults.R.string.request_error));
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                        // Stream errors show the throwable's own message as a toast.
                        mView.showToast(throwable.getMessage());
                    }
                });
    }

    public void myExamPaperView(String examId) {
        mView.showProgress();
        if (paperDisposable != null && !paperDisposable.isDisposed()) {
            paperDisposable.dispose();
        }
        paperDisposable = examModel.myExamPaperView(examId)
                .subscribe(response -> {
                    mView.hideProgress();
                    // The response goes to the view whatever its code, with no code check as in
                    // enterMyExamPaper.
                    mView.myExamPaperViewResult(response);
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                });
    }

    public io.reactivex.rxjava3.core.Observable<Boolean> validEmsConfirmCode(String confirmCode, String examId) {
        // Returns the mapped stream without subscribing. The caller gets true only when the
        // response code equals AppErrorCode.SUCCESS and false for any other code, and stream
        // errors pass through map unchanged.
        return examModel.validEmsConfirmCode(confirmCode, examId)
                .map(new Function<BaseResponse<Object>, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponse<Object> objectBaseResponse) throws Throwable {
                        // The full response is logged only while the debug flag is on.
                        if (CommonConstant.getDebugMode()) {
                            Log.d(TAG, "validEmsConfirmCode apply:" + objectBaseResponse.toString());
                        }
                        int code = objectBaseResponse.getCode();
                        if (code == AppErrorCode.SUCCESS) {
                            return true;
                        }
                        return false;
                    }
                });
    }
}
