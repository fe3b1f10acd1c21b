/*
 * Callbacks a presenter uses to drive the action review screen: the score loading indicator, the
 * available credit, the unlock button and hints, list refresh, and leaving the screen.
 */
package com.galmetra.android.defaults.tmc.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 微课行动回顾
 */
public interface TmcActionReviewView extends BaseMVPView {

	void backToOptionalCourseActivity();

	void showGetScoreLodingView();

	void hideGetScoreLodingView();

	void setUnlockOkBtnEnable();

	void showAvailableScore(double credit);

	void updateList();

	void showUnlockSuccessHints(String errorMsg);
}
