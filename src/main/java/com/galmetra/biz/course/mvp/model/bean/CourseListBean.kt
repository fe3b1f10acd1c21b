/*
 * Holds one page of a paged course list: paging metadata plus the rows of course details for that
 * page. Only rows and total lack defaults, so only they must be given on construction. The paging
 * values are independent: nothing here derives totalPages, hasNext or nextPage from total and
 * pageSize. For example, total 25 with pageSize 10 still leaves totalPages at 1 and hasNext false
 * unless they are passed in. Because rows is an ArrayList, its contents can change even though the
 * property is a val.
 */
package com.galmetra.biz.course.mvp.model.bean

//分页返回的课程列表数据
data class CourseListBean (

        val pageNo: Int = 1,
        val pageSize: Int = 10,
        val autoCount: Boolean = true,
        val autoPaging: Boolean = true,
        val rows: ArrayList<CourseListDetail>,  // 课程实体对象详情
        val total: Int ,
        val first: Int = 1,
        val totalPages: Int = 1,
        val hasNext: Boolean = false,
        val nextPage: Int = 1,
        val hasPre: Boolean = false,
        val prePage: Int = 1

){

    /**
     * Each element of rows describes a single course. It is a nested class, not inner, so it keeps
     * no link to its enclosing page. Only terminal may be null. Only scoSize and thirdCourseType
     * default to 0, so every other property must be supplied when it is built.
     */
    data class CourseListDetail(
            val id : String,
            val categoryId : String,
            val categoryName : String,
            val courseCode : String,
            val courseTitle : String,
            val coursePeriod : Double,
            val score : Double,
            val stepToGetScore : String,
            val online : Boolean,
            val avgPoint : Float,
            val pointCountsum : Int,
            val coverPath : String,
            val courseStandard : String,
            val needApproval : Boolean,
            val selectedCount : Long,
            val courseStatus : String,
            val coverImgUrl : String,
            val userFinish : Boolean,
            val terminal : String?,
            val selectCount : Int,
            val publishDate : Long,
            val canDownload : Boolean,
            val hasAuth : Boolean,
            val courseType : String,
            val pageType : String,
            val accessUrl : String,
            val language : String,
            val defaultScore : Double,
            val minStudyTime : Double,
            val teacher : String,
            val courseSource : String,
            val commentCount : Int,
            val openDsc : Boolean,
            val tagName : String,
            val objectives : String,
            val outline : String,
            val orientObj : String,
            val meaning : String,
            val teacherIntroduction : String,
            val videoUrl : String,
            val courseChanged : Boolean,
            val courseModifyType : String,
            val lastUploadTime : Long,
            val allSteps : String,
            val lastModifyTime : Long,
            val applyStatus : String,
            val templateId : String,
            val coverHeight : Int,
            val coverWidth : Int,
            val coverRealHeight : Float,
            val coverRealWidth : Float,
            val praiseCount : Long,
            val hasPraised : Boolean,
            val hasCollect : Boolean,
            val createCorpCode : String,
            val sourceCourseId : String,
            val defaultCover : Boolean,
            val scoSize : Int = 0,
            val thirdCourseType : Int = 0
    )
}
