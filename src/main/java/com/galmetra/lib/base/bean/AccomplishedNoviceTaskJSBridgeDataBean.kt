/*
 * Holds a task type and an app code, both of which default to empty strings.
 */
package com.galmetra.lib.base.bean

data class AccomplishedNoviceTaskJSBridgeDataBean(
        var taskType: String = "",
        var appCode: String = ""
)
