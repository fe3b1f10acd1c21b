/*
 * Lists saved test accounts, each tied to an environment. Swiping a row toward the start lets the
 * library's draggable module remove it from the shared list. Tapping a row switches the
 * environment the same way the environment list does, then returns the account's credentials to
 * the calling activity as its result. The list is loaded lazily from AppEnvUtil and written back
 * only in onDestroyView, so removals are saved when the view is torn down.
 */
package com.galmetra.biz.login.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.model.bean.AppEnv
import com.galmetra.biz.login.utils.AppEnvUtil
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

class DebugHistoryFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.biz_login_debug_history_fragment
    }

    /**
     * The adapter gets this same list, so rows the adapter removes also disappear from historyData
     * before it is saved.
     */
    private val historyData: MutableList<AppEnv.DebugHistoryAccount> by lazy { AppEnvUtil.instance.historyList }

    private val historyAdapter: DebugHistoryAdapter by lazy { DebugHistoryAdapter(historyData) }

    override fun initView() {
        val rcDebugHistory = requireView().findViewById<RecyclerView>(R.id.rcDebugHistory)
        rcDebugHistory.layoutManager = LinearLayoutManager(mContext)
        rcDebugHistory.addItemDecoration(RecycleViewDivider())
        historyAdapter.draggableModule.isSwipeEnabled = true
        // Only start-direction swipes are allowed (leftward in left-to-right layouts); the other
        // directions are ignored.
        historyAdapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START)
        historyAdapter.draggableModule.setOnItemSwipeListener(object : OnItemSwipeListener {
            override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            // This fills the canvas with the light-blue colour while a row is dragged. The other
            // swipe callbacks are left empty.
            override fun onItemSwipeMoving(
                canvas: Canvas?,
                viewHolder: RecyclerView.ViewHolder?,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
                canvas?.drawColor(ResUtils.getColor(R.color.biz_login_light_blue))
            }
        })
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyData[position]
            // An account with an empty host is rejected with a toast. Global host, saved
            // environment and BASE_URL stay unchanged, and the screen stays open.
            if (item.appEnv.host.isEmpty()) {
                Toast.makeText(
                    activity,
                    "Host为空，无效账户",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnItemClickListener
            }
            AppEnvConstants.host = item.appEnv.host
            TbcSPUtils.getSP().put("CURRENTENV", GsonUtils.toJson(item.appEnv))
            UrlConstant.BASE_URL = "https://" + AppEnvConstants.host
            Toast.makeText(
                activity,
                "已切换到${item.appEnv.name}环境",
                Toast.LENGTH_SHORT
            ).show()
            // The result is set before finish() so the caller receives corpCode, loginName and
            // password under these exact keys.
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("corpCode", item.corpCode)
                putExtra("loginName", item.loginName)
                putExtra("password", item.password)
            })
            activity?.finish()
        }
        rcDebugHistory.adapter = historyAdapter
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView(), persisting the list as it stands after any
        // swipes.
        AppEnvUtil.instance.saveHistoryList(historyData)
        super.onDestroyView()
    }

    class DebugHistoryAdapter(data: MutableList<AppEnv.DebugHistoryAccount>) :
        BaseQuickAdapter<AppEnv.DebugHistoryAccount, BaseViewHolder>(
            R.layout.biz_login_debug_history_item_layout,
            data
        ), DraggableModule {
        override fun convert(holder: BaseViewHolder, item: AppEnv.DebugHistoryAccount) {
            holder.itemView.findViewById<TextView>(R.id.tvDebugHistoryHost).text =
                if (item.appEnv.host.isNotEmpty()) "环境: ${item.appEnv.host}(${item.appEnv.name})" else ""
            holder.itemView.findViewById<TextView>(R.id.tvDebugHistoryCorpCode).text = "公司: ${item.corpCode}"
            holder.itemView.findViewById<TextView>(R.id.tvDebugHistoryLoginName).text = "账号: ${item.loginName}"
            holder.itemView.findViewById<TextView>(R.id.tvDebugHistoryPassword).text = "密码: ${item.password}"
        }
    }
}
