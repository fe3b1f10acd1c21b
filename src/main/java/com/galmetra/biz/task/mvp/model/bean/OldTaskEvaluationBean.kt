/*
 * Holds one old-style evaluation record: project id and name, time range in numbers and text,
 * status, object and finished counts, and progress. equals and hashCode use the same five fields,
 * so other fields can change without the bean counting as different.
 */
package com.galmetra.biz.task.mvp.model.bean

/**
 * @Description 旧版考评
 */
data class OldTaskEvaluationBean(

        var projectId: String?,

        var projectName: String?,

        var startTime: Long = 0,

        var endTime: Long = 0,

        var startTimeText: String?,

        var endTimeText: String?,

        var status: String?,

        var objectNum: Int = 0,

        var hasFinishedNum: Int = 0,

        var progress: Double = 0.0
) {
    /**
     * 重写比较方法 判断可能会更新的元素
     */
    override fun equals(other: Any?): Boolean {
        // Only id, name, start, end and progress are compared, so two beans that differ only in
        // status, time text or counts are equal.
        return other is OldTaskEvaluationBean &&
                projectId == other.projectId &&
                projectName == other.projectName &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                progress == other.progress
    }

    override fun hashCode(): Int {
        // The hash folds the same five fields with a factor of 31, and a null string counts as 0,
        // so equal beans always share a hash.
        var result = projectId?.hashCode() ?: 0
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }
}
