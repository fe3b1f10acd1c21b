/*
 * Holds a stage's assessment flags and name, with the progress kept as a String.
 */
package com.galmetra.android.defaults.map.domain

data class StageAccess(
    val assessCompletion: Boolean,
    val assessCompletionProgress: String,
    val estimationProjectId: String,
    val finishMustCourseToAssess: Boolean,
    val forceAssess: Boolean,
    val stageAssessName: String
)
