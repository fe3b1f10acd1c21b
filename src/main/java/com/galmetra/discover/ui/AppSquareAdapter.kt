/*
 * Binds app square rows through BaseSectionHeaderFooterAdapter, which is given the header, footer
 * and item layouts. App cells ask the discover component for a default icon resource and a display
 * name. Headers show the category title, and footers bind nothing.
 */
package com.galmetra.discover.ui

import android.widget.TextView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.discover.R
import com.galmetra.discover.entity.AppEntity
import com.galmetra.discover.widget.BaseSectionHeaderFooterAdapter
import com.galmetra.lib.base.glide.ImageLoaderUtils

class AppSquareAdapter (data: MutableList<AppEntity>)
    : BaseSectionHeaderFooterAdapter<AppEntity, BaseViewHolder>(
    R.layout.biz_discover_app_square_item_header,
    R.layout.biz_discover_app_square_item_footer,
    R.layout.biz_discover_app_square_items,
    data
){
    override fun convert(holder: BaseViewHolder, item: AppEntity) {
        // Rows without mobileAppBean leave the item views untouched.
        item.mobileAppBean?.run item@ {
            CC.obtainBuilder("biz_discover_provide")
                .setActionName("discover_request_get_appdefault_icon")
                .setContext(context)
                .setParamWithNoKey(appCode)
                .build().call()
                .getDataItemWithNoKey<Any>().run logo@ {
                    // The component's result must be a Number. Its int value is passed to
                    // loadImage together with appIcon.
                    val logo = (this as Number).toInt()
                    ImageLoaderUtils.loadImage(
                        holder.itemView.findViewById(R.id.ivDiscoverAppSquareIcon),0, appIcon,logo)
                }
            // For the four codes in the companion object, the component's name is shown as is,
            // even if empty. For other apps an empty name falls back to the trimmed appName, e.g.
            // name "" with appName " Mail " shows "Mail".
            val name =  CC.obtainBuilder("biz_discover_provide")
                .setActionName("discover_request_get_appdefault_name")
                .setContext(context)
                .setParams(mapOf("appName" to appName,
                    "appCode" to appCode))
                .build().call()
                .getDataItemWithNoKey() as String
            (if (appCode == ELS_MY_ROAD_MAP || appCode == LIVE_USER || appCode == ELS_MOBILE_MY_COURSE || appCode == UP_MY_COURSE) {
                name
            } else if (StringUtils.isEmpty(name)) this.appName?.trim() else name).run {
                holder.itemView.findViewById<TextView>(R.id.tvDiscoverAppSquareName).text = this
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: AppEntity) {
        helper.itemView.findViewById<TextView>(R.id.bizDiscoverHeader).text = item.headerTitle
    }

    /**
     * Footer rows carry no data, so the footer layout is shown unchanged.
     */
    override fun convertFooter(helper: BaseViewHolder, item: AppEntity) {

    }

    companion object {
        // 名称始终使用默认名称的应用编码
        const val ELS_MY_ROAD_MAP = "els_my_road_map"
        const val LIVE_USER = "live_user"
        const val ELS_MOBILE_MY_COURSE = "els_mobile_my_course"
        const val UP_MY_COURSE = "up_my_course"
    }
}
