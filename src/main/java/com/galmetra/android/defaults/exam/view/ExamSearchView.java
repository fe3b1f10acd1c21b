/*
 * Callbacks for the exam search screen: the raw responses for entering an exercise paper and for
 * opening its answer page.
 */
package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.lib.base.net.BaseResponse;

/**
 * description:考试搜索页面
 *
 */
public interface ExamSearchView extends BaseMVPView {
	void showEnterMyExercisePaper(BaseResponse<Object> paperBaseResponse);
	
	void showExercisePaperErrorView(BaseResponse<Object> paperBaseResponse);
}
