/*
 * Fragment for quickly creating a live session: the user enters a name, picks a cover from the
 * gallery or camera, optionally turns on a viewing password, and chooses one of two scene views.
 * Tapping the create button runs checkLiveParam, which copies form input into the liveName,
 * password and viewtype fields. After camera permission is granted, createLive reads those fields
 * plus liveType into a PelvaDorActivityInfo and hands it to query2CreateLive. On success the form
 * is locked and a share, launch and edit panel appears. The share and launch actions read
 * mPolyvActivityInfo from the base class, so checkLiveParam must run before createLive.
 */
package com.galmetra.biz.newlive

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo
import com.galmetra.biz.newlive.util.EnterLiveUtil
import com.galmetra.biz.newlive.view.LiveScenceChooseView
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import java.io.File
import java.util.Date

/**

创建直播界面
 */
class FastLaunchLiveFragment : BaseCreateLiveFragment() {
    companion object {
        const val TAG = "FastLaunchLiveFragment"

    }

    /**
     * Inflated layout that holds every view ID looked up below through requireView().
     */
    override fun layoutId() = R.layout.biz_newlive_fast_launch_live_fragment

    /**
     * Lazy, so a single listener instance is shared by both scene views and can clear selection
     * across them.
     */
    private val liveScenceChooseListener by lazy { LiveSecenChooseListener() }

    /**
     * Lazy because requireView() only works once the view exists; it is first read inside a click,
     * after initView has run.
     */
    val liveScenceTypeGroupViews by lazy {
        ArrayList<View>().apply {
            // 在此添加视图
            add(requireView()!!.findViewById<LiveScenceChooseView>(R.id.lsSingleVideo))
            add(requireView()!!.findViewById<LiveScenceChooseView>(R.id.lsThreeVideo))
        }
    }
    // 直播类型
    var liveType = "alone"
    // 直播名称
    var liveName = ""
    // 直播密码
    var password = ""
    // 观看权限
    var viewtype = "PUBLIC"

    /**
     * Maps each scene view ID to the liveType value sent with the request; any other ID makes the
     * listener store an empty string.
     */
    val viewId2LiveTypeMap = mapOf(
        R.id.lsSingleVideo to "alone",
        R.id.lsThreeVideo to "ppt"
    )

    /**
     * Create-type tag this fragment reports to BaseCreateLiveFragment for the quick-create flow.
     */
    override fun getLiveCreateType(): String {
        return "FAST"
    }

    override fun setCoverFromGally(it: ActivityResult) {
        // If the gallery returns no URI, the method returns early and the label and preview stay
        // unchanged.
        val imageUri = it.data?.data ?: return
        requireView().findViewById<TextView>(R.id.tvChoosePic).text =
            ResUtils.getString(R.string.biz_newlive_change)
        requireView().findViewById<ImageView>(R.id.ivCover).visibility = View.VISIBLE
        Glide.with(requireView().findViewById<ImageView>(R.id.ivCover))
            .load(imageUri)
            .into(requireView().findViewById<ImageView>(R.id.ivCover))
    }

    /**
     * Unlike the gallery path, this loads the file at coverPath rather than reading data from the
     * result intent.
     */
    override fun setCoverFromCamera(it:ActivityResult){
        requireView().findViewById<TextView>(R.id.tvChoosePic).text =
            ResUtils.getString(R.string.biz_newlive_change)
        requireView().findViewById<ImageView>(R.id.ivCover).visibility = View.VISIBLE
        Glide.with(requireView().findViewById<ImageView>(R.id.ivCover))
            .load(File(coverPath))
            .into(requireView().findViewById<ImageView>(R.id.ivCover))
    }

