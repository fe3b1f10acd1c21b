package com.easefun.polyv.livecommon.module.model.bean

import java.io.Serializable

/**
 * Holds one live activity's details as mutable properties. Every property has a default, so Kotlin
 * also generates a no-argument constructor, and an object can be created empty and filled in field
 * by field. Because it is a data class, equals, hashCode and copy cover all constructor
 * properties, so two instances are equal only if every field matches. Most fields are nullable and
 * stay null when unset. The flags and counters, such as reserveTotal, amount and beforeSignType,
 * start at false or 0, so a missing value reads as off or zero rather than null.
 */
data class PolyvActivityInfo(
        var roomId: String? = null,
        var activityId: String? = null,
        var activityName: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var status: String? = null,
        var anchorName: String? = null,
        var introduction: String? = null,
        var viewType: String? = null,
        var password: String? = null,
        var activityNum: Long? = null,
        var liveType: String? = null,
        var fileUrl: String? = null,
        var posterUrl: String? = null,
        var templateId: String? = null,
        var onLine: Long? = null,
        var anchorFaceUrl: String? = null,
        var buffer: Long? = null,
        var category: String? = null,
        var isAutoRecord: Boolean = false,
        var isAllowExtension: Boolean = false,
        var enableRecord: Boolean = false,
        var hasRecord: Boolean = false,
        var id: String? = null,
        var tipAmount: Int? = null,
        var createSource: String? = null,
        var startAuth: Boolean? = null,
        var activityType: String? = null,
        var period: Double? = null,
        var score: Double? = null,
        var enableGain: Boolean = false,
        var dataTreating: String? = null,

        //预约
        var reserveTotal: Long = 0,
        var isHasReserve: Boolean = false,

        //签到
        var enableBeforeSign: Boolean = false,
        var enableRandomSign: Boolean = false,

        var platform: String? = null,
        var vid: String? = null,
        var beforeSignType: Int = 0,
        var randomSignType: Int = 0,
        var amount: Long = 0,
        var startWay: String? = null, //开播方式
        var enableBarrage: Boolean = false
) : Serializable
