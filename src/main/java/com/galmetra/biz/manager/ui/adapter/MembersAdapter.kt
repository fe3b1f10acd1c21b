/*
 * Shows User rows with an avatar, a name line, the department, the status and an optional
 * selection checkbox. setShowChcekBox switches rows between checkbox mode and right-arrow mode.
 * toggleByIdUserId flips a user's isSelected flag, keeps mSelectedUserIds in step and tells
 * mListEmptyObserver whether the selection is empty. Neither method redraws rows, so the caller
 * has to notify the adapter before convert repaints the checkboxes and arrows.
 */
package com.galmetra.biz.manager.ui.adapter

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.manager.R
import com.galmetra.biz.manager.mvp.model.bean.User
import com.galmetra.biz.manager.utils.UserStatusHelper
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_manager_members_item.view.*
import okio.utf8Size

class MembersAdapter(userList: MutableList<User>) :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.biz_manager_members_item, userList) {

    /**
     * When true, convert shows the checkbox frame and hides the right arrow; when false, the
     * reverse.
     */
    var mShowCheckBox = false
    /**
     * Holds the IDs of the selected users in the order they were selected. It matches the
     * isSelected flags only while changes go through setShowChcekBox and toggleByIdUserId.
     */
    var mSelectedUserIds: MutableList<String> = arrayListOf()
    var mListEmptyObserver: ListEmptyObserver? = null

    override fun convert(holder: BaseViewHolder, item: User) {
        // For example, a login name of 20 UTF-8 bytes and 10 characters becomes its first 6
        // characters plus "...". A null login name stays null and shows as empty through orEmpty
        // below.
        var loginNameTemp: String? = ""
        // Long login names (more than 16 UTF-8 bytes) are shortened to their first 6 characters
        if (item.loginName != null && item.loginName!!.utf8Size() > 16 && item.loginName!!.length > 6) {
            loginNameTemp = item.loginName?.substring(0, 6)?.plus("...")
        } else {
            loginNameTemp = item.loginName
        }
        // The user name is appended at 15sp, and each later piece gets its own 12sp size: the
        // bracket, the label, the login name and the closing bracket.
        val userNameStr = SpanUtils()
            .append(item.userName)
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_15).toInt())
            .append(" (")
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_12).toInt())
            .append(ResUtils.getString(R.string.biz_manager_user_name_with_colon))
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_12).toInt())
            .append(loginNameTemp.orEmpty())
            .setFontSize(ResUtils.getDimension(R.dimen.mc_sp_12).toInt())
            .append(")")
            .create()
        with(holder.itemView) {
            tvUserName.text = userNameStr
            tvDepartmentName.text = item.organizeName
            tvUserStatus.text = UserStatusHelper.getUserStatusToDispay(item.accountStatus)
            ImageLoaderUtils.loadImageCircle(ivMembersAvator, item.faceUrl, R.drawable.ic_avatar_default)

            flChooseMember.visibility = if (mShowCheckBox) View.VISIBLE else View.GONE
            ivRightArrow.visibility = if (mShowCheckBox) View.GONE else View.VISIBLE
            // Selection is drawn by swapping the checkbox background drawable, not through a
            // checked state.
            if (item.isSelected) {
                cb_choose_member.background =
                    ResUtils.getDrawable(R.mipmap.biz_manager_checkbox_selected)
            } else {
                cb_choose_member.background =
                    ResUtils.getDrawable(R.mipmap.biz_manager_checkbox_unselected)
            }
        }

    }

    fun setShowChcekBox(isShow: Boolean) {
        mShowCheckBox = isShow
        // Turning the mode on clears every user's flag and the ID list. Turning it off leaves both
        // as they are.
        if (isShow) {
            for (user in data) {
                user.isSelected = false
            }
            mSelectedUserIds.clear()
        }
    }

    fun toggleByIdUserId(userId: String) {
        // The loop visits every user, so each user sharing the given userId is toggled.
        for (user in data) {
            if (userId == user.userId) {
                user.isSelected = !user.isSelected
                // The observer hears false on each new selection, but hears true only when a
                // removal leaves the ID list empty.
                if (user.isSelected) {
                    mSelectedUserIds.add(user.userId!!)
                    mListEmptyObserver?.notifyIsEmpty(false)
                } else {
                    mSelectedUserIds.remove(userId)
                    if (mSelectedUserIds.size == 0) {
                        mListEmptyObserver?.notifyIsEmpty(true)
                    }
                }
            }
        }
    }

    /**
     * Callback through which toggleByIdUserId reports whether the selection has become empty.
     */
    interface ListEmptyObserver {
        fun notifyIsEmpty(isEmpty: Boolean)
    }

    companion object {
        const val TAG = "MembersAdapterS"
    }
}
