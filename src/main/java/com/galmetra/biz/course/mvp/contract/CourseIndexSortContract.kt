/*
 * Declares the view and presenter pair for editing a sort list. getList loads the entries that the
 * view gets through showList, and uploadList sends a selected list back.
 */
package com.galmetra.biz.course.mvp.contract

import com.galmetra.biz.course.mvp.model.bean.CourseSortBean
import com.galmetra.lib.base.base.IBaseView
import com.galmetra.lib.base.base.IPresenter

interface CourseIndexSortContract {

    interface View : IBaseView {
        fun showList(data:MutableList<CourseSortBean>)
    }

    interface Presenter : IPresenter<View> {

        fun getList()

        fun uploadList(selectedList: MutableList<CourseSortBean>)
    }
}
