/*
 * Bundles corp_code, course_id and user_id as three mutable non-null strings.
 */
package com.galmetra.android.defaults.els.constants

data class ElsStudyHeartBeat(
        /**
         * 公司标识
         */
        var corp_code: String,
        /**
         * elsId
         */
        var course_id: String,
        /**
         * 用户名id
         */
        var user_id: String
)
