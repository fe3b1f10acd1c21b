/*
 * Immutable pair of status and keywords strings, both required.
 */
package com.galmetra.biz.newlive.bean

data class OpenStudio(
    val status: String,
    val keywords: String
)
