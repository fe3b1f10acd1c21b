/*
 * View contract for the exam ranking screen. A presenter fills it through three callbacks: the
 * current user's rank, the exam summary (both from the same result object) and the ranking list.
 */
package com.galmetra.android.defaults.exam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.exam.domain.ExamRankResultInfo;
import com.galmetra.android.defaults.exam.domain.ExamRankingsInfo;

import java.util.List;

/**
 * 考试排行
 */
public interface ExamRankView extends BaseMVPView {

	void showCurrentUserRankInfo(ExamRankResultInfo rankResultInfo);

	void showExamInfo(ExamRankResultInfo rankResultInfo);

	void showRankList(List<ExamRankingsInfo> rankingLisInfo);
}
