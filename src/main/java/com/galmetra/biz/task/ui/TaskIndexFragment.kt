/*
 * Builds the task home screen: a collapsing title bar, a list of task modules, and a header above
 * the list holding rotating headline titles and a three-row notice panel, plus footer and empty
 * views. initView wires the views and click routes once, then startLoad asks the presenter for
 * headlines, pending counts and the task list. Each answer comes back through a matching result
 * method, which stops the pull-to-refresh spinner and updates either the shared header view or the
 * adapter. Pull-to-refresh repeats only the counts and task requests. Most clicks become CC calls
 * named by action strings, while issued study plans open TaskStudyPlansDetailActivity directly,
 * and the app bar's scroll offset decides the title text, icon set and status bar font colour.
 */
package com.galmetra.biz.task.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.contract.TaskIndexContract
import com.galmetra.biz.task.mvp.model.bean.HeadlineNewsBean
import com.galmetra.biz.task.mvp.model.bean.StudyPlansBean
import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import com.galmetra.biz.task.mvp.model.bean.UnCompleteCountMapBean
import com.galmetra.biz.task.mvp.presenter.TaskIndexPresenter
import com.galmetra.biz.task.ui.adapter.TaskModuleAdapter
import com.galmetra.biz.task.weiget.BaseScrollListView
import com.galmetra.biz.task.weiget.TextSwitcherView
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.MobileAppBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

/**
 * Acts as the view side of TaskIndexContract: the presenter built by createPresenter is reached
 * through mPresenter and answers through the get...Result methods below.
 */
class TaskIndexFragment: BaseMvpFragment<TaskIndexPresenter>(), TaskIndexContract.View {

    /**
     * App codes matched against the stored mobile app list by getMobileAppName, so the three
     * notice rows and the auth centre page can show the configured app names instead of the
     * built-in labels.
     */
    companion object {
        private const val TMS_MY_TMS = "tms_my_tms"
        private const val TAM_ACTIVITY_MANAGE = "tam_activity_manage"
        private const val QLF_MANAGE = "qlf_manage"
    }

    /**
     * Read from GlobalData once, on first use, so a later change of the user's name is not picked
     * up by this fragment instance; a null user or name shows an empty name.
     */
    private val userInfo: UserInfoBean? by lazy {
        GlobalData.getInstance().userInfo
    }

    /**
     * Inflated once with no parent and shared: initView adds it to the adapter as the list header,
     * and the result methods later change its headline and notice views in place through this same
     * reference.
     */
    private val headerView: View by lazy {
        View.inflate(mContext, R.layout.biz_task_index_fragment_header_view, null)
    }
    /**
     * Lazy, so initView and getAllTaskResult work on the same adapter instance.
     */
    private val taskModuleAdapter: TaskModuleAdapter by lazy { TaskModuleAdapter() }

    override fun createPresenter(): TaskIndexPresenter {
        return TaskIndexPresenter()
    }

    override fun layoutId(): Int {
        return R.layout.biz_task_index_fragment
    }

    /**
     * Picks the status bar font from the current scroll state: the offset listener hides viewLine
     * only while the app bar is scrolled less than a quarter, so GONE means white font and VISIBLE
     * means dark font, matching what that listener last set.
     */
    override fun initImmersionBar() {
        if (requireView().findViewById<View>(R.id.viewLine).visibility == View.GONE) {
            changeStatusBarMode(false)
        } else {
            changeStatusBarMode(true)
        }
    }

    /**
     * Reapplies the status bar mode whenever the fragment becomes visible, so it follows this
     * screen's current scroll state rather than whatever mode was set before.
     */
    override fun onVisible() {
        super.onVisible()
        initImmersionBar()
    }

