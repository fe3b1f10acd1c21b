/*
 * Callbacks for the exam list screen: separate lists of exams and exercises, a flag for the empty
 * state, and raw responses for entering an exercise and for opening its answer page.
 */
package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.domain.Exercise;
import com.galmetra.lib.base.net.BaseResponse;

import java.util.List;

/**
 * 理论考试列表
 */
public interface ExamIndexView extends BaseMVPView {

	void showMyExamList(List<ExamInfoNew> list);

	void showMyExerList(List<Exercise> list);

	void isEmpty(boolean isEmpty);
	/**
	 * 进入练习返回数据
	 */
	void showEnterMyExercisePaper(BaseResponse<Object> paperBaseResponse);
	
	/**
	 * 练习答案页面返回数据
	 */
	void showExercisePaperErrorView(BaseResponse<Object> paperBaseResponse);

}
