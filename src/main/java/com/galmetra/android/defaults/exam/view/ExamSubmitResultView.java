package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 考试、练习提交结果
 */
public interface ExamSubmitResultView extends BaseMVPView {
}
