/*
 * View contract for the headline news list. It adds nothing to BaseMVPView.
 */
package com.galmetra.android.defaults.headline.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

public interface HeadlineNewsView extends BaseMVPView {
}
