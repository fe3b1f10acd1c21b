/*
 * Holds an ArrayList of banner entries whose contents can change, though the reference cannot.
 */
package com.galmetra.biz.course.mvp.model.bean

data class CourseBannerBean(
    val resourceRels: ArrayList<BannerBean>
) {
    /**
     * Every field is non-null, so each entry needs all values.
     */
    data class BannerBean(
        val id: String,
        val title: String,
        val type: String,
        val originalImg: String,
        val originalImgId: String,
        val browseNum: Int
    )
}
