/*
 * Shows a checklist of password rules, each pairing a label with a regex and drawn with a pass,
 * fail or neutral icon. updatePasswordRuleFilterList builds the rules from a comma-separated rule
 * spec plus a length rule. filterPasswordByPattern then tests the typed password against every
 * rule, sets each rule's three-state flag and the combined allRulePass, and refreshes the list so
 * convert redraws the icons. Rules must be loaded before filtering, because on an empty list
 * allRulePass comes out true.
 */
package com.galmetra.biz.login.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.lib.base.setCompoundDrawableLeft
import com.galmetra.lib.base.utils.ResUtils
import java.util.regex.Pattern

/**
 * @desc: 密碼過濾適配器
 */
class PasswordRuleFilterAdapter :
    BaseQuickAdapter<PasswordRuleFilterAdapter.PasswordRuleFilterBean, BaseViewHolder>(R.layout.biz_login_modify_pwd_filter_item_layout, ArrayList()) {

    //獲取所有密碼過濾規則是否都通過
    var allRulePass = false

    /**
     * 密碼過濾規則類
     */
    data class PasswordRuleFilterBean(
        val text: String,
        val pattern: Pattern,
        var filter: Boolean? = null
    )

    /**
     * The icon follows the three-state filter flag: true shows the pass icon, false the fail icon,
     * and null (untested, or hidden in focus mode) the neutral icon.
     */
    override fun convert(holder: BaseViewHolder, item: PasswordRuleFilterBean) {
        /**
         * The item layout's root view must itself be a TextView, or this cast throws.
         */
        val textView = holder.itemView as TextView
        textView.text = item.text
        when (item.filter) {
            true -> textView.setCompoundDrawableLeft(ResUtils.getDrawable(R.mipmap.biz_login_ic_pwd_filter_pass))
            false -> textView.setCompoundDrawableLeft(ResUtils.getDrawable(R.mipmap.biz_login_ic_pwd_filter_no_pass))
            else -> textView.setCompoundDrawableLeft(ResUtils.getDrawable(R.mipmap.biz_login_ic_pwd_filter_normal))
        }

    }

    /**
     * 通過正則表達式過濾密碼
     * @param pwd 未過濾密碼
     * @param focus 是否僅標記已通過的規則，未通過的規則保持默認狀態
     */
    fun filterPasswordByPattern(pwd: String, focus: Boolean = true) {
        // Starts true and is cleared by the first failing rule, so it is true only when every rule
        // matched.
        allRulePass = true
        data.forEach {
            val matcher = it.pattern.matcher(pwd)
            // find() searches anywhere in the input, so "[a-z]" passes for "AB1c". The length rule
            // is anchored with ^ and $, so it must match the whole string.
            val pass = matcher.find()
            if (focus) {
                // In focus mode a failing rule goes back to null, showing the neutral icon instead
                // of the fail icon while the user is still typing.
                it.filter = if (pass) true else null
            } else {
                // With focus off, a failing rule is set to false and shows the fail icon.
                it.filter = pass
            }
            if (!pass)
                allRulePass = pass
        }
        notifyDataSetChanged()
    }

    //添加密碼規則
    fun updatePasswordRuleFilterList(bean: PasswordRuleBean) {
        // Spaces are stripped first, so "LOWERCASE, NUMERIC" splits into "LOWERCASE" and
        // "NUMERIC". Unrecognised tokens add no rule.
        val pwdRules = bean.pwdContainContent.replace(" ", "").split(",")
        pwdRules.forEach {
            when (it) {
                "LOWERCASE" -> data.add(
                    PasswordRuleFilterBean(
                        ResUtils.getString(R.string.biz_login_pwd_rule_lowercase),
                        Pattern.compile("[a-z]")
                    )
                )
                "UPPERCASE" -> data.add(
                    PasswordRuleFilterBean(
                        ResUtils.getString(R.string.biz_login_pwd_rule_uppercase),
                        Pattern.compile("[A-Z]")
                    )
                )
                "NUMERIC" -> data.add(
                    PasswordRuleFilterBean(
                        ResUtils.getString(R.string.biz_login_pwd_rule_numeric),
                        Pattern.compile("[0-9]")
                    )
                )
                "CHARACTER" -> data.add(
                    PasswordRuleFilterBean(
                        ResUtils.getString(R.string.biz_login_pwd_rule_character),
                        Pattern.compile("((?=[\\x21-\\x7e]+)[^A-Za-z0-9])")
                    )
                )
            }
        }
        // The length rule is always appended last. For pwdMinLength 8 the pattern is ^.{8,20}$: 8
        // to 20 characters pass and 21 fail.
        data.add(
            PasswordRuleFilterBean(
                ResUtils.getString(
                    R.string.biz_login_pwd_rule_length,
                    bean.pwdMinLength
                ),
                Pattern.compile("^.{${bean.pwdMinLength},20}$")
            )
        )
        // The list is never cleared here, so each call appends its rules after any already
        // present.
        notifyDataSetChanged()
    }

}
