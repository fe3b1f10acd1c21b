/*
 * Lets the presenter push a loaded list of course categories to the screen, or hide that list.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.CourseCategory;

import java.util.List;

public interface ElsCategoryView extends BaseMVPView {

    void showCategoryList(List<CourseCategory> categoryList);

    void hideCategoryList();

}
