/*
 * Holds one old-style study roadmap record: project and roadmap names, stage and course totals,
 * completion, images, certificate, price and purchase flags. equals and hashCode both use only six
 * of these fields, so changes to the others do not make two beans unequal.
 */
package com.galmetra.biz.task.mvp.model.bean

data class OldTaskStudyMapBean(

        var projectId: String?,
        /**
         * 项目名称
         */
        var projectName: String?,

        var roadMapId: String?,
        /**
         * 路图名称
         */
        var roadMapName: String?,

        var totalStage: Int = 0,

        var totalCourse: Int = 0,

        var complete: String?,

        var studyObjective: String?,

        var previewImgUrl: String?,

        var doneImgUrl: String?,

        var projectStatus: String?,

        var certFormId: String?,

        var certName: String?,

        var comments: String?,

        var goodsPrice: Double?,

        var isFree: Boolean = false,

        var goodsId: String?,

        var shortLink: String?,

        var isCanBuy: Boolean = false,

        var isStopBuy: Boolean = false,

        var totalCoursePeriod: Double?,

        var totalCourseScore: Double?,

        var mobileMapTemplate: String?
) {
    /**
     * 重写比较方法 判断可能会更新的元素
     */
    override fun equals(other: Any?): Boolean {
        // Compares project id and name, stage count, course period, course score and completion.
        // Roadmap id, images, certificate, price, goods and purchase flags are ignored, and two
        // null Double fields count as equal.
        return other is OldTaskStudyMapBean &&
                projectId == other.projectId &&
                projectName == other.projectName &&
                totalStage == other.totalStage &&
                totalCoursePeriod == other.totalCoursePeriod &&
                totalCourseScore == other.totalCourseScore &&
                complete == other.complete
    }

    override fun hashCode(): Int {
        // The hash folds the same six fields that equals compares, treating null as 0, so equal
        // beans hash alike even though the order differs. totalStage is added raw, for example
        // 31*result+3 for three stages.
        var result = projectId?.hashCode() ?: 0
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + totalStage
        result = 31 * result + (complete?.hashCode() ?: 0)
        result = 31 * result + (totalCoursePeriod?.hashCode() ?: 0)
        result = 31 * result + (totalCourseScore?.hashCode() ?: 0)
        return result
    }
}
