/*
 * Holds a fixed tab name and a selection flag that starts false.
 */
package com.galmetra.biz.mine.mvp.model.bean

class TabBean(
    /**
     * tab名称
     */
    val tabName: String
) {
    /**
     * 标识是否已经选中
     */
    var isSelected: Boolean = false
}
