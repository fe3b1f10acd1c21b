/*
 * Wraps the two paged list requests of the exam home screen: one for exams filtered by a type code
 * and one for exercises. Each method returns the ExamService Observable as it is.
 * ExamIndexPresenter builds this model in initModel, passes itself to the constructor and
 * subscribes to the results.
 */
package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.exam.api.ExamService;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.android.defaults.exam.presenter.ExamIndexPresenter;

import java.util.List;

import rx.Observable;

public class ExamIndexModel extends BaseMVPModel {
    /**
     * Back reference to the presenter that created this model, set once in the constructor.
     */
    private ExamIndexPresenter mExamIndexPresenter;
    public ExamIndexModel(ExamIndexPresenter examndexPresenter) {
        mExamIndexPresenter = examndexPresenter;
    }

    /**
     * 解绑View
     */
    @Override
    protected void detachModel() {
        super.detachModel();
    }

    /**
     * 获取exam列表
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ResponseModel<List<ExamInfoNew>>> getMyExamList(int type, int pageNo, int pageSize){
        // type, pageNo and pageSize go to the service unchanged, and no bounds are checked here.
        return ServiceManager.getCallService(ExamService.class).getMyExamList(type, pageNo, pageSize);
    }

    /**
     * 获取exercise列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ResponseModel<List<Exercise>>> getMyExerList(int pageNo, int pageSize){
        return ServiceManager.getCallService(ExamService.class).getMyExerList(pageNo, pageSize);
    }
}
