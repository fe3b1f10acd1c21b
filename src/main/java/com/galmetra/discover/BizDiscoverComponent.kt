/*
 * Answers CC calls for the component named "biz_discover" by routing on the action name. Two
 * actions open AppSquareActivity and differ only in the isFromDis extra. A third inflates the app
 * square item layout and returns the view with the ids of its children. Each handler returns
 * without sending a result when CCUtils.checkContextInstanceOfActivity(cc) is true, and unknown
 * action names get an unsupported-action error.
 */
package com.galmetra.discover

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.discover.ui.AppSquareActivity
import com.galmetra.lib.base.utils.CCUtils

/**
 * 描述： 发现组件
 */
class BizDiscoverComponent : IComponent {

    /**
     * Every branch returns false, including the fallback after the when.
     */
    override fun onCall(cc: CC): Boolean {

        val actionName = cc.actionName
        val mContext = cc.context

        when (actionName) {
            "discover_action_obtain_layout_item" -> {
                obtainViewId(cc, mContext)
                return false
            }
            "discover_intent_activity" -> {
                intent2AppSquareActivity(cc, mContext)
                return false
            }
            "discover_action_home_open_other_app_module_all" -> {
                openOtherAppModuleAll(cc, mContext)
                return false
            }
        }
        // 以上分支全不命中时，执行以下代码
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }


    //====================================actionImpl===========================
    private fun obtainViewId(cc: CC, mContext: Context) {

        if (CCUtils.checkContextInstanceOfActivity(cc)) return

        // Inflated with no parent, so the caller receives a detached view and attaches it itself.
        val view =
            View.inflate(mContext, R.layout.biz_discover_app_square_items, null)

        // The map carries the ids of the name text, icon and root inside the returned view, so the
        // caller can find them in "view".
        CC.sendCCResult(
            cc.callId, CCResult.success(
                mapOf(
                    "textId" to view.findViewById<TextView>(R.id.tvDiscoverAppSquareName).id,
                    "imageId" to view.findViewById<ImageView>(R.id.ivDiscoverAppSquareIcon).id,
                    "parentId" to view.findViewById<ConstraintLayout>(R.id.clParent).id,
                    "view" to view
                )
            )
        )
    }

    private fun intent2AppSquareActivity(cc: CC, mContext: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(mContext, AppSquareActivity::class.java)
        // Set only on this route; openOtherAppModuleAll starts the same activity without it.
        intent.putExtra("isFromDis", true)
        mContext.startActivity(intent)
        // 根据callId通知组件调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun openOtherAppModuleAll(cc: CC, mContext: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(mContext, AppSquareActivity::class.java)
        mContext.startActivity(intent)
        // 根据callId通知组件调用成功
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String = "biz_discover"
}
