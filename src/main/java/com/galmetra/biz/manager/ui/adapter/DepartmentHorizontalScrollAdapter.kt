/*
 * Renders a horizontal row of Department items, each showing its department name, with the item at
 * the last adapter position styled differently from the rest. In convert, the holder's layout
 * position is compared with data.size - 1 to pick dark text with an indicator for the last item,
 * or grey text with an arrow for any earlier item.
 */
package com.galmetra.biz.manager.ui.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.model.bean.Department
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_manager_department_horizontal_scroll_item.view.*

class DepartmentHorizontalScrollAdapter(data: MutableList<Department>) :
    BaseQuickAdapter<Department, BaseViewHolder>(R.layout.biz_manager_department_horizontal_scroll_item, data) {

    override fun convert(holder: BaseViewHolder, item: Department) {
        // The bind is logged only when CommonConstant.debugMode is true.
        if(CommonConstant.debugMode) {
            Log.d(TAG, "convert invoke")
        }
        with(holder.itemView) {
            tv_manager_department_name.text = item.departmentName
            // With 3 items, position 2 is last, so it gets color_333333, no arrow and a visible
            // ivIndicator. Positions 0 and 1 get color_999999 and a trailing arrow.
            if(holder.layoutPosition == (data.size - 1)) {
                tv_manager_department_name.setTextColor(ResUtils.getColor(R.color.color_333333))
                tv_manager_department_arrow.visibility = View.GONE
                ivIndicator.visibility = View.VISIBLE
            } else {
                tv_manager_department_name.setTextColor(ResUtils.getColor(R.color.color_999999))
                tv_manager_department_arrow.visibility = View.VISIBLE
                ivIndicator.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG = "DepartmentHorizontalScr"
    }
}
