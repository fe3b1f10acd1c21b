/*
 * Callback reporting that a dragged item moved between two positions.
 */
package com.galmetra.biz.course.view

/**
 *
 *    desc   : 拖动顺序改变
 */
interface OnItemMoveListener {
    fun onItemMove(fromPosition:Int,toPosition:Int)
}
