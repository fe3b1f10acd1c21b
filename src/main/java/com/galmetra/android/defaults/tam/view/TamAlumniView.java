package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 班级同学
 */
public interface TamAlumniView extends BaseMVPView {
}
