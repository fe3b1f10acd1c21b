/*
 * Shows the app square as a four-column grid of category headers, app cells and footers, built
 * from the list held in GlobalData. initView attaches the adapter and click handling. startLoad
 * asks the presenter to fetch, and once the fetched list is saved the presenter calls
 * refreshAppList, which rebuilds every row. Tapping an app cell resolves a display name through
 * the discover component, records a statistics event and asks the component to open the app.
 */
package com.galmetra.discover.ui

import android.widget.LinearLayout
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.galmetra.discover.R
import com.galmetra.discover.entity.AppEntity
import com.galmetra.discover.mvp.contract.AppSquareContract
import com.galmetra.discover.mvp.presenter.AppSquarePresenter
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.EventStatisticsBean
import com.galmetra.lib.base.utils.EventStatisticsUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.ResUtils

class AppSquareActivity : BaseMvpActivity<AppSquarePresenter>(),AppSquareContract.View {
    /**
     * Read from the launching intent, false when absent, and passed into the open-app statistics
     * event.
     */
    private val isFromDis by lazy {
        intent.getBooleanExtra("isFromDis",false)
    }

    /**
     * Entries are built on first access from whatever GlobalData holds at that moment; the
     * presenter's save rebuilds them through refreshAppList.
     */
    private val appSquareAdapter by lazy {
        AppSquareAdapter(getAppEntityData())
    }

    /**
     * Flattens categories into rows. Each category gets a header, its kept apps and then a footer;
     * the header is skipped only when there is exactly one category and it is named 其他. Example: A
     * with two apps and B with one give header A, app, app, footer, header B, app, footer.
     */
    private fun getAppEntityData(): ArrayList<AppEntity> {
        val appEntityList = arrayListOf<AppEntity>()
        // The component returns an array of locally held app codes. An app of type DEFAULT is kept
        // only if its code is in this list, while apps of any other type are always kept.
        val appCodeList =
            (CC.obtainBuilder("biz_discover_provide")
                .setActionName("discover_get_mobile_app_local_data_source_string_array")
                .setContext(mContext).build().call().getDataItemWithNoKey() as Array<String?>)
                .asSequence().toList()
        // An empty global list produces no rows, leaving only the spacer footer view.
        val categorySize = GlobalData.instance.getAllCategoryMobileAppList().size
        GlobalData.instance.getAllCategoryMobileAppList().forEach { category ->
            if (categorySize != 1 || category.categoryName != "其他") appEntityList.add(
                AppEntity(
                    headerTitle = category.categoryName)
            )
            category.csmMobileApps.forEach { app ->
                // 如果发现和本地不一致，不显示本地默认应用图标（排除默认应用为特殊处理应用）
                if (appCodeList.contains(app.appCode) || app.appType != "DEFAULT") {
                    appEntityList.add(AppEntity(mobileAppBean = app))
                }
            }
            appEntityList.add(AppEntity(isFooter = true))

        }
        return appEntityList
    }

    override fun layoutId(): Int = R.layout.biz_discover_app_square_activity

    override fun createPresenter(): AppSquarePresenter = AppSquarePresenter()

    override fun initView() {
        setLeftViewShowAndListener()
        setActTitle(getString(R.string.biz_discover_home_all_app))
        findViewById<RecyclerView>(R.id.rvAppSquare).apply {
            layoutManager = GridLayoutManager(mContext, 4)
            appSquareAdapter.run {
                addFooterView(View(mContext).apply {
                    // Width -2 is WRAP_CONTENT; the spacer height is 15 dp converted by dp2px.
                    layoutParams = LinearLayout.LayoutParams(-2, dp2px(15))
                    setBackgroundColor(ResUtils.getColor(R.color.bg_gray))
                })
                setOnItemClickListener { adapter, view, position ->
                    if (FastClickUtil.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    val item =getItem(position)
                    // Header and footer taps also reach here; their mobileAppBean is null and they
                    // are skipped.
                    item?.takeIf { it.mobileAppBean != null }?.run {
                        // Uses the same component action as the adapter's labels, so the event
                        // records the component's name for this app.
                        val displayName  = CC.obtainBuilder("biz_discover_provide")
                            .setActionName("discover_request_get_appdefault_name")
                            .setContext(this@AppSquareActivity.mContext)
                            .setParams(mapOf("appName" to mobileAppBean?.appName,
                                "appCode" to mobileAppBean?.appCode))
                            .build().call()
                            .getDataItemWithNoKey() as String
                        // 二级页面打开统计
                        val eventStatistics = EventStatisticsBean.createOpenAppSquareEvent(
                            this@AppSquareActivity.isFromDis, mobileAppBean?.appCode,
                            displayName
                        )
                        EventStatisticsUtils.eventStatistics(eventStatistics)
                        CC.obtainBuilder("biz_discover_provide")
                            .setActionName("discover_request_open_app").setContext(this@AppSquareActivity.mContext)
                            .setParamWithNoKey(GsonUtils.toJson(this.mobileAppBean)).build().call()
                    }
                }
            }
            adapter = appSquareAdapter
        }
    }

    override fun startLoad() {
        // Sends the installed app's version name as cloudVersion.
        mPresenter.getListMobileAppCategoryByConditionNew("ALL","android",AppUtils.getAppVersionName())
    }

    override fun refreshAppList() {
        // setList replaces all rows with a fresh build from whatever GlobalData holds now.
        appSquareAdapter.setList(getAppEntityData())
    }

    private fun dp2px(dipValue: Int): Int {
        // Rounds to the nearest pixel, e.g. 15 dp at density 2.75 gives 15 * 2.75 + 0.5 = 41.75,
        // which truncates to 41.
        val scale = resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
}
