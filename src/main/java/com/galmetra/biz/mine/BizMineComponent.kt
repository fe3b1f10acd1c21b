/*
 * Registers the "biz_mine" component with the CC component bus and routes each incoming action
 * name to a handler. Some handlers reply to the caller with CC.sendCCResult right away. Others
 * reply later from an Rx subscription or from a nested CC call. onCall returns true exactly for
 * those async actions, so CC keeps waiting for their reply. Several handlers read or replace the
 * shared user info held in GlobalData.
 */
package com.galmetra.biz.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.galmetra.biz.mine.mvp.model.MineIndexModel
import com.galmetra.biz.mine.mvp.model.MineUserInfoModel
import com.galmetra.biz.mine.mvp.model.bean.UserStatisticsBean
import com.galmetra.biz.mine.ui.MineCollectionsIndexActivity
import com.galmetra.biz.mine.ui.MineIndexFragment
import com.galmetra.biz.mine.ui.MineReleaseAndReplyActivity
import com.galmetra.biz.mine.ui.popup.MineSignInPopup
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.net.ResponseUtils
import com.galmetra.lib.base.net.exception.ExceptionHandle
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.CCUtils

import io.reactivex.rxjava3.core.Observable

class BizMineComponent : IComponent {

    override fun getName(): String {
        return "biz_mine"
    }

    /**
     * Returning true tells CC the result will be sent later. The four async actions (sign-in, face
     * upload, coin count, credits count) must therefore always end in sendCCResult on every path.
     */
    override fun onCall(cc: CC): Boolean {
        val actionName: String? = cc.actionName
        val context = cc.context
        var isAsync = false
        when (actionName) {
            "mine_new_instance_mine_index_fragment" -> {
                getMineIndexFragment(cc)
            }

            "mine_update_user_info" -> {
                updateUserInfo(cc)
            }

            "mine_auto_sign_in" -> {
                autoSignIn(cc, context)
                isAsync = true
            }

            "mine_face_info_upload" -> {
                uploadFaceInfo(cc)
                isAsync = true
            }

            "action_mine_intent_mine_collections_activity" -> {
                intent2MineCollectionsActivity(cc, context)
            }

            "action_mine_intent_mine_release_and_reply_activity" -> {
                intent2MineReleaseAndReply(cc, context)
            }

            "mine_user_tbc_coin_count" -> {
                getUserStatisticsInfo4TbcCoin(cc)
                isAsync = true
            }

            "mine_user_credits_count" -> {
                getAvaliablePoints(cc)
                isAsync = true
            }

            else -> {
                // An unknown action name gets an immediate unsupported-action error, and false is
                // returned.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
            }
        }
        return isAsync
    }

