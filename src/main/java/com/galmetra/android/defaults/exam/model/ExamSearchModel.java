/*
 * Model of the exam search screen that holds only the presenter reference passed in by
 * ExamSearchPresenter.initModel; that presenter fetches its data through ExamDetail2Model instead.
 */
package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.exam.presenter.ExamSearchPresenter;

public class ExamSearchModel extends BaseMVPModel {
    private ExamSearchPresenter mExamSearchPresenter;
    public ExamSearchModel(ExamSearchPresenter examSearchPresenter) {
        mExamSearchPresenter = examSearchPresenter;
    }
    /**
     * 解绑View
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

}
