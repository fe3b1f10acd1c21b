package com.galmetra.android.defaults.els.domain

/**
 * 问答题目选项：
 */
//allowInput：允许输入
//content：选项内容
//corpCode：公司code
//createBy：创建人
//createTime：创建时间
//identifier：标记
//isDelete：是否禁用
//itemId：选项id
//lastModifyBy：最后更新人
//lastModifyTime：最后更新时间
//questionId：题目id
//rightAnswer：是否正确答案
//userItem：是否为用户选择
//userOtherAnswer：用户选择额外内容
data class QuestionItem(
        val allowInput: Any,
        val content: String,
        val corpCode: String,
        val createBy: String,
        val createTime: String,
        val extMap: Any,
        val identifier: String,
        val isDelete: Boolean,
        val isDeleteId: Any,
        val itemId: String,
        val lastModifyBy: String,
        val lastModifyTime: String,
        val optTime: Int,
        val questionId: String,
        val rightAnswer: Boolean,
        val userItem: Boolean,
        val userOtherAnswer: Any
)