    private fun intent2MineCollectionsActivity(cc: CC, context: Context) {
        // When this check returns true, the method returns without starting an activity and sends
        // no result itself.
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, MineCollectionsIndexActivity::class.java)
        // The start tab comes from the keyless parameter; if it is absent, it defaults to 0.
        intent.putExtra("start_index", cc.getParamItemWithNoKey<Int?>() ?: 0)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun intent2MineReleaseAndReply(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        val intent = Intent(context, MineReleaseAndReplyActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * The image path goes to the "biz_mine_provide" component first. Only when that succeeds is
     * the returned keyless flag saved together with the supplier name. The user info is then
     * re-fetched, so GlobalData reflects the new face state before success is reported.
     */
    private fun uploadFaceInfo(cc: CC) {
        val faceSupplier: String = cc.getParamItem("faceSupplier")
        val imgPath: String = cc.getParamItem("imgPath")
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_face_info_upload_provide")
            .setParamWithNoKey(imgPath)
            .build()
            .callAsync { _, result ->
                if (!result.isSuccess) {
                    CC.sendCCResult(cc.callId, CCResult.error(result.errorMessage))
                } else {
                    val model = MineUserInfoModel()
                    val faceDetectFlag: String = result.getDataItemWithNoKey("")
                    model.saveFaceDetect(faceSupplier, faceDetectFlag)
                        .flatMap {
                            // A false or null bizResult turns the chain into an error carrying the
                            // server message, so the caller gets an error instead of a refresh.
                            if (it.bizResult == true) {
                                val model = MineUserInfoModel()
                                model.getUserBaseInfo()
                            } else {
                                Observable.error(Exception(it.msg))
                            }
                        }
                        .subscribe({
                            GlobalData.getInstance().userInfo = it
                            CC.sendCCResult(cc.callId, CCResult.success())
                        }, {
                            CC.sendCCResult(cc.callId, CCResult.error(it.message))
                        })
                }
            }
    }

    private fun getUserStatisticsInfo4TbcCoin(cc: CC) {
        val currentUserInfo = GlobalData.getInstance().userInfo
        // With no logged-in user id, an error result is sent at once.
        currentUserInfo?.userId?.let {
            // On success the caller receives only coinAmount as keyless data. Failures are
            // converted to a readable message by ExceptionHandle.
            MineIndexModel().getUserStatisticsInfo(it)
                .compose(SchedulerUtils.ioToMain())
                .compose(ResponseUtils.handleResult())
                .subscribe(
                    { result: UserStatisticsBean ->
                        CC.sendCCResult(cc.callId, CCResult.successWithNoKey(result.coinAmount))
                    },
                    { throwable: Throwable ->
                        CC.sendCCResult(
                            cc.callId,
                            CCResult.error(ExceptionHandle.handleMessage(throwable))
                        )
                    }
                )
        } ?: CC.sendCCResult(cc.callId, CCResult.error("未登录"))
    }

    private fun getAvaliablePoints(cc: CC) {
        // The available points are returned as a keyless Float; unlike the coin count, this needs
        // no logged-in user id from GlobalData.
        MineIndexModel().getPointsAvaliable()
            .compose(SchedulerUtils.ioToMain())
            .compose(ResponseUtils.handleResult())
            .subscribe(
                { result: Float ->
                    CC.sendCCResult(cc.callId, CCResult.successWithNoKey(result))
                },
                { throwable: Throwable ->
                    CC.sendCCResult(
                        cc.callId,
                        CCResult.error(ExceptionHandle.handleMessage(throwable))
                    )
                }
            )
    }

    private fun updateUserInfo(cc: CC) {
        // Refresh runs in the background; success is reported at once below, without waiting, and
        // any error here is ignored.
        MineUserInfoModel().getUserBaseInfo().subscribe({
            // After storing the fresh user info, it is serialised to JSON and pushed to the
            // provider component with a synchronous call().
            GlobalData.getInstance().userInfo = it
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_update_user_info_provide")
                .setParamWithNoKey(GsonUtils.toJson(it))
                .build().call()
        }, { })
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    private fun autoSignIn(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) return
        MineIndexModel().saveSign()
            .subscribe({
                // When the user has not yet signed in, the caller receives a ready-made
                // MineSignInPopup built from the sign response. An already signed-in user gets an
                // error result instead.
                if (!it.haveSign)
                    CC.sendCCResult(cc.callId, CCResult.successWithNoKey(MineSignInPopup(context, it)))
                else
                    CC.sendCCResult(cc.callId, CCResult.error("已签到"))
            }, {
                CC.sendCCResult(cc.callId, CCResult.error(ExceptionHandle.handleMessage(it)))
            })
    }

    private fun getMineIndexFragment(cc: CC) {
        // A null parse result falls back to an empty list, so the fragment always gets a list
        // argument. The parsed list and the template title are passed to the fragment through its
        // arguments Bundle under fixed keys.
        val list: ArrayList<MineIndexFragment.LabelBean> = GsonUtils.fromJson(
            cc.getParamItem<String>("moduleList"),
            object : TypeToken<ArrayList<MineIndexFragment.LabelBean>?>() {}.type
        ) ?: ArrayList()
        val title = cc.getParamItem<String>("templateName")
        val mineIndexFragment = MineIndexFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(
                    "key_mine_index_fragment_data_list",
                    list
                )
                putString("key_mine_index_fragment_title", title)
            }
        }
        // The fragment instance itself is returned synchronously as keyless data; it is not
        // attached or shown here.
        CC.sendCCResult(cc.callId, CCResult.successWithNoKey(mineIndexFragment))
    }
}
