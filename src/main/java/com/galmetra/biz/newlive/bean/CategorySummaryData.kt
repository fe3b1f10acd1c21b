/*
 * Names a category by id, optionally carrying a list of ResCategoryData entries.
 */
package com.galmetra.biz.newlive.bean

data class CategorySummaryData(var name: String, var categoryId: String, var listResCategoryData: List<ResCategoryData>? = null)
