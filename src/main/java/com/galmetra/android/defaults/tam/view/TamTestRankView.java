/*
 * Single callback through which a presenter hands the view a list of ActMatRel records to display.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.tam.domain.ActMatRel;

import java.util.List;

public interface TamTestRankView extends BaseMVPView {

    void showTestList(List<ActMatRel> list);
}
