/*
 * Immutable value holder for a next-time string, status flag and count.
 */
package com.easefun.polyv.livecommon.module.model.bean

data class ClockInBean(val nextTime: String, val status: Boolean, val ruleNum: Int)
