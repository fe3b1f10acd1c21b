/*
 * Carries the invigilation result: one submitted flag, false by default.
 */
package com.galmetra.biz.exam.mvp.model.bean

data class ExamInvigilateInfoBean(
        //是否交卷
        var isSubmit: Boolean = false,
)
