/*
 * Runs the course anti-cheat check as a process-wide singleton. startPreventCheatCountdown reads
 * the course system setting, optionally runs an immediate face check, then hands off to
 * startInterval. startInterval converts the configured minutes to seconds and creates or restarts
 * a PreventCheatInterval, which ticks once per second and, at a random second, asks the caller
 * whether to check. The check depends on checkType: a face popup with face verification, a swipe
 * captcha, or direct success. The context, timer and popups are shared state, reset when a
 * different context arrives or on destroy, while pause and resume only toggle the timer's flag.
 */
package com.galmetra.biz.course.utils

import android.content.Context

import com.orhanobut.logger.Logger
import com.galmetra.biz.course.ui.popup.CourseFacePopup
import com.galmetra.biz.course.ui.popup.CourseSwipeCaptchaPopup
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.AppBaseInfoBean
import com.galmetra.lib.base.bean.FaceRecognitionType
import com.galmetra.lib.base.utils.FaceVerificationUtils
import com.galmetra.lib.base.utils.PreventCheatIntervalBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * 防作弊计时器
 */
object PreventCheatIntervalUtil : PreventCheatIntervalBase {
    private var mContext: Context? = null
    private var intervalUtils: PreventCheatInterval? = null
    private var swipeCaptchaPopup : CourseSwipeCaptchaPopup? = null
    private var courseFacePopup : CourseFacePopup? = null

    override fun startPreventCheatCountdown(
        context: Context,
        onRespondMethod: (() -> Boolean)?,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        Logger.t("PreventCheatIntervalUtil").d("startPreventCheatCountdown\ncontext = $context")
        // A new context discards the timer and both popups, because the popups were built from the
        // old context. The same context keeps the existing timer, so a repeated call restarts it
        // rather than creating a second one.
        if (context != mContext) {
            // 清空环境
            intervalUtils?.disposable?.dispose()
            intervalUtils = null
            swipeCaptchaPopup = null
            courseFacePopup = null
            mContext = context
        }
        val courseSystemSetting = GlobalData.getInstance().appBaseInfo.courseSystemSetting
        // A missing setting or checkType 0 means no check at all: nothing is scheduled and no
        // callback fires.
        if (courseSystemSetting != null && courseSystemSetting.checkType != 0){
            if (courseSystemSetting.checkType == 1){
                //人脸
                if (courseFacePopup == null){
                    courseFacePopup = CourseFacePopup(context)
                }
                // Remembers whether onRespondMethod has already answered true during this popup,
                // so onTick keeps asking only until the first true.
                var onRespondResult : Boolean? = null
                //先调用一次人脸验证
                courseFacePopup?.showPopupWindow(
                    onNext = {
                        FaceVerificationUtils.callFace(context, FaceRecognitionType.FaceRecognitionAppCoursePunch) { code, message ->
                            if (code){
                                onSuccess?.invoke()
                                // The interval starts only after this first face verification
                                // succeeds. A failed verification calls onFailed and leaves no
                                // timer running.
                                startInterval(courseSystemSetting, onRespondMethod, context, onSuccess, onFailed)
                            }else{
                                onFailed?.invoke()
                            }
                        }
                    },
                    onFailed = {
                        onFailed?.invoke()
                    },
                    onTick = {
                        //如果没回应过  就回应
                        if (onRespondResult != true){
                            onRespondResult = onRespondMethod?.invoke()
                        }
                    }
                )
            }else{
                startInterval(courseSystemSetting, onRespondMethod, context, onSuccess, onFailed)
            }
        }
    }

