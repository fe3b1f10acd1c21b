/*
 * Shows one community post, passed in as JSON, in a single-item list, and handles every action on
 * it: share, delete, like, comment and reply, reward, and viewing media. Item clicks either open
 * other screens or call the presenter. The presenter's results come back through the view
 * callbacks below, which change the shared item in place, redraw its row and, for deletes, likes
 * and rewards, post an EventBus event. One comment input layout is shared by every comment target:
 * currentCommentConfig says which target it serves, and commentList keeps each target's unsent
 * draft.
 */
package com.galmetra.biz.community.ui

import android.content.Intent
import android.media.MediaScannerConnection
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser
import com.easefun.polyv.livecommon.ui.widget.rewardView.LiveRewardDialogNewLive
import com.gyf.immersionbar.ImmersionBar
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.CommunityContract
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.CommentConfig
import com.galmetra.biz.community.mvp.model.bean.CommunityListBean
import com.galmetra.biz.community.mvp.model.bean.EventCommunityAgree
import com.galmetra.biz.community.mvp.model.bean.EventCommunityDelete
import com.galmetra.biz.community.mvp.model.bean.EventCommunityReward
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.mvp.presenter.CommunityPresenter
import com.galmetra.biz.community.ui.adapter.CommunityAdapter
import com.galmetra.biz.community.ui.popup.CommentPopup
import com.galmetra.biz.community.ui.popup.MicroAudioPopup
import com.galmetra.biz.community.ui.popup.RewardPopup
import com.galmetra.biz.community.utils.CommonUtil
import com.galmetra.biz.community.widget.CommentEditLayout
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.base.BaseMvpActivity
import com.galmetra.lib.base.bean.AnchorsInfo
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.dialog.PointsTipsDialogWrapper
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import kotlinx.android.synthetic.main.biz_community_detail_activity.*
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 动态详情页
 */
class CommunityDetailActivity : BaseMvpActivity<CommunityPresenter>(), CommunityContract.View {

    // 通过Intent传递过来的动态实体
    private val dataItem: WorkmateCircleItem by lazy {
        // Parsed lazily from the "workmateCircleItem" string extra, so the JSON is only read when
        // the list is first built.
        GsonUtils.fromJson<WorkmateCircleItem>(
            intent.getStringExtra("workmateCircleItem"),
            object : TypeToken<WorkmateCircleItem>() {}.type
        )
    }

    // 状态数据
    private val communityList: ArrayList<WorkmateCircleItem> by lazy {
        // The list always holds just this one post, so adapter position 0 is the only row there
        // is.
        arrayListOf<WorkmateCircleItem>().apply {
            add(dataItem)
        }
    }

    // 列表适配器
    private val communityAdapter: CommunityAdapter by lazy {
        // The adapter is given this same list, so the result callbacks change items in
        // communityList directly and only need notifyItemChanged to redraw them.
        CommunityAdapter(communityList)
    }

