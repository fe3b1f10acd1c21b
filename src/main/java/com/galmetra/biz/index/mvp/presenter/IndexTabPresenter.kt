/*
 * Acts as the presenter for the index tab screen, calling IndexTabModel and a component call to
 * the mine module and sending results to the view. getIndexTabInfo builds the tabs, falling back
 * to an empty list on error. loadJudgeInfo stores the live watermark settings in shared
 * preferences. getAllPopUpInfo zips the version check, the optional auto sign-in and the pop-up
 * info requests, then hands the combined results to handlePopUpResults, which shows each popup
 * that came back.
 */
package com.galmetra.biz.index.mvp.presenter

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.AppUtils
import com.galmetra.biz.index.mvp.contract.IndexTabContract
import com.galmetra.biz.index.mvp.model.IndexTabModel
import com.galmetra.biz.index.mvp.model.bean.AppVersionBean
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.biz.index.ui.IndexTabActivity
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BasePresenter
import com.galmetra.lib.base.net.BizResultNullable
import com.galmetra.lib.base.rx.scheduler.SchedulerUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import razerdp.basepopup.BasePopupWindow
import java.util.concurrent.TimeUnit

class IndexTabPresenter : BasePresenter<IndexTabContract.View>(),
    IndexTabContract.Presenter {

    /**
     * Model 层
     */
    private val model: IndexTabModel = IndexTabModel()

    /**
     * 请求自动签到
     */
    private val autoSignInObservable: Observable<BizResultNullable<BasePopupWindow?>> by lazy {
        // Emits a BizResultNullable holding the popup window only when the component call succeeds
        // and returns an item; any other outcome emits a null-valued result. No emission happens
        // once the subscriber is disposed.
        Observable.create<BizResultNullable<BasePopupWindow?>> { emitter ->
            val ccSuccessCallback = { _: CC, result: CCResult ->
                if (!emitter.isDisposed) {
                    if (result.isSuccess) {
                        val itemWithNoKey = result.getDataItemWithNoKey<BasePopupWindow?>()
                        if (itemWithNoKey != null) {
                            emitter.onNext(BizResultNullable(itemWithNoKey))
                        } else {
                            emitter.onNext(BizResultNullable(null))
                        }
                    } else {
                        emitter.onNext(BizResultNullable(null))
                    }
                }
            }
            // The view is cast to IndexTabActivity when this runs, so subscribing needs the
            // attached view to be that activity. The callback arrives on the main thread.
            CC.obtainBuilder("biz_mine")
                .setActionName("mine_auto_sign_in")
                .setContext(mRootView as IndexTabActivity)
                .build()
                .callAsyncCallbackOnMainThread(ccSuccessCallback)
        }.timeout(10, TimeUnit.SECONDS, Observable.error(Throwable("超时")))
    }

    /**
     * 获取首页导航信息
     */
    override fun getIndexTabInfo() {
        // Loading is shown on subscribe and dismissed on both success and error.
        val indexTabInfoDisposable = model.getUserTabListAndHomeData()
            .doOnSubscribe { mRootView?.showLoading() }
            .doFinally { mRootView?.dismissLoading() }
            .subscribe({
                mRootView?.createIndexTab(it)
            }, {
                // Passing an empty list on failure still lets the view build its tab layout.
                mRootView?.createIndexTab(emptyList())
            })
        addSubscription(indexTabInfoDisposable)
    }

    /**
     * 获取直播水印配置
     */
    override fun loadJudgeInfo() {
        val liveSettingDisposable = model.getEnableLiveWaterMark()
            .subscribe({
                val sp = TbcSPUtils.getSP()
                sp.put("enable_live_water_mark", it.enableWatermark)
                // The opacity is converted to a float before it is stored under the key shown.
                sp.put("live_water_mark_alpha", it.watermarkOpacity.toFloat())
            }, {})
        addSubscription(liveSettingDisposable)
    }

    /**
     * 初始化所有的弹窗，包括自动签到弹窗、检查更新弹窗、推客弹窗
     */
    override fun getAllPopUpInfo() {
        val observableList = ArrayList<Observable<*>>()
        // 检测版本更新
        val version = AppUtils.getAppVersionName()
        observableList.add(model.getLatestAppVersion("hrbj", "Android", version))
        // 请求自动签到弹窗
        if (GlobalData.getInstance().cloudSetting.sign && GlobalData.getInstance().cloudSetting.autoSign) {
            // Added only when both cloud setting flags are true, so the zip combines two or three
            // sources.
            observableList.add(autoSignInObservable)
        }
        observableList.add(model.getPopUpInfo())
        val zipFunction = Function<Array<Any>, Boolean> {
            handlePopUpResults(it)
        }
        // zip calls handlePopUpResults only after every source has emitted. An error from any
        // source, including the 10-second timeout on auto sign-in, reaches the empty error
        // handler, so no popup is shown.
        val zipDisposable = Observable.zip(observableList, zipFunction).compose(SchedulerUtils.ioToMain())
            .subscribe({}, {})
        addSubscription(zipDisposable)
    }

    /**
     * Results are matched by runtime type, not by position, so the order of the zipped list does
     * not matter. For example, [AppVersionBean, BizResultNullable(popup)] shows the update dialog
     * and then the sign-in popup.
     */
    private fun handlePopUpResults(objects: Array<Any>): Boolean {
        var appVersionBean: AppVersionBean? = null
        var autoSignView: BasePopupWindow? = null
        var popUpInfoBean: PopUpInfoBean? = null
        objects.forEach {
            when {
                it is AppVersionBean -> {
                    appVersionBean = it
                }
                it is BizResultNullable<*> -> {
                    it.value?.let { value ->
                        when (value) {
                            is BasePopupWindow -> {
                                autoSignView = value
                            }
                            is List<*> -> {
                                // Only the first element is used. An empty list or a list of
                                // another type is ignored.
                                if (value.isNotEmpty() && value[0] is PopUpInfoBean) {
                                    popUpInfoBean = value[0] as PopUpInfoBean
                                }
                            }
                        }
                    }
                }
            }
        }
        // 显示版本更新弹窗
        appVersionBean?.let {
            mRootView?.showAppUpdateDialog(it)
        }

        autoSignView?.let {
            mRootView?.showAutoSignInPopup(it)
        }

        popUpInfoBean?.let {
            mRootView?.showPopularizePopup(it)
        }

        // The Boolean only satisfies the zip function's type. The subscriber ignores it.
        return true
    }
}
