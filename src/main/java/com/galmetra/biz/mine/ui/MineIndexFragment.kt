/*
 * Builds the personal-center screen: a RecyclerView of feature entries framed by a header
 * (profile, statistics, sign-in, workbench switch) and a system-settings footer. initData derives
 * the student list from arguments or defaults, filters it by release flags, caches it beside a
 * one-entry manager list and picks the starting list from a saved flag. initView then wires header
 * and footer, applies that mode and attaches the adapter, so initData must run first. Each
 * onVisible asks MineIndexPresenter for fresh data, and its View callbacks fill the header. The
 * workbench row swaps the adapter between the cached lists and saves the choice.
 */
package com.galmetra.biz.mine.ui

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.contract.MineIndexContract
import com.galmetra.biz.mine.mvp.model.bean.GroupBean
import com.galmetra.biz.mine.mvp.model.bean.LoadSignInfoBean
import com.galmetra.biz.mine.mvp.model.bean.SignInInfoBean
import com.galmetra.biz.mine.mvp.model.bean.UserStatisticsBean
import com.galmetra.biz.mine.mvp.presenter.MineIndexPresenter
import com.galmetra.biz.mine.ui.adapter.MineIndexHeaderFooterAdapter
import com.galmetra.biz.mine.ui.popup.MineGroupPopup
import com.galmetra.biz.mine.ui.popup.MineSignInPopup
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.appendURLDefaultParam
import com.galmetra.lib.base.base.BaseMvpFragment
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.LanguageUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import java.text.DecimalFormat
import q.rorbin.badgeview.QBadgeView

/**
 * 个人中心首页
 */
class MineIndexFragment : BaseMvpFragment<MineIndexPresenter>(), MineIndexContract.View {

    companion object {
        const val TAG = "MineIndexFragment"

        // 管理员角色的功能按钮数据
        const val CACHE_KEY_MANAGER = "manager"

        // 学员角色的功能按钮数据
        const val CACHE_KEY_STUDENT = "student"

        /**
         * Argument keys: KEY_DATA_LIST carries an ArrayList of LabelBean read by initData, and
         * KEY_TAB_TITIL carries the title string that initView puts in the normal title view.
         */
        const val KEY_DATA_LIST = "key_mine_index_fragment_data_list"
        const val KEY_TAB_TITIL = "key_mine_index_fragment_title"

    }

