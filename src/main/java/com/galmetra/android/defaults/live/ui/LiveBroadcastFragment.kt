/*
 * Shows the live-broadcast list tab and opens a detail screen when an item is tapped. initView
 * wires the row click handler first, then loads the list with a sort order read from shared
 * preferences under a per-user key. updateData can be called again with another order value, and
 * it replaces the adapter each time.
 */
package com.galmetra.android.defaults.live.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.live.adapter.LiveBroadcastAdapter
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.TbcSPUtils
import kotlinx.android.synthetic.main.live_broadcast.*

class LiveBroadcastFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.live_broadcast
    }

    override fun initView() {
        live_broadcast_listview.setDefalutEmptyView(null)
        // A row whose item is null only shows an error toast and opens nothing.
        live_broadcast_listview.setOnItemClickListener { parent, _, position, _ ->
            val info = parent.getItemAtPosition(position) as PelvaDorActivityInfo?
            if (info != null) {
                mContext.startActivity(Intent(mContext, LiveDetailActivity::class.java).apply {
                    putExtra("enableGain", info.enableGain)
                    // LiveDetailActivity reads it back under the key "PelvaDorActivityInfo".
                    putExtra("PelvaDorActivityInfo", info)
                })
            } else {
                ToastUtils.showShort("数据源错误")
            }
        }
        // The key is "live_main_orderLIVING" plus the current user id, so each user keeps a
        // separate order, and 1 is used when nothing is stored.
        updateData(TbcSPUtils.getSP().getInt("live_main_orderLIVING" + MainApplication.getCurrentUserId(), 1))
    }


    fun updateData(orderValue : Int) {
        val adapter = LiveBroadcastAdapter(live_broadcast_listview,mContext,orderValue)
        live_broadcast_listview.setAdapter(adapter)
        adapter.updateData(true)
    }

    companion object {

        @JvmStatic
        fun newInstance(): LiveBroadcastFragment {
            val fragment = LiveBroadcastFragment()
            return fragment
        }
    }
}
