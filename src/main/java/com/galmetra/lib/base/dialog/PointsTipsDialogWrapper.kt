/*
 * Shows a bottom-anchored tipping sheet where the user picks a preset amount or types one, picks a
 * recipient from a horizontal list, and submits. The current amount lives in the shared points
 * field. Preset clicks and the custom field's focus and text listeners write it, and onClick's
 * submit checks and the confirm dialog read it. The recipient is the adapter's selectedIndex into
 * openPelvaDorUsers. show() must run before any click handling, because it creates mdialog,
 * etPoints, mAdaper and the preset list that onClick and the confirm dialog read.
 */
package com.galmetra.lib.base.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.widget.R
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.adapter.UsernamAndAvator
import com.galmetra.lib.base.bean.AnchorsInfo
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils

/**
 * Bottom-sheet dialog for tipping points to one of openPelvaDorUsers. show() builds the view, onClick
 * validates, and the confirm dialog hands the choice to submitClickListener.
 */
class PointsTipsDialogWrapper(val context: Context,
                              val pointsAmount: Double,
                              val title: String,
                              val openPelvaDorUsers: List<AnchorsInfo>
): View.OnClickListener {

    companion object {
        const val TAG = "PointsTipsDialogWrapper"
        /**
         * Maps each preset TextView id to its amount. onClick looks up the clicked id here, and
         * its branch only matches these seven ids, so the 0 fallback is never reached from that
         * branch.
         */
        val pointsMap = mapOf(Pair(R.id.tvPoints8, 8),
                                Pair(R.id.tvPoints18, 18),
                                Pair(R.id.tvPoints28, 28),
                                Pair(R.id.tvPoints66, 66),
                                Pair(R.id.tvPoints88, 88),
                                Pair(R.id.tvPoints168, 168),
                                Pair(R.id.tvPoints888, 888))
    }

    /**
     * Assigned in show(). Submit and confirm dereference it with !!, so both rely on show() having
     * run first.
     */
    var mAdaper: UsernamAndAvator? = null
    /**
     * Filled by show() with the seven preset views, so a new choice can deselect all of them in
     * one loop.
     */
    val textViews by lazy {
        mutableListOf<TextView>()
    }
    /**
     * The custom amount field, kept so onClick can clear it and inspect its focus and text.
     */
    var etPoints: EditText? = null
    /**
     * The main sheet. Every secondary dialog except the confirm dialog's cancel button dismisses
     * it as well.
     */
    var mdialog: Dialog? = null
    /**
     * Starts at 8, matching tvPoints8 being marked selected in show(). A value of 0 means no
     * usable amount has been chosen yet.
     */
    var points = 8
    interface SubmitClickListener {
        /**
         * Receives the chosen amount plus the selected recipient's anchor id and name once the
         * user confirms.
         */
        fun onRewardClick(points: Int, toUserId: String, anchorName: String)
    }

    var submitClickListener : SubmitClickListener? = null

    fun show() {
        mdialog = Dialog(context, R.style.Tips_award_dialog_bg)
        val contentView = LayoutInflater.from(context).inflate(R.layout.tips_dialog_layout, null, false)
        val dialogWindow = mdialog?.window
        // Anchors the window at the bottom and stretches it to full width, with height following
        // the content.
        dialogWindow?.run {
            setGravity(Gravity.BOTTOM)
            setContentView(contentView)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        mdialog?.show()

        contentView.findViewById<TextView>(R.id.tvTitle).apply {
            text = title
        }
        contentView.findViewById<ImageView>(R.id.ivClose).apply {
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        // The only preset selected at start, so the highlight agrees with the initial points value
        // of 8.
        contentView.findViewById<TextView>(R.id.tvPoints8).apply {
            textViews.add(this)
            isSelected = true
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints18).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints28).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints66).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints88).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints168).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvPoints888).apply {
            textViews.add(this)
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<Button>(R.id.btnSubmit).apply {
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<TextView>(R.id.tvWayObtain).apply {
            setOnClickListener(this@PointsTipsDialogWrapper)
        }
        contentView.findViewById<EditText>(R.id.etCustomPoints).apply {
            setOnClickListener(this@PointsTipsDialogWrapper)
            etPoints = this
            // Gaining focus clears every preset highlight and sets points to 0, so the amount then
            // comes only from typing. Losing focus does nothing, so points keeps whatever was last
            // set.
            setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    for(value in textViews) {
                        value.isSelected = false
                    }
                    points = 0
                }
            }
            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?,
                    start: Int, before: Int, count: Int) {
                    // Empty text leaves points unchanged. Typing 2 then 5 sets points to 2 then
                    // 25. Deleting back through 2 to empty leaves points at 2. A preset click's
                    // setText(null) also passes through here without touching points.
                    if(!TextUtils.isEmpty(s)) {
                        points = s.toString().toInt()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
        contentView.findViewById<RecyclerView>(R.id.rvUsers).apply {
            // Recipients scroll horizontally.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdaper = UsernamAndAvator(openPelvaDorUsers).apply {
                // A tap stores the position as selectedIndex and redraws every row. Submit later
                // indexes openPelvaDorUsers with it, the same list the adapter was built from, so
                // positions line up.
                setOnItemClickListener { adapter, _, position ->
                    if (CommonConstant.getDebugMode()) Log.d(TAG, "show rvUsers click position ${position}")
                    selectedIndex = position
                    adapter.notifyDataSetChanged()
                }
            }
            adapter = mAdaper
        }
        contentView.findViewById<TextView>(R.id.tvTipsTotal).apply {
            // Formats the owned balance into the string resource as its argument.
            text = ResUtils.getString(R.string.tips_owned_total, pointsAmount)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvPoints8, R.id.tvPoints18, R.id.tvPoints28, R.id.tvPoints66, R.id.tvPoints88,
                R.id.tvPoints168, R.id.tvPoints888 -> {
                // Sets the amount from the map before clearing the field. The resulting empty-text
                // callback leaves points alone, so the preset value survives.
                points = pointsMap[v.id] ?: 0
                for(value in textViews) {
                    value.isSelected = false
                }
                (v as TextView).isSelected = true
                etPoints?.setText(null)
                // Dropping focus keeps submit's focused-and-empty check from rejecting a preset
                // choice. The focus listener acts only on gaining focus, so this does not reset
                // points.
                etPoints?.clearFocus()
            }
            R.id.tvWayObtain -> {
                //打开积分宝典
                showPointsTreasureBookDialog()
            }
            R.id.btnSubmit -> {
                // Checks run in a fixed order: balance, self-tip, empty focused field, then zero.
                // Each failure shows feedback and returns, and only passing all four opens the
                // confirm dialog. The balance check compares the Int amount with the Double
                // balance: 88 against 50.0 fails, while 28 passes.
                if (CommonConstant.getDebugMode()) Log.d(TAG, "onClicked points：${points},anchorId:${openPelvaDorUsers[mAdaper!!.selectedIndex].getAnchorId()}")
                //验证抖币总额，看是否够打赏
                if(points > pointsAmount) {
                    if (CommonConstant.getDebugMode()) Log.d(TAG, "tips point is more than owned")
                    showTipsNotEnoughDialog()
                    return
                }
                // Compared next with the selected recipient's anchor id, so the user cannot tip
                // themselves.
                val userId = GlobalData.getInstance().userInfo?.userId
                //验证打赏id是否等于自己
                if(userId == openPelvaDorUsers[mAdaper!!.selectedIndex].getAnchorId()) {
                    if (CommonConstant.getDebugMode()) Log.d(TAG, "can not tips to myself")
                    showTipsRewardMyselfDialog()
                    return
                }
                // 输入框获得焦点但没有输入数字时
                if(etPoints?.hasFocus()!! && TextUtils.isEmpty(etPoints?.text)) {
                    // Reached when the field holds focus but no text. That covers both just
                    // focusing it, where points is 0, and typing then deleting, where points keeps
                    // the last parsed value. This message takes priority over the zero message.
                    ToastUtils.showShort(ResUtils.getString(R.string.lib_base_tips_please_enter_tips_amount))
                    return
                }
                // Catches typed text such as "0", or a field that gained focus, reset points to 0
                // and then lost focus without any preset being chosen.
                if(points == 0) {
                    ToastUtils.showShort(ResUtils.getString(R.string.lib_base_tips_can_not_be_zero))
                    return
                }
                showPointsTipsConfirmDialog()
            }
            R.id.ivClose -> {
                // Closes only the sheet, and no callback fires.
                mdialog?.dismiss()
            }
        }
    }

    /**
     * Shown when the amount exceeds the balance. Cancel closes both dialogs. Okay closes both and
     * then opens the points guide page.
     */
    fun showTipsNotEnoughDialog() {
        val d = Dialog(context)
        val contentView: View = View.inflate(context, R.layout.dialog_layout_bottom_two_buttons, null)
        d.setContentView(contentView)
        d.show()
        contentView.findViewById<TextView>(R.id.tvTitle).apply {
            text = ResUtils.getString(R.string.tips_failed)
        }
        contentView.findViewById<TextView>(R.id.tvTips).apply {
            text = ResUtils.getString(R.string.tips_not_enough)
        }
        contentView.findViewById<TextView>(R.id.tvCancel).apply {
            text = ResUtils.getString(R.string.cancel)
            setOnClickListener {
                mdialog?.dismiss()
                d.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.tvOk).apply {
            text = SpanUtils().append(ResUtils.getString(R.string.okay))
                .setForegroundColor(ResUtils.getColor(R.color.F25246)).create()
            setOnClickListener {
                d.dismiss()
                mdialog?.dismiss()
                showPointsTreasureBookDialog()
            }
        }
    }

    /**
     * Sends the web component an action with a title and the guide URL as params. Reached from
     * tvWayObtain and from the not-enough dialog's okay button.
     */
    fun showPointsTreasureBookDialog() {
        CC.obtainBuilder("biz_web")
            .setActionName("web_open_dialog_contain_webview")
            .setContext(context)
            .setParams(mapOf(
                Pair("web_open_dialog_title", ResUtils.getString(R.string.tips_treasure_booke)),
                Pair("web_open_dialog_url", WebUrlUtils.getPointsTreasureBookUrl())))
            .build()
            .call()
    }

    /**
     * Shown when the selected recipient is the current user. Its single button closes both this
     * dialog and the sheet.
     */
    fun showTipsRewardMyselfDialog() {
        val d = Dialog(context)
        val contentView: View = View.inflate(context, R.layout.dialog_layout_bottom_single_buttons, null)
        d.setContentView(contentView)
        d.show()
        contentView.findViewById<TextView>(R.id.tvTitle).apply {
            text = ResUtils.getString(R.string.tips_failed)
        }
        contentView.findViewById<TextView>(R.id.tvTips).apply {
            text = ResUtils.getString(R.string.tips_not_to_me)
        }
        contentView.findViewById<TextView>(R.id.tvOk).apply {
            text = SpanUtils().append(ResUtils.getString(R.string.okay))
                .setForegroundColor(ResUtils.getColor(R.color.F25246)).create()
            setOnClickListener {
                mdialog?.dismiss()
                d.dismiss()
            }
        }
    }

    /**
     * Shown only after every submit check passes. Cancel closes just this dialog, leaving the
     * sheet open so the user can change the amount or recipient.
     */
    fun showPointsTipsConfirmDialog() {
        val d = Dialog(context)
        val contentView: View = View.inflate(context, R.layout.dialog_layout_bottom_two_buttons_only_title, null)
        d.setContentView(contentView)
        d.show()
        d.setContentView(contentView)
        d.show()
        contentView.findViewById<TextView>(R.id.tvTitle).apply {
            // The title embeds the amount as it stands when the dialog opens.
            text = ResUtils.getString(R.string.tips_confirm_dialog_title, points)
        }
        contentView.findViewById<TextView>(R.id.tvCancel).apply {
            text = ResUtils.getString(R.string.cancel)
            setOnClickListener {
                d.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.tvOk).apply {
            text = SpanUtils().append(ResUtils.getString(R.string.okay))
                .setForegroundColor(ResUtils.getColor(R.color.F25246)).create()
            // Closes both dialogs, then hands over points and the recipient at selectedIndex as
            // read at tap time. With no listener set, confirming only closes the dialogs.
            setOnClickListener {
                mdialog?.dismiss()
                d.dismiss()
                submitClickListener?.onRewardClick(points, openPelvaDorUsers[mAdaper!!.selectedIndex].getAnchorId(), openPelvaDorUsers[mAdaper!!.selectedIndex].getAnchorName())
            }
        }
    }

}
