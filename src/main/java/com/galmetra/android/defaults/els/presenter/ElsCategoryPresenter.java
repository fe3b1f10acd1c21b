/*
 * Loads the child categories of a course category. The view shows progress, ElsCategoryModel
 * fetches the data, and the model reports back through getSubCategorySuccess or
 * getSubCategoryFailed, each of which hides the progress indicator.
 */
package com.galmetra.android.defaults.els.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.CourseCategory;
import com.galmetra.android.defaults.els.model.ElsCategoryModel;
import com.galmetra.android.defaults.els.view.ElsCategoryView;

import java.util.List;

/**
 * 课程目录P
 */
public class ElsCategoryPresenter extends BaseMVPPresenter<ElsCategoryView, ElsCategoryModel> {

  @Override
  protected ElsCategoryModel initModel() {
    return new ElsCategoryModel(this);
  }

  public ElsCategoryPresenter(ElsCategoryView elsCategoryView) {
    attachView(elsCategoryView);
  }

  /**
   * 获取下级目录
   *
   * @param categoryId
   */
  public void getSubCategory(String categoryId) {
    mView.showProgress();
    // The model answers asynchronously through one of the two callbacks below.
    mModel.getSubCategory(categoryId);
  }

  /**
   * 获取下级目录成功
   *
   * @param subCategory
   */
  public void getSubCategorySuccess(List<CourseCategory> subCategory) {
    mView.hideProgress();
    mView.showCategoryList(subCategory);
  }

  /**
   * 获取下级目录失败
   *
   * @param appErrorInfo
   */
  public void getSubCategoryFailed(AppErrorInfo appErrorInfo) {
    mView.hideProgress();
    mView.showErrorMessage(appErrorInfo);
    // The list is hidden along with the error, instead of keeping whatever it showed before.
    mView.hideCategoryList();
  }
}
