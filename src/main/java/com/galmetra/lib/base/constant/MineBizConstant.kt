/*
 * Names the mine module and its actions as compile-time strings. Unlike the mine entries in
 * MainAppConstant, these values carry no "_provide" suffix, so the update-user-info and
 * face-upload strings stay distinct from their counterparts there.
 */
package com.galmetra.lib.base.constant

object MineBizConstant {
    const val NAME_MINE = "biz_mine"

    const val ACTION_MINE_USER_TBC_COIN_COUNT = "mine_user_tbc_coin_count"

    const val ACTION_MINE_USER_CREDITS_CAN_USE = "mine_user_credits_count"

    const val ACTION_MINE_NEW_INSTANCE_MINE_INDEX_FRAGMENT = "mine_new_instance_mine_index_fragment"

    const val ACTION_MINE_INTENT_MINE_RELEASE_AND_REPLY_ACTIVITY = "action_mine_intent_mine_release_and_reply_activity"

    const val ACTION_MINE_INTENT_MINE_COLLECTIONS_ACTIVITY = "action_mine_intent_mine_collections_activity"

    const val ACTION_MINE_UPDATE_USER_INFO = "mine_update_user_info"

    const val ACTION_MINE_FACE_INFO_UPLOAD = "mine_face_info_upload"

    const val ACTION_MINE_AUTO_SIGN_IN = "mine_auto_sign_in"
}
