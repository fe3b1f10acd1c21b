/*
 * Lists selectable server environments and a debug-mode switch. Tapping a row makes that
 * environment's host the global host, stores the entry as JSON under "CURRENTENV", rebuilds the
 * base URL from it and closes the host activity. The switch shows CommonConstant.getDebugMode()
 * and writes each change to shared preferences under "debug_mode".
 */
package com.galmetra.biz.login.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.model.bean.AppEnv
import com.galmetra.biz.login.utils.AppEnvUtil
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.constant.AppEnvConstants
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

class DebugEnvFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.biz_login_debug_env_fragment
    }

    /**
     * This is the same list instance the adapter receives, so a click position indexes the tapped
     * entry directly.
     */
    private val envData: MutableList<AppEnv> = AppEnvUtil.instance.envData

    private val envAdapter: DebugEnvAdapter by lazy { DebugEnvAdapter(envData) }

    override fun initView() {
        // The initial state is set before the listener is attached, so showing the stored value
        // does not trigger a write back.
        requireView().findViewById<SwitchCompat>(R.id.switchDebugMode).isChecked = CommonConstant.getDebugMode()
        requireView().findViewById<SwitchCompat>(R.id.switchDebugMode).setOnCheckedChangeListener { _, isChecked ->
            TbcSPUtils.getSP().put("debug_mode", isChecked)
        }

        val rcDebugEnv = requireView().findViewById<RecyclerView>(R.id.rcDebugEnv)
        rcDebugEnv.layoutManager = LinearLayoutManager(mContext)
        rcDebugEnv.addItemDecoration(RecycleViewDivider())
        envAdapter.setOnItemClickListener { _, _, position ->
            AppEnvConstants.host = envData[position].host
            TbcSPUtils.getSP().put("CURRENTENV", GsonUtils.toJson(envData[position]))
            UrlConstant.BASE_URL = "https://" + AppEnvConstants.host
            Toast.makeText(
                activity,
                "已切换到${envData[position].name}环境",
                Toast.LENGTH_SHORT
            ).show()
            activity?.finish()
        }
        rcDebugEnv.adapter = envAdapter
    }

    class DebugEnvAdapter(data: MutableList<AppEnv>) : BaseQuickAdapter<AppEnv, BaseViewHolder>(
        R.layout.biz_login_debug_env_item_layout,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: AppEnv) {
            holder.itemView.findViewById<TextView>(R.id.tvDebugEnvItemName).text = "${item.host}(${item.name})"
            // The check mark depends on the global host at bind time, so every row sharing the
            // current host is marked.
            holder.itemView.findViewById<ImageView>(R.id.ivDebugEnvItemSelected).visibility =
                if (AppEnvConstants.host == item.host) View.VISIBLE else View.GONE
        }
    }

}
