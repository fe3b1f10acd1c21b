/*
 * Loads the user's collected courses one page at a time and removes chosen courses from that
 * collection. Each request goes through the lazily built model. Its subscription is registered
 * with addSubscription. Results reach the view only through mRootView, so a result that arrives
 * while no view is attached is dropped.
 */
package com.galmetra.biz.mine.mvp.presenter

import com.galmetra.biz.mine.mvp.contract.MineCollectedCoursesContract
import com.galmetra.biz.mine.mvp.model.MineCollectedCoursesModel
import com.galmetra.biz.mine.mvp.model.bean.ElsCourseBean
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.bean.PageBean

class MineCollectedCoursesPresenter : BasePresenter<MineCollectedCoursesContract.View>() , MineCollectedCoursesContract.Presenter{

    /**
     * Built on first use, so a presenter that never loads or cancels never creates a model.
     */
    private val mineCollectedCoursesModel :MineCollectedCoursesModel by lazy { MineCollectedCoursesModel() }

    override fun getMyCollectionCourse(page: PageBean) {
        addSubscription(mineCollectedCoursesModel.getMyCollectionCourse(page).subscribe {
            // When bizResult is null, the safe call passes null to the view rather than an empty
            // list.
            mRootView?.showMyCollectedCourses(it.bizResult?.toMutableList())
        })
    }

    override fun cancelCollection(courseInfoList: List<ElsCourseBean>) {
        // Only course ids go to the model. When it succeeds, the view is asked to reload instead
        // of removing the items itself.
        addSubscription(mineCollectedCoursesModel.cancleCollection(getCourseIdList(courseInfoList)).subscribe {
            mRootView?.refreshCollectedCourses()
        })
    }

    /**
     * Keeps the order of the input. An empty input gives an empty id list, which is still sent.
     */
    private fun getCourseIdList(courseInfoList: List<ElsCourseBean>): ArrayList<String> {
        var list = ArrayList<String>()
        for (course in courseInfoList) {
            list.add(course.id)
        }
        return list
    }
}
