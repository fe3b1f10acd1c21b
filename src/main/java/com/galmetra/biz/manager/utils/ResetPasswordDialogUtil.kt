/*
 * Builds the confirmation dialogs shown before a password reset, using either a custom layout in a
 * plain Dialog or a MaterialDialog with a styled, multi-part message. The custom-layout variant
 * picks one of two tip texts and, for one of them, shrinks the font step by step to fit a fixed
 * width. The two MaterialDialog variants differ only in the lines placed before the default
 * password. Each method creates, shows and wires its own dialog and shares no state. Each hands
 * the caller's callback only to the confirm button.
 */
package com.galmetra.biz.manager.utils

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SpanUtils
import com.galmetra.biz.manager.R
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils

class ResetPasswordDialogUtil {

    companion object {
        private const val TAG = "ResetPasswordDialogUtil"
    }

    /**
     * The caller's listener receives the tvOk view, and only after the dialog has been dismissed;
     * cancel just dismisses.
     */
    fun showResetPasswordConfirmDialog(
        mContext: Context,
        defaultPassword: String,
        useDefaltPassword: Boolean,
        dialogCallback: View.OnClickListener
    ) {
        val dialog = Dialog(mContext)
        val view = View.inflate(mContext, R.layout.biz_manager_reset_password_confirm_dialog, null)
        dialog.setContentView(view)

        // When the flag is false, the second tip text is used and its font is shrunk; otherwise
        // the first tip text keeps its layout size.
        if (!useDefaltPassword) {
            view.findViewById<TextView>(R.id.tvDefaultPasswordTips)
                .text = ResUtils.getString(R.string.biz_manager_default_password_tips2, defaultPassword)

            // Shrink the tips text until the measure string fits the available width
            var size = ResUtils.getDimension(R.dimen.mc_sp_13)
            // The do-while shrinks at least once, even if the text already fits. The width check
            // measures the separate measure string with the tips paint, not the text actually
            // shown. The size is in pixels; for example, with a start of 39 px and a measure
            // string that never fits, the sizes applied are 37, 35 and so on down to 7, and the
            // loop stops when the next value, 5, drops below 6. So the smallest applied size is
            // never below 6.
            do {
                size -= 2
                if (size < 6) {
                    break
                }
                if (CommonConstant.getDebugMode()) {
                    Log.d(TAG, "change textsize:$size")
                }
                view.findViewById<TextView>(R.id.tvDefaultPasswordTips).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    size
                )
            } while (view.findViewById<TextView>(R.id.tvDefaultPasswordTips).paint.measureText(
                    ResUtils.getString(R.string.biz_manager_default_password_used_measure)
                ) >
                ResUtils.getDimension(R.dimen.mc_dp_240)
            )

        } else {
            view.findViewById<TextView>(R.id.tvDefaultPasswordTips)
                .text = ResUtils.getString(R.string.biz_manager_default_password_tips, defaultPassword)
        }
        // Listeners are attached after show(); they only fire on user taps, so the order has no
        // visible effect.
        dialog.show()

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog.dismiss()
            dialogCallback.onClick(view.findViewById<TextView>(R.id.tvOk))
        }
    }

    /**
     * In SpanUtils, each style setter applies to the piece appended just before it. Here the grey
     * first tip is followed by an empty line set at the small 8sp size, which acts as a compact
     * spacer before the red tip and red password.
     */
    fun showDefaultResetPasswordConfirmDialog(
        mContext: Context,
        defaultPassword: String,
        dialogCallback: ((dialog: MaterialDialog) -> Unit)
    ) {
        val message = SpanUtils()
            .append(ResUtils.getString(R.string.biz_manager_reset_password_tips1))
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .appendLine()
            .appendLine("")
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_8).toInt())
            .append(ResUtils.getString(R.string.biz_manager_reset_password_tips2))
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_14).toInt())
            .append(defaultPassword)
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_14).toInt())
            .create()

        val positive = SpanUtils()
            .append(ResUtils.getString(R.string.biz_manager_ok))
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .create()

        MaterialDialog(mContext)
            .title(
                text = ResUtils.getString(R.string.biz_manager_confirm_to_reset_password),
            )
            .message(
                text = message
            )
            .negativeButton(
                text = ResUtils.getString(R.string.biz_manager_cancel)
            )
            .positiveButton(
                text = positive,
                click = dialogCallback
            )
            .show()
    }

    /**
     * Same layout as the default variant, but it adds two extra red 14sp lines before the default
     * password.
     */
    fun showCustomResetPasswordConfirmDialog(
        mContext: Context,
        defaultPassword: String,
        dialogCallback: ((dialog: MaterialDialog) -> Unit)
    ) {
        val message = SpanUtils()
            .append(ResUtils.getString(R.string.biz_manager_reset_password_tips1))
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .appendLine()
            .appendLine("")
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_8).toInt())
            .appendLine(ResUtils.getString(R.string.biz_manager_reset_password_without_chinese))
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_14).toInt())
            .append(ResUtils.getString(R.string.biz_manager_reset_password_with_chinese))
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_14).toInt())
            .append(defaultPassword)
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_14).toInt())
            .create()

        val positive = SpanUtils()
            .append(ResUtils.getString(R.string.biz_manager_ok))
            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
            .create()

        MaterialDialog(mContext)
            .title(
                text = ResUtils.getString(R.string.biz_manager_confirm_to_reset_password),
            )
            .message(
                text = message
            )
            .negativeButton(
                text = ResUtils.getString(R.string.biz_manager_cancel)
            )
            .positiveButton(
                text = positive,
                click = dialogCallback
            )
            .show()
    }
}
