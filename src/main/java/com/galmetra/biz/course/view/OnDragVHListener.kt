package com.galmetra.biz.course.view

/**
 *
 *    desc   : 对拖动中的Item进行操作
 */
interface OnDragVHListener {
    //    之后由ItemTouchHelper调用 清除选中效果
    fun onItemFinish()

    //    先由ItemTouchHelper调用 设置选中背景
    fun onItemSelected()
}
