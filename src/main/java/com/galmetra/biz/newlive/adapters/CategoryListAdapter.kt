/*
 * Shows category names in a list. When the public keywords field is set, the first match of that
 * text is coloured red and the rest of the name is gray. The keyword is read again on each bind,
 * so callers must set it before refreshing the list for a new search to show.
 */
package com.galmetra.biz.newlive.adapters

import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.lib.base.utils.ResUtils

class CategoryListAdapter(data: MutableList<ResCategoryData>) :
    BaseQuickAdapter<ResCategoryData, BaseViewHolder>(R.layout.biz_newlive_category_ilst_item, data) {

    /**
     * This is the search text to highlight. A null or empty value means names are shown plain.
     */
    var keywords: String? = null

    override fun convert(holder: BaseViewHolder, item: ResCategoryData) {
        with(holder.itemView) {
            if (keywords.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_category_name).text = item.text
                // Because with is inline, this return leaves convert itself.
                return
            }

            //设置关键词不同的颜色
            val spanUtils = SpanUtils()
            // Matching is case-sensitive and only the first occurrence is coloured. For example,
            // name "Cardiology" with keyword "dio" gives index 3, so "Car" is gray, "dio" is red
            // and "logy" is gray.
            if (item.text.contains(keywords!!)) {
                val indexPos = item.text.indexOf(keywords!!)
                if (indexPos != -1) {
                    spanUtils.append(item.text.substring(0, indexPos))
                        .setForegroundColor(ResUtils.getColor(R.color.gray_3))
                        .append(item.text.substring(indexPos, indexPos + keywords!!.length))
                        .setForegroundColor(ResUtils.getColor(R.color.red_remind))
                        .append(item.text.substring(indexPos + keywords!!.length))
                        .setForegroundColor(ResUtils.getColor(R.color.gray_3))

                    findViewById<TextView>(R.id.tv_category_name).text = spanUtils.create()
                }
            } else {
                // Names without a match still get plain text, so a recycled row does not keep an
                // earlier highlight.
                findViewById<TextView>(R.id.tv_category_name).text = item.text
            }
        }
    }
}
