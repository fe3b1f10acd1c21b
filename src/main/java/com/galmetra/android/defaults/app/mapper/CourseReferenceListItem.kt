/*
 * Serializable record that links a named reference, with its source, stored file and resource
 * type, to a course.
 */
package com.galmetra.android.defaults.app.mapper

import java.io.Serializable

data class CourseReferenceListItem(
    val refName: String,
    val refSource: String,
    val refStoredFileId: String,
    val resourceType: String,
    val courseId: String,
    val refId: String
) : Serializable
