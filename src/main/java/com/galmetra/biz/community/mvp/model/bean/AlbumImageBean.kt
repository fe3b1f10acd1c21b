/*
 * Pairs an image path with a mutable selection flag, which is unselected by default.
 */
package com.galmetra.biz.community.mvp.model.bean

data class AlbumImageBean(
    var path:String,
    var isSelected:Boolean = false
)
