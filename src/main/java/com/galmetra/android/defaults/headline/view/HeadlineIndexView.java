/*
 * View contract for the headline index screen. It receives the channel list used to build its
 * category bar.
 */
package com.galmetra.android.defaults.headline.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.headline.domain.HeadlineChannel;

import java.util.List;

public interface HeadlineIndexView extends BaseMVPView {

    void showKategoryBar(List<HeadlineChannel> categoryList);
}