    override fun initView() {
        // The base setup runs first, before this fragment attaches its own listeners.
        super.initView()
        // 监听是否开启验证
        requireView().findViewById<CheckBox>(R.id.cbWatchVerify).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Shows the password box only while viewing verification is switched on; turning
                // it off hides the box but keeps what was typed.
                requireView().findViewById<ConstraintLayout>(R.id.clPassword).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clPassword).visibility =
                    View.GONE
            }
        }
        // 选择直播方式
        requireView().findViewById<LiveScenceChooseView>(R.id.lsSingleVideo)
            .setOnClickListener(liveScenceChooseListener)
        requireView().findViewById<LiveScenceChooseView>(R.id.lsThreeVideo)
            .setOnClickListener(liveScenceChooseListener)
        // 选择封面使用的方式
        requireView().findViewById<ConstraintLayout>(R.id.clChooseCover).setOnClickListener {
            showChooseCoverDialog()
        }
        requireView().findViewById<ImageView>(R.id.ivCover).setOnClickListener {
            showChooseCoverDialog()
        }
        // 完成创建
        requireView().findViewById<Button>(R.id.btnCreateDone).setOnClickListener {
            // Validation also fills the fields createLive reads, so it must succeed before
            // anything is sent.
            if (!checkLiveParam()) {
                return@setOnClickListener
            }
            // createLive runs only after camera permission is granted; a denial shows a toast and
            // leaves the form unchanged.
            PermissionUtils.requestCamera({
                createLive()
            }, {
                ToastUtils.showShort("无法打开相机，没有权限")
            })
        }
        // 分享直播
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            // Uses the record's id when activityId is empty, while channelId is always id; each !!
            // throws if mPolyvActivityInfo is still null.
            val activityId = if (TextUtils.isEmpty(mPolyvActivityInfo!!.activityId))
                mPolyvActivityInfo!!.id
            else
                mPolyvActivityInfo!!.activityId
            val channelId = mPolyvActivityInfo!!.id
            // Sends the share request as a component call, passing the title, description, poster
            // and a share URL built from the channel id.
            CC.obtainBuilder("child_provide")
                .setActionName("child_share_live_or_palyback")
                .addParam("activityId", activityId)
                .addParam("title", mPolyvActivityInfo!!.activityName)
                .addParam("desc", mPolyvActivityInfo!!.introduction)
                .addParam("posterUrl", mPolyvActivityInfo!!.posterUrl)
                .addParam(
                    "liveShareURL",
                    WebUrlUtils.getLiveShareURL(
                        channelId,
                        true
                    )
                )
                .setContext(requireActivity())
                .build()
                .call()
        }
        // 直播
        requireView().findViewById<Button>(R.id.btnLaunch).setOnClickListener {
            // Starts the live session with the created activity info; the !! throws if creation
            // has not yet succeeded.
            EnterLiveUtil.startLive(mPolyvActivityInfo!!, requireActivity())
        }
        // 分享菜单，替换上面的分享监听
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            showShareMeun()
        }
        // 编辑
        requireView().findViewById<FrameLayout>(R.id.flEdit).setOnClickListener {
            // Edit mode shows the picture label again and reuses the create button as "save", so
            // saving repeats validation and createLive.
            requireView().findViewById<TextView>(R.id.tvChoosePic).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnCreateDone).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnCreateDone).setText(R.string.biz_newlive_save)
            requireView().findViewById<ConstraintLayout>(R.id.clEditShareLaunch).visibility =
                View.GONE
        }
        // 选择第一个
        requireView().findViewById<LiveScenceChooseView>(R.id.lsSingleVideo).isSelected = true

    }

    /**

    检查创建直播的参数，并赋值给属性
     */
    fun checkLiveParam(): Boolean {
        // 直播标题
        this.liveName = requireView().findViewById<EditText>(R.id.etLiveName).text.toString()
        // Only an empty string is rejected; the name is not trimmed, so a name of just spaces
        // passes.
        if (this.liveName.isEmpty()) {
            ToastUtils.showShort(R.string.biz_newlive_live_name_can_not_be_empty)
            return false
        }
        // 直播封面
        val coverPath = this.coverPath
        // coverPath belongs to the base class; the check fails when no cover has been chosen or
        // captured.
        if (coverPath.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.biz_newlive_live_cover_must_not_be_empty)
            return false
        }
        // 密码
        val password = requireView().findViewById<EditText>(R.id.etPasssword).text.toString().trim()
        // The trimmed password is stored even when verification is off, and it is still sent in
        // the request.
        this.password = password
        // viewtype is updated before the password checks, so it changes even when a later check
        // fails.
        if (requireView().findViewById<CheckBox>(R.id.cbWatchVerify).isChecked) {
            this.viewtype = "PRIVATE"
        } else {
            this.viewtype = "PUBLIC"
        }
        if (requireView().findViewById<CheckBox>(R.id.cbWatchVerify).isChecked) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("密码不能为空")
                return false
            }
            // Valid length is 6 to 16 characters inclusive: "abc123" (6) passes, while 5 or 17
            // characters show a toast and return false.
            if (password.length < 6) {
                ToastUtils.showShort(ResUtils.getString(R.string.biz_newlive_password_less_than_6_lenght))
                return false
            }
            if (password.length > 16) {
                ToastUtils.showShort(ResUtils.getString(R.string.biz_newlive_password_more_than_16_lenght))
                return false
            }
        }
        return true
    }

    fun createLive() {
        // The loading indicator is shown before the request is built and sent.
        showLoading()
        //请求数据
        val pelvaDorActivityInfo = PelvaDorActivityInfo().apply {
            activityName = liveName
            // The start time is the current moment in epoch milliseconds, so the session is
            // created as starting now.
            startTime = Date().time
            // Throws if no user is logged in, because userInfo is dereferenced with !!.
            anchorName = GlobalData.getInstance().userInfo!!.userName
            introduction = ""
            viewType = viewtype
            this.password = this@FastLaunchLiveFragment.password
            this.liveType = this@FastLaunchLiveFragment.liveType
            anchorFaceUrl =
                GlobalData.getInstance().userInfo!!.faceUrl
            // The platform is fixed for every session created here.
            platform = "POLYV"
            // This call sits inside the apply block, so it runs after every field above is set.
            query2CreateLive(this,object :Query2CreateLiveCallback{
                // On success the inputs are frozen so the created session's values cannot be
                // edited in place.
                override fun onSuccess() {
                    ToastUtils.showShort("创建成功")
                    //禁用输入
                    requireView().findViewById<EditText>(R.id.etLiveName).isFocusable = false
                    requireView().findViewById<EditText>(R.id.etLiveName).isFocusableInTouchMode = false
                    requireView().findViewById<ConstraintLayout>(R.id.clChooseCover).visibility = View.GONE
                    requireView().findViewById<CheckBox>(R.id.cbWatchVerify).isEnabled = false
                    requireView().findViewById<EditText>(R.id.etPasssword).isFocusable=false
                    requireView().findViewById<EditText>(R.id.etPasssword).isFocusableInTouchMode=false
                    // Hides whichever scene view is not selected, leaving only the chosen scene
                    // visible.
                    if (requireView().findViewById<LiveScenceChooseView>(R.id.lsThreeVideo).isSelected){
                        requireView().findViewById<LiveScenceChooseView>(R.id.lsSingleVideo).visibility = View.GONE
                    }else{
                        requireView().findViewById<LiveScenceChooseView>(R.id.lsThreeVideo).visibility = View.GONE
                    }
                    requireView().findViewById<Button>(R.id.btnCreateDone).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clEditShareLaunch).visibility = View.VISIBLE
                    // A checked verification switch is given the disabled-switch background to
                    // match its disabled state.
                    if (requireView().findViewById<CheckBox>(R.id.cbWatchVerify).isChecked){
                        requireView().findViewById<CheckBox>(R.id.cbWatchVerify).setBackgroundResource(R.drawable.lib_widget_switch_disable)
                    }
                }

                // On failure nothing in the form changes, so the user can correct input and tap
                // create again.
                override fun onFalied() {
                }

            })
        }
    }


    /**

    设置直播类型监听器。
     */
    inner class LiveSecenChooseListener : View.OnClickListener {
        /**
         * Clears selection on both scene views, then selects the tapped one, so exactly one stays
         * selected.
         */
        override fun onClick(v: View) {
            liveScenceTypeGroupViews.forEach { it.isSelected = false }
            v.isSelected = true
            // For example, tapping lsThreeVideo sets liveType to "ppt", and tapping lsSingleVideo
            // sets it back to "alone".
            liveType = viewId2LiveTypeMap[v.id] ?: ""
        }

    }

}