    // 垂直方向布局管理器
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mContext)
    }

    // 评论输入框
    private var currentCommentConfig: CommentConfig? = null
    /**
     * Unsent comment drafts keyed by CommentConfig.cacheId, so text typed for one target comes
     * back when the input is reopened for that same target.
     */
    private val commentList: HashMap<String, String> by lazy {
        HashMap<String, String>()
    }

    // 评论弹框
    private var commentPopup: CommentPopup? = null

    // 语音弹框
    private var audioPopup: MicroAudioPopup? = null

    // 打赏弹框
    private var rewardPopup: RewardPopup? = null

    // 打赏成功弹框
    private var rewardQuickPopup: QuickPopup? = null

    override fun layoutId(): Int {
        return R.layout.biz_community_detail_activity
    }

    override fun createPresenter(): CommunityPresenter {
        return CommunityPresenter()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // 软键盘弹出时调整布局
        ImmersionBar.with(this).keyboardEnable(true).init()
    }

    override fun initView() {
        setLeftViewShowAndListener(R.drawable.ic_arrow_left_black)
        setActTitle(ResUtils.getString(R.string.biz_community_detail_title))

        // 初始化动态列表
        rvCommunityDetail.layoutManager = layoutManager
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        rvCommunityDetail.itemAnimator = null
        rvCommunityDetail.adapter = communityAdapter
        // Child clicks are routed by view id; position indexes communityAdapter.data, which is
        // communityList.
        communityAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Taps on the avatar and nickname are caught here and do nothing.
                R.id.ivCommunityListItemUserAvatar, // 头像
                R.id.tvCommunityListItemUserName // 昵称
                -> {
                }

                R.id.llCommunityListItemContentShare -> { // 分享内容
                    // Passes the share payload of the tapped item as JSON under the
                    // "community_intent_share_content" action.
                    CC.obtainBuilder("biz_community_provide")
                        .setActionName("community_intent_share_content")
                        .setParamWithNoKey(GsonUtils.toJson(communityAdapter.data[position].imColleagueShare))
                        .setContext(mContext)
                        .build()
                        .call()
                }

                R.id.tvCommunityListItemDelete -> { // 删除
                    MaterialDialogUtils(mContext)
                        .message(ResUtils.getString(R.string.biz_community_delete_message))
                        .positiveButton(
                            StringFormatUtils.formatColorCharSequence(
                                R.string.biz_community_delete,
                                R.color.red_remind
                            )
                        ) {
                            // Runs only after the user confirms; on success deleteCommunityResult
                            // posts the delete event and closes this screen.
                            mPresenter.deleteCommunity(communityAdapter.data[position].messageId)
                        }
                        .negativeButton(ResUtils.getString(R.string.biz_community_cancel))
                        .show()
                }

                R.id.ivCommunityListItemMicroAudio -> { // 播放微课语音
                    // The audio popup is created on first use and reused after that.
                    if (null == audioPopup) {
                        audioPopup = MicroAudioPopup(mContext)
                    }
                    audioPopup?.showPopupWindow()
                }

                R.id.ivCommunityListItemReward -> { // 打赏
                    // Reward is offered only when the coin function is released or the app's
                    // reward flag is set; otherwise the tap does nothing.
                    if (FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN) || GlobalData.getInstance().appBaseInfo.isRewardFlag) {
                        mPresenter.getUserTbcCoinOrPointsCount(communityAdapter.data[position])
                    }
                }

                R.id.ivCommunityListItemLike -> { // 赞
                    mPresenter.addOrCancelLike(communityAdapter.data[position])
                }

                R.id.ivCommunityListItemComment -> {
                    // 回复主动态
                    val selfView = layoutManager.findViewByPosition(position)
                    val selfConfig = selfView?.run {
                        // The message id goes in both the second and the fourth argument; the
                        // "public" type picks the plain hint in updateEditTextBodyVisible.
                        CommentConfig(
                            "public",
                            communityAdapter.data[position].messageId,
                            this,
                            communityAdapter.data[position].messageId
                        )
                    }
                    updateEditTextBodyVisible(View.VISIBLE, selfConfig)
                }

                R.id.tvCommunityListItemRewardDesc -> { // 打赏信息
                    mContext.startActivity(Intent(mContext, RewardDetailActivity::class.java).apply {
                        putExtra("messageId", communityAdapter.data[position].messageId)
                    })
                }
            }
        }

        communityAdapter.setOnContentClickListener(object : CommunityAdapter.OnCommunityClickListener {
            // Picks the viewer by publishType: micro videos and audio courses go to their own
            // screens, and every other type opens the image browser at the tapped index.
            override fun onContentImagesClick(item: WorkmateCircleItem, imgArr: Array<String>, index: Int, rv: RecyclerView) {
                when (item.publishType) {
                    "MICRO_VIDEO" -> { // 微视频
                        CC.obtainBuilder("biz_svideo").setActionName("svideo_intent_to_play").setParamWithNoKey(item.microVideo.microVideoUrl).setContext(mContext).build().call()
                    }

                    "AUDIO_COURSE" -> { // 语音课程
                        mContext.startActivity(Intent(mContext, VoicePreviewActivity::class.java).apply {
                            putExtra("bundle_position", index)
                            // The audio list is passed as JSON together with the tapped index, so
                            // the preview screen can start from that track.
                            putExtra("bundle_audio_list_json", GsonUtils.toJson(item.microCourse.courseResources))
                        })
                    }

                    else -> { // 图片浏览
                        MNImageBrowser.with(mContext)
                            .setCurrentPosition(index)
                            .setImageEngine { _, url, imageView, _, _ ->
                                imageView?.run {
                                    ImageLoaderUtils.loadImage(this, 0, url)
                                }
                            }
                            .setImageList(ArrayList(imgArr.toList()))
                            .setOnLongClickListener { c, view, longClickPosition, _ ->
                                if (view !is ImageView) {
                                    return@setOnLongClickListener
                                }
                                MaterialDialogUtils(c).message(R.string.biz_community_save_img_tips).positiveButton(
                                    StringFormatUtils.formatColorCharSequence(
                                        R.string.okay,
                                        R.color.blue_remind
                                    )
                                ) {
                                    // For example, messageId "m1" at position 2 gives TBC_IMG_DIR
                                    // + "IMG_m1_2.jpg", so saving the same image again overwrites
                                    // the same file.
                                    val filePath =
                                        CommonConstant.TBC_IMG_DIR + "IMG_" + item.messageId + "_" + longClickPosition + ".jpg"
                                    // The toast and the media scan happen only when the bytes were
                                    // written, so a failed write shows nothing.
                                    if (FileIOUtils.writeFileFromBytesByStream(filePath, ImageUtils.drawable2Bytes(view.drawable))) {
                                        ToastUtils.showShort(R.string.biz_community_save_img_success_tips)
                                        // 通知系统媒体库更新
                                        MediaScannerConnection.scanFile(mContext, arrayOf(filePath), null, null)
                                    }
                                }.negativeButton(
                                    StringFormatUtils.formatColorCharSequence(
                                        R.string.cancel,
                                        R.color.gray_3
                                    )
                                ).show()
                            }
                            .show()
                    }
                }
            }

            override fun onContentTopicClick(topicId: String) {
                CC.obtainBuilder("biz_community_provide")
                    .setActionName("community_intent_topic_provide")
                    .setParamWithNoKey(topicId)
                    .setContext(mContext)
                    .build()
                    .call()
            }

            override fun onCommentItemClick(commentConfig: CommentConfig) {
                commentConfig.apply {
                    // A non-null commentIsMy marks the user's own comment, which gets the copy and
                    // delete popup; tapping anyone else's comment opens the input to reply to it.
                    if (commentIsMy != null) { // 自己的评论
                        if (null == commentPopup) {
                            commentPopup = CommentPopup(mContext)
                        }
                        commentPopup?.showPopupWindow(
                            view = commentConfig.view,
                            onCopy = {
                                // 复制文本
                                CommonUtil.copy2Clipboard(mContext.applicationContext, commentConfig.content)
                            },
                            onDelete = {
                                // 删除
                                mPresenter.deleteComment(commentConfig)
                            }
                        )
                    } else {
                        // 他人的评论
                        updateEditTextBodyVisible(View.VISIBLE, this)
                    }
                }
            }
        })

        // While the comment input is showing, any touch on the list hides it and consumes the
        // event, so the first tap only dismisses the input and keyboard.
        rvCommunityDetail.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // Calls performClick on ACTION_UP so the list still reports clicks to
                // accessibility services while this listener handles touches.
                v.performClick()
            }
            if (etCommentDetailLayout.visibility == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE, null)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        // Saves every text change as the draft for the current target; once hidden, the input
        // keeps its last target, because hiding does not clear currentCommentConfig.
        etCommentDetailLayout.setAfterTextChangedListener { editable ->
            // item位置评论内容
            currentCommentConfig?.let { commentList[it.cacheId] = editable.toString() }
        }

        // 发表评论
        etCommentDetailLayout.findViewById<TextView>(R.id.tvCommunityCommentSend).setOnClickListener {
            val content = etCommentDetailLayout.findViewById<EditText>(R.id.etCommunityComment).text.toString()
            // With no current target nothing is posted, but the input is still cleared and hidden.
            currentCommentConfig?.let { mPresenter.addMessageComment(it, content) }
            etCommentDetailLayout.setEditText("")
            updateEditTextBodyVisible(View.GONE, null)
        }
    }

    /**
     * 显示或隐藏输入法
     */
    private fun updateEditTextBodyVisible(visibility: Int, commentConfig: CommentConfig?) {
        // Visibility is set before the checks, so a VISIBLE call with a null config or a null view
        // shows the input without setting a target or scrolling.
        etCommentDetailLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            commentConfig ?: return
            commentConfig.view?.apply {
                currentCommentConfig = commentConfig
                // targetY is the bottom edge of the target view: a view at y 800 with height 200
                // gives 1000.
                val location = CommonUtil.getCoordinateY(this)
                val listItemHeight = this.height
                val targetY = listItemHeight + location

                // Public comments get the plain hint; replies get a hint built from the nickname
                // of the person being answered.
                etCommentDetailLayout.findViewById<EditText>(R.id.etCommunityComment)
                    .hint = (if (commentConfig.commentType == "public") {
                        ResUtils.getString(R.string.biz_community_comment_edit_hint_normal)
                    } else {
                        ResUtils.getString(R.string.biz_community_comment_edit_hint_reply, commentConfig.nickName)
                    })

                // Brings back this target's saved draft, or empties the field if none exists.
                etCommentDetailLayout.setEditText(commentList[commentConfig.cacheId].let { it ?: "" })
                CommonUtil.showSoftInput(mContext.applicationContext, etCommentDetailLayout.findViewById(R.id.etCommunityComment))

                // 等待软键盘弹出
                this.postDelayed({
                    val etTop = CommonUtil.getCoordinateY(etCommentDetailLayout)
                    val scrollDistance = targetY - etTop
                    rvCommunityDetail.smoothScrollBy(0, scrollDistance)
                }, 300)
            }
        } else {
            // Hiding only dismisses the keyboard; the draft and currentCommentConfig stay as they
            // are.
            CommonUtil.hideSoftInput(mContext.applicationContext, etCommentDetailLayout.findViewById(R.id.etCommunityComment))
        }
    }

    /**
     * Coin reward path: builds the reward dialog around the post's author with the coin amount
     * received, and passes the chosen coin value to imReward for this message.
     */
    override fun getUserTbcCoinCountResult(coinAmount: Int, workmateCircleItem: WorkmateCircleItem) {
        if (null == rewardPopup) {
            rewardPopup = RewardPopup(mContext)
        }
        // The receiving user is built from the post's author: nickname, avatar and referId.
        val openPelvaDorUser = OpenPelvaDorUser().apply {
            this.name = workmateCircleItem.nickName
            this.head = workmateCircleItem.faceUrl
            this.userId = workmateCircleItem.referId
        }
        LiveRewardDialogNewLive(
            this,
            ResUtils.getString(R.string.biz_community_reward_college),
            listOf(openPelvaDorUser),
            "",
            coinAmount
        ).apply {
            // Of the listener's parameters, only the fourth, the coin amount, is used; it is sent
            // with the post's messageId.
            this.setILiveRewardListener { _, _, _, coin, _, _, _ ->
                mPresenter.imReward(RewardInfoBean(workmateCircleItem.messageId, coin))
            }
        }.show()
    }

    /**
     * Points reward path: the post itself is used as the single recipient, since
     * WorkmateCircleItem is accepted as an AnchorsInfo.
     */
    override fun getUserPointsAvaliableResult(pointsAmount: Float, workmateCircleItem: WorkmateCircleItem) {
        val anchorList = arrayListOf<AnchorsInfo>()
        anchorList.add(workmateCircleItem)
        PointsTipsDialogWrapper(mContext, pointsAmount.toDouble(), ResUtils.getString(R.string.biz_community_reward_college), anchorList).apply {
            this.show()
            // The listener is attached right after show(), before the user can tap anything; the
            // userId chosen in the dialog is passed to pointReward.
            this.submitClickListener = object : PointsTipsDialogWrapper.SubmitClickListener {
                override fun onRewardClick(amount: Int, userId: String, anchorName: String) {
                    mPresenter.pointReward(amount, workmateCircleItem.messageId, userId)
                }
            }
        }
    }

    /**
     * This screen shows only the deleted post, so it posts the delete event for other lists and
     * then closes.
     */
    override fun deleteCommunityResult(messageId: String) {
        EventBus.getDefault().post(EventCommunityDelete(messageId))
        finish()
    }

    override fun addOrCancelLikeResult(messageId: String, optType: String) {
        // If the message is not in the list, the local update is skipped, but the event below is
        // still posted.
        communityAdapter.getPositionByMessageId(messageId)?.let { position ->
            val data = communityAdapter.data[position]
            when (optType) {
                "AGREE" -> {
                    data.myAgree = true
                    // Liking adds an entry holding only the current user's nickname; a null list
                    // is replaced with a new one first.
                    val list = data.imColleagueAgreeList ?: arrayListOf()
                    list.add(
                        WorkmateCircleItem().ColleagueComment().apply {
                            nickName = GlobalData.getInstance().userInfo?.nickName
                        }
                    )
                    data.imColleagueAgreeList = list
                    communityAdapter.notifyItemChanged(position)
                }
                "CANCEL_AGREE" -> {
                    data.myAgree = false
                    val list = data.imColleagueAgreeList
                    // Unliking removes the first entry whose nickname matches the current user's,
                    // then stops.
                    for (i in 0 until list.size) {
                        if (GlobalData.getInstance().userInfo?.nickName == list[i].nickName) {
                            list.removeAt(i)
                            break
                        }
                    }
                    communityAdapter.notifyItemChanged(position)
                }
            }
        }
        // Posted for both opt types and whether or not the row was found, so other screens can
        // update their copies of the post.
        EventBus.getDefault().post(EventCommunityAgree(messageId, optType))
    }

    /**
     * Appends the returned comment to its post, creating the comment list if it was null, and
     * redraws that row.
     */
    override fun addMessageCommentResult(colleagueComment: WorkmateCircleItem.ColleagueComment) {
        communityAdapter.getPositionByMessageId(colleagueComment.messageId)?.let { position ->
            val data = communityAdapter.data[position]
            val list = data.imColleagueCommentList ?: arrayListOf()
            list.add(colleagueComment)
            data.imColleagueCommentList = list
            communityAdapter.notifyItemChanged(position)
        }
    }

    override fun deleteCommentResult(commentConfig: CommentConfig) {
        communityAdapter.getPositionByMessageId(commentConfig.messageId)?.let { position ->
            val data = communityAdapter.data[position]
            val list = data.imColleagueCommentList
            // Removes the first comment with a matching commentId; return@let leaves the loop
            // right after the removal, so iteration never continues over the changed list.
            list.forEachIndexed { index, colleagueComment ->
                if (list[index].commentId == commentConfig.commentId) {
                    list.removeAt(index)
                    communityAdapter.notifyItemChanged(position)
                    return@let
                }
            }
        }
    }

    override fun imRewardResult(rewardCount: Int, coinAmount: Int, messageId: String) {
        // The success popup is shown before the row changes and even when the message is not in
        // the list.
        showRewardSuccessPopup()
        communityAdapter.getPositionByMessageId(messageId)?.let { position ->
            val data = communityAdapter.data[position]
            // persons is replaced with the count received, while tipAmount adds to the old total:
            // 50 plus a coin amount of 10 gives 60.
            data.persons = rewardCount
            data.tipAmount = coinAmount + data.tipAmount
            communityAdapter.notifyItemChanged(position)
        }

        // Tells other screens about the reward, with the same counts that were applied here.
        EventBus.getDefault().post(EventCommunityReward(messageId, rewardCount, coinAmount))
    }

    override fun pointRewardResult(rewardCount: Int, pointsAmount: Int, messageId: String) {
        communityAdapter.getPositionByMessageId(messageId)?.let { position ->
            val data = communityAdapter.data[position]
            data.persons = rewardCount
            data.tipAmount = pointsAmount.toLong()
            communityAdapter.notifyItemChanged(position)
        }

        // Uses the same reward event type as the coin path, with pointsAmount in the amount field.
        EventBus.getDefault().post(EventCommunityReward(messageId, rewardCount, pointsAmount))
    }

    private fun showRewardSuccessPopup() {
        // The popup is stored in a field so its close button can dismiss it; each reward builds a
        // new popup and replaces the old reference.
        rewardQuickPopup = QuickPopupBuilder
            .with(mContext)
            .contentView(R.layout.biz_community_reward_success_layout)
            .config(
                QuickPopupConfig()
                    .withClick(R.id.ivCommunityRewardSuccessClose) {
                        rewardQuickPopup?.dismiss()
                    }
            )
            .show()
    }

    // 以下方法不需要重写
    override fun getCommunityListResult(bean: CommunityListBean) {}

    override fun uploadBgImageResult(imageUrl: String) {}

    override fun getUnreadMsg(colleagueComment: ColleagueComment) {}

    override fun getUserDetailResult(userInfoBean: UserInfoBean) {}
}