    private fun startInterval(
        bean: AppBaseInfoBean.CourseSystemSettingBean,
        onRespondMethod: (() -> Boolean)?,
        context: Context,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?
    ) {
        // The settings are in minutes; for example, 5 and 10 give 300 and 600 seconds.
        val min = bean.preventCheatTime * 1L * 60
        val max = bean.preventCheatTimeTo * 1L * 60
        // Scheduling needs a positive minimum that is not above the maximum. Otherwise nothing
        // happens, for example with 0 minutes or with a start value larger than the end value.
        if (min in 1..max) {
            // An existing timer is only restarted, so it keeps the bounds, setting and callbacks
            // captured when it was first created.
            if (intervalUtils == null) {
                intervalUtils = PreventCheatInterval(
                    minSecond = min,
                    maxSecond = max,
                    onRespondMethod = {
                        if (onRespondMethod?.invoke() == true) {
                            when (bean.checkType) {
                                1 -> { //人脸验证
                                    if (courseFacePopup == null){
                                        courseFacePopup = CourseFacePopup(context)
                                    }
                                    courseFacePopup?.showPopupWindow(
                                        onNext = {
                                            FaceVerificationUtils.callFace(context, FaceRecognitionType.FaceRecognitionAppCoursePunch) { code, message ->
                                                if (code) {
                                                    onSuccess?.invoke()
                                                } else {
                                                    onFailed?.invoke()
                                                }
                                            }
                                        },
                                        onFailed = {
                                            onFailed?.invoke()
                                        }
                                    )
                                }

                                2 -> {  //人机验证
                                    if (swipeCaptchaPopup == null) {
                                        swipeCaptchaPopup = CourseSwipeCaptchaPopup(context)
                                    }
                                    swipeCaptchaPopup?.showPopupWindow(onSuccess, onFailed)
                                }

                                else -> { //直接签到
                                    onSuccess?.invoke()
                                }
                            }
                        }
                    }
                )
            } else {
                intervalUtils?.reStart()
            }
        }
    }

    /**
     * Clearing mContext as well makes the next start rebuild the timer and popups from scratch.
     */
    override fun destroy() {
        intervalUtils?.disposable?.dispose()
        intervalUtils?.disposable = null
        intervalUtils = null
        swipeCaptchaPopup = null
        courseFacePopup = null
        mContext = null
    }

    /**
     * The Observable keeps ticking while paused and the ticks are ignored, so the count resumes
     * where it stopped.
     */
    override fun pause() {
        intervalUtils?.isPause = true
    }

    override fun resume() {
        intervalUtils?.isPause = false
    }

    private class PreventCheatInterval(
        private val minSecond: Long,
        private val maxSecond: Long,
        private val onRespondMethod: (() -> Unit)? = null
    ) {
        var disposable: Disposable? = null
        /**
         * Overwritten by reStart during init. It holds the second, counted from zero, at which the
         * check fires in the current cycle.
         */
        private var respondIntervalCount = randomLong(minSecond, maxSecond)
        private var currentIntervalCount = 0L
        var isPause = false

        init {
            reStart()
        }

        fun reStart() {
            disposable?.dispose()
            respondIntervalCount = randomLong(minSecond, maxSecond)
            currentIntervalCount = 0L
            isPause = false
            disposable = null
            // Emits on a computation thread but is observed on the main thread, so the counting
            // and the callback run there.
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isPause) {
                        currentIntervalCount++
                        //到了随机的回应时间
                        if (currentIntervalCount == respondIntervalCount) {
                            onRespondMethod?.invoke()
                            // Pausing itself after the check stops the count until resume is
                            // called, so the cycle does not reach maxSecond while the user
                            // answers.
                            isPause = true
                        }
                        //到了最大时间
                        if (currentIntervalCount == maxSecond) {
                            respondIntervalCount = randomLong(minSecond, maxSecond)
                            currentIntervalCount = 0L
                        }
                    }
                }
        }

        private fun randomLong(from: Long, to: Long): Long {
            return if (from == to) {
                from
            } else {
                // nextLong excludes the upper bound, so 300..600 yields a value from 300 to 599.
                // The equality branch avoids the exception nextLong throws for an empty range.
                Random.nextLong(from, to)
            }
        }
    }
}
