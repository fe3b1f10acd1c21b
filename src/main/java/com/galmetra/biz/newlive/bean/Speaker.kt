package com.galmetra.biz.newlive.bean

/**
 * Data class representing a speaker in newlive module.
 *
 */
data class Speaker(
    val faceUrl: String,
    val userId: String,
    val userName: String
)
