/*
 * Shows the manager module's entry screen with its title and back control, and sends two click
 * targets onward. The department area opens DepartmentSelectActivity to browse the organization
 * tree, and the search area opens ManagerSearchActivity.
 */
package com.galmetra.biz.manager.ui

import android.content.Intent
import android.util.Log
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.contract.ManagerModuleEntranceContract
import com.galmetra.biz.manager.mvp.presenter.ManagerModuleEntrancePresenter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.CommonConstant

class ManagerModuleEntranceActivity : BaseMvpActivity<ManagerModuleEntrancePresenter>(),
    ManagerModuleEntranceContract.View {
    companion object {
        private const val TAG = "ManagerModuleEntrance"
    }

    override fun layoutId(): Int = R.layout.biz_manager_module_entry_activity

    override fun createPresenter(): ManagerModuleEntrancePresenter = ManagerModuleEntrancePresenter()

    override fun initView() {
        super.initView()
        setActTitle(R.string.biz_manager_title_main_name)
        setLeftViewShowAndListener()
        findViewById<ConstraintLayout>(R.id.clSlectDepartment).setOnClickListener {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "click and jump to DepartmentSelectActivity")
            }
            // No extras are attached, so DepartmentSelectActivity starts from its own root
            // breadcrumb entry.
            mContext.startActivity(Intent(mContext, DepartmentSelectActivity::class.java))
        }

        findViewById<FrameLayout>(R.id.search_layout_container).setOnClickListener {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "click search and jump to search page")
            }
            // Unlike the search started from DepartmentSelectActivity, this intent carries no
            // key_search_manager_organize_id extra.
            mContext.startActivity(Intent(mContext, ManagerSearchActivity::class.java))
        }
    }
}
