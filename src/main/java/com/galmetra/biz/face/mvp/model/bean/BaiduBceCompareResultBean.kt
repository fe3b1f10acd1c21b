/*
 * Comparison reply holding an error code and an optional result with a nullable score.
 */
package com.galmetra.biz.face.mvp.model.bean

data class BaiduBceCompareResultBean(
        val error_code: Int,
        val result: Result?
) {
    data class Result(
            val score: Double?
    )
}
