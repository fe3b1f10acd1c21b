/*
 * Marker view contract for the course summary; it adds nothing to BaseMVPView.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

public interface ElsDetailSummaryView extends BaseMVPView {
}
