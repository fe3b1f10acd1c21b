/*
 * Holds the key names used for a live channel id and its password.
 */
package com.galmetra.android.defaults.live.constants

object LiveParamConstants {
    /**
     * 直播频道Key
     */
    const val PARAM_KEY_CHANNEL = "channelId"

    /**
     * 直播密码
     */
    const val PARAM_KEY_PASSWORD = "password"

}
