/*
 * Names the manager module and its one jump action as compile-time string constants.
 */
package com.galmetra.lib.base.constant

object ManagerBizConstants {
    const val NAME_MANAGER = "biz_manager"

    const val ACTION_JUMP_TO_MANAGER_MAIN = "action_jump_to_manager_main"
}
