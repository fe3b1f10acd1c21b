/*
 * Holds one question record with its text, answer count, author, nickname and timestamps, plus a
 * selection flag.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * All properties are var, so equality and hash change whenever isSelected is toggled; the
 * timestamps default to zero.
 */
data class QaBean (var questionId : String ,
                   var title : String ,
                   var content : String ,
                   var shareInWeibo : Boolean =false ,
                   var answerCount : Int ,
                   var createBy : String ,
                   var createTime : Long =0,
                   var lastModifyTime : Long =0,
                   var nickName : String ,
                   var isSelected : Boolean = false
                   )
