/*
 * Shows a row of reward coin amounts, lets one be selected, and reports the chosen amount. The
 * list's last entry is a custom slot whose value is typed into an EditText, and a negative value
 * there means nothing has been entered yet. selectPosition holds the one selected index and starts
 * at 0. A click moves it, stores any typed custom value back into the list and rebinds every row.
 * convert styles each row from selectPosition, and getCoinAmount reads the result, preferring the
 * live EditText text for the custom slot.
 */
package com.galmetra.biz.community.ui.adapter

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.ResUtils

/**
 * @描述:     奖励适配器
 */
class CommunityRewardAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.biz_community_reward_coin_item_layout,
    data
) {

    /**
     * Index of the selected row. It drives both the styling in convert and the value getCoinAmount
     * returns, so exactly one row counts as selected at any time.
     */
    private var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: Int) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvCommunityRewardCommonName).text =
            GlobalData.getInstance().coinName
        itemView.findViewById<TextView>(R.id.tvCommunityRewardEditName).text =
            GlobalData.getInstance().coinName
        itemView.findViewById<TextView>(R.id.tvCommunityRewardCoin).text = item.toString()
        // Registered again on every bind, so the adapter keeps only the listener from the last
        // bound item; the EditText read is the one in the custom slot's view.
        setOnItemClickListener { _, _, position ->
            if (selectPosition != position) {
                // Only a click on a different row gets here, so clicking the selected row again
                // changes nothing.
                selectPosition = position
                // 切换选中前保存自定义输入值
                val curEdit =
                    getViewByPosition(data.lastIndex, R.id.etCommunityRewardCoin) as? EditText
                val editValue = curEdit?.text?.toString() ?: ""
                if (editValue.isNotEmpty())
                    // A blank field leaves the stored value alone, so -1 stays -1 and the slot
                    // later shows its customize label. Otherwise the text is parsed with toInt and
                    // replaces the last entry.
                    data[data.lastIndex] = editValue.toInt()
                // This rebinds every row, and the custom row's EditText is rewritten from data.
                // That is why the typed value has to be stored first, or it would be lost.
                notifyDataSetChanged()
            }
        }

        // Rows are recycled, so each branch sets the background and the visibility of all three
        // layouts instead of relying on what an earlier bind left.
        if (selectPosition == holder.adapterPosition) {
            // 当前点击的Item
            itemView.findViewById<RelativeLayout>(R.id.rlCommunityRewardRoot).background =
                ResUtils.getDrawable(R.drawable.biz_community_reward_item_select_bg)
            if (holder.adapterPosition == data.lastIndex) {
                // 自定义Item
                itemView.findViewById<LinearLayout>(R.id.llCommunityRewardCommon).visibility =
                    View.GONE
                itemView.findViewById<TextView>(R.id.tvCommunityRewardCustomize).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.llCommunityRewardEdit).visibility =
                    View.VISIBLE

                // Only the selected custom slot becomes editable and takes focus. When it is
                // unselected, the branch below makes it non-focusable.
                itemView.findViewById<EditText>(R.id.etCommunityRewardCoin).isFocusable = true
                itemView.findViewById<EditText>(R.id.etCommunityRewardCoin).isFocusableInTouchMode =
                    true
                itemView.findViewById<EditText>(R.id.etCommunityRewardCoin).requestFocus()

                // 判断是否自定义值，true  ：设置值并选中，   false   ：hint显示
                if (item >= 0) {
                    itemView.findViewById<EditText>(R.id.etCommunityRewardCoin)
                        .setText(item.toString())
                    // The cursor goes after the last digit, so a value of 250 puts it at index 3.
                    itemView.findViewById<EditText>(R.id.etCommunityRewardCoin)
                        .setSelection(item.toString().length)
                }

            } else {
                switchCommonShow(itemView, true)
            }
        } else {
            // 非选中Item
            itemView.findViewById<RelativeLayout>(R.id.rlCommunityRewardRoot).background =
                ResUtils.getDrawable(R.drawable.biz_community_reward_item_bg)
            if (holder.adapterPosition == data.lastIndex) {
                // 自定义Item
                if (item < 0) {
                    itemView.findViewById<LinearLayout>(R.id.llCommunityRewardCommon).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tvCommunityRewardCustomize).visibility =
                        View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.llCommunityRewardEdit).visibility =
                        View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llCommunityRewardCommon).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tvCommunityRewardCustomize).visibility =
                        View.GONE
                    itemView.findViewById<LinearLayout>(R.id.llCommunityRewardEdit).visibility =
                        View.VISIBLE

                    itemView.findViewById<EditText>(R.id.etCommunityRewardCoin).isFocusable = false
                    itemView.findViewById<EditText>(R.id.etCommunityRewardCoin).isFocusableInTouchMode =
                        false
                    itemView.findViewById<EditText>(R.id.etCommunityRewardCoin)
                        .setText(item.toString())
                }
            } else {
                switchCommonShow(itemView, false)
            }
        }
    }

    /**
     * Used for every row except the custom slot. It shows the plain amount layout, hides the
     * custom views, and colors the amount and coin name with the selected color or white.
     */
    private fun switchCommonShow(view: View, isSelected: Boolean) {
        val textColor = when (isSelected) {
            true -> R.color.biz_community_reword_amount_text_selected_color
            else -> R.color.white
        }
        view.findViewById<LinearLayout>(R.id.llCommunityRewardCommon).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvCommunityRewardCustomize).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llCommunityRewardEdit).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvCommunityRewardCoin)
            .setTextColor(ResUtils.getColor(textColor))
        view.findViewById<TextView>(R.id.tvCommunityRewardCommonName)
            .setTextColor(ResUtils.getColor(textColor))
    }

    /**
     * For a fixed row this returns the list value. For the custom slot it reads the EditText when
     * that view can be found, otherwise it falls back to the stored value, and no entry gives -1.
     * With data [10, 50, -1] and the last row selected, an empty field returns -1 and a typed 30
     * returns 30.
     */
    fun getCoinAmount(): Int {
        return if (selectPosition == data.lastIndex) {
            val etCoinAmount =
                getViewByPosition(selectPosition, R.id.etCommunityRewardCoin) as? EditText
            val coinAmount = etCoinAmount?.text?.toString()
                ?: data[selectPosition].let { if (it < 0) "" else it.toString() }
            if (coinAmount.isEmpty())
                -1
            else
                coinAmount.toInt()
        } else {
            data[selectPosition]
        }
    }
}
