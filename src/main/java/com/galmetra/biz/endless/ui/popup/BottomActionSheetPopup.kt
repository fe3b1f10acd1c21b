/*
 * A popup anchored to the bottom of the screen shows a list of text actions, each in its own
 * color, above a cancel button. Callers add items and an optional listener through Builder, and
 * build() passes them to the private constructor. The constructor sets the layout, pins the window
 * to the bottom and attaches an adapter over that same list. Tapping a row dismisses the popup and
 * then reports the row's text and index, while cancel only dismisses. The sheet slides in from the
 * bottom edge when shown and slides back out when dismissed.
 */
package com.galmetra.biz.endless.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.endless.R
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomActionSheetPopup private constructor(
    context: Context, list: MutableList<ActionSheetItem>,
    onActionClickListener: OnActionClickListener?
) : BasePopupWindow(context) {

    /**
     * setContentView must run before init, because init looks up the cancel button and the list
     * inside contentView.
     */
    init {
        setContentView(R.layout.biz_endless_bottom_action_sheet_popup)
        popupGravity = Gravity.BOTTOM
        init(list, onActionClickListener)
    }

    private fun init(list: MutableList<ActionSheetItem>, onActionClickListener: OnActionClickListener?) {
        contentView.apply {
            findViewById<TextView>(R.id.tvBottomActionSheetCancel).setOnClickListener {
                dismiss()
            }
            findViewById<RecyclerView>(R.id.rvBottomActionSheet).apply {
                layoutManager = LinearLayoutManager(this@BottomActionSheetPopup.context)
                addItemDecoration(
                    RecycleViewDivider(2)
                )
                // The adapter and the click handler read the same list, so list[position] is the
                // row that was tapped; tapping the second row passes its text and 1.
                adapter = ActionSheetAdapter(list).apply {
                    setOnItemClickListener { _, _, position ->
                        dismiss()
                        // With no listener set, a row tap only closes the popup.
                        onActionClickListener?.onActionClick(list[position].text, position)
                    }
                }
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    class Builder(private val context: Context) {

        /**
         * build() hands over this list instance itself, so popups built twice from one Builder
         * share it.
         */
        private val items: MutableList<ActionSheetItem> = mutableListOf()
        private var onActionClickListener: OnActionClickListener? = null

        @JvmOverloads
        fun addItem(text: String, textColor: Int = ResUtils.getColor(R.color.gray_6)): Builder {
            items.add(ActionSheetItem(text, textColor))
            return this
        }

        fun setOnActionClickListener(onActionClickListener: OnActionClickListener): Builder {
            this.onActionClickListener = onActionClickListener
            return this
        }

        fun build(): BottomActionSheetPopup {
            return BottomActionSheetPopup(context, items, onActionClickListener)
        }
    }

    class ActionSheetAdapter(data: MutableList<ActionSheetItem>) :
        BaseQuickAdapter<ActionSheetItem, BaseViewHolder>(
            R.layout.biz_endless_bottom_action_sheet_item_layout, data
        ) {
        override fun convert(holder: BaseViewHolder, item: ActionSheetItem) {
            holder.setText(R.id.tvBottomActionSheetItem, item.text)
            holder.setTextColor(R.id.tvBottomActionSheetItem, item.textColor)
        }
    }

    class ActionSheetItem(val text: String, val textColor: Int)

    interface OnActionClickListener {
        fun onActionClick(actionText: String, position: Int)
    }

}
