/*
 * Holds the nullable confidence value of a face comparison.
 */
package com.galmetra.biz.face.mvp.model.bean

data class FacePPCompareResultBean(val confidence: Double?)
