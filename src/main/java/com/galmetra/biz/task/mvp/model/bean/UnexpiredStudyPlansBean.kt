/*
 * Describes a study plan card with non-null fields, and a companion factory builds a fixed sample
 * list in code without any network call.
 */
package com.galmetra.biz.task.mvp.model.bean

data class UnexpiredStudyPlansBean(
    val Title: String,
    val isCompleteForSelected: Int,
    val isCompleteForRandom: Int,
    val selectedCourse: Int,
    val randomCourse: Int,
    val smallTitle: String
) {
    companion object {
        /**
         * Each call returns a new mutable list of five entries.
         */
        fun createUnexpiredStudyPlansBean(): MutableList<UnexpiredStudyPlansBean> {
            val list = mutableListOf<UnexpiredStudyPlansBean>()
            // Arguments follow constructor order, so here isCompleteForSelected is 10,
            // isCompleteForRandom 1, selectedCourse 1 and randomCourse 2.
            list.add(UnexpiredStudyPlansBean("2019.09月计划学习课程", 10, 1, 1, 2, "限制2019.08.31之后开始学习"))
            list.add(UnexpiredStudyPlansBean("2019.08月计划学习课程", 9, 2, 1, 2, "限制2019.08.31之后开始学习"))
            list.add(UnexpiredStudyPlansBean("2019.07月计划学习课程", 8, 3, 1, 2, "无限制"))
            list.add(UnexpiredStudyPlansBean("2019.06月计划学习课程", 7, 4, 1, 2, "限制2019.08.31之后开始学习"))
            list.add(UnexpiredStudyPlansBean("2019.07月计划学习课程", 6, 5, 1, 2, "无限制"))
            return list
        }
    }
}
