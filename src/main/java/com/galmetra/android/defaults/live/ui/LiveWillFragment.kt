/*
 * Lists entries in live_will_listview and opens LiveDetailActivity for a tapped item. The sort
 * order is stored per user under "live_main_orderWAIT" plus the current user id, with 1 as the
 * default. updateData builds a new LiveWillAdapter around that order.
 */
package com.galmetra.android.defaults.live.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.MainApplication
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.live.adapter.LiveWillAdapter
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.utils.TbcSPUtils
import kotlinx.android.synthetic.main.live_will.*

class LiveWillFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.live_will
    }

    override fun initView() {
        // The tapped item is passed whole under "PelvaDorActivityInfo" along with its enableGain
        // flag, and a null item shows a toast instead.
        live_will_listview.setOnItemClickListener { parent, _, position, _ ->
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
        updateData(TbcSPUtils.getSP().getInt("live_main_orderWAIT" + MainApplication.getCurrentUserId(), 1))
    }

    fun updateData(orderValue: Int) {
        val adapter = LiveWillAdapter(live_will_listview,mContext,orderValue)
        live_will_listview.setAdapter(adapter)
        // Loading starts only after the adapter has been attached to the list view.
        adapter.updateData(true)
    }


    companion object {

        @JvmStatic
        fun newInstance(): LiveWillFragment {
            return LiveWillFragment()
        }
    }
}
