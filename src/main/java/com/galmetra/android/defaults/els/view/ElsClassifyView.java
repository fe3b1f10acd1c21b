/*
 * View contract for a screen that receives an ElsCategory and displays its data.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.constants.ElsCategory;

public interface ElsClassifyView extends BaseMVPView {

    void showElsCategoryData(ElsCategory elsCategory);
}
