/*
 * Single callback through which the exam or exercise result screen receives the raw response for
 * entering an exercise paper.
 */
package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.lib.base.net.BaseResponse;

/**
 * description:考试查看,练习结果页面
 *
 */
public interface ExamExerResultView extends BaseMVPView {
	void showEnterMyExercisePaper(BaseResponse<Object> paperBaseResponse);
}
