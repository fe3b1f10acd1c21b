/*
 * An empty model that takes all its behavior from BaseMVPModel.
 */
package com.galmetra.android.defaults.els.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;

public class ElsCourseInfoModel extends BaseMVPModel {

}
