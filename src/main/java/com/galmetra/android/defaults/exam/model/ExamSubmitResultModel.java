/*
 * Model of the exam or exercise submit result screen; it holds only the presenter that creates it
 * in initModel and defines no requests.
 */
package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.exam.presenter.ExamSubmitResultPresenter;

/**
 * [考试、练习提交结果Model层]
 */

public class ExamSubmitResultModel extends BaseMVPModel {
    private ExamSubmitResultPresenter mPresenter;

    public ExamSubmitResultModel(ExamSubmitResultPresenter presenter) {
        mPresenter = presenter;
    }
}
