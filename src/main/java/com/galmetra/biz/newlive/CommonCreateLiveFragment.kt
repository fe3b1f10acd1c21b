/*
 * Builds the form for creating a "NORMAL" live session and submits it. checkLiveParam reads and
 * validates the name, cover, start time, numeric learning fields and optional password into the
 * fragment's fields, and createLive then copies those fields into a PelvaDorActivityInfo for
 * query2CreateLive, so validation must run first. Category choice uses a bottom dialog with a
 * breadcrumb row (headerListData) over a list (liveCategoryListData); both adapters wrap these
 * mutable lists, so the lists are edited in place and the adapters notified. When creation
 * succeeds the form is locked and the share and launch buttons are shown.
 */
package com.galmetra.biz.newlive

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.biz.newlive.adapters.CategoryListAdapter
import com.galmetra.biz.newlive.adapters.LiveCategoryHorizontalScrollAdapter
import com.galmetra.biz.newlive.bean.CategorySummaryData
import com.galmetra.biz.newlive.bean.ResCategoryData
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.viewmodels.CommonCreateLiveViewModel
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.SimpleItemDecoration
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.android.synthetic.main.biz_newlive_common_create_live_fragment.*
import java.io.File
import java.util.Calendar

/**
 * The form's values live in public fields that checkLiveParam fills from the views just before
 * createLive reads them; the category and scene pickers write their fields directly.
 */
class CommonCreateLiveFragment : BaseCreateLiveFragment() {

    var liveName = ""
    var liveCategoryId = ""
    /**
     * Starts as "ppt" to agree with lsThreeVideo being preselected in initView; both values come
     * from viewId2LiveTypeMap.
     */
    var liveType: String = "ppt"
    var learnPeriod = 0

    var learnPoints = 0
    var minStudyTime = 0
    var enableGetPointsByWatchPlayback = false
    var liveIntro = ""
    var password = ""
    /**
     * Only "PUBLIC" or "PRIVATE"; checkLiveParam sets it from the watch-verify checkbox on each
     * submit.
     */
    var viewtype = "PUBLIC"

    /**
     * Zero means no time has been picked yet, and checkLiveParam rejects any value of zero or
     * below; showSelectTime stores epoch milliseconds here.
     */
    var startTime = 0L

