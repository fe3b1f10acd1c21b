/*
 * Serializable value holder for a course's type, interactivity level, language, optional price and
 * version code.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class CourseDetail(
    val courseType: String,
    val interactivity: Int,
    val language: String,
    val price: Double?,
    val versionCode: String
) : Serializable {

    /**
     * Course-type strings, reachable without an instance as CourseDetail.AUDIO and so on.
     */
    companion object {
        const val AUDIO = "AUDIO"
        const val FLASH = "FLASH"
        const val VIDEO = "VIDEO"
        const val DOCUMENTS = "DOCUMENTS"
    }
}
