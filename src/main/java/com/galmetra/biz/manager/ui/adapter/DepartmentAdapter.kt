/*
 * Binds each Organize item into the shared members-and-department row layout as a department-only
 * row. It shows the department text view, hides the user-info block and fills in the organize
 * name.
 */
package com.galmetra.biz.manager.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.model.bean.Organize
import kotlinx.android.synthetic.main.biz_manager_main_members_and_department_item.view.*

/**
 * @Desc 描述 通讯录中部门成员adapter
 */
class DepartmentAdapter(data: MutableList<Organize>) :
    BaseQuickAdapter<Organize, BaseViewHolder>(R.layout.biz_manager_main_members_and_department_item, data) {

    override fun convert(holder: BaseViewHolder, item: Organize) {
        with(holder.itemView) {
            // Both visibilities are set on every bind, so a row reused by the RecyclerView always
            // shows the department part only.
            tv_department_only.visibility = View.VISIBLE
            cl_user_info_only.visibility = View.GONE
            tv_department_only.text = item.organizeName
        }
    }
}
