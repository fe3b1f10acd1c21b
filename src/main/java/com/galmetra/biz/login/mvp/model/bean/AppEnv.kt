/*
 * Immutable value types for a named host environment and a saved account bound to one environment.
 */
package com.galmetra.biz.login.mvp.model.bean

data class AppEnv(val name: String = "", val host: String = "") {

    data class DebugHistoryAccount(
        val corpCode: String,
        val loginName: String,
        val password: String,
        val appEnv: AppEnv
    )

}
