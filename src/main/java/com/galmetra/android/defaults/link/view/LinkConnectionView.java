package com.galmetra.android.defaults.link.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 拨号 / 加入会议
 */
public interface LinkConnectionView extends BaseMVPView {
}
