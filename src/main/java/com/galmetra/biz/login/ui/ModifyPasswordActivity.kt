/*
 * Lets the user set a new password in one of three modes, reset, change or forget, read from the
 * launching intent's bundle, which decide the title, whether the old-password field shows, and
 * which presenter call is made. startLoad asks the presenter for the company's password rule, and
 * the rule reaches PasswordRuleFilterAdapter through getPasswordRuleResult. Each keystroke in the
 * new-password field is checked against that rule. Every password field's watcher decides whether
 * the complete button is enabled. checkAndComplete encodes the passwords with TbcEncryptUtils and
 * sends them to the presenter, and modifyPasswordResult then routes the user by mode.
 */
package com.galmetra.biz.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.KeyboardUtils
import com.galmetra.biz.login.R
import com.galmetra.biz.login.mvp.contract.ModifyPasswordContract
import com.galmetra.biz.login.mvp.model.bean.PasswordRuleBean
import com.galmetra.biz.login.mvp.presenter.ModifyPasswordPresenter
import com.galmetra.biz.login.ui.adapter.PasswordRuleFilterAdapter
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.constant.LoginBizConstant
import com.galmetra.lib.base.utils.DialogUtils
import com.galmetra.lib.base.utils.TbcEncryptUtils
import java.util.regex.Pattern

class ModifyPasswordActivity : BaseMvpActivity<ModifyPasswordPresenter>(), ModifyPasswordContract.View {
    /**
     * When the intent carries no bundle, an empty Bundle is used, so each field below falls back
     * to its default.
     */
    private val mDataBundle: Bundle by lazy {
        intent.getBundleExtra("login_intent_pwd_data") ?: Bundle()
    }

    /**
     * Defaults to the change mode when the bundle has no mode, which is the only mode that shows
     * and requires the old-password field.
     */
    private val mModifyPwdType: Int by lazy {
        mDataBundle.getInt("data_name_modify_pwd_type", LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.value)
    }
    private val mCorpCode: String by lazy {
        mDataBundle.getString("data_name_modify_pwd_corp_code", "")
    }
    private val mLoginName: String by lazy {
        mDataBundle.getString("data_name_modify_pwd_login_name", "")
    }
    /**
     * Only the reset mode sends this value, in place of anything typed on screen.
     */
    private val mOldPwd: String by lazy {
        mDataBundle.getString("data_name_modify_pwd_old_pwd", "")
    }
    private val mValidateCode: String by lazy {
        mDataBundle.getString("data_name_modify_pwd_validate_code", "")
    }

    /**
     * Shared by the new-password watcher, its focus listener and every field's enable check, which
     * reads allRulePass from it.
     */
    private val mRuleFilterAdapter: PasswordRuleFilterAdapter by lazy {
        PasswordRuleFilterAdapter()
    }

    override fun createPresenter(): ModifyPasswordPresenter {
        return ModifyPasswordPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_login_modify_pwd_activity
    }

    override fun initView() {
        setLeftViewShowAndListener()
        // A mode value matching none of these branches leaves the old group and tips text as the
        // layout sets them.
        when (mModifyPwdType) {
            LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.value -> {
                setActTitle(R.string.biz_login_reset_pwd)
                findViewById<Group>(R.id.groupLoginModifyPwdOld).visibility = View.GONE
                findViewById<TextView>(R.id.tvLoginModifyPwdTips).setText(R.string.biz_login_modify_pwd_tips_reset)
            }
            LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.value -> {
                setActTitle(R.string.biz_login_change_pwd)
                findViewById<Group>(R.id.groupLoginModifyPwdOld).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvLoginModifyPwdTips).setText(R.string.biz_login_modify_pwd_tips_change)
                val etLoginModifyPwdOld = findViewById<EditText>(R.id.etLoginModifyPwdOld)
                val cbxLoginModifyPwdSeeOld = findViewById<CheckBox>(R.id.cbxLoginModifyPwdSeeOld)
                setEditAndSeePwdListener(etLoginModifyPwdOld, cbxLoginModifyPwdSeeOld)
            }
            LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_FORGET.value -> {
                setActTitle(R.string.biz_login_change_pwd)
                findViewById<Group>(R.id.groupLoginModifyPwdOld).visibility = View.GONE
                findViewById<TextView>(R.id.tvLoginModifyPwdTips).setText(R.string.biz_login_modify_pwd_tips_forget)
            }
        }
        val etLoginModifyPwdNew = findViewById<EditText>(R.id.etLoginModifyPwdNew)
        val cbxLoginModifyPwdSeeNew = findViewById<CheckBox>(R.id.cbxLoginModifyPwdSeeNew)
        // Only the new-password field passes true, so only its edits are checked against the
        // password rule.
        setEditAndSeePwdListener(etLoginModifyPwdNew, cbxLoginModifyPwdSeeNew, true)
        val etLoginModifyPwdRetype = findViewById<EditText>(R.id.etLoginModifyPwdRetype)
        val cbxLoginModifyPwdSeeRetype = findViewById<CheckBox>(R.id.cbxLoginModifyPwdSeeRetype)
        setEditAndSeePwdListener(etLoginModifyPwdRetype, cbxLoginModifyPwdSeeRetype)