    /**
     * One feature entry. When url is empty, moduleType selects the action in mapModule2Action; a
     * non-empty url opens a web page instead, and a non-empty id is then sent along as taskId.
     * Entries built with only moduleType keep empty strings in the other fields, while values read
     * from a Parcel may come back null.
     */
    data class LabelBean(
        val moduleType: String? = "",
        val appIcon: String? = "",
        val name: String? = "",
        val url: String? = "",
        val id: String? = ""
    ) : Parcelable {
        /**
         * Reads the five strings in exactly the order writeToParcel writes them; changing only one
         * of the two orders shifts values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Write order is moduleType, appIcon, name, url, id and must match the Parcel constructor
         * above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(moduleType)
            parcel.writeString(appIcon)
            parcel.writeString(name)
            parcel.writeString(url)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android Parcelable machinery finds the static creator when it
         * unparcels the LabelBean list from the fragment arguments.
         */
        companion object CREATOR : Parcelable.Creator<LabelBean> {
            override fun createFromParcel(parcel: Parcel): LabelBean {
                return LabelBean(parcel)
            }

            override fun newArray(size: Int): Array<LabelBean?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * Read once when the fragment instance is created; together with isUserAdmin it decides
     * whether the manager list, the workbench switch and its separators exist at all.
     */
    private val enableWorkBenchShow = GlobalData.getInstance().getAppBaseInfo().enableMobileManager

    // 标题
    private val tabTitle by lazy {
        arguments?.getString(KEY_TAB_TITIL)
    }

    /**
     * 功能入口列表
     */
    private var data = arrayListOf<LabelBean>()
    /**
     * Computed on first use and reused by initData and by the header visibility checks in
     * initView.
     */
    private val isUserAdmin by lazy {
        return@lazy IsUserAdmin()
    }

    /**
     * Last chosen mode, true meaning the manager list, kept under sp_key_is_show_manager; initData
     * forces it to false when the workbench is not available and writes it back.
     */
    private var isShowManagerByLocal: Boolean =
        TbcSPUtils.getSP().getBoolean("sp_key_is_show_manager")

    /**
     * Maps moduleType strings to actions built with this fragment; the item click handler invokes
     * the matching action with the tapped LabelBean and only logs a warning for a type missing
     * from this map.
     */
    private val mapModule2Action by lazy {
        val moduleCourse = MyCourseLabelAction(this)
        val moduleImall = WelfareLabelAction(this)
        val moduleCm = CertificationLabelAction(this)
        val moduleCollect = CollectionsLabelAction(this)
        val modulePublishReply = ReleaseAndReplyLabelAction(this)
        val moduleCos = OnlineServiceLabelAction(this)
        val moduleRecord = LearningFilesLabelAction(this)
        val moduleOfflineDownload = OfflineDownloadLabelAction(this)
        val moduleMyPurchase = MyPurchasesLabelAction(this)
        val moduleNewbieTask = NoviceTaskLabelAction(this)
        val modulManagerAccountManage = ManagerLabelAction(this)
        val moduleMyMedal = MedalLabelAction(this)
        val moduleCompetency = QualifiedPointsLabelAction(this)
        val moduleCompetencyCopy = GraphaLevelLabelAction(this)
        val moduleMineTask = TaskLabelAction(this)
        mapOf(
            "module_course" to moduleCourse,
            "module_imall" to moduleImall,
            "module_cm" to moduleCm,
            "module_collect" to moduleCollect,
            "module_publish_reply" to modulePublishReply,
            "module_cos" to moduleCos,
            "module_record" to moduleRecord,
            "module_offline_download" to moduleOfflineDownload,
            "module_my_purchase" to moduleMyPurchase,
            "module_newbie_task" to moduleNewbieTask,
            "modul_manager_account_manage" to modulManagerAccountManage,
            "module_my_medal" to moduleMyMedal,
            "module_competency" to moduleCompetency,
            "module_competency_copy" to moduleCompetencyCopy,
            "module_mine_task" to moduleMineTask
        )
    }

    /**
     * Created on first access and bound to the message icon inside the fragment view, so it must
     * not be touched before the view exists; getUnreadAppNoticeCountResult is its only user in
     * this class.
     */
    private val badgeMsgNotice by lazy {
        QBadgeView(mContext)
            .bindTarget(view?.findViewById(R.id.ivMineIndexMsgNotice))
            .setBadgeTextSize(8f, true)
            .setGravityOffset(6f, true)
    }

    /**
     * Holds the student list under CACHE_KEY_STUDENT and, for admins with the workbench enabled,
     * the manager list under CACHE_KEY_MANAGER; the workbench switch hands these same list objects
     * to the adapter.
     */
    private var dataCache = HashMap<String, ArrayList<LabelBean>>()

    /**
     * Set only when getGroupSsoListResult finds the current user's group; until then a tap on the
     * group name does nothing because of the safe call.
     */
    private var groupPopup: MineGroupPopup? = null

    /**
     * Evaluated once; decides whether the sign-in card is shown in student mode and whether
     * onVisible asks for the current sign state.
     */
    private val signInEnable by lazy {
        SignInEnable()
    }

    /**
     * Takes the data list as it is on first access, which happens in initView, so initData must
     * already have reassigned data by then.
     */
    private val adapterBizMineIndex: MineIndexHeaderFooterAdapter by lazy {
        MineIndexHeaderFooterAdapter(data)
    }

    /**
     * Inflated with the RecyclerView as parent but not attached, so it receives RecyclerView
     * layout params; it needs the fragment view to exist on first access.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(
            R.layout.biz_mine_index_fragment_recyclerview_header,
            view?.findViewById(R.id.rvBizMineIndexFragment),
            false
        )
    }

    /**
     * Reuses the list-item layout as the system-settings row; inflating it against the
     * RecyclerView is what lets initView cast its layout params to MarginLayoutParams.
     */
    private val footerView by lazy {
        layoutInflater.inflate(
            R.layout.biz_mine_index_fragment_recyclerview_item_view,
            view?.findViewById(R.id.rvBizMineIndexFragment),
            false
        )
    }

    override fun createPresenter(): MineIndexPresenter = MineIndexPresenter()

    override fun layoutId(): Int = R.layout.biz_mine_index_fragment

    /**
     * Example: with no arguments the nine default types are filtered; if TBC_COIN is not released
     * module_newbie_task drops out, and module_cos stays only when online service is released and
     * the saved language is not English.
     */
    override fun initData() {
        val dataList = arguments?.getParcelableArrayList<LabelBean>(KEY_DATA_LIST) ?: arrayListOf()
        // A missing argument and an empty list both fall back to the nine default entries.
        if (dataList.isEmpty()) {
            dataList.addAll(
                arrayListOf(
                    LabelBean(moduleType = "module_course"),
                    LabelBean(moduleType = "module_record"),
                    LabelBean(moduleType = "module_cm"),
                    LabelBean(moduleType = "module_my_medal"),
                    LabelBean(moduleType = "module_collect"),
                    LabelBean(moduleType = "module_offline_download"),
                    LabelBean(moduleType = "module_publish_reply"),
                    LabelBean(moduleType = "module_newbie_task"),
                    LabelBean(moduleType = "module_cos")
                )
            )
        }
        // Keeps entries whose feature is available: module_language is always removed,
        // module_newbie_task, module_course, module_my_purchase and module_cos depend on release
        // or language checks, and every other type is kept, even one with no mapped action.
        val studentList = ArrayList(
            dataList.filter { labelBean ->
                when (labelBean.moduleType) {
                    "module_newbie_task" -> FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)
                    "module_course" -> FunctionReleaseUtils.hasMobileApp("els_mobile_my_course")
                    "module_my_purchase" -> FunctionReleaseUtils.isReleaseFunction(FunctionName.WELFARE)
                    "module_language" -> false
                    "module_cos" -> {
                        // 已发布在线客服功能且非英文语言时，展示在线客服入口
                        val currentLanguage = LanguageUtils.getSystemLanguage()
                        // The saved language falls back to the system language; any value
                        // containing "en", such as "en_US", hides the online-service entry even
                        // when the feature is released.
                        val cacheLanguage = TbcSPUtils.getSP().getString("language", currentLanguage)
                        val isInternational = cacheLanguage.contains("en")
                        val releaseAI =
                            FunctionReleaseUtils.isReleaseFunction(FunctionName.ONLINE_SERVICE)
                        //国际版不需要展示
                        !isInternational && releaseAI
                    }

                    else -> true
                }
            }
        )
        // The same list object becomes both the cached student list and the current data, so in
        // student mode the adapter shows exactly this instance.
        dataCache[CACHE_KEY_STUDENT] = studentList
        data = studentList
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "add Student data to cache")
        }

