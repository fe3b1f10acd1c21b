/*
 * Wraps a MaterialDialog in a fluent builder whose setters forward to the dialog and return the
 * wrapper, so calls can be chained before one of the show methods. Title, message and button
 * setters each accept either a string resource id or text, with optional click callbacks. The
 * nested abstract classes let Java callers supply callbacks by overriding invoke, which
 * createDialogCallback and createItemListener wrap into the Kotlin function types the dialog
 * expects.
 */
package com.galmetra.lib.base.utils

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.list.listItems

class MaterialDialogUtils(c: Context) {

    private var materialDialog: MaterialDialog? = MaterialDialog(c)

    fun title(res: Int): MaterialDialogUtils {
        materialDialog?.title(res = res)
        return this
    }

    fun title(text: String): MaterialDialogUtils {
        materialDialog?.title(text = text)
        return this
    }

    fun message(res: Int): MaterialDialogUtils {
        materialDialog?.message(res = res)
        return this
    }

    fun message(text: CharSequence): MaterialDialogUtils {
        materialDialog?.message(text = text)
        return this
    }

    fun positiveButton(res: Int): MaterialDialogUtils {
        materialDialog?.positiveButton(res = res)
        return this
    }

    fun positiveButton(text: CharSequence): MaterialDialogUtils {
        materialDialog?.positiveButton(text = text)
        return this
    }

    fun positiveButton(res: Int, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.positiveButton(res = res, click = click)
        return this
    }

    fun positiveButton(text: CharSequence, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.positiveButton(text = text, click = click)
        return this
    }

    fun negativeButton(res: Int): MaterialDialogUtils {
        materialDialog?.negativeButton(res = res)
        return this
    }

    fun negativeButton(text: CharSequence): MaterialDialogUtils {
        materialDialog?.negativeButton(text = text)
        return this
    }

    fun negativeButton(res: Int, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.negativeButton(res = res, click = click)
        return this
    }

    fun negativeButton(text: CharSequence, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.negativeButton(text = text, click = click)
        return this
    }

    fun neutralButton(res: Int): MaterialDialogUtils {
        materialDialog?.neutralButton(res = res)
        return this
    }

    fun neutralButton(text: CharSequence): MaterialDialogUtils {
        materialDialog?.neutralButton(text = text)
        return this
    }

    fun neutralButton(res: Int, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.neutralButton(res = res, click = click)
        return this
    }

    fun neutralButton(text: CharSequence, click: ((MaterialDialog) -> Unit)): MaterialDialogUtils {
        materialDialog?.neutralButton(text = text, click = click)
        return this
    }

    /**
     * One flag sets both back-press cancelling and cancelling on outside touch, so the two cannot
     * be set apart through this wrapper.
     */
    fun cancelable(cancelable: Boolean): MaterialDialogUtils {
        materialDialog?.cancelable(cancelable = cancelable)
        materialDialog?.cancelOnTouchOutside(cancelable = cancelable)
        return this
    }

    fun show() {
        materialDialog?.show()
    }

    /**
     * noAutoDismiss keeps the dialog open after an action button is pressed, so the click
     * callbacks must dismiss it themselves.
     */
    fun showNoAutoDismiss() {
        materialDialog?.let {
            it.noAutoDismiss()
            it.show()
        }
    }

    /**
     * Sets the list items and shows the dialog in one call; the selection callback receives the
     * dialog, the chosen index and its text.
     */
    fun listItemsShow(items: List<CharSequence>?, selection: ((MaterialDialog, Int, CharSequence) -> Unit)?) {
        materialDialog?.let {
            it.listItems(items = items, selection = selection)
            it.show()
        }
    }

    /**
     * Nullable because the wrapped dialog is held in a nullable field; the result is null only
     * when that field is null.
     */
    fun isShowing(): Boolean? {
        return materialDialog?.isShowing
    }

    /**
     * The lambda is routed through a DialogCallback4Java instance, so the dialog receives the
     * function from createDialogCallback, which calls invoke, which in turn calls dismiss.
     */
    fun onDismiss(dismiss: (MaterialDialog) -> Unit): MaterialDialogUtils {
        materialDialog?.onDismiss(
                callback = object : DialogCallback4Java() {
                    override fun invoke(dialog: MaterialDialog) {
                        dismiss.invoke(dialog)
                    }
                }.createDialogCallback())
        return this
    }

    /**
     * Java callers subclass this and override invoke instead of building a Kotlin function type
     * themselves.
     */
    abstract class DialogCallback4Java {
        fun createDialogCallback() : (MaterialDialog) -> Unit {
            return {dialog: MaterialDialog -> invoke(dialog)}
        }

        abstract fun invoke(dialog: MaterialDialog)
    }

    /**
     * Same pattern for list selection: the returned lambda forwards dialog, index and text to
     * invoke, matching the selection parameter of listItemsShow.
     */
    abstract class ItemListener4Java {
        fun createItemListener() : (MaterialDialog, Int, CharSequence) -> Unit {
            return {dialog: MaterialDialog, index: Int, text: CharSequence -> invoke(dialog, index, text)}
        }

        abstract fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence)
    }
}
