/*
 * Holds a list of course id strings as one immutable parameter object.
 */
package com.galmetra.android.defaults.els.domain

data class QueryAbortRecommendCourseParam(val courseIds:List<String> )