        // The manager list exists only for admins with the workbench enabled; otherwise the saved
        // manager mode is cleared, so the non-null assertion below only runs when the manager list
        // was just cached.
        if (isUserAdmin && enableWorkBenchShow) {
            val managerList = ArrayList<LabelBean>()
            managerList.add(
                LabelBean(
                    moduleType = "modul_manager_account_manage"
                )
            )
            dataCache[CACHE_KEY_MANAGER] = managerList
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "add Manager data to cache")
            }
        } else {
            isShowManagerByLocal = false
        }
        // Starts in manager mode only when the saved flag survived the check above.
        if (isShowManagerByLocal) {
            this.data = dataCache[CACHE_KEY_MANAGER]!!
        }
        // Writes the possibly corrected flag back so the next start uses the mode that is actually
        // shown.
        TbcSPUtils.getSP().put("sp_key_is_show_manager", isShowManagerByLocal, true)
    }

    /**
     * Places the llRelative bar below the status bar and asks for dark status-bar icons; onVisible
     * calls this again each time the page appears.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(view?.findViewById<View>(R.id.llRelative))
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Must run after initData: it is the first to touch the adapter, whose data is fixed at that
     * moment, and it applies the mode in isShowManagerByLocal to header and footer before
     * attaching them.
     */
    override fun initView() {
        tabTitle?.let {
            view!!.findViewById<TextView>(R.id.tvMineIndexNormalTitle).text = it
        }
        view!!.findViewById<TextView>(R.id.tvMineIndexGroupName).setOnClickListener {
            groupPopup?.showPopupWindow(view!!.findViewById(R.id.llRelative), SsoLoginAction(this))
        }

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rvBizMineIndexFragment)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter = adapterBizMineIndex
        // 添加头部view
        headerView.findViewById<TextView>(R.id.tvMineIndexTbcCoinName).text =
            GlobalData.getInstance().coinName

        // The message icon and the header rows below forward taps to the biz_mine_provide
        // component by action name instead of handling them in this fragment.
        view!!.findViewById<ImageView>(R.id.ivMineIndexMsgNotice).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_msg_notice_provide")
                .setContext(mContext)
                .build()
                .call()
        }

        headerView.findViewById<ConstraintLayout>(R.id.clMineIndexUserInfo).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_user_info_provide")
                .setContext(mContext)
                .build()
                .call()
        }

        // isSelected marks the signed state set by signInButtonStatus: a signed button opens the
        // notice action, an unsigned one asks the presenter to sign in, whose answer arrives in
        // saveSignResult.
        headerView.findViewById<Button>(R.id.btnMineIndexSignIn).setOnClickListener {
            if (headerView.findViewById<Button>(R.id.btnMineIndexSignIn).isSelected) {
                CC.obtainBuilder("biz_mine_provide")
                    .setActionName("mine_click_notice_provide")
                    .setContext(mContext)
                    .build()
                    .call()
            } else {
                mPresenter.saveSign()
            }
        }

        headerView.findViewById<LinearLayout>(R.id.llMineIndexTbcCoin).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_tbc_coin_provide")
                .setContext(mContext)
                .build()
                .call()
        }

        // The whole card reacts only after signing; before that only the button itself starts a
        // sign-in.
        headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn).setOnClickListener {
            if (headerView.findViewById<Button>(R.id.btnMineIndexSignIn).isSelected) {
                CC.obtainBuilder("biz_mine_provide")
                    .setActionName("mine_click_notice_provide")
                    .setContext(mContext)
                    .build()
                    .call()
            }
        }

        // The switch and vLine1/vLine2 appear only for admins with the workbench enabled, and
        // vLine3 appears exactly when they do not.
        headerView.findViewById<LinearLayout>(R.id.llBizMineIndexFragmentMyWorkbench).run {
            this.isVisible = (isUserAdmin && enableWorkBenchShow)
        }


        headerView.findViewById<View>(R.id.vLine1).isVisible = (isUserAdmin && enableWorkBenchShow)
        headerView.findViewById<View>(R.id.vLine2).isVisible = (isUserAdmin && enableWorkBenchShow)
        headerView.findViewById<View>(R.id.vLine3).isVisible = !(isUserAdmin && enableWorkBenchShow)

        // The label text doubles as mode state: if it reads the change-to-student string the page
        // is in manager mode and returns to student, otherwise it enters manager mode. Each branch
        // updates label, icon, statistics, sign-in card, footer, adapter data and saved flag
        // together, matching the initial setup further down.
        headerView.findViewById<LinearLayout>(R.id.llBizMineIndexFragmentMyWorkbench).setOnClickListener {
            if (headerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvMyWorkbench).text.equals(
                    ResUtils.getString(R.string.biz_mine_change_to_student)
                )
            ) {
                isShowManagerByLocal = false
                headerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvMyWorkbench).text =
                    ResUtils.getString(R.string.biz_mine_workbench)
                headerView.findViewById<ImageView>(R.id.ivBizMineIndexFragmentMyWorkbench)
                    .setImageDrawable(ResUtils.getDrawable(R.drawable.biz_mine_ic_my_workbench))
                headerView.findViewById<LinearLayout>(R.id.llMineIndexStatisticsLayout)
                    .visibility = View.VISIBLE

                // The sign-in card returns in student mode only when sign-in is enabled.
                if (signInEnable) {
                    headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn)
                        .visibility = View.VISIBLE
                } else {
                            headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn)
                        .visibility = View.GONE
                }
                footerView.visibility = View.VISIBLE

                // Points the adapter at the cached student list object, saves false, then redraws
                // the whole list.
                adapter.data = dataCache[CACHE_KEY_STUDENT] as MutableList<LabelBean>
                TbcSPUtils.getSP()
                    .put("sp_key_is_show_manager", false, true)

                adapterBizMineIndex.notifyDataSetChanged()
            } else {
                isShowManagerByLocal = true
                headerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvMyWorkbench).text =
                    ResUtils.getString(R.string.biz_mine_change_to_student)
                headerView.findViewById<ImageView>(R.id.ivBizMineIndexFragmentMyWorkbench)
                    .setImageDrawable(ResUtils.getDrawable(R.drawable.biz_mine_switch_to_student))
                headerView.findViewById<LinearLayout>(R.id.llMineIndexStatisticsLayout)
                    .visibility = View.GONE
                headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn)
                    .visibility = View.GONE
                // Manager mode hides statistics, sign-in and the settings footer, leaving only the
                // cached manager entries.
                footerView.visibility = View.GONE

                adapter.data = dataCache[CACHE_KEY_MANAGER] as MutableList<LabelBean>
                TbcSPUtils.getSP().put("sp_key_is_show_manager", true, true)

                adapterBizMineIndex.notifyDataSetChanged()
            }
        }

        // Applies the starting mode chosen in initData with the same view states the switch sets,
        // so both paths must be kept in step.
        if (isShowManagerByLocal) {
            headerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvMyWorkbench).text =
                ResUtils.getString(R.string.biz_mine_change_to_student)
            headerView.findViewById<ImageView>(R.id.ivBizMineIndexFragmentMyWorkbench)
                .setImageDrawable(ResUtils.getDrawable(R.drawable.biz_mine_switch_to_student))
            headerView.findViewById<LinearLayout>(R.id.llMineIndexStatisticsLayout)
                .visibility = View.GONE
            headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn).visibility =
                View.GONE
            footerView.visibility = View.GONE
        } else {
            headerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvMyWorkbench).text =
                ResUtils.getString(R.string.biz_mine_workbench)
            headerView.findViewById<ImageView>(R.id.ivBizMineIndexFragmentMyWorkbench)
                .setImageDrawable(ResUtils.getDrawable(R.drawable.biz_mine_ic_my_workbench))
            headerView.findViewById<LinearLayout>(R.id.llMineIndexStatisticsLayout)
                .visibility = View.VISIBLE

            if (signInEnable) {
                headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn)
                    .visibility = View.VISIBLE
            } else {
                headerView.findViewById<CardView>(R.id.cvMineIndexFragmentParentSignIn)
                    .visibility = View.GONE
            }
            footerView.visibility = View.VISIBLE
        }

        adapter.addHeaderView(headerView)

        // 添加底部view
        footerView.findViewById<View>(R.id.vBizMineIndexFragmentDivider).visibility = View.INVISIBLE
        // Margins give 10dp above and 60dp below the settings row; its divider is made invisible
        // but still takes space.
        val footerViewLL = footerView.layoutParams as ViewGroup.MarginLayoutParams
        //设置间距
        footerViewLL.setMargins(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(60f))
        ImageLoaderUtils.loadImage(
            footerView.findViewById(R.id.ivBizMineIndexFragmentRvItemView),
            R.drawable.biz_mine_ic_system_set
        )
        footerView.findViewById<TextView>(R.id.tvBizMineIndexFragmentRvItemView).text =
            ResUtils.getString(R.string.biz_mine_system_settings)
        footerView.setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_system_settings_provide")
                .setContext(mContext)
                .build()
                .call()
        }
        // Index 0 puts the settings row first among footers.
        adapter.addFooterView(footerView, 0)

        // position indexes adapter.data, which is whichever cached list the switch last installed.
        adapter.setOnItemClickListener { _, _, position ->
            // url不为空时优先打开网页，否则按moduleType分发
            val item = adapter.data[position]
            if (!TextUtils.isEmpty(item.url)) {
                var url = item.url!!
                // 非协议开头时拼接基础地址
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = UrlConstant.WEB_BASE_URL + "/" + item.url
                }
                if (!TextUtils.isEmpty(item.id)) {
                    url = url.appendURLDefaultParam(
                        mapOf(
                            "taskId" to item.id
                        )
                    )
                }
                mContext.intent2TbcWeb(
                    title = item.name, url = url
                )
            } else {
                // An entry with neither url nor a mapped moduleType only logs a warning and opens
                // nothing.
                if (mapModule2Action.containsKey(item.moduleType)) {
                    mapModule2Action[item.moduleType]!!.invoke(item)
                } else {
                    Log.w(TAG, "moduleType ${item.moduleType} not found releated action")
                }
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * The first load fetches only the group list; profile, statistics, unread count and sign state
     * are requested in onVisible.
     */
    override fun startLoad() {
        mPresenter.getGroupSsoList()
    }

    /**
     * Fills avatar, frame, name and organization, stores the profile in GlobalData, then sends it
     * as JSON to the mine_update_user_info_provide action.
     */
    override fun getUserBaseInfoResult(userInfoBean: UserInfoBean) {
        ImageLoaderUtils.loadImageCircle(
            headerView.findViewById<ImageView>(R.id.ivMineIndexAvatar),
            userInfoBean.faceUrl,
            R.drawable.ic_avatar_default
        )
        ImageLoaderUtils.loadImage(
            headerView.findViewById<ImageView>(R.id.ivMineIndexAvatarBg),
            0,
            userInfoBean.frameUrl
        )
        headerView.findViewById<TextView>(R.id.tvMineIndexUserName).apply {
            this.text = userInfoBean.userName
        }

        headerView.findViewById<TextView>(R.id.tvMineIndexOrganize).apply {
            this.text = userInfoBean.organizeName
        }
        GlobalData.getInstance().setUserInfo(userInfoBean)
        CC.obtainBuilder("biz_mine_provide")
            .setActionName("mine_update_user_info_provide")
            .setParamWithNoKey(GsonUtils.toJson(userInfoBean))
            .build()
            .call()

    }

    override fun getUserStatisticsInfoResult(userStatisticsBean: UserStatisticsBean) {
        // A missing cloud setting counts as levels disabled.
        val enableCreditLevel: Boolean = GlobalData.getInstance().cloudSetting.enableCreditLevel ?: false

        val levelNumber = userStatisticsBean.levelNumber
        // Example: level 3 with levelName null gives the formatted level string followed by a
        // single space; levelNumber -1 or disabled levels hide the whole llLevle container.
        if (enableCreditLevel && -1 != levelNumber) {
            headerView.findViewById<TextView>(R.id.tvMineIndexLevel).visibility = View.VISIBLE

            headerView.findViewById<TextView>(R.id.tvMineIndexLevel).text =
                getString(R.string.biz_mine_what_level, levelNumber) + ' ' + (userStatisticsBean.levelName
                    ?: "")
            // The level icon shows only for a non-empty URL; otherwise the level text stands
            // alone.
            if (userStatisticsBean.levelIconUrl != null && userStatisticsBean.levelIconUrl.isNotEmpty()) {
                headerView.findViewById<ImageView>(R.id.ivLevel).visibility = View.VISIBLE
                ImageLoaderUtils.loadImageCircle(
                    headerView.findViewById(R.id.ivLevel),
                    userStatisticsBean.levelIconUrl, R.drawable.biz_mine_level_icon
                )
            } else {
                headerView.findViewById<ImageView>(R.id.ivLevel).visibility = View.GONE
            }
        } else {
            headerView.findViewById<LinearLayout>(R.id.llLevle).visibility = View.GONE
        }
        // Listeners are set again on every statistics result so they capture the latest bean; all
        // three dialogs pass allTime as their start time.
        view!!.findViewById<LinearLayout>(R.id.llMineIndexCredits).setOnClickListener {
            showCreditsDialog(
                ResUtils.getString(R.string.biz_mine_obtain_credits),
                userStatisticsBean.allTime,
                ResUtils.getString(R.string.biz_mine_obtain_credits_tips)
            )
        }
        view!!.findViewById<LinearLayout>(R.id.llMineIndexFinishPeriod).setOnClickListener {
            showCreditsDialog(
                ResUtils.getString(R.string.biz_mine_finish_period),
                userStatisticsBean.allTime,
                ResUtils.getString(R.string.biz_mine_graduate_learn_period_tips)
            )
        }
        view!!.findViewById<LinearLayout>(R.id.llMineIndexLearnPeriod).setOnClickListener {
            showCreditsDialog(
                ResUtils.getString(R.string.biz_mine_learn_period),
                userStatisticsBean.allTime,
                ResUtils.getString(R.string.biz_mine_learn_period_tips)
            )
        }

        // Both integral rows open the same points-detail action.
        view!!.findViewById<LinearLayout>(R.id.llMineIndexAvailableIntegral).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_tbc_points_detail_provide")
                .setContext(mContext)
                .build()
                .call()
        }
        view!!.findViewById<LinearLayout>(R.id.llMineIndexTotalIntegral).setOnClickListener {
            CC.obtainBuilder("biz_mine_provide")
                .setActionName("mine_click_tbc_points_detail_provide")
                .setContext(mContext)
                .build()
                .call()
        }

        // Two fixed decimals, e.g. 12.5 becomes "12.50" and 0 becomes "0.00"; a null field hides
        // its row rather than showing zero.
        val decimalFormat = DecimalFormat("#0.00")
        userStatisticsBean.studyScore?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexCredits).visibility = View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexCredits).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexCredits).visibility = View.GONE
        }
        userStatisticsBean.scoreTarget?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexCreditsTarget).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexCreditsTarget).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexCreditsTarget).visibility =
                View.GONE
        }
        userStatisticsBean.shareScore?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexShareCredits).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexShareCredits).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexShareCredits).visibility =
                View.GONE
        }
        userStatisticsBean.shareScoreTarget?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexShareCreditsTarget).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexShareCreditsTarget).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexShareCreditsTarget).visibility =
                View.GONE
        }
        userStatisticsBean.finishPeriod?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexFinishPeriod).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexFinishPeriod).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexFinishPeriod).visibility =
                View.GONE
        }
        userStatisticsBean.learnTime?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexLearnPeriod).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexLearnPeriod).text =
                decimalFormat.format(it)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexLearnPeriod).visibility =
                View.GONE
        }
        userStatisticsBean.creditCanUse?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexAvailableIntegral).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexAvailableIntegral).text =
                decimalFormat.format(it)
            // The label string takes GlobalData's credit value as its format argument, as does the
            // total label below.
            headerView.findViewById<TextView>(R.id.tvMineIndexUsableCredit).text =
                ResUtils.getString(R.string.biz_mine_available_integral, GlobalData.getInstance().credit)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexAvailableIntegral).visibility =
                View.GONE
        }
        userStatisticsBean.creditTotal?.let {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexTotalIntegral).visibility =
                View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexTotalIntegral).text =
                decimalFormat.format(it)
            headerView.findViewById<TextView>(R.id.tvMineIndexTotalCredit).text =
                ResUtils.getString(R.string.biz_mine_total_integral,
                        GlobalData.getInstance().credit)
        } ?: run {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexTotalIntegral).visibility =
                View.GONE
        }

        // 学习币，需要功能已发布且学习币总量不为空
        val releaseTbcCoin = FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)
        // Coins appear only when TBC_COIN is released and the amount is present, and the amount is
        // shown with toString, not the two-decimal format.
        val coinAmount = userStatisticsBean.coinAmount
        // 是否发布了功能
        if (releaseTbcCoin && coinAmount != null) {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexTbcCoin).visibility = View.VISIBLE
            headerView.findViewById<TextView>(R.id.tvMineIndexTbcCoin).text =
                coinAmount.toString()
        } else {
            headerView.findViewById<LinearLayout>(R.id.llMineIndexTbcCoin).visibility = View.GONE
        }
    }


    /**
     * 弹出学分弹窗
     * @param title 标题
     * @param startTime 学分统计开始时间，后台返回
     * @param messageTip 说明
     */
    private fun showCreditsDialog(title: String, startTime: Long?, messageTip: String) {
        // Builds a two-part message: the tip in darker 14sp text, then the start-date line in
        // lighter 12sp text with the date formatted as yyyy-MM-dd; a null startTime is passed as
        // 0.
        val messageSb = SpanUtils()
            .append(messageTip)
            .setForegroundColor(Color.parseColor("#333333"))
            .setFontSize(14, true)
            .append(
                ResUtils.getString(
                    R.string.biz_mine_obtain_credits_tips_time, DateUtils.transferLongToDate(
                        "yyyy-MM-dd",
                        startTime ?: 0
                    )
                )
            )
            .setForegroundColor(Color.parseColor("#999999"))
            .setFontSize(12, true)
            .create()

        MaterialDialog(mContext).show {
            title(text = title)
            message(text = messageSb)
        }
    }

    /**
     * Acts only when the response reports haveSign false: shows the sign-in popup and marks the
     * button signed with the returned count; a response with haveSign true leaves the header
     * unchanged.
     */
    override fun saveSignResult(signInInfoBean: SignInInfoBean) {
        if (!signInInfoBean.haveSign) {
            MineSignInPopup(mContext, signInInfoBean).showPopupWindow()
            signInButtonStatus(haveSign = true, signCount = signInInfoBean.signCount)
        }
    }

    /**
     * When the notice center is ignored the badge shows msgCount; otherwise any positive
     * totalCount sets -1, which QBadgeView draws as a dot without a number, and 0 removes the
     * badge.
     */
    override fun getUnreadAppNoticeCountResult(totalCount: Int, msgCount: Int) {
        val ignoreNoticeCenter = GlobalData.getInstance().appBaseInfo.ignoreNoticeCenter
        badgeMsgNotice.badgeNumber = when {
            ignoreNoticeCenter -> msgCount
            totalCount > 0 -> -1
            else -> 0
        }
    }

    /**
     * Answer to getUserHaveSign from onVisible; sets the button from the server state on every
     * visit.
     */
    override fun getLoadSignInfoResult(loadSignInfoBean: LoadSignInfoBean) {
        signInButtonStatus(haveSign = loadSignInfoBean.haveSign, signCount = loadSignInfoBean.signCount)
    }

    /**
     * The only place that sets the sign-in button, so its isSelected value is what the click
     * handlers in initView test. Text size unit 1 is dip: 14 when signed, 12 when not.
     */
    private fun signInButtonStatus(haveSign: Boolean, signCount: Int) {

        headerView.findViewById<TextView>(R.id.tvMineIndexSignInText).text =
            ResUtils.getString(R.string.biz_mine_sign_in_text, signCount)

        if (haveSign) {
            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).text =
                getString(R.string.biz_mine_signed_in)
            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).setTextSize(1, 14f)

            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).isSelected = true
        } else {
            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).text =
                getString(R.string.biz_mine_sign_in)
            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).setTextSize(1, 12f)
            headerView.findViewById<Button>(R.id.btnMineIndexSignIn).isSelected = false
        }
    }

    /**
     * The link arrives URL-encoded and is decoded before the web page opens.
     */
    override fun getOnlineServiceLinkResult(title: String, link: String) {
        mContext.intent2TbcWeb(title, EncodeUtils.urlDecode(link))
    }

    /**
     * A null or empty list keeps the plain title. Otherwise the group name view replaces it and
     * shows the group whose corpCode matches the current user; if none matches the method returns
     * early, leaving the name text unset and groupPopup null.
     */
    override fun getGroupSsoListResult(groupList: List<GroupBean>?) {
        if (groupList.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tvMineIndexNormalTitle).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvMineIndexGroupName).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tvMineIndexNormalTitle).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvMineIndexGroupName).visibility = View.VISIBLE
            val currentUserInfo = GlobalData.getInstance().userInfo
            val defaultGroup = groupList.find { item ->
                item.corpCode == currentUserInfo?.corpCode
            } ?: return
            view!!.findViewById<TextView>(R.id.tvMineIndexGroupName).text = defaultGroup.corpName
            // The popup receives the same list instance, cast to MutableList.
            groupPopup = MineGroupPopup(mContext, groupList as MutableList<GroupBean>)
        }
    }

    /**
     * Runs each time the page becomes visible, so header data refreshes on every return;
     * getUnreadAppNoticeCount receives the fragment itself.
     */
    override fun onVisible() {
        super.onVisible()
        initImmersionBar()
        mPresenter.getUserBaseInfo()
        mPresenter.getUnreadAppNoticeCount(this)

        // A missing user id is sent as an empty string rather than skipping the request.
        mPresenter.getUserStatisticsInfo(GlobalData.getInstance().getUserInfo()?.userId ?: "")
        if (signInEnable) mPresenter.getUserHaveSign()
    }

}
