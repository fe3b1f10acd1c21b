/*
 * Callbacks the presenter uses to hand results back to the exam detail screen: the exam info, two
 * raw paper responses, and a message to show in a dialog.
 */
package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.lib.base.net.BaseResponse;

/**
 * 考试详情界面
 */
public interface ExamDetailView extends BaseMVPView {
	void showExamDetail(ExamInfoNew examInfo);
	void enterMyExamPaperResult(BaseResponse<Object> paperBaseResponse);
	void myExamPaperViewResult(BaseResponse<Object> paperBaseResponse);
	void showMsgDialog(String msg);
}
