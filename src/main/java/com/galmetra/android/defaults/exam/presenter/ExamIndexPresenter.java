/*
 * Feeds the exam home screen. Paged exam and exercise lists come from ExamIndexModel on RxJava 1,
 * and entering an exercise paper or opening its error view goes through ExamDetail2Model on RxJava
 * 3. The list requests keep their subscriptions in mSubscription slots 0 and 1. The paper calls
 * keep no handle and rely on null checks of mView in their callbacks. Each path ends in an
 * ExamIndexView method for data, emptiness or errors.
 */
package com.galmetra.android.defaults.exam.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.defaults.exam.model.ExamDetail2Model;
import com.galmetra.android.defaults.exam.model.ExamIndexModel;
import com.galmetra.android.defaults.exam.view.ExamIndexView;

import java.util.List;

import rx.Observable;
import rx.Observer;

public class ExamIndexPresenter extends BaseMVPPresenter<ExamIndexView, ExamIndexModel> {

    private ExamDetail2Model examModel = new ExamDetail2Model();

    public ExamIndexPresenter(ExamIndexView examIndexView) {
        attachView(examIndexView);
    }

    @Override
    protected ExamIndexModel initModel() {
        return new ExamIndexModel(this);
    }

    public void getMyExamList(int type, int pageNo, int pageSize) {
        Observable<ResponseModel<List<ExamInfoNew>>> observable = mModel.getMyExamList(type,pageNo, pageSize);
        // Slot 0 belongs to the exam list, so a new page request replaces the reference to the
        // previous one. The compose step yields the bare list from the ResponseModel.
        mSubscription[0] = observable.compose(RxJavaUtil.<List<ExamInfoNew>>applySchedulersAndHandleError()).subscribe(new Observer<List<ExamInfoNew>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(List<ExamInfoNew> examInfoNews) {
                // A null list marks the screen empty with flag true; an empty but non-null list
                // still goes to showMyExamList.
                if (examInfoNews != null) {
                    mView.showMyExamList(examInfoNews);
                }else{
                    mView.isEmpty(true);
                }
            }

        });
    }

    public void getMyExerList( int pageNo, int pageSize) {
        Observable<ResponseModel<List<Exercise>>> observable = mModel.getMyExerList(pageNo, pageSize);
        // Slot 1 belongs to the exercise list.
        mSubscription[1] = observable.compose(RxJavaUtil.<List<Exercise>>applySchedulersAndHandleError()).subscribe(new Observer<List<Exercise>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(e));
            }

            @Override
            public void onNext(List<Exercise> exerciseList) {
                // A null list here calls isEmpty(false), the opposite flag from the exam list
                // path.
                if (exerciseList != null) {
                    mView.showMyExerList(exerciseList);
                }else{
                    mView.isEmpty(false);
                }
            }

        });
    }

    /**
     * The int version is sent as its decimal string; for example, 3 becomes "3".
     */
    public void getEnterMyExercisePaper(String exerciseId, int version) {
        mView.showProgress();
        examModel.getEnterMyExercisePaper(exerciseId, String.valueOf(version))
                .subscribe(response -> {
                    if (mView != null) {
                        mView.hideProgress();
                        // A failed response with a message shows that message as a short toast and
                        // stops. A failed response with an empty message still goes to
                        // showEnterMyExercisePaper, as does every successful one.
                        if (!response.isSuccessful() && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                            return;
                        }
                        mView.showEnterMyExercisePaper(response);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }
                });
    }

    public void getExercisePaperErrorView(String exerciseId, int version) {
        mView.showProgress();
        examModel.getExercisePaperErrorView(exerciseId, String.valueOf(version))
                .subscribe(response -> {
                    if (mView != null) {
                        mView.hideProgress();
                        // The response reaches the view without any success check, unlike
                        // getEnterMyExercisePaper.
                        mView.showExercisePaperErrorView(response);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMessage(ThrowableUtil.throwableToAppErrorInfo(throwable));
                    }
                });
    }
}