    /**
     * Wires the title bar, refresh layout, header clicks and adapter; it loads no data itself,
     * which starts in startLoad.
     */
    override fun initView() {
        setTitleLayoutAndScrollEffect()

        // Both the welcome line and the date are set only here, so the date stays as it was when
        // the view was set up.
        requireView().findViewById<TextView>(R.id.tvTaskIndexTitleUser).text = ResUtils.getString(R.string.biz_task_welcome_username, userInfo?.userName ?: "")
        requireView().findViewById<TextView>(R.id.tvTaskIndexTitleDate).text = ResUtils.getString(R.string.biz_task_welcome_date, DateUtils.getCurrentDate())

        // The scan, search and add buttons pass no data; each only hands the context to a CC
        // action.
        requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleScan)
            .setOnClickListener {
                CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_click_scan_provide")
                    .setContext(mContext)
                    .build()
                    .call()
            }
        requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleSearch)
            .setOnClickListener {
                CC.obtainBuilder("biz_task_provide")
                    .setActionName("task_click_search_provide")
                    .setContext(mContext)
                    .build()
                    .call()
            }
        requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleUgc)
            .setOnClickListener {
                CC.obtainBuilder("biz_index")
                    .setActionName("index_intent_ugc_popup")
                    .setContext(mContext)
                    .build()
                    .call()
            }

        // GONE also frees the button's space; the scroll listener still swaps its drawable later,
        // which then has no visible effect.
        if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA) &&
            !FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY) &&
            !FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_CREATE_LIVE)
        ) {
            // 答疑、论坛、直播功能没打开，隐藏添加
            requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleUgc).visibility = View.GONE
        }

        // Nothing is paged, so load-more is off; pulling down runs refreshLayout, which
        // re-requests counts and tasks but not headlines.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTaskIndexLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTaskIndexLayout)
            .setOnRefreshListener { refreshLayout() }

        headerView.run {
            // The headline bar starts hidden; getHeadlineNewsResult shows it when at least one
            // title arrives, and getAllTaskResult shows or hides it from the combined header
            // state.
            findViewById<LinearLayout>(R.id.llTaskIndexHeadlineNews).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTaskIndexHeadlineNews).setOnClickListener {
                // The web page title here is the fixed local string, unlike the auth centre row,
                // whose title comes from getMobileAppName.
                mContext.intent2TbcWeb(ResUtils.getString(R.string.biz_task_headline_news), WebUrlUtils.getHeadlineNewsURL())
            }

            // The notice panel stays hidden until getUnCompleteCountMapResult finds pending
            // counts.
            findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility = View.GONE

            // 面授课
            findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses)
                .setOnClickListener {
                    // Row clicks fire only while the row is enabled; getUnCompleteCountMapResult
                    // disables each row whose count is not positive, so these listeners are
                    // reached only for rows with pending items.
                    CC.obtainBuilder("biz_task_provide")
                        .setActionName("task_click_offline_courses_provide")
                        .setContext(mContext)
                        .build()
                        .call()
                }
            // 活动
            findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity)
                .setOnClickListener {
                    CC.obtainBuilder("biz_task_provide")
                        .setActionName("task_click_activity_provide")
                        .setContext(mContext)
                        .build()
                        .call()
                }
            // 认证中心
            findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter)
                .setOnClickListener {
                    // The app name is looked up at click time, so a stored app list that changed
                    // after setup is still used for the page title.
                    mContext.intent2TbcWeb(
                        getMobileAppName(QLF_MANAGE, ResUtils.getString(R.string.app_auth_center)),
                        WebUrlUtils.getAuthCenterURL()
                    )
                }
        }

        // Rows are stacked vertically, with a 10 dp gap converted to pixels for the device's
        // density.
        requireView().findViewById<RecyclerView>(R.id.rvTaskIndexTaskList)
            .layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvTaskIndexTaskList)
            .addItemDecoration(RecycleViewDivider(SizeUtils.dp2px(10f)))

        // Header, footer and empty view are added before the adapter is set on the list; all are
        // inflated with no parent.
        requireView().findViewById<RecyclerView>(R.id.rvTaskIndexTaskList)
            .adapter = taskModuleAdapter.apply {
                addHeaderView(headerView)
                addFooterView(View.inflate(mContext, R.layout.biz_task_index_fragment_footer_view, null))
                setEmptyView(View.inflate(mContext, R.layout.biz_task_index_fragment_empty_view, null).apply {
                    findViewById<Button>(R.id.btnTaskIndexEmptySeeRecommend)
                        .setOnClickListener {
                            // Repeated taps within FastClickUtil's window are ignored, so the
                            // recommendation screen opens once; the other buttons here have no
                            // such guard.
                            if (FastClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            CC.obtainBuilder("name_course")
                                .setActionName("action_course_intent_index_activity")
                                .setContext(activity)
                                .build()
                                .call()
                        }
                })
                // Set together with setEmptyView so the header can sit alongside the empty view;
                // getAllTaskResult still updates that header when the task list is empty.
                headerWithEmptyEnable = true

                // Handles only the module's More button. The row type picks either a module name
                // for the home component or a tab index for the course list. Example: type "exam"
                // maps to "ems_my_exam" and opens that module, while "issued_course" calls
                // fromItemsMoreToMyCourseActivity(0). A type not listed leaves moduleName null, so
                // nothing happens.
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tvTaskModuleItemMore) {
                        var moduleName: String? = null
                        when(getItem(position).type) {
                            "mix_h5" -> {
                                moduleName = "mix_h5"
                            }
                            "study_map" -> {
                                moduleName = "els_my_road_map"
                            }
                            "exam" -> {
                                moduleName = "ems_my_exam"
                            }
                            "evaluation" -> {
                                moduleName = "oem_user"
                            }
                            "survey" -> {
                                moduleName = "qsm_user"
                            }
                            "optional_course" -> {
                                // The course types return early because they open the course list
                                // directly instead of a home module.
                                fromItemsMoreToMyCourseActivity(2)
                                return@setOnItemChildClickListener
                            }
                            "issued_course" -> {
                                fromItemsMoreToMyCourseActivity(0)
                                return@setOnItemChildClickListener
                            }
                        }
                        // The name goes to the home component as the "module_name" parameter; the
                        // fragment's context is used here, not mContext.
                        moduleName?.let {
                            CC.obtainBuilder("biz_home_provide")
                                .setActionName("home_open_default_app_module_provide")
                                .setContext(context)
                                .addParam("module_name", it)
                                .build()
                                .call()
                        }
                    }
                }

                // Maps an item's type to a detail action on the task component and passes the
                // item, serialised to JSON, as the unnamed parameter. Example: a "survey" item is
                // sent as task_click_survey_detail_provide with GsonUtils.toJson(data). Types not
                // listed leave actionName null and are dropped.
                setOnTaskItemClickListener { type, data ->
                    var actionName: String? = null
                    when(type) {
                        "mix_h5" -> {
                            actionName = "task_click_mix_h5_detail_provide"
                        }
                        "study_map" -> {
                            actionName = "task_click_study_map_detail_provide"
                        }
                        "exam" -> {
                            actionName = "task_click_exam_detail_provide"
                        }
                        "evaluation" -> {
                            actionName = "task_click_evaluation_detail_provide"
                        }
                        "survey" -> {
                            actionName = "task_click_survey_detail_provide"
                        }
                        "optional_course" -> {
                            actionName = "task_click_course_detail_provide"
                        }
                        "issued_course" -> {
                            // Issued courses open the plan detail screen directly, with the plan
                            // id and the plan name as the title. If data is not a StudyPlansBean
                            // nothing opens, and in both cases the return skips the CC step.
                            if (data is StudyPlansBean) {
                                mContext.run {
                                    startActivity(Intent(mContext, TaskStudyPlansDetailActivity::class.java).apply {
                                        putExtra("study_plan_id", data.planId)
                                        putExtra("actionbar_title", data.planName)
                                    })
                                }
                            }
                            return@setOnTaskItemClickListener
                        }
                    }
                    actionName?.let {
                        CC.obtainBuilder("biz_task_provide")
                            .setActionName(it)
                            .setContext(mContext)
                            .setParamWithNoKey(GsonUtils.toJson(data))
                            .build()
                            .call()
                    }
                }
            }
    }

    /**
     * Opens the course list through CC with the tab index as the only, unnamed parameter. The More
     * handler passes 2 for optional courses and 0 for issued courses.
     */
    private fun fromItemsMoreToMyCourseActivity(from: Int) {
        CC.obtainBuilder("name_course")
            .setActionName("action_course_intent_my_course_activity")
            .setContext(context)
            .setParamWithNoKey(from)
            .build()
            .call()
    }

    /**
     * Headlines are requested only on this first load; counts and tasks go through refreshLayout,
     * which pull-to-refresh reuses.
     */
    override fun startLoad() {
        mPresenter.getHeadlineNews()
        refreshLayout()
    }

    private fun refreshLayout() {
        mPresenter.getUnCompleteCountMap()
        mPresenter.getAllTask()
    }

    /**
     * All three result methods stop the refresh spinner, so it ends with whichever answer arrives
     * first.
     */
    override fun getHeadlineNewsResult(headlineNewsList: List<HeadlineNewsBean>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTaskIndexLayout).finishRefresh()

        // Only the titles are kept, in source order; an empty source still hands an empty list to
        // the switcher.
        val list = ArrayList<String>()
        headlineNewsList.forEach {
            list.add(it.title)
        }

        headerView.run {
            findViewById<TextSwitcherView>(R.id.tsvTaskIndexHeadlineNews).setTextData(list)
            findViewById<TextSwitcherView>(R.id.tsvTaskIndexHeadlineNews).startSwitcher()
            // The bar is never hidden here, so an empty answer leaves it as a previous load or
            // getAllTaskResult left it.
            if (list.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.llTaskIndexHeadlineNews).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the notice panel from three pending counts. With the auth centre released, the panel
     * shows when any of TMS_PROJECT, TAM_ACTIVITY or QLF_PROJECT is non-zero. Without it,
     * QLF_PROJECT is left out of that choice and the auth row is hidden. Example: counts 0, 0 and
     * 3 show the panel with only the auth row active when the auth centre is released, and hide
     * the panel when it is not.
     */
    override fun getUnCompleteCountMapResult(unCompleteCountMapBean: UnCompleteCountMapBean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTaskIndexLayout).finishRefresh()

        headerView.run {
            // 设置项目通知间隔线
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTH_CENTER)) {
                // 有认证中心
                if (unCompleteCountMapBean.TMS_PROJECT == 0 &&
                    unCompleteCountMapBean.TAM_ACTIVITY == 0 &&
                    unCompleteCountMapBean.QLF_PROJECT == 0) {

                    // 项目通知没待办事项隐藏
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility = View.GONE
                } else {
                    // 有待办事项则显示
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility = View.VISIBLE
                    // All three labels are set even when the auth row ends up hidden. The hide
                    // test uses == 0 while the rows below use > 0, so a negative count keeps the
                    // panel visible with that row shown as zero and disabled.
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextTaskIndexOfflineCourses).text = getMobileAppName(
                        TMS_MY_TMS, ResUtils.getString(R.string.biz_task_face_to_face))
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextIndexActivity).text = getMobileAppName(
                        TAM_ACTIVITY_MANAGE, ResUtils.getString(R.string.biz_task_activity))
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextIndexAuthCenter).text = getMobileAppName(
                        QLF_MANAGE, ResUtils.getString(R.string.app_auth_center))

                    // 面授课待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses).text = if (unCompleteCountMapBean.TMS_PROJECT > 0) {
                        // The drawables are set inside the branch, before the text is assigned. A
                        // positive count gets a red dot on the left and the arrow on the right,
                        // and its number in the numbers string; otherwise the dot is removed and
                        // the zero string is shown. Example: TMS_PROJECT 4 shows the numbers
                        // string filled with 4, next to a dot.
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_numbers, unCompleteCountMapBean.TMS_PROJECT)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }
                    // 活动待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextIndexActivity).text = if (unCompleteCountMapBean.TAM_ACTIVITY > 0) {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexActivity)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_numbers, unCompleteCountMapBean.TAM_ACTIVITY)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexActivity)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }
                    // 认证中心待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter).text = if (unCompleteCountMapBean.QLF_PROJECT > 0) {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        // The auth row shows a fixed string, not its count.
                        ResUtils.getString(R.string.biz_task_auth_center_numbers)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }

                    // A row is clickable only with a positive count. Otherwise it is disabled and
                    // dimmed to alpha 102 of 255, while a positive count restores 255, so a row
                    // dimmed by an earlier refresh becomes opaque again.
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses)
                        .isEnabled = unCompleteCountMapBean.TMS_PROJECT > 0

                    if (unCompleteCountMapBean.TMS_PROJECT <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses))
                    }

                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity)
                        .isEnabled = unCompleteCountMapBean.TAM_ACTIVITY > 0
                    if (unCompleteCountMapBean.TAM_ACTIVITY <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity))
                    }

                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter)
                        .isEnabled = unCompleteCountMapBean.QLF_PROJECT > 0
                    if (unCompleteCountMapBean.QLF_PROJECT <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter))
                    }


                    // 显示认证中心部分
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter).visibility = if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AUTH_CENTER)) View.VISIBLE else View.GONE
                }
            } else {
                // 没认证中心
                if (unCompleteCountMapBean.TMS_PROJECT == 0 &&
                    unCompleteCountMapBean.TAM_ACTIVITY == 0) {

                    // 项目通知没待办事项隐藏
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility = View.GONE
                } else {
                    // 有待办事项则显示
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility = View.VISIBLE
                    // Same row updates as the auth-centre branch, written out again, so a change
                    // to one branch has to be repeated in the other; only the auth row's final
                    // visibility differs.
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextTaskIndexOfflineCourses).text = getMobileAppName(
                        TMS_MY_TMS, ResUtils.getString(R.string.biz_task_face_to_face))
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextIndexActivity).text = getMobileAppName(
                        TAM_ACTIVITY_MANAGE, ResUtils.getString(R.string.biz_task_activity))
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvUpperTextIndexAuthCenter).text = getMobileAppName(
                        QLF_MANAGE, ResUtils.getString(R.string.app_auth_center))

                    // 面授课待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses).text = if (unCompleteCountMapBean.TMS_PROJECT > 0) {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_numbers, unCompleteCountMapBean.TMS_PROJECT)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextTaskIndexOfflineCourses)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }
                    // 活动待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextIndexActivity).text = if (unCompleteCountMapBean.TAM_ACTIVITY > 0) {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexActivity)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_numbers, unCompleteCountMapBean.TAM_ACTIVITY)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexActivity)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }
                    // 认证中心待办项目
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter).text = if (unCompleteCountMapBean.QLF_PROJECT > 0) {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                ResUtils.getDrawable(R.drawable.biz_task_reddot),
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_auth_center_numbers)
                    } else {
                        findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<TextView>(R.id.tvBelowTextIndexAuthCenter)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.biz_task_ic_arrow),
                                null
                            )
                        ResUtils.getString(R.string.biz_task_zero_number)
                    }

                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses)
                        .isEnabled = unCompleteCountMapBean.TMS_PROJECT > 0

                    if (unCompleteCountMapBean.TMS_PROJECT <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexOfflineCourses))
                    }

                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity)
                        .isEnabled = unCompleteCountMapBean.TAM_ACTIVITY > 0
                    if (unCompleteCountMapBean.TAM_ACTIVITY <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexActivity))
                    }

                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter)
                        .isEnabled = unCompleteCountMapBean.QLF_PROJECT > 0
                    if (unCompleteCountMapBean.QLF_PROJECT <= 0) {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter), 102)
                    } else {
                        changeTextAndImageAlpha(findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                            .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter))
                    }

                    // 认证中心部分隐藏
                    findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
                        .findViewById<ConstraintLayout>(R.id.clTaskIndexAuthCenter).visibility = View.GONE
                }
            }
        }

        // Runs after every count update, including when the panel has just been hidden.
        requireView().findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice)
            .setSeekbar()
    }

    /**
     * Dims or restores one notice row and expects its first two children to be TextViews. Child
     * 0's left drawable and child 1's right drawable (the arrow set above) get the alpha, and both
     * texts get grey 51, 51, 51 at that alpha. A null drawable in either slot, or a child of
     * another type, throws. Child 1's red dot is left untouched, but a dimmed row has a count of
     * zero and so has no dot. Example: alpha 102 gives Color.argb(102, 51, 51, 51).
     */
    private fun changeTextAndImageAlpha(parent: ConstraintLayout, alpha: Int = 255) {
        // 文字
        parent.getChildAt(0).let {
            it as TextView
        }.run {
            this.compoundDrawables.run {
                this[0].alpha = alpha
            }
        }
        parent.getChildAt(1).let {
            it as TextView
        }.run {
            this.compoundDrawables.run {
                this[2].alpha = alpha
            }
        }

        (parent.getChildAt(1) as TextView).setTextColor(Color.argb(alpha,51, 51, 51))
        (parent.getChildAt(0) as TextView).setTextColor(Color.argb(alpha, 51, 51, 51))
    }

    /**
     * Hands the new list to the adapter, then decides whether the headline bar shows. It hides
     * only when the task list is empty, the notice panel is GONE and the switcher reports empty;
     * if any one of those does not hold, it is shown, so a non-empty task list also reveals the
     * bar when there are no titles. The choice reads the other two views as they are at this
     * moment, so it depends on whether the headline and count answers have already been applied.
     */
    override fun getAllTaskResult(taskList: List<TaskModuleBean>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTaskIndexLayout).finishRefresh()

        taskModuleAdapter.notifyDataSetChangedWithNewDiffData(taskList.toMutableList())

        headerView.run {
            // 任务列表、项目通知、头条新闻都为空,则隐藏头条新闻和项目通知的直接父布局
            if (taskList.isNullOrEmpty() &&
                View.GONE == findViewById<BaseScrollListView>(R.id.bslTaskIndexProjectNotice).visibility &&
                findViewById<TextSwitcherView>(R.id.tsvTaskIndexHeadlineNews).isEmpty()) {

                findViewById<LinearLayout>(R.id.llTaskIndexHeadlineNews).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.llTaskIndexHeadlineNews).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置标题栏滚动效果
     */
    private fun setTitleLayoutAndScrollEffect() {
        // AppBarLayout reports an offset of 0 when fully expanded and more negative values as it
        // collapses, down to minus totalScrollRange.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener {
            // Kept in the listener object, so repeated callbacks with the same offset skip all the
            // view and status bar updates.
            var lastVerticalOffset = 0

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // 屏蔽第二次相同的位移产生下列操作
                if (lastVerticalOffset == verticalOffset) {
                    return
                }
                lastVerticalOffset = verticalOffset
                // The quarter threshold uses integer division. Example: totalScrollRange 400 gives
                // 100. An offset of -99 is below it, giving white icons, an empty title, no line
                // and a white status bar font; -100 is not below it, giving dark icons, the user
                // name title, the line and a dark font.
                val totalScrollRange = appBarLayout.totalScrollRange
                // 调整toolbar在AppBarLayout中的显示范围,以1/4为界
                val isLessThanQuarterScrolled = Math.abs(verticalOffset) < totalScrollRange / 4
                // 工具栏的显示隐藏
                if (isLessThanQuarterScrolled) {
                    // 滑动没到1/4的时候
                    requireView().findViewById<View>(R.id.viewLine).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvTitle).text = ""
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleScan).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_scan_white))
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleSearch).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_search_white))
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleUgc).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_add_white))
                } else {
                    // 滑动超过1/4时
                    requireView().findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
                    // When collapsed, the title repeats the welcome text with the user's name,
                    // read from the same lazily cached user info.
                    requireView().findViewById<TextView>(R.id.tvTitle).text = ResUtils.getString(R.string.biz_task_welcome_username, userInfo?.userName ?: "")
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleScan).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_scan))
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleSearch).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_search))
                    requireView().findViewById<ImageView>(R.id.ivTaskIndexTitleUgc).setImageDrawable(ResUtils.getDrawable(R.drawable.biz_task_ic_add))
                }

                // 状态栏图标和文字颜色
                changeStatusBarMode(isLessThanQuarterScrolled.not())
            }
        })
    }

    /**
     * 状态栏图标和文字颜色
     *
     * @param isDarkFont true:黑色, false:白色
     */
    private fun changeStatusBarMode(isDarkFont: Boolean) {
        // ImmersionBar fits the toolbar below the status bar and sets the font colour; init()
        // comes last so the settings are applied.
        with(ImmersionBar.with(this)) {
            titleBar(requireView().findViewById<View>(R.id.toolbar))
            statusBarDarkFont(isDarkFont)
            init()
        }
    }

    /**
     * 根据appCode获取appName
     * @param localLanguageName 应用本地语言名称，没获取到返回
     */
    private fun getMobileAppName(appCode: String, localLanguageName: String): String {
        // The JSON list is read from shared preferences and parsed on every call; if it parses to
        // null, the loop is skipped and the local name is returned.
        val mobileAppListJson = TbcSPUtils.getSP().getString("mobile_app_list")
        val list: List<MobileAppBean>? = GsonUtils.fromJson(
            mobileAppListJson,
            object : TypeToken<List<MobileAppBean>>() {}.type
        )

        list?.forEach {
            // The first entry with a matching appCode decides the result. A stored name equal to
            // the local label returns the local label, a different stored name is returned as it
            // is, and a null stored name falls back to the local label.
            if (appCode == it.appCode) {
                // 判断本地语言是否相同-相同则表示切换了语言，需返回本地语言
                return if (localLanguageName == it.appName) localLanguageName else it.appName ?: localLanguageName
            }
        }
        return localLanguageName
    }
}
