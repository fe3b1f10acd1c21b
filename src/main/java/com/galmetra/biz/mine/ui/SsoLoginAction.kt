/*
 * Switches the user to a chosen group by single sign-on. It builds an SSO URI from the group's
 * secret, corp code and login name, then hands that URI to the biz_mine_provide component through
 * CC.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC
import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.biz.mine.utils.SSOUtil
import com.galmetra.lib.base.GlobalData

class SsoLoginAction(private val fragment: MineIndexFragment) : (GroupBean) -> Unit {
    override fun invoke(it: GroupBean) {
        // Only switch via SSO when the selected group belongs to another corp
        if (GlobalData.getInstance().userInfo?.corpCode != it.corpCode) {
            // The URI is sent as the unnamed CC parameter. If userInfo is null, the left side of
            // the check reads as null, so any group with a non-null corpCode still makes this
            // call.
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_sso_login_provide")
                .setParamWithNoKey(
                    SSOUtil.getSSOUri(
                        it.secret,
                        it.corpCode,
                        it.loginName
                    )
                )
                .setContext(fragment.mContext)
                .build()
                .call()
        }
    }
}