        findViewById<RecyclerView>(R.id.rvLoginModifyPwdFilter).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvLoginModifyPwdFilter).adapter = mRuleFilterAdapter

        findViewById<Button>(R.id.btnLoginModifyPwdComplete).setOnClickListener { checkAndComplete() }

        // Lifts the bottom area by the keyboard height minus the tips text height, never below
        // zero: a 800 px keyboard with 120 px tips gives 680 px padding, and a hidden keyboard
        // reported as 0 gives 0.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            findViewById<FrameLayout>(R.id.flLoginModifyPwdBottom).setPadding(0, 0, 0,
                (it - findViewById<TextView>(R.id.tvLoginModifyPwdTips).height).coerceAtLeast(0))
        }
    }

    override fun startLoad() {
        // Without a company code no rule can be fetched, so the screen closes instead of loading.
        if (mCorpCode.isEmpty()) {
            finish()
        } else {
            mPresenter.getPasswordRule(mCorpCode)
        }
    }

    override fun getPasswordRuleResult(ruleBean: PasswordRuleBean) {
        mRuleFilterAdapter.updatePasswordRuleFilterList(ruleBean)
    }

    /**
     * A failed result does nothing here and leaves the user on this screen.
     */
    override fun modifyPasswordResult(success: Boolean) {
        if (success) {
            showToast("成功")
            when (mModifyPwdType) {
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.value -> {
                    // Passes the company code and login name, joined into a JSON string, to
                    // another component before going back to login.
                    CC.obtainBuilder("biz_mine_provide")
                            .setActionName("mine_update_user_info_provide")
                            .setParamWithNoKey("{\"corpCode\":\"$mCorpCode\",\"loginName\":\"$mLoginName\"}")
                            .build()
                            .call()
                    intent2LoginAct()
                }
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.value -> {
                    finish()
                }
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_FORGET.value -> {
                    intent2LoginAct()
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        // In reset mode back does not leave the screen; an exit dialog is shown instead.
        if (mModifyPwdType == LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.value) {
            DialogUtils.showAppExitDialog(mContext)
        } else {
            super.onBackPressedSupport()
        }
    }

    private fun setEditAndSeePwdListener(et: EditText, cbx: CheckBox, filter: Boolean = false) {
        et.transformationMethod = PasswordTransformationMethod.getInstance()
        // Drops input that contains no single-byte character
        et.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            Pattern.compile("[\\x00-\\xff]").matcher(source).run {
                // The filter works on each inserted chunk as a whole: pasting "a" followed by a
                // wide character keeps both, because one match is enough, while a chunk with no
                // match becomes empty and is discarded.
                if (!this.find()) {
                    ""
                } else {
                    source
                }
            }.toString()
        })
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The rule check must run before allRulePass is read below, so the button state
                // reflects the text just typed.
                if (filter) {
                    mRuleFilterAdapter.filterPasswordByPattern(s.toString())
                }
                // All three fields are read again on every change, so editing any one of them
                // updates the button for the whole form.
                val newPwd = findViewById<EditText>(R.id.etLoginModifyPwdNew).text.toString()
                val retypePwd = findViewById<EditText>(R.id.etLoginModifyPwdRetype).text.toString()
                val otherCondition = newPwd.isNotEmpty() && retypePwd.isNotEmpty() && mRuleFilterAdapter.allRulePass
                // Only change mode requires the old password. In reset and forget mode its field
                // is hidden and does not take part.
                if (mModifyPwdType == LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.value) {
                    val oldPwd = findViewById<EditText>(R.id.etLoginModifyPwdOld).text.toString()
                    findViewById<Button>(R.id.btnLoginModifyPwdComplete).isEnabled = oldPwd.isNotEmpty() && otherCondition
                } else {
                    findViewById<Button>(R.id.btnLoginModifyPwdComplete).isEnabled = otherCondition
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        cbx.setOnCheckedChangeListener { _, isChecked ->
            val selectionEnd = et.selectionEnd
            et.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            et.setSelection(selectionEnd)
        }
        if (filter) {
            // The focus state is passed to the adapter together with the current text, so the rule
            // list can react to the field gaining or losing focus.
            et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                mRuleFilterAdapter.filterPasswordByPattern(et.text.toString(), hasFocus)
            }
        }
    }

    private fun checkAndComplete() {
        val oldPwd = findViewById<EditText>(R.id.etLoginModifyPwdOld).text.toString()
        val newPwd = findViewById<EditText>(R.id.etLoginModifyPwdNew).text.toString()
        val retypePwd = findViewById<EditText>(R.id.etLoginModifyPwdRetype).text.toString()
        // A mismatch only shows a message. The button can be enabled while the two differ, because
        // the enable check tests only that each is non-empty.
        if (newPwd != retypePwd) {
            showToast(R.string.biz_login_modify_pwd_retype_error)
        } else {
            when (mModifyPwdType) {
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.value -> {
                    // Reset mode sends the old password that came in the bundle, not anything
                    // typed here, since its old field is hidden.
                    mPresenter.resetPasswordWhenFirstLoginAndAdminReset(mCorpCode, mLoginName,
                            TbcEncryptUtils.encode(mOldPwd), TbcEncryptUtils.encode(newPwd))
                }
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.value -> {
                    // The new password is passed before the old one, and both are encoded first.
                    mPresenter.modifyUserPassword(mLoginName, TbcEncryptUtils.encode(newPwd),
                            TbcEncryptUtils.encode(oldPwd))
                }
                LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_FORGET.value -> {
                    // Forget mode sends the validate code from the bundle along with the encoded
                    // new password and the encoded retyped password, which equal each other at
                    // this point.
                    mPresenter.forgetPasswordAndReset(mCorpCode, mLoginName, mValidateCode,
                            TbcEncryptUtils.encode(newPwd), TbcEncryptUtils.encode(retypePwd))
                }
            }
        }
    }

    private fun intent2LoginAct() {
        // Reached after a successful reset or forget. The screen is not finished here.
        CC.obtainBuilder("child_provide")
                .setActionName("child_intent_login_provide")
                .setContext(mContext)
                .build()
                .call()
    }
}
