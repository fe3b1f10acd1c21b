/*
 * Callbacks after adding a score: show a success tip, then return to the live show.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 现场秀加分
 */
public interface TamLiveShowAddScoreView extends BaseMVPView {

    void showSuccessTip();

    void backToLiveShow();
}
