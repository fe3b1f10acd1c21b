/*
 * Holds one category node; its children list nests more ResCategoryData, so instances form a tree.
 */
package com.galmetra.biz.newlive.bean

data class ResCategoryData(
    val attributes: Any,
    val canDisplay: Boolean,
    val children: List<ResCategoryData>,
    val id: String,
    val level: Int,
    val num: Int,
    val openScope: Int,
    val score: Int,
    val size: Int,
    val text: String,
    val tp: String
)