    /**
     * The factory's create is called directly, so the instance is built here rather than fetched
     * through a ViewModelStore owned by this fragment.
     */
    private val commonCreateLiveViewModel: CommonCreateLiveViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(CommonCreateLiveViewModel::class.java)
    }

    /**
     * Index 0 is the root breadcrumb with an empty id; its child list is filled by the category
     * observer, and every later entry holds the children of the category it names.
     */
    private val headerListData: MutableList<CategorySummaryData> by lazy {
        mutableListOf(CategorySummaryData(ResUtils.getString(R.string.biz_newlive_all_category),""))
    }

    private val mHorizontalAdapter:LiveCategoryHorizontalScrollAdapter by lazy {
        LiveCategoryHorizontalScrollAdapter(headerListData)
    }

    /**
     * Backing list of the vertical category adapter; it is cleared and refilled in place so the
     * adapter keeps the same list reference.
     */
    private val liveCategoryListData: MutableList<ResCategoryData> by lazy {
        mutableListOf<ResCategoryData>()
    }

    private val liveCategoryListAdapter: CategoryListAdapter by lazy {
        CategoryListAdapter(liveCategoryListData)
    }

    override fun layoutId() = R.layout.biz_newlive_common_create_live_fragment

    /**
     * The image is read from coverPath, not from the result object, so the path must already point
     * at the captured file.
     */
    override fun setCoverFromCamera(it: ActivityResult) {
        tvChoosePic.text = ResUtils.getString(R.string.biz_newlive_change)
        ivCover.visibility = View.VISIBLE
        Glide.with(ivCover).load(File(coverPath))
            .into(ivCover)
    }

    override fun setCoverFromGally(it: ActivityResult) {
        // Nothing changes when the result carries no URI, for example when the gallery is
        // cancelled.
        it.data?.data?.let {
            tvChoosePic.text = ResUtils.getString(R.string.biz_newlive_change)
            ivCover.visibility = View.VISIBLE
            Glide.with(ivCover).load(it).into(ivCover)
        }
    }


    override fun initView() {
        super.initView()
        // The password row is shown only while verification is on, matching checkLiveParam, which
        // checks the password only in that case.
        cbWatchVerify.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                clPassword.visibility = View.VISIBLE
            } else {
                clPassword.visibility = View.GONE
            }
        }

        //直播场景选择
        lsSingleVideo.setOnClickListener(liveScenceChooseListener)
        lsThreeVideo.setOnClickListener(liveScenceChooseListener)
        lsThreeVideo.isSelected = true
        //选择开始时间
        clChooseTime.setOnClickListener { showSelectTime() }

        //监听加载状态
        commonCreateLiveViewModel.showLoadingFlagData.observe(this, { it ->
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        })
        clChooseCover.setOnClickListener {
            showChooseCoverDialog()
        }
        ivCover.setOnClickListener {
            showChooseCoverDialog()
        }

        //监听获取直播分类的结果
        commonCreateLiveViewModel.categoryObservableData.observe(this, { liveCategories ->
            liveCategoryListData.addAll(liveCategories)
            showSelectCategory(liveCategories)
            this@CommonCreateLiveFragment.headerListData[0].listResCategoryData = liveCategories
        })

        //加载直播分类
        clChooseType.setOnClickListener {
            // Reuses categories already held by the view model; otherwise loadData is called and
            // the observer above opens the dialog once data arrives.
            commonCreateLiveViewModel.categoryObservableData.value.let {
                if (!it.isNullOrEmpty()) {
                    showSelectCategory(it)
                } else {
                    commonCreateLiveViewModel.loadData()
                }
            }

        }

        //创建直播
        btnCreateDone.setOnClickListener { view ->
            if (!checkLiveParam()) {
                return@setOnClickListener
            }
            // Creation happens only after camera permission is granted; a denial shows a toast and
            // sends nothing.
            PermissionUtils.requestCamera({ createLive() }, { ToastUtils.showShort("无法打开相机，没有权限") })
        }
        // 分享
        btnShare.setOnClickListener(View.OnClickListener {
            showShareMeun()
        })

        // 启动直播
        btnLaunch.setOnClickListener(View.OnClickListener {
            // Asserts that the base class's activity info is non-null and throws if launch is
            // tapped before it is set.
            EnterLiveUtil.startLive(mPolyvActivityInfo!!, requireActivity())
        })

        //添加最小学习时间事件监听
        //如果有数字，则显示文字
        etMinLearnTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The minutes unit label is shown only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    tvMinute.visibility = View.GONE
                } else {
                    tvMinute.visibility = View.VISIBLE
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun getLiveCreateType(): String {
        return "NORMAL"
    }

    /**
     * 创建直播间
     */
    fun createLive() {
        // Reads the fields that checkLiveParam set; calling it without that step sends the
        // defaults, such as an empty name and a start time of 0.
        val activityInfo = PelvaDorActivityInfo()
        activityInfo.setActivityName(liveName)
        activityInfo.setStartTime(startTime)
        activityInfo.setClassificationId(liveCategoryId)
        // Both user-info reads use !!, so this throws if GlobalData has no user.
        activityInfo.anchorName = GlobalData.getInstance().userInfo!!.userName
        activityInfo.password = password
        activityInfo.setLiveType(liveType)

        // Period and score are ints in the form but are passed as doubles, e.g. 3 becomes 3.0.
        activityInfo.setPeriod(learnPeriod.toDouble())
        activityInfo.setScore(learnPoints.toDouble())
        activityInfo.leastLearnTime = minStudyTime
        // Read straight from the checkbox here rather than through a field captured during
        // validation.
        activityInfo.enableGain = cbObtainPointsAndLearnTime.isChecked

        activityInfo.introduction = liveIntro
        activityInfo.viewType = viewtype
        activityInfo.anchorFaceUrl = GlobalData.getInstance().userInfo!!.faceUrl
        activityInfo.platform = "POLYV"
        // On success every input is made read-only so the shown values match what was created.
        query2CreateLive(activityInfo, object : Query2CreateLiveCallback{
            override fun onSuccess() {
                ToastUtils.showShort("创建成功")
                //编辑区域的UI不再可用
                etLiveName.isFocusable = false
                etLiveName.isFocusableInTouchMode = false
                clChooseCover.visibility = View.GONE
                clChooseTime.isClickable = false
                clChooseType.isClickable = false
                //可用的编辑区域不再可好用
                etLearnTime.isFocusable = false
                etLearnTime.isFocusableInTouchMode = false
                etLearnPoints.isFocusable = false
                etLearnPoints.isFocusableInTouchMode = false
                etMinLearnTime.isFocusable = false
                etMinLearnTime.isFocusableInTouchMode = false
                cbObtainPointsAndLearnTime.isEnabled = false
                cbWatchVerify.isEnabled = false
                etPasssword.isFocusable = false
                etPasssword.isFocusableInTouchMode = false

                //只保留已选择的直播场景
                if (lsThreeVideo.isSelected) {
                    lsSingleVideo.visibility = View.GONE
                } else {
                    lsThreeVideo.visibility = View.GONE
                }
                btnCreateDone.visibility = View.GONE //隐藏创建按钮
                clEditShareLaunch.visibility = View.VISIBLE // 显示分享和启动按钮
                //讲切换按钮设置为禁用状态
                if(cbObtainPointsAndLearnTime.isChecked){
                    cbObtainPointsAndLearnTime.setBackgroundResource(R.drawable.lib_widget_switch_disable)
                }
                if(cbWatchVerify.isChecked){
                    cbWatchVerify.setBackgroundResource(R.drawable.lib_widget_switch_disable)
                }
                etLiveIntroduction.isFocusable=false
                etLiveIntroduction.isFocusableInTouchMode=false
            }

            // Failure leaves the form editable, so the user can correct it and submit again.
            override fun onFalied() {

            }

        })
    }

    /**
     * Checks run in order (name, cover, start time, then password) and stop at the first failure
     * with a toast; the fields are assigned as they are read, so a failed check can leave some of
     * them updated.
     */
    private fun checkLiveParam(): Boolean {
        liveName = etLiveName.text.toString()
        if (liveName.isEmpty()) {
            ToastUtils.showShort(R.string.biz_newlive_live_name_can_not_be_empty)
            return false
        }
        if (coverPath.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.biz_newlive_live_cover_must_not_be_empty)
            return false
        }
        if (startTime <= 0) {
            ToastUtils.showShort(R.string.biz_newlive_start_time_must_not_be_empty)
            return false
        }
        // Empty numeric fields count as 0; non-empty text goes through toInt.
        learnPeriod = if (etLearnTime.text.isNotEmpty()) etLearnTime.text.toString()
            .toInt() else 0
        learnPoints = if (etLearnPoints.text.isNotEmpty()) etLearnPoints.text.toString()
            .toInt() else 0
        minStudyTime = if (etMinLearnTime.text.isNotEmpty()) etMinLearnTime.text.toString()
            .toInt() else 0
        liveIntro = etLiveIntroduction.text.toString()
        password = etPasssword.text.toString()
        if (cbWatchVerify.isChecked) {
            // Set before the password checks, so a rejected password still leaves viewtype as
            // "PRIVATE" until the next submit.
            viewtype = "PRIVATE"
            if (password.isEmpty()) {
                ToastUtils.showShort("密码不能为空")
                return false
            }
            // Allowed lengths are 6 to 16 inclusive: "abc12" (5) is rejected, "abc123" (6) passes,
            // and 17 characters are rejected.
            if (password.length < 6) {
                ToastUtils.showShort(ResUtils.getString(R.string.biz_newlive_password_less_than_6_lenght))
                return false
            }
            if (password.length > 16) {
                ToastUtils.showShort(ResUtils.getString(R.string.biz_newlive_password_more_than_16_lenght))
                return false
            }
        } else {
            viewtype = "PUBLIC"
        }
        return true
    }

    private fun showSelectCategory(categories: List<ResCategoryData>) {
        // Both click listeners are set again on each call, replacing the previous ones; the
        // adapters and their lists persist between openings.
        mDialog.show()
        //初始化横向滑动列表
        dialogView.findViewById<RecyclerView>(R.id.horizontalCagegoryList)
            .layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Tapping a breadcrumb jumps back to that level; e.g. with [All, A, A1], tapping position
        // 1 removes A1, leaving [All, A], and the list shows A's children again.
        mHorizontalAdapter.setOnItemClickListener { adapter, view, position ->
                if(position ==0 && liveCategoryListAdapter.hasHeaderLayout()){
                    liveCategoryListAdapter.removeAllHeaderView()
                }
                liveCategoryListData.clear()
                // Every breadcrumb has a child list: the root's is set by the observer, and the
                // others are set when they are created.
                liveCategoryListData.addAll(headerListData[position].listResCategoryData!!)
                //将数组下标大于position的数组全部移除
                for (index in headerListData.size - 1 downTo position + 1) {
                    headerListData.removeAt(index)
                }
                //更新数据
                mHorizontalAdapter.notifyDataSetChanged()
                liveCategoryListAdapter.notifyDataSetChanged()
        }
        dialogView.findViewById<RecyclerView>(R.id.horizontalCagegoryList)
            .adapter = mHorizontalAdapter
        //垂直滑动列表
        dialogView.findViewById<RecyclerView>(R.id.verticalCategoryList).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        dialogView.findViewById<RecyclerView>(R.id.verticalCategoryList).addItemDecoration(
            SimpleItemDecoration(
                mContext,
                RecyclerView.VERTICAL
            )
        )

        liveCategoryListAdapter.setOnItemClickListener { adapter, view, position ->
            if (headerListData.size ==1 && !adapter.hasHeaderLayout()) {
                liveCategoryListAdapter.addHeaderView(headerView)
            }
            //需要分叉
            val sublist = liveCategoryListData[position].children
            // A category with children is drilled into; e.g. tapping A whose children are [A1, A2]
            // makes the breadcrumb [All, A] and the list [A1, A2].
            if (!sublist.isNullOrEmpty()) {
                // The new breadcrumb entry stores the children of the tapped category, so tapping
                // the entry later shows that category's children again.
                headerListData.add(
                    CategorySummaryData(
                        liveCategoryListData[position].text,
                        liveCategoryListData[position].id,
                        sublist.toList()
                    )
                )
                //垂直列表替换为子分类
                val tempList = mutableListOf<ResCategoryData>()
                tempList.addAll(sublist)
                liveCategoryListData.clear()
                liveCategoryListData.addAll(tempList)
                //更新数据
                mHorizontalAdapter.notifyDataSetChanged()
                liveCategoryListAdapter.notifyDataSetChanged()
                //滚动
                dialogView.findViewById<RecyclerView>(R.id.horizontalCagegoryList)
                    .scrollToPosition(headerListData.size - 1)
            } else {
                // A category without children is a leaf; choosing it sets the id and label and
                // closes the dialog.
                liveCategoryId = liveCategoryListData[position].id
                tvChooseType.text = liveCategoryListData[position].text
                mDialog.dismiss()
            }
        }
        dialogView.findViewById<RecyclerView>(R.id.verticalCategoryList).adapter =
            liveCategoryListAdapter
    }

    private fun showSelectTime() {
        //初始化时间选择控件
        val today = Calendar.getInstance()
        val selected = Calendar.getInstance() //用户选择的时间
        DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                TimePickerDialog.newInstance(
                    { _, hourOfDay, minute, second ->
                        selected.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0)
                        tvChooseTime.text =
                            DateUtils.getFormatDateTime(
                                selected.time,
                                "yyyy-MM-dd HH:mm"
                            )
                        startTime = selected.timeInMillis
                        tvChooseTime.setTextColor(ResUtils.getColor(R.color.gray_3))
                        // Debug logging of the chosen time.
                        Log.d("createlive", "display" + TimeUtils.getString(startTime, 0L, 60000))
                        Log.d("createlive", "startTime" + startTime)
                    },
                    today.get(Calendar.HOUR_OF_DAY),
                    today.get(Calendar.MINUTE),
                    true
                ).show(parentFragmentManager, "select time")
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ).show(parentFragmentManager, "select date")
    }

    /**
     * 获取分类列表头部视图
     */
    val headerView: View by lazy {
        // Tapping the header picks the deepest breadcrumb itself; e.g. with [All, A] it sets A's
        // id and name, choosing A as a whole rather than one of its children.
        val headerView = LayoutInflater.from(mContext)
            .inflate(R.layout.biz_newlive_category_ilst_item, null, false)
        headerView.findViewById<TextView>(R.id.tv_category_name).text = ResUtils.getString(R.string.biz_newlive_total)
        headerView.setOnClickListener {
            liveCategoryId = headerListData[headerListData.size - 1].categoryId
            tvChooseType.text = headerListData[headerListData.size - 1].name
            tvChooseType.setTextColor(ResUtils.getColor(R.color.gray_3))
            mDialog.dismiss()
        }
        headerView
    }

    /**
     * Inflated once and reused, so every opening of the dialog shows the same views and adapters.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.biz_newlive_select_live_category_dialog, null, false)
    }
    val mDialog: Dialog by lazy {
        // Anchored to the bottom, full width and as tall as its content, with the window
        // background removed.
        val dialog = Dialog(requireContext(), 0)
        dialog.window?.let { win ->
            win.setGravity(Gravity.BOTTOM)
            win.setContentView(dialogView)
            win.setBackgroundDrawable(null)
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog
    }

    private val liveScenceChooseListener: LiveSecenChooseListener by lazy {
        LiveSecenChooseListener()
    }
    /**
     * Maps each scene view's id to the liveType value sent to the server.
     */
    val viewId2LiveTypeMap: Map<Int,String> =  mapOf(Pair(R.id.lsSingleVideo,"alone"),Pair(R.id.lsThreeVideo,"ppt"))

    inner class LiveSecenChooseListener: View.OnClickListener {
        // Keeps single selection: every scene view is cleared, then the tapped one is selected; an
        // id missing from the map gives an empty liveType.
        override fun onClick(v: View) {
            liveScenceTypeGroupViews.forEach { it.isSelected = false }
            v.isSelected = true
            val viewId = v.id
            liveType = viewId2LiveTypeMap[viewId]?:""
        }
    }

    /**
     * Built lazily because the synthetic view references exist only after the layout is inflated.
     */
    val liveScenceTypeGroupViews: ArrayList<View> by lazy {
        lateinit var list: ArrayList<View>
         list = arrayListOf<View>(
            lsSingleVideo, lsThreeVideo
        )
        list
    }



}
