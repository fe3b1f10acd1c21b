/*
 * Turns course-related action names sent to this component through CC into screen launches. onCall
 * picks one of four private methods by action name and replies with an unsupported-action error
 * for any other name. Each method first calls CCUtils.checkContextInstanceOfActivity and, if it
 * returns true, returns at once without sending any result. Otherwise it starts the screen and
 * sends success. onCall returns false on every path, because every result that is sent is sent
 * before the call returns.
 */
package com.galmetra.android.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.android.defaults.els.ui.ElsClassifyActivity
import com.galmetra.android.defaults.els.ui.search.ElsSearchCourseMainActivity
import com.galmetra.android.defaults.els.util.ElsNativeUtil
import com.galmetra.android.defaults.map.util.MapUtil
import com.galmetra.lib.base.utils.CCUtils

//供给其它业务模块进行跳转的intent。
class BizCourseProvideComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "course_intent_search_provide" -> {
                //跳转到搜索界面
                intent2SearchActivity(cc, context)
            }
            "course_intent_els_detail" -> {
                // 跳转到选修课程详情界面
                intent2ElsDetailActivity(cc, context)
            }
            "course_intent_map_detail" -> {
                //跳转到面授地图详情界面
                intent2MapDetail(cc, context)
            }

            "course_intent_classify_provide" -> {
                //跳转到分类课程界面。
                intent2ClassifyActivity(cc, context)
            }
            else -> {
                // Unknown names get an error reply right away, so the caller is not left waiting.
                CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
                return false
            }
        }
        // Every known action ends here after its helper has either sent success or returned early
        // without a reply.
        return false
    }

    /**
     * 跳到选修课详情页面
     *
     * @param cc
     * @param context
     */
    private fun intent2ElsDetailActivity(cc: CC, context: Context) {
        // A true result ends the call without any reply from this method.
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        //E-learning课程详情页面的参数：courseId。
        val courseId = cc.getParamItem<Any>("course_param_id") as String
        // The courseId read above must be a non-null String, or the cast throws before any reply
        // is sent. The context is also cast to Activity here.
        ElsNativeUtil.checkUserCanLoadCourse(courseId, context as Activity)
        // Success is sent as soon as checkUserCanLoadCourse returns, whatever that check decided.
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳到搜索界面的实现
     *
     * @param cc
     * @param context
     */
    private fun intent2SearchActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, ElsSearchCourseMainActivity::class.java)
        // The search screen always gets this fixed navigateType value from this entry point.
        intent.putExtra("navigateType", "ElsIndexActivity")
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到分类课程页面。
     *
     * @param cc
     * @param context
     */
    private fun intent2ClassifyActivity(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        val intent = Intent(context, ElsClassifyActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到面授地图详情页
     */
    private fun intent2MapDetail(cc: CC, context: Context) {
        if (CCUtils.checkContextInstanceOfActivity(cc)) {
            return
        }
        // The projectId param must be a non-null String, or the cast throws before success is
        // sent.
        MapUtil.navigateToMapDetail(cc.getParamItem("projectId") as String, context)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    override fun getName(): String {
        // Other modules must use this exact string to reach the actions above.
        return "biz_course_provider"
    }
}
