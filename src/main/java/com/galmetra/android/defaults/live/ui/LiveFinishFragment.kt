/*
 * Lists entries in live_finish_listview and opens LiveDetailActivity for a tapped row, passing its
 * enableGain flag and the whole item. The list order comes from the preference
 * "live_main_orderFINISH" plus the current user id, and defaults to 1.
 */
package com.galmetra.android.defaults.live.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.live.adapter.LiveFinishAdapter
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.TbcSPUtils
import kotlinx.android.synthetic.main.live_finish.*

class LiveFinishFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.live_finish
    }

    public override fun initView() {
        // A tapped position with a null item only shows a toast, and no screen is opened.
        live_finish_listview.setOnItemClickListener { parent, _, position, _ ->
            val info = parent.getItemAtPosition(position) as PelvaDorActivityInfo?
            if (info != null) {
                mContext.startActivity(Intent(mContext, LiveDetailActivity::class.java).apply {
                    putExtra("enableGain", info.enableGain)
                    putExtra("PelvaDorActivityInfo", info)
                })
            } else {
                ToastUtils.showShort("数据源错误")
            }
        }
        updateData(TbcSPUtils.getSP().getInt("live_main_orderFINISH" + MainApplication.getCurrentUserId(), 1))
    }

    // Each call creates a new LiveFinishAdapter with the given order and sets it on the list,
    // which drops the previous adapter. It then asks the new adapter to load its data.
    fun updateData(orderValue: Int) {
        val adapter = LiveFinishAdapter(live_finish_listview,mContext,orderValue)
        live_finish_listview.setAdapter(adapter)
        adapter.updateData(true)
    }


    companion object {

        @JvmStatic
        fun newInstance(): LiveFinishFragment {
            val fragment = LiveFinishFragment()
            return fragment
        }
    }
}
