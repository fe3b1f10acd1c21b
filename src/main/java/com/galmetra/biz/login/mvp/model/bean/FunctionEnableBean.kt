/*
 * Immutable pair of feature flags; both default to false, so any flag left out reads as disabled.
 */
package com.galmetra.biz.login.mvp.model.bean

data class FunctionEnableBean(val enableAppRank: Boolean = false, val enableWxRank: Boolean = false)
