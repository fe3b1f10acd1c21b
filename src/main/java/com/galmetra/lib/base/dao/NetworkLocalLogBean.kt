/*
 * Room row for one logged network call, keeping request and response text and filling three extra
 * columns when constructed.
 */
package com.galmetra.lib.base.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.JsonUtils

@Entity(tableName = "network_local_log")
data class NetworkLocalLogBean(
    @PrimaryKey(autoGenerate = true) val daoID: Int = 0,
    var url: String,
    var requestMethod: String,
    var requestHeaders: String,
    var requestBody: String,
    var responseBody: String,
) {
    /**
     * Taken from the responseBody JSON field of the same name during construction.
     */
    var traceId: String
    var errorMsg: String
    var timestamp: Long

    /**
     * The responseBody constructor parameter is read here, so it is already set when this block
     * runs.
     */
    init {
        traceId = JsonUtils.getString(responseBody, "traceId")
        errorMsg = JsonUtils.getString(responseBody, "errorMsg")
        // Marks the moment this object was built.
        timestamp = System.currentTimeMillis()
    }
}
