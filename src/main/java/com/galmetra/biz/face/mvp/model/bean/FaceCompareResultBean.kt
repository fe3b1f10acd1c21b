/*
 * Comparison outcome with a type label, a nullable score and an optional message that defaults to
 * null.
 */
package com.galmetra.biz.face.mvp.model.bean

data class FaceCompareResultBean(val type: String, val score: Double?, val message: String? = null)
