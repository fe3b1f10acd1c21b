/*
 * Presenter of the exam or exercise submit result screen; it attaches the view at construction and
 * defines no requests of its own.
 */
package com.galmetra.android.defaults.exam.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.exam.model.ExamSubmitResultModel;
import com.galmetra.android.defaults.exam.view.ExamSubmitResultView;

/**
 * [考试、练习提交结果Presenter]
 */

public class ExamSubmitResultPresenter extends BaseMVPPresenter<ExamSubmitResultView, ExamSubmitResultModel> {

    public ExamSubmitResultPresenter(ExamSubmitResultView submitResultView) {
        attachView(submitResultView);
    }

    @Override
    protected ExamSubmitResultModel initModel() {
        // Passes itself so that the model holds its presenter.
        return new ExamSubmitResultModel(this);
    }

}
