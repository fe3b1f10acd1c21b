/*
 * Turns a user status code into a coloured, localised label for display. Input is trimmed, then
 * matched exactly and case-sensitively against three known codes. Any other value, including an
 * empty string, yields null, which callers must handle.
 */
package com.galmetra.biz.manager.utils

import android.text.SpannableStringBuilder

import com.blankj.utilcode.util.SpanUtils
import com.galmetra.biz.manager.R
import com.galmetra.lib.base.utils.ResUtils

object UserStatusHelper {

    fun getUserStatusToDispay(status: String): SpannableStringBuilder? {
        return when (status.trim()) {
            "UNAPPROVED" -> {
                //待审批
                SpanUtils()
                    .append(ResUtils.getString(R.string.biz_manager_user_stataus_du_approve))
                    .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
                    .create()
            }

            "ENABLE" -> {
                //生效
                SpanUtils()
                    .append(ResUtils.getString(R.string.biz_manager_user_status_activation))
                    .setForegroundColor(ResUtils.getColor(R.color.color_73d13d))
                    .create()
            }

            "FORBIDDEN" -> {
                //禁用
                SpanUtils()
                    .append(ResUtils.getString(R.string.biz_manager_user_status_freeze))
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            }

            else -> {
                // Unknown or blank codes return null rather than a fallback label.
                null
            }

        }
    }

}
