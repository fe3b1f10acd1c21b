/*
 * Shows a loading indicator and asks DiscoverService for a link through an RxJava 1 Observable,
 * with shared scheduler and error handling applied. It then opens the link in the in-app web page
 * titled with the "micro_listen" app name. Either outcome, a link or an error, dismisses the
 * loading first.
 */
package com.galmetra.android.defaults.dis.util

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil
import com.galmetra.android.defaults.app.core.net.util.ServiceManager
import com.galmetra.android.defaults.dis.api.DiscoverService
import com.galmetra.android.defaults.square.util.MobileAppUtil
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.constant.WebBizConstant
import com.galmetra.lib.base.utils.LoadingUtils

import rx.Observer

/**
 * description:获取链接并跳转
 */
object QtkRouter {

    @JvmStatic
    fun getLinkAndNavigate(context: Context){
        LoadingUtils.showLoading(context)
        ServiceManager.getService(DiscoverService::class.java)
                .xmlyUrl
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(object : Observer<String> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        LoadingUtils.dismissLoading()
                        // The error is converted to the app's error info and its cause text is
                        // shown as a short toast.
                        ToastUtils.showShort(ThrowableUtil.throwableToAppErrorInfo(e).cause)
                    }

                    override fun onNext(link: String) {
                        LoadingUtils.dismissLoading()
                        // PLAY_BACKSTAGE is passed as the web type. Each emitted link starts its
                        // own navigation.
                        context.intent2TbcWeb(MobileAppUtil.getAppName("micro_listen"), link, WebBizConstant.WebType.PLAY_BACKSTAGE)
                    }
                })
    }
}
