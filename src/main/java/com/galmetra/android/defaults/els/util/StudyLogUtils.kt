/*
 * Saves study events by stamping the shared logBean and passing its JSON to the course component's
 * save action.
 */
package com.galmetra.android.defaults.els.util

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.lib.base.bean.EventStudyLogUploadNow
import com.galmetra.lib.base.dao.CourseStudyLogBean

import org.greenrobot.eventbus.EventBus

object StudyLogUtils {

    @JvmField
    var logBean : CourseStudyLogBean? = null

    @JvmStatic
    fun saveStudyLog(eventType : String){
        // Nothing is saved while logBean is null; the type and time stay written on the shared
        // bean afterwards.
        logBean?.apply {
            this.eventType = eventType;
            this.eventTime = System.currentTimeMillis().toString()

            val logBeanJson = GsonUtils.toJson(this);

            CC.obtainBuilder("name_course")
                    .setActionName("action_course_save_study_log")
                    .setParamWithNoKey(logBeanJson).build().call();

        }

        // Checked even when logBean is null, to request an upload at once.
        if ("PREVENT_CHEAT_LOGOUT" == eventType){
            EventBus.getDefault().post(EventStudyLogUploadNow())
        }
    }


}
