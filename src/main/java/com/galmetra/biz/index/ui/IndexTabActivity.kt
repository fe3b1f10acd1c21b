/*
 * Runs the app's home screen: a ViewPager2 of tab pages driven by a MagicIndicator title bar, plus
 * the startup checks and popups. Tabs come from the presenter when enableCustomPage is on, or from
 * a built-in default set. createIndexTab fills the shared tabList, which both navAdapter and
 * IndexTabAdapter read, then notifies both adapters. The presenter callbacks for the update
 * dialog, the auto sign-in popup and the advert popup store and check appUpdateDialog and
 * autoSignInPopup, so a later popup waits for an earlier one to be dismissed. Resume and the
 * offline event route to the login component through CC.
 */
package com.galmetra.biz.index.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.index.R
import com.galmetra.biz.index.mvp.contract.IndexTabContract
import com.galmetra.biz.index.mvp.model.bean.AppVersionBean
import com.galmetra.biz.index.mvp.model.bean.IndexTabBean
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.biz.index.mvp.presenter.IndexTabPresenter
import com.galmetra.biz.index.ui.popup.IndexAdvertPopup
import com.galmetra.biz.index.widget.MovableImageView
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseFragment
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.EventUserOfflineReLogin
import com.galmetra.lib.base.bean.PendingTransition
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DialogUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.weikaiyun.fragmentation.SupportFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow

class IndexTabActivity : BaseMvpActivity<IndexTabPresenter>(), IndexTabContract.View {

    companion object {
        /**
         * Milliseconds in 24 hours, 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int and is
         * widened when compared with the Long time difference in showPopularizePopup.
         */
        private const val ONE_DAY_TIMESTAMP = 24 * 60 * 60 * 1000
    }

    /**
     * Read once on first access and cached for this activity instance; it decides whether tabs are
     * requested from the presenter, which default tabs are built, and whether nav icons are
     * tinted.
     */
    internal val enableCustomPage by lazy {
        GlobalData.getInstance()
            .getAppBaseInfo().enableCustomPage
    }
    /**
     * One list instance is shared by reference with both adapters, so it must be changed in place
     * with clear and addAll; assigning a new list would leave the adapters reading the old one.
     */
    internal val tabList by lazy { arrayListOf<IndexTabBean>() }
    private val tabAdapter by lazy { IndexTabAdapter(tabList, this) }

    /**
     * Kept so showAutoSignInPopup and showPopularizePopup can check isShowing and defer their own
     * popup to this dialog's dismissal.
     */
    private var appUpdateDialog: MaterialDialog? = null
    private var autoSignInPopup: BasePopupWindow? = null

    override fun createPresenter() = IndexTabPresenter()

    override fun layoutId() = R.layout.biz_index_index_tab_activity

