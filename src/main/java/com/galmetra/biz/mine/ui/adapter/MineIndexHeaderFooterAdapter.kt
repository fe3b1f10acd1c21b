/*
 * Binds the menu entries of the mine index page, each described by a LabelBean. convert switches
 * on the bean's moduleType string against the companion constants. For a recognized module it
 * loads appIcon together with a module-specific bundled drawable and shows item.name, falling back
 * to a localized string resource when the name is null or empty. Unrecognized types load only
 * appIcon and show the raw name. After the content is bound, the divider of one row near the end
 * of the list is hidden based on its adapter position.
 */
package com.galmetra.biz.mine.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.ui.MineIndexFragment
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_mine_index_fragment_recyclerview_item_view.view.*

/**
 * desc 菜单适配器
 */
class MineIndexHeaderFooterAdapter(data: MutableList<MineIndexFragment.LabelBean>)
    : BaseQuickAdapter<MineIndexFragment.LabelBean, BaseViewHolder>(
        R.layout.biz_mine_index_fragment_recyclerview_item_view, data) {

    // Runs for every row bound or rebound, so each branch must set both the icon and the title;
    // otherwise a recycled row would keep the previous module's content.
    override fun convert(holder: BaseViewHolder, item: MineIndexFragment.LabelBean) {
        holder.run {
            itemView.run {
                // Matching is exact string equality, so a moduleType that differs in case or
                // spelling falls through to the else branch.
                when (item.moduleType) {
                    MODULE_RECORD -> {
                        // The second argument is a bundled drawable passed alongside the remote
                        // icon URL; whether it shows while loading, on failure or both is decided
                        // inside loadImage.
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_learning_files)
                        // isNullOrEmpty covers both a missing name and a zero-length one; a name
                        // made only of spaces is not empty and is shown as it is.
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_learning_files) else item.name

                    }
                    MODULE_COURSE -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_my_course)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_my_course) else item.name

                    }
                    MODULE_NEWBIE_TASK -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_novice_task)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_novice_task) else item.name

                    }
                    MODULE_CM -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_certification)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_certification) else item.name

                    }
                    MODULE_COMPETENCY -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_ablity_point)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_qualified_points) else item.name

                    }
                    // Unlike the other recognized modules, this branch passes no bundled drawable
                    // to loadImage, only a fallback title.
                    MODULE_COMPETENCY_COPY -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_grapha_level) else item.name

                    }
                    MODULE_IMALL -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_fulishe_icon)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_imall) else item.name

                    }
                    MODULE_COS -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_online_serivce)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_online_service) else item.name

                    }
                    MODULE_PUBLISH_REPLY -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_post_and_reply)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_release_and_reply) else item.name

                    }
                    MODULE_OFFLINE_DOWNLOAD -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_offline_download)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_offline_download) else item.name

                    }
                    MODULE_MY_MEDAL -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_my_medal)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_my_medal) else item.name

                    }
                    MODULE_MINE_TASK -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_task)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_task) else item.name

                    }
                    MODULE_MANAGER_ACCOUNT -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_manager_account_manage)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_manager_account_manage) else item.name

                    }
                    MODULE_COLLECT -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_my_collection)
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_my_collection) else item.name

                    }
                    MODULE_MY_PURCHASE -> {
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon,
                                R.drawable.biz_mine_ic_my_buy)
                        // Every recognized branch follows the same pattern: the remote icon with a
                        // module drawable, then the server name or a string-resource title.
                        tvBizMineIndexFragmentRvItemView.text = if (item.name.isNullOrEmpty()) ResUtils.getString(R.string.biz_mine_my_purchases) else item.name
                    }
                    else -> {
                        // Catches any type without a branch, including MODULE_LANGUAGE. There is
                        // no fallback drawable or title here, so a null name leaves the text
                        // empty.
                        ivBizMineIndexFragmentRvItemView.loadImage(item.appIcon)
                        tvBizMineIndexFragmentRvItemView.text = item.name

                    }
                }
            }
            // hide the divider of the item at position itemCount - 2
            if (bindingAdapterPosition == itemCount - 2) {
                // Example: with itemCount 6, the row bound at bindingAdapterPosition 4 gets an
                // invisible divider. INVISIBLE keeps the divider's space, so that row stays the
                // same height as the others.
                itemView.vBizMineIndexFragmentDivider.visibility = View.INVISIBLE
            }
        }
    }

    // Module keys that convert compares against LabelBean.moduleType; each value must match the
    // incoming string exactly as written here, or the entry falls to the generic else branch.
    companion object {

        const val MODULE_RECORD: String = "module_record"//学习档案
        const val MODULE_COURSE: String = "module_course"//我的课程
        const val MODULE_NEWBIE_TASK: String = "module_newbie_task"//新手任务
        const val MODULE_CM: String = "module_cm"//证书管理
        const val MODULE_COMPETENCY: String = "module_competency"//资质点
        const val MODULE_COMPETENCY_COPY: String = "module_competency_copy"//资质点(复制)
        const val MODULE_IMALL: String = "module_imall"//福利社
        const val MODULE_COS: String = "module_cos"//在线客服
        const val MODULE_PUBLISH_REPLY: String = "module_publish_reply"//发布与回复
        /**
         * No branch in convert handles this key, so such items take the else path, with no bundled
         * icon and no fallback title.
         */
        const val MODULE_LANGUAGE: String = "module_language"//选择语言
        const val MODULE_OFFLINE_DOWNLOAD: String = "module_offline_download"//离线下载
        const val MODULE_MY_MEDAL: String = "module_my_medal"//我的奖章
        const val MODULE_MINE_TASK: String = "module_mine_task"//任务
        /**
         * This value's text differs in pattern from the constant's name, and matching uses the
         * value, so it must stay exactly as written.
         */
        const val MODULE_MANAGER_ACCOUNT: String = "modul_manager_account_manage"//账号管理
        const val MODULE_COLLECT: String = "module_collect"//我的收藏
        const val MODULE_MY_PURCHASE: String = "module_my_purchase"//我的购买


    }


}
