/*
 * Shows two debug pages in a ViewPager2 with tabs: the adapter serves fragments from one lazily
 * built list, and TabLayoutMediator labels each tab from a second list by the same position. Both
 * lists must keep the same length and order, because page i is tabFragments[i] while its tab reads
 * tabList[i].
 */
package com.galmetra.biz.login.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.galmetra.biz.login.R
import com.galmetra.biz.login.ui.fragment.DebugEnvFragment
import com.galmetra.biz.login.ui.fragment.DebugHistoryFragment
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.base.BaseFragment
import kotlinx.android.synthetic.main.biz_login_debug_env_activity.*

class DebugEnvActivity : BaseActivity() {

    // Built once per activity instance, so createFragment hands back these same instances instead
    // of building new ones.
    private val tabFragments: ArrayList<BaseFragment> by lazy {
        arrayListOf(DebugEnvFragment(), DebugHistoryFragment())
    }

    private val tabList: ArrayList<String> by lazy {
        arrayListOf("环境", "历史账号")
    }

    override fun layoutId(): Int {
        return R.layout.biz_login_debug_env_activity
    }

    override fun initView() {
        setActTitle("测试环境切换")
        setLeftViewShowAndListener()
        val adapter = DebugVpAdapter(this)
        vpLoginDebug.adapter = adapter
        // Passing false turns off autoRefresh, so the tabs are not rebuilt if the adapter's data
        // changes later.
        val mediator = TabLayoutMediator(tlLoginDebug, vpLoginDebug, false) { tab, _position ->
            tab.text = tabList[_position]
        }
        mediator.attach()
    }

    // Declared inner so it can read the activity's tabFragments list.
    inner class DebugVpAdapter(context: FragmentActivity) : FragmentStateAdapter(context) {
        override fun getItemCount(): Int {
            return tabFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return tabFragments[position]
        }
    }
}
