package com.galmetra.android.defaults.els.domain

/**
 *  问卷题目：
 */
//appId：应用id
//appType：应用类型
//content：问答题内容
//corpCode：企业编码
//createBy：创建人
//createTime：创建时间
//inMinLimit：最低限制
//itemType：题目类型
//lastModifyBy：最后更新人
//lastModifyTime：最后更新时间
//minimal：限制最小数字为
//questionId：题目id
//required：是否必答
//showOrder：排序
data class Question(
        val appId: String,
        val appType: String,
        val content: String,
        val corpCode: String,
        val createBy: String,
        val createTime: Long,
        val inMinLimit: Boolean,
        val itemType: String,
        val lastModifyBy: String,
        val lastModifyTime: Long,
        val minimal: Any,
        val optTime: Int,
        val questionDefinition: Any,
        val questionId: String,
        val required: Any,
        val showOrder: Int
)
