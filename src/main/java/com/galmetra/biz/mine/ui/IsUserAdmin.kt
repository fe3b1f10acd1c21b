/*
 * Reports admin access from the global manager permission bean, returning false when that bean is
 * absent.
 */
package com.galmetra.biz.mine.ui

import com.galmetra.lib.base.GlobalData

object IsUserAdmin : () -> Boolean {
    override fun invoke(): Boolean {
        return GlobalData.getInstance().managerPermissionBean?.accessCheck ?: false
    }
}
