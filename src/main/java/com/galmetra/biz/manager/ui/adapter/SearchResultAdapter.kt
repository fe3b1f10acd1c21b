/*
 * Binds search result rows and highlights the first match of the current keyword in the login
 * name, user name, employee code and organize name. markKeywork only stores the keyword that later
 * convert calls search for. It triggers no redraw, so it must be called before rows are bound, or
 * be followed by a refresh. Each field is split with indexOf into the text before the match, the
 * match itself and the rest, and the match is coloured color_f25246.
 */
package com.galmetra.biz.manager.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.model.bean.ManagerSearchResultItem
import com.galmetra.biz.manager.utils.UserStatusHelper
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_manager_search_result_item.view.*

class SearchResultAdapter(datalist: MutableList<ManagerSearchResultItem>) :
    BaseQuickAdapter<ManagerSearchResultItem, BaseViewHolder>(
        R.layout.biz_manager_search_result_item, datalist) {

    // Matching is case-sensitive, because indexOf is called without ignoreCase.
    private var mKeyword = ""

    override fun convert(holder: BaseViewHolder, item: ManagerSearchResultItem) {
        // The account line is built in this order: the login name at 15sp, then "  (" and a label
        // at 12sp, then the user name at 12sp, then ")". A null login name skips only the first
        // part.
        var userAccountSpannableBuilder = SpanUtils()
        item.loginName?.let {
            var keyworkIndex = it.indexOf(mKeyword)
            if(-1 != keyworkIndex) {
                // With login "zhangsan" and keyword "san", the index is 5: "zhang" is grey, "san"
                // is red, and the remaining substring is empty but is still appended grey. The
                // same three-way split is used for every field below.
                userAccountSpannableBuilder
                    .append(it.substring(0, keyworkIndex))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setFontSize(15, true)
                    .append(it.substring(keyworkIndex, keyworkIndex + mKeyword.length))
                    .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
                    .setFontSize(15, true)
                    .append(it.substring(keyworkIndex + mKeyword.length))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setFontSize(15, true)
            } else {
                userAccountSpannableBuilder.append(it)
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setFontSize(15, true)
            }

        }

        // also lets the user-name segment be appended between the label and ")" without breaking
        // the chain. The inner code appends to this same builder object.
        userAccountSpannableBuilder
            .append("  (")
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(12, true)
            .append(ResUtils.getString(R.string.biz_manager_search_result_const_name))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(12, true)
            .also {
                // 截取对应字符 判断包含字符，用span渲染
                item.userName?.let {
                    var keyworkIndex = it.indexOf(mKeyword)
                    if(-1 != keyworkIndex) {
                        userAccountSpannableBuilder
                            .append(it.substring(0, keyworkIndex))
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .setFontSize(12, true)
                            .append(it.substring(keyworkIndex, keyworkIndex + mKeyword.length))
                            .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
                            .setFontSize(12, true)
                            .append(it.substring(keyworkIndex + mKeyword.length))
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .setFontSize(12, true)
                    } else {
                        // item.userName is the same non-null value as it inside this let.
                        userAccountSpannableBuilder.append(item.userName)
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .setFontSize(12, true)
                    }
                }
            }
            .append(")")

        with(holder.itemView) {
            tv_search_result_useraccount.text = userAccountSpannableBuilder.create()
            val jobNumberSpannableBuilder = SpanUtils()
            // The job-number line always starts with its label. A null employeeCode leaves only
            // the label.
            jobNumberSpannableBuilder.append(ResUtils.getString(R.string.biz_manager_search_result_job_number))
            item.employeeCode?.let {
                var keyworkIndex = it.indexOf(mKeyword)
                if(-1 != keyworkIndex) {
                    // Each SpanUtils style call applies to the segment appended just before it, so
                    // only the matched part is red here. The prefix and suffix keep the default
                    // colour and size.
                    jobNumberSpannableBuilder
                        .append(it.substring(0, keyworkIndex))
                        .append(it.substring(keyworkIndex, keyworkIndex + mKeyword.length))
                        .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
                        .append(it.substring(keyworkIndex + mKeyword.length))
                } else {
                    jobNumberSpannableBuilder.append(it)
                }
            }
            tv_search_result_usernumber.text = jobNumberSpannableBuilder.create()

            val departmentSpannableBuilder = SpanUtils()
            // The department line follows the same pattern: label first, then the organize name
            // split around the keyword. A null organize name leaves only the label.
            departmentSpannableBuilder.append(ResUtils.getString(R.string.biz_manager_department))
            item.organizeName?.let {
                var keyworkIndex = it.indexOf(mKeyword)
                if(-1 != keyworkIndex) {
                    departmentSpannableBuilder
                        .append(it.substring(0, keyworkIndex))
                        .append(it.substring(keyworkIndex, keyworkIndex + mKeyword.length))
                        .setForegroundColor(ResUtils.getColor(R.color.color_f25246))
                        .append(it.substring(keyworkIndex + mKeyword.length))
                } else {
                    departmentSpannableBuilder.append(it)
                }
            }
            tv_search_result_user_department.text = departmentSpannableBuilder.create()

            ImageLoaderUtils.loadImageCircle(iv_search_result_user_avator, item.faceUrl, R.drawable.ic_avatar_default)

            // The status text comes from UserStatusHelper mapping accountStatus, the same helper
            // MembersAdapter uses.
            tv_search_result_user_status.text = UserStatusHelper.getUserStatusToDispay(item.accountStatus)
        }
    }

    // Only replaces the keyword used by later binds. Rows already on screen keep their old
    // highlighting until they are bound again.
    fun markKeywork(keyworkd: String) {
        mKeyword = keyworkd
    }

    companion object {
        private const val TAG = "SearchResultAdapter"
    }
}
