/*
 * Shows a comment input popup anchored to the bottom of the screen, which slides in from the
 * bottom, opens the soft keyboard on its text field and limits the text to 140 characters. Each
 * show clears the field. Tapping submit dismisses the popup, which hides the keyboard, and then
 * passes the field's text to the registered SubmitCommentListener. The hint and the listener can
 * be set at any time; with no listener, submit only dismisses.
 */
package com.galmetra.biz.endless.ui.popup

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.endless.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @Description      : 评论输入框弹窗
 */
class InputEditPopup
    (context: Context) : BasePopupWindow(context) {
    private var listener: SubmitCommentListener? = null

    // The layout must be set before init() runs, because init() looks up its views in the content
    // view.
    init {
        setContentView(R.layout.biz_endless_input_edit_popup)
        setPopupGravity(Gravity.BOTTOM)
        init()
    }

    fun setInputEditHint(hint: String?) {
        getContentView().findViewById<EditText>(R.id.etInputEdit).hint = hint
    }

    private fun init() {
        // Each edit is trimmed so the total stays at 140 characters. place is the room left once
        // the replaced span is removed. For example, 130 characters plus a 15-character paste with
        // no selection gives place 10, so a toast shows and only the first 10 characters are kept.
        // A place of 0 rejects the input. A deletion has an empty source, so it returns null and
        // goes through unchanged.
        getContentView().findViewById<EditText>(R.id.etInputEdit).filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
            val place = 140 - (dest.length - (dend - dstart))
            if (place < end - start) {
                ToastUtils.showShort(R.string.biz_endless_comment_word_limit)
            }
            if (place <= 0) {
                ""
            } else if (place >= end - start) {
                null // Keep original
            } else {
                source.subSequence(start, start + place)
            }
        })

        // dismiss() runs first, so the keyboard is already hidden when the listener gets the text.
        // The text is read after dismissal and stays in the field until the next show clears it.
        getContentView().findViewById<TextView>(R.id.tvInputEditSubmit).setOnClickListener { v: View? ->
            dismiss()
            if (listener != null) {
                listener!!.onSubmitComment(getContentView().findViewById<EditText>(R.id.etInputEdit).getText())
            }
        }
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(getContentView().findViewById<EditText>(R.id.etInputEdit), true)
    }

    interface SubmitCommentListener {
        fun onSubmitComment(inputCS: CharSequence)
    }

    fun setSubmitCommentListener(listener: SubmitCommentListener) {
        this.listener = listener
    }

    // Clearing here means the field starts empty on every show, whether the previous text was
    // submitted or abandoned.
    override fun onBeforeShow(): Boolean {
        getContentView().findViewById<EditText>(R.id.etInputEdit).setText("")
        return super.onBeforeShow()
    }

    override fun onBeforeDismiss(): Boolean {
        KeyboardUtils.hideSoftInput(getContentView())
        return super.onBeforeDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
