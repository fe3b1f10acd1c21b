/*
 * Pairs a list of course id strings with one condition string.
 */
package com.galmetra.android.defaults.els.domain

data class QueryRecommendCourseParam(val courseIds:List<String>, val condition:String)
