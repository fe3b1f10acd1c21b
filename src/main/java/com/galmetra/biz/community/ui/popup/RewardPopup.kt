/*
 * A centred tipping dialog with a three-column grid of amounts, the user's balance, a cancel icon
 * and a reward button. The constructor builds the grid, with spacing computed from fixed dp sizes,
 * and wires the buttons. showPopupWindow shows it, writes the balance and stores the callback that
 * the reward button later calls with the adapter's chosen amount.
 */
package com.galmetra.biz.community.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.community.R
import com.galmetra.biz.community.ui.adapter.CommunityRewardAdapter
import com.galmetra.lib.base.utils.ResUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 打赏
 */
class RewardPopup(context: Context): BasePopupWindow(context) {

    private val rcAdapter by lazy { CommunityRewardAdapter(mutableListOf(1, 6, 8, 10, 50, -1)) }
    private val rcWidth by lazy { SizeUtils.dp2px(330f) }
    private val itemWidth by lazy { SizeUtils.dp2px(90f) }
    private val space by lazy { SizeUtils.dp2px(10f) }
    /**
     * In dp these come to firstPadding (330-20-270)/2 = 20, secondPadding (110-90)/2 = 10 and
     * thirdPadding 110-(90+20) = 0. With columns 110dp wide, items start at 20, 120 and 220 and
     * end at 110, 210 and 310. That gives 20dp outer margins and 10dp gaps.
     */
    private val firstPadding by lazy { (rcWidth - space * 2 - (itemWidth * 3)) / 2 }
    private val secondPadding by lazy { (rcWidth / 3 - itemWidth) / 2 }
    private val thirdPadding by lazy { rcWidth / 3 - (itemWidth + firstPadding) }

    private var onRewardMethod: ((needCoin: Int) -> Unit)? = null

    init {
        setContentView(R.layout.biz_community_reward_popup)
        popupGravity = Gravity.CENTER
        setBackgroundColor(Color.TRANSPARENT)

        contentView.findViewById<RecyclerView>(R.id.rcCommunityReward).run {
            adapter = rcAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val pos = position % 3
                    if (pos == 0) outRect.left = firstPadding
                    if (pos == 1) outRect.left = secondPadding
                    if (pos == 2) outRect.left = thirdPadding
                    // Only rows after the first get top spacing, and the six amounts make two
                    // rows.
                    if (position / 3 > 0) { outRect.top = space }
                }
            })
        }

        contentView.findViewById<ImageView>(R.id.ivDisRewardDialogCancel).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<Button>(R.id.btnCommunityReward).setOnClickListener {
            // Does not dismiss, so closing after a reward is up to the callback. Before
            // showPopupWindow sets onRewardMethod, a tap does nothing.
            onRewardMethod?.invoke(rcAdapter.getCoinAmount())
        }
    }

    fun showPopupWindow(count: Int, onReward: ((needCoin: Int) -> Unit)? = null) {
        super.showPopupWindow()
        contentView.findViewById<TextView>(R.id.tvCommunityRewardBalanceNum).text =
            ResUtils.getString(R.string.biz_community_reward_amount_text, count)
        // Replaced on every show, so the button uses the callback from the latest call.
        this.onRewardMethod = onReward
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