    override fun initView() {
        // navAdapter is declared further down but is lazy, so it is built at this first access.
        findViewById<MagicIndicator>(R.id.navIndexTab).apply {
            navigator = CommonNavigator(mContext).apply {
                adapter = navAdapter
            }
        }

        findViewById<ViewPager2>(R.id.vpIndexTab).apply {
            // Pages within 5 positions of the current one stay alive, which covers every page of
            // the default sets of 3 or 4 tabs; with user input disabled, pages change only through
            // the title click handler.
            offscreenPageLimit = 5
            isUserInputEnabled = false
            adapter = tabAdapter
            // Each pager callback is forwarded to the indicator so the title bar's selected state
            // follows the current page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    this@IndexTabActivity.findViewById<MagicIndicator>(R.id.navIndexTab).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    this@IndexTabActivity.findViewById<MagicIndicator>(R.id.navIndexTab).onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    this@IndexTabActivity.findViewById<MagicIndicator>(R.id.navIndexTab).onPageSelected(position)
                }
            })
        }

        // 二栏短视频功能入口
        findViewById<MovableImageView>(R.id.ivNegativeScreenSVideo).apply {
            // The entry button is shown only when the ENDLESS function is released; otherwise it
            // is GONE and gets no click listener.
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENDLESS)) {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Repeated quick taps are dropped, so a burst of taps launches the video
                    // screen once.
                    if (FastClickUtil.isFastClick()) return@setOnClickListener
                    CC.obtainBuilder("biz_endless")
                        .setActionName("endless_intent_endless_video")
                        .setContext(mContext)
                        .setParams(
                            mapOf(
                                "pending_transition_enter_anim" to PendingTransition.SLIDE_IN_LEFT,
                                "pending_transition_exit_anim" to PendingTransition.SLIDE_OUT_RIGHT
                            )
                        ).build().call()
                }
            } else {
                visibility = View.GONE
            }
        }

        // A null intent counts as false; when FromSetting is true, both the popup request and the
        // login check are skipped.
        val isFromErrorHandling = intent?.getBooleanExtra("FromSetting", false) ?: false
        if (!isFromErrorHandling) {
            // 请求首页所有的弹窗信息
            mPresenter.getAllPopUpInfo()

            val loginCheckType = GlobalData.getInstance().appBaseInfo.loginCheckType
            // Type 2 always starts the login check. Type 1 starts it only when isNotWeChatLogin is
            // true.
            if ((loginCheckType == 1 && isNotWeChatLogin) || loginCheckType == 2) {
                // Any other loginCheckType value skips this call; its result is not used.
                CC.obtainBuilder("biz_login")
                    .setActionName("action_login_intent_check")
                    .setContext(mContext)
                    .build()
                    .call()
            }
        }

        val currentUser = GlobalData.getInstance().userInfo
        if (currentUser != null && currentUser.corpCode != null && currentUser.corpCode == "tanty") {
            // 该企业不申请存储权限
        } else {
            // Storage permission is requested for every user except corpCode "tanty", including
            // when no user is stored; the callback shows a toast warning that some functions may
            // fail.
            PermissionUtils.requestStorage {
                ToastUtils.showShort("拒绝授予相关权限，可能导致部分功能异常")
            }
        }
    }

    /**
     * With custom pages the tabs arrive later, when the presenter calls createIndexTab; otherwise
     * an empty list is passed now, which makes createIndexTab build the native defaults.
     */
    override fun startLoad() {
        if (enableCustomPage) {
            mPresenter.getIndexTabInfo()
        } else {
            createIndexTab(listOf())
        }
        // 加载判题内容
        mPresenter.loadJudgeInfo()

        // Both component calls run on each startLoad after the tab request, and neither result is
        // used.
        CC.obtainBuilder("biz_index_provide")
            .setActionName("index_start_ck_job_service_provide")
            .setContext(mContext)
            .build()
            .call()

        // 开启跟踪组件学习日志服务创建代码
        CC.obtainBuilder("name_course")
            .setActionName("action_course_start_course_study_log_job_service")
            .setContext(mContext)
            .build()
            .call()
    }

    /**
     * A non-empty list is used exactly as given, with no MINE tab appended; an empty list gives
     * HOME, RESOURCE and MINE (3 tabs) with custom pages, else TASK, RES, DIS and MINE (4 tabs),
     * so a failed or empty custom-page response still yields tabs.
     */
    override fun createIndexTab(list: List<IndexTabBean>) {
        tabList.clear()
        tabList.addAll(list.ifEmpty {
            mutableListOf<IndexTabBean>().apply {
                if (enableCustomPage) {
                    add(
                        IndexTabBean(
                            "HOME",
                            ResUtils.getString(R.string.index_tab_home),
                            "appHome"
                        )
                    )
                    add(
                        IndexTabBean(
                            "RESOURCE",
                            ResUtils.getString(R.string.index_tab_resources),
                            "appResource"
                        )
                    )
                } else {
                    add(
                        IndexTabBean(
                            "TYPE_NATIVE_TASK",
                            ResUtils.getString(R.string.index_tab_task)
                        )
                    )
                    add(
                        IndexTabBean(
                            "TYPE_NATIVE_RES",
                            ResUtils.getString(R.string.index_tab_resources)
                        )
                    )
                    add(
                        IndexTabBean(
                            "TYPE_NATIVE_DIS",
                            ResUtils.getString(R.string.index_tab_discover)
                        )
                    )
                }

                add(
                    IndexTabBean(
                        "MINE",
                        ResUtils.getString(R.string.index_tab_mine)
                    )
                )
            }
        })
        // The title adapter must be notified as well, because each title's width is screen width
        // divided by the new tab count.
        navAdapter.notifyDataSetChanged()
        // The pager keys pages by getItemId, so after this call beans whose hashCode matches an
        // existing item keep that item's fragment.
        tabAdapter.notifyDataSetChanged()

        CC.obtainBuilder("biz_web")
            .setActionName("task_js_bridge_open_method")
            .setContext(mContext)
            .build()
            .call()
    }

    override fun showAppUpdateDialog(bean: AppVersionBean) {
        // Nothing is shown unless the server version is newer than the installed one, per
        // isNewVersion.
        if (!isNewVersion(bean.version)) return

        // The message holds the version line in gray_3 followed by the release notes in gray_6.
        val title = SpanUtils()
            .append(ResUtils.getString(R.string.biz_index_app_update_title, bean.version))
            .setForegroundColor(ResUtils.getColor(R.color.gray_3))
            .append(ResUtils.getString(R.string.biz_index_app_update_desc, bean.releaseNotes))
            .setForegroundColor(ResUtils.getColor(R.color.gray_6))
            .create()

        appUpdateDialog = MaterialDialog(mContext)
            .title(R.string.biz_index_app_update)
            .message(text = title)
            .positiveButton(
                text = StringFormatUtils.formatColorCharSequence(
                    R.string.biz_index_app_update_sure,
                    R.color.blue_remind
                )
            ) {
                // The positive button hands bean.url to any app that handles ACTION_VIEW.
                val uri = Uri.parse(bean.url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }.apply {
                // A forced upgrade gets no cancel button and stays open after the positive button,
                // so the user cannot close it with a button; an optional upgrade gets a cancel
                // button.
                if (bean.forceUpgrade) {
                    noAutoDismiss()
                } else {
                    negativeButton(
                        text = StringFormatUtils.formatColorCharSequence(
                            R.string.cancel,
                            R.color.gray_9
                        )
                    )
                }
                // Outside debug mode, back and outside taps cannot dismiss the dialog; in debug
                // mode the dialog's default cancel behavior stays.
                if (!CommonConstant.getDebugMode()) {
                    cancelable(false)
                    cancelOnTouchOutside(false)
                }
                show()
            }
    }

    override fun showAutoSignInPopup(popupWindow: BasePopupWindow) {
        // Stored so showPopularizePopup can wait for this popup's dismissal.
        autoSignInPopup = popupWindow
        if (appUpdateDialog?.isShowing != true) {
            autoSignInPopup?.showPopupWindow()
        } else {
            // While the update dialog is open the sign-in popup waits for its dismissal, so under
            // a forced upgrade that stays open it is never shown.
            appUpdateDialog?.onDismiss {
                autoSignInPopup?.showPopupWindow()
            }
        }
    }

    override fun showPopularizePopup(bean: PopUpInfoBean) {
        // Decides from stored preferences whether the advert popup appears; this function only
        // reads those values.
        fun showPop(bean: PopUpInfoBean, activity: IndexTabActivity) {
            val uniqueId = TbcSPUtils.getSP()
                .getString(TbcSPUtils.Constant.ADVERT_POPUP_UNIQUE_IDENTIFICATION, "")
            // The identity is resourceId, storeFileId and linkUrl joined; any change in one of
            // them counts as a new advert and shows it regardless of the never-show flag or the
            // time check.
            if (uniqueId != bean.resourceId + bean.storeFileId + bean.linkUrl) {
                // 没有保存过的，显示弹窗
                IndexAdvertPopup(activity.mContext, bean).showPopupWindow()
            } else {
                if (!TbcSPUtils.getSP()
                        .getBoolean(TbcSPUtils.Constant.NEVER_SHOW_ADVERT_POPUP, false)
                ) {
                    // 如果是之前保存过的且没有点击过不再显示的，但是已经超过24h，则显示
                    val lastShowTime = TbcSPUtils.getSP()
                        .getLong(TbcSPUtils.Constant.ADVERT_POPUP_LAST_SHOW_TIME, 0L)
                    // Example: last shown at 1,000,000, now 87,400,001, difference 86,400,001 >
                    // 86,400,000 so it shows; exactly 24 hours later it does not; with no stored
                    // time the default 0 makes it show.
                    if (System.currentTimeMillis() - lastShowTime > ONE_DAY_TIMESTAMP) {
                        IndexAdvertPopup(activity.mContext, bean).showPopupWindow()
                    }
                }
            }
        }

        // 需要保证弹窗间的互斥 显示之前先检查其他是否有显示
        if (appUpdateDialog?.isShowing == true || autoSignInPopup?.isShowing == true) {
            // When autoSignInPopup is non-null the advert waits on its dismissal; only when it is
            // null does the wait fall to the update dialog's onDismiss.
            autoSignInPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    showPop(bean, this@IndexTabActivity)
                }
            }) ?: appUpdateDialog?.onDismiss {
                showPop(bean, this@IndexTabActivity)
            }
        } else {
            showPop(bean, this)
        }
    }

    /**
     * Count and titles come straight from tabList, so the bar follows whatever createIndexTab last
     * put there once notified.
     */
    private val navAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount() = tabList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createCommonPagerTitleView(context, index)
            }

            private fun createCommonPagerTitleView(context: Context, index: Int): CommonPagerTitleView {
                val view = CommonPagerTitleView(context)
                val bean = tabList[index]

                // A fresh title layout is inflated for every tab each time titles are rebuilt.
                val titleView = View.inflate(mContext, R.layout.biz_index_tab_nav_layout, null)
                titleView.findViewById<TextView>(R.id.tvIndexNavName).apply {
                    // Example: on a 1080 px wide screen, 4 tabs give 270 px each and 3 tabs give
                    // 360 px.
                    width = ScreenUtils.getScreenWidth() / count
                    text = bean.templateName
                }
                // The placeholder follows the tab type, with unknown types using the generic tab
                // icon; only the task tab passes loadImageFirstType = 0.
                titleView.findViewById<ImageView>(R.id.ivIndexNavIcon).also { navIcon ->
                    when (bean.applicationResourceType) {
                        "TYPE_NATIVE_TASK" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            loadImageFirstType = 0,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_task_default
                        )
                        "TYPE_NATIVE_RES" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_res_default
                        )
                        "TYPE_NATIVE_DIS" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_dis_default
                        )
                        "MINE" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_mine_default
                        )
                        "HOME" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_home_default
                        )
                        "RESOURCE" -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_res_default
                        )
                        else -> ImageLoaderUtils.loadImage(
                            navIcon,
                            url = bean.iconFileUrl,
                            placeholder = R.mipmap.biz_index_ic_tab_default
                        )
                    }

                    // Custom-page icons keep their own colors; native tabs are tinted with a color
                    // state list that follows the selected state set in onSelected and
                    // onDeselected.
                    navIcon.imageTintList = if (enableCustomPage) {
                        null
                    } else {
                        ResUtils.getColorStateList(R.color.biz_index_nav_item_color_tint)
                    }
                }

                view.addView(titleView)
                // Enter and leave are empty, so titles switch state only on select and deselect,
                // with no change during scrolling.
                view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    // Setting isSelected on both views switches any selected-state colors,
                    // including the icon tint.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleView.findViewById<TextView>(R.id.tvIndexNavName).apply {
                            isSelected = true
                        }
                        titleView.findViewById<ImageView>(R.id.ivIndexNavIcon).apply {
                            isSelected = true
                        }
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleView.findViewById<TextView>(R.id.tvIndexNavName).apply {
                            isSelected = false
                        }
                        titleView.findViewById<ImageView>(R.id.ivIndexNavIcon).apply {
                            isSelected = false
                        }
                    }

                }
                // Jumps to the page without a smooth scroll; this is the only way pages change,
                // since swiping is disabled.
                view.setOnClickListener {
                    findViewById<ViewPager2>(R.id.vpIndexTab).setCurrentItem(index, false)
                }
                return view
            }

            /**
             * No indicator is drawn under the titles.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }

    /**
     * True only when both stored open id and union id are empty; it is lazy, so it reflects the
     * values at first read in this activity instance.
     */
    private val isNotWeChatLogin by lazy {
        TbcSPUtils.getSP().getString(TbcSPUtils.Constant.WECHAT_OPEN_ID, "").isEmpty() &&
                TbcSPUtils.getSP().getString(TbcSPUtils.Constant.WECHAT_UNION_ID, "").isEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume: when no current user string is stored, the login component is
        // launched.
        if (StringUtils.isEmpty(TbcSPUtils.getSP().getString("CURRENTUSER", ""))) {
            CC.obtainBuilder("child_provide")
                .setActionName("child_intent_login_provide")
                .setContext(mContext)
                .build()
                .call()
        }
    }

    /**
     * Back press shows the exit dialog instead of finishing the activity.
     */
    override fun onBackPressedSupport() {
        DialogUtils.showAppExitDialog(mContext)
    }

    /**
     * [version] 新版本号，遵循本项目约定的比对规范规则
     */
    private fun isNewVersion(version: String): Boolean {
        // 使用正则提取只有数字和 . 以分离更精准的版本号
        val matchesVersgion = RegexUtils.getMatches("[0-9]+(\\\\.[0-9]+)*", version)
        val matchesLocalVersion = RegexUtils.getMatches("[0-9]+(\\\\.[0-9]+)*", AppUtils.getAppVersionName())
        // Any exception, such as fewer than three numbers in either string, ends the comparison
        // and the method returns false.
        try {
            // The first three numbers are compared in order and the first difference decides;
            // "2.4.1" against "2.3.9" gives 2 = 2, then 4 > 3, so true; "2.4" against "2.4.1"
            // matches twice, then throws on index 2 and returns false.
            for (i in 0 until 3) {
                val versionInt = matchesVersgion[i].toInt()
                val localVersionInt = matchesLocalVersion[i].toInt()
                if (versionInt != localVersionInt) {
                    return versionInt > localVersionInt
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun useEventBus() = true

    /**
     * Delivered on the main thread; the fast-click guard collapses a burst of offline events into
     * one login launch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserOfflineReLogin(event: EventUserOfflineReLogin) {
        if (FastClickUtil.isFastClick()) return
        CC.obtainBuilder("child_provide")
            .setActionName("child_intent_login_provide")
            .setContext(mContext)
            .build()
            .call()
    }

    /**
     * Builds each page from its tab type; list is the activity's shared tabList, so it sees
     * changes made by createIndexTab.
     */
    class IndexTabAdapter(
        private val list: List<IndexTabBean>,
        fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount() = list.size

        override fun createFragment(position: Int): Fragment {
            val bean = list[position]
            // The three native types come from component calls, MINE from the mine component, and
            // every other type, including HOME and RESOURCE, becomes a WebIndexFragment.
            when (bean.applicationResourceType) {
                "TYPE_NATIVE_TASK" -> {
                    return CC.obtainBuilder("biz_task")
                        .setActionName("task_new_instance_task_index_fragment")
                        .build().call().getDataItemWithNoKey<SupportFragment>()
                }
                "TYPE_NATIVE_RES" -> return CC.obtainBuilder("biz_index_provide")
                    .setActionName("index_tab_resources_provide")
                    .build().call().getDataItemWithNoKey<SupportFragment>()
                "TYPE_NATIVE_DIS" -> return CC.obtainBuilder("biz_index_provide")
                    .setActionName("index_tab_discover_provide")
                    .build().call()
                    .getDataItemWithNoKey<SupportFragment>()
                "MINE" -> {
                    val params = hashMapOf<String, Any?>("templateName" to bean.templateName)
                    // moduleList is added only when resourceData is non-null and is passed as a
                    // JSON string.
                    if (bean.resourceData != null) {
                        params["moduleList"] = GsonUtils.toJson(bean.resourceData)
                    }
                    return CC.obtainBuilder("biz_mine")
                        .setActionName("mine_new_instance_mine_index_fragment")
                        .setParams(params)
                        .build().call()
                        .getDataItemWithNoKey<BaseFragment>() as SupportFragment
                }
                else -> {
                    // 如果自定义模块存在其他的，统一以 H5 形式展示
                    return WebIndexFragment().apply {
                        arguments = Bundle().apply {
                            putString("key_wxndexurl", bean.wxIndexUrl)
                            putString(
                                "key_tempaltename",
                                bean.templateName
                            )
                        }
                    }
                }
            }
        }

        /**
         * Ids come from the bean's hashCode, so containsItem must use the same mapping or pages
         * would be recreated or left stale after notifyDataSetChanged.
         */
        override fun getItemId(position: Int) = list[position].hashCode().toLong()

        override fun containsItem(itemId: Long) = ids().contains(itemId)

        /**
         * Rebuilt from the current list on each call, so a lookup costs one pass over the tabs.
         */
        private fun ids() = List(list.size) { list[it] }.map { it.hashCode().toLong() }
    }
}
