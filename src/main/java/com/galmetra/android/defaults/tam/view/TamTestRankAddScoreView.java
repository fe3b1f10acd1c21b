/*
 * Callbacks a presenter uses to refresh the add-score button, reset the OK button and show a
 * success tip.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 排名加分View
 *
 */
public interface TamTestRankAddScoreView extends BaseMVPView {

    void updateAddScoreBtnState();

    void resetOkBtn();

    void showSuccessTip();
}
