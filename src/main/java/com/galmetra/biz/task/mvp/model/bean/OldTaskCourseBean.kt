/*
 * Holds one course entry with its study state, where equality and hashing use only eight of its
 * thirty fields. Beans that differ elsewhere, such as in recordId, createTime or collected,
 * therefore count as the same in sets, maps and list comparisons.
 */
package com.galmetra.biz.task.mvp.model.bean

data class OldTaskCourseBean(
    val collected: Boolean,
    val corpCode: String,
    val courseCode: String,
    val courseCreateType: String,
    val courseId: String,
    val courseInfo: CourseInfo,
    val courseName: String,
    val coursePeriod: Double,
    val courseStatus: String,
    val courseStudyType: String,
    val couserImage: String,
    val createTime: Long,
    val currentStep: String?,
    val currentStepRate: String?,
    val examCount: Int,
    val expectedScore: Double,
    val finishCondition: String,
    val getScoreTime: Long?,
    val getWay: String,
    val getWayId: String,
    val inLearning: Boolean,
    val lastModifyTime: Long,
    val limitInPack: Boolean,
    val originalSystem: String,
    val planEndTime: Long,
    val planStartTime: Long,
    val recordId: String,
    val resource: String,
    val terminal: String?,
    val userId: String
) {

    // Equality only considers the fields that describe the course and its progress
    override fun equals(other: Any?): Boolean {
        // Null and every other type fall through to false.
        if (other is OldTaskCourseBean) {
            // Nullable fields such as getScoreTime and terminal compare equal when both are null.
            return courseId == other.courseId && courseName == other.courseName
                    && getScoreTime == other.getScoreTime
                    && currentStep == other.currentStep
                    && finishCondition == other.finishCondition
                    && couserImage == other.couserImage
                    && terminal == other.terminal
                    && courseStudyType == other.courseStudyType
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the same eight fields that equals compares, in a different order, so equal beans
        // always get equal hashes, which HashMap and HashSet lookups depend on.
        var result = courseId.hashCode()
        result = result * 31 + courseName.hashCode()
        result = result * 31 + courseStudyType.hashCode()
        result = result * 31 + couserImage.hashCode()
        // A null field adds 0, which fits equals treating two nulls as equal.
        result = result * 31 + (currentStep?.hashCode() ?: 0)
        result = result * 31 + finishCondition.hashCode()
        result = result * 31 + (terminal?.hashCode() ?: 0)
        result = result * 31 + (getScoreTime?.hashCode() ?: 0)
        return result
    }
}
