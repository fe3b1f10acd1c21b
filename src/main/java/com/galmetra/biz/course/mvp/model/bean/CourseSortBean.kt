/*
 * Models one entry of a category list whose type picks a header or item row, for my or other
 * categories, and reports it to a multi-type adapter.
 */
package com.galmetra.biz.course.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CourseSortBean(var categoryId: String = "",
        var categoryName: String = "",
        var recommend: Boolean = false,//是否推荐过
        var type: Int) : MultiItemEntity {
    object Constants {
        const val TYPE_MY_HEADER = 1 //我的分类Header
        const val TYPE_MY = 2 //我的分类
        const val TYPE_OTHER_HEADER = 3 //其他分类Header
        const val TYPE_OTHER = 4 //其他分类

    }

    /**
     * Reads type live, so reassigning that var changes the row kind reported.
     */
    override val itemType: Int get() {
        return type
    }

}
