/*
 * A bottom sheet built in code with two text rows. The red delete-all row passes its own text to
 * the host's listener and then closes. The gray cancel row only closes. The listener comes from
 * the context the fragment attaches to, so only a host implementing BottomSheetListener gets the
 * callback; otherwise the delete row just closes.
 */
package com.galmetra.biz.community.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.galmetra.biz.community.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部确认框（清空全部消息），点击确认后回调宿主 Activity 的 [BottomSheetListener]
 */
class BottomFragmentDialog : BottomSheetDialogFragment() {

    interface BottomSheetListener {
        fun onButtonClicked(text: String)
    }

    private var listener: BottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null when the host does not implement the interface, instead of throwing.
        listener = context as? BottomSheetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each call builds a centered row with 15 dp of vertical padding and adds it to root in
        // call order, so delete-all sits above cancel.
        fun item(textRes: Int, color: Int, onClick: (String) -> Unit) = TextView(context).apply {
            setText(textRes)
            setTextColor(color)
            gravity = Gravity.CENTER
            setPadding(0, SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f))
            // The row's displayed text is what reaches the listener, so the text sent depends on
            // the current string resources.
            setOnClickListener { onClick(text.toString()) }
            root.addView(this)
        }
        item(R.string.biz_community_delete_all, Color.RED) {
            listener?.onButtonClicked(it)
            dismiss()
        }
        item(R.string.biz_community_cancel, Color.DKGRAY) { dismiss() }
        return root
    }
}
