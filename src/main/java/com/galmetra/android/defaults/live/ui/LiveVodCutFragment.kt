/*
 * Lists items in live_vod_listview and launches LiveDetailActivity when a row with a non-null item
 * is tapped. On init the order is read from the per-user preference "live_main_orderDEMAND" plus
 * the user id, or 1 if it is absent. That order is passed to updateData, which installs a fresh
 * LiveVodCutAdapter and starts its load.
 */
package com.galmetra.android.defaults.live.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.live.adapter.LiveVodCutAdapter
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.TbcSPUtils
import kotlinx.android.synthetic.main.live_vod_cut.*

class LiveVodCutFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.live_vod_cut
    }

    public override fun initView() {
        live_vod_listview.setOnItemClickListener { parent, _, position, _ ->
            val info = parent.getItemAtPosition(position) as PelvaDorActivityInfo?
            if (info != null) {
                // Same detail launch as the other tabs: "enableGain" plus the item as a Parcelable
                // under "PelvaDorActivityInfo".
                mContext.startActivity(Intent(mContext, LiveDetailActivity::class.java).apply {
                    putExtra("enableGain", info.enableGain)
                    putExtra("PelvaDorActivityInfo", info)
                })
            } else {
                // This is shown when the tapped position holds no item.
                ToastUtils.showShort("数据源错误")
            }
        }
        updateData(TbcSPUtils.getSP().getInt("live_main_orderDEMAND" + MainApplication.getCurrentUserId(), 1))
    }

    // It can be called again later with a new order; the old adapter is replaced, not updated.
    fun updateData(orderValue: Int) {
        val adapter = LiveVodCutAdapter(live_vod_listview,mContext,orderValue)
        live_vod_listview.setAdapter(adapter)
        adapter.updateData(true)
    }

    companion object {

        @JvmStatic
        fun newInstance(): LiveVodCutFragment {
            // Creates the fragment with no arguments, since all its setup happens in initView.
            return LiveVodCutFragment()
        }
    }
}
