package com.galmetra.android.defaults.exam.model;

import com.galmetra.android.defaults.app.business.base.BaseMVPModel;

/**
 * [考试、练习提交结果Model层]
 */

public class ExamExerResultModel extends BaseMVPModel {

}
