/*
 * Defines a task module: an untyped item list tagged with one of the type constants and a sort
 * value, where natural ordering puts higher sort values first.
 */
package com.galmetra.biz.task.mvp.model.bean

data class TaskModuleBean(
    var sort: Int,
    var type: String,
    var data: MutableList<Any>
) : Comparable<TaskModuleBean> {

    companion object {
        //媒体数字活动
        const val TYPE_MIX_H5 = "mix_h5"

        //学习地图
        const val TYPE_STUDY_MAP = "study_map"

        //问卷调查
        const val TYPE_SURVEY = "survey"

        //内容评价
        const val TYPE_EVALUATION = "evaluation"

        //自主考试项目
        const val TYPE_EXAM = "exam"

        //指定课程学习计划
        const val TYPE_ISSUED_COURSE = "issued_course"

        //选修
        const val TYPE_OPTIONAL_COURSE = "optional_course"
    }

    // Higher sort values come first
    override fun compareTo(other: TaskModuleBean) = other.sort - sort

    /**
     * Equality and hashing use only sort and type, replacing the data-class versions, so modules
     * with different data lists are equal and share a hash.
     */
    override fun equals(other: Any?) = other is TaskModuleBean && sort == other.sort && type == other.type

    override fun hashCode() = 31 * sort + type.hashCode()
}
