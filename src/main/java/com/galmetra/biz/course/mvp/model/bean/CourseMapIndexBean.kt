package com.galmetra.biz.course.mvp.model.bean

/***
 * 课程认证进度信息
 */
data class CourseMapIndexBean(val canBuy: Boolean, //是否可以购买
        val certFormId: String,//提交所需文件ID
        val certName: String?,//父项目名称
        val comments: String,//备注
        val complete: String?,
        val doneImgUrl: String,//认证完成背景图片
        val free: Boolean,//是否免费
        val goodsId: String,//商品ID
        val goodsPrice: Double, //商品价格
        val mobileMapTemplate: String,//移动端路书背景
        val previewImgUrl: String,//预览路书图片
        val projectId: String,//项目ID
        val projectName: String,//项目名称
        val projectStatus: String?,//项目状态
        val roadMapId: String,//路书ID
        val roadMapName: String,//路书名称
        val shortLink: String,//短链
        val stopBuy: Boolean,//是否计划停购
        val studyObjective: String,//预计学完时间
        val totalCourse: Int,//总课程数
        val totalCoursePeriod: Double?,//总课时
        val totalCourseScore: Double?,//总课程积分
        val totalStage: Int,//阶段数
        val currentStageName: String,//当前阶段名称
        val currentStageDeadline: String,//当前阶段时间
        val currentIsForceTime: Boolean,//当前是否强制
        val allIsForceTime: Boolean,//全局是否强制
        val allDeadline: String//截至时间
)
