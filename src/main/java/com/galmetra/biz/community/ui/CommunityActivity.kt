/*
 * Shows a paged feed of colleague posts in a RecyclerView whose adapter has one header row holding
 * the current user's avatar, name, background and unread-message view. Taps on list rows go to the
 * presenter for likes, deletes, comments, rewards and user lookups, or open other screens. The
 * presenter answers through the result callbacks, which find a row by messageId, change its fields
 * and refresh that row. EventBus events reuse the same callbacks so that changes made on other
 * screens also appear here. A single comment input is shared by all rows and keeps an unsent draft
 * for each cacheId.
 */
package com.galmetra.biz.community.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.easefun.polyv.livecommon.module.model.bean.OpenPelvaDorUser
import com.easefun.polyv.livecommon.ui.widget.rewardView.LiveRewardDialogNewLive
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.contract.CommunityContract
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.mvp.model.bean.CommentConfig
import com.galmetra.biz.community.mvp.model.bean.CommunityListBean
import com.galmetra.biz.community.mvp.model.bean.EventCommunityAgree
import com.galmetra.biz.community.mvp.model.bean.EventCommunityBgChanged
import com.galmetra.biz.community.mvp.model.bean.EventCommunityDelete
import com.galmetra.biz.community.mvp.model.bean.EventCommunityReward
import com.galmetra.biz.community.mvp.model.bean.RewardInfoBean
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.mvp.presenter.CommunityPresenter
import com.galmetra.biz.community.ui.adapter.CommunityAdapter
import com.galmetra.biz.community.ui.base.BaseCommunityActivity
import com.galmetra.biz.community.ui.popup.CommentPopup
import com.galmetra.biz.community.ui.popup.MicroAudioPopup
import com.galmetra.biz.community.ui.popup.PublishMenuPopup
import com.galmetra.biz.community.ui.popup.RewardPopup
import com.galmetra.biz.community.utils.CommonUtil
import com.galmetra.biz.community.widget.CommentEditLayout
import com.galmetra.biz.community.widget.UnreadMessageView
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.bean.AnchorsInfo
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.bean.UserInfoBean
import com.galmetra.lib.base.dialog.PointsTipsDialogWrapper
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImage
import com.galmetra.lib.base.glide.ImageLoaderUtils.loadImageCircle
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Implements the contract's View callbacks. Every data index is shifted by one when a RecyclerView
 * row is notified or looked up, because the header takes adapter position 0.
 */
class CommunityActivity : BaseCommunityActivity<CommunityPresenter>(), CommunityContract.View {

  /**
   * Holds the rows the adapter shows. It is cleared when page 1 arrives and appended to for later
   * pages, and the adapter is refreshed after each change.
   */
  private val communityList by lazy { arrayListOf<WorkmateCircleItem>() }

  /** 同事圈列表适配器 */
  internal val communityAdapter by lazy { CommunityAdapter(communityList) }

  private val layoutManager by lazy { LinearLayoutManager(mContext) }

  /**
   * Holds unsent comment drafts keyed by cacheId. It is written on every text change while a
   * comment config is current and read back when the input is reopened for the same cacheId, so
   * text typed earlier comes back after the input is closed.
   */
  private val commentList by lazy { hashMapOf<String, String>() }

  /**
   * Set only when the input is shown for a row that has a view. Hiding the input does not reset
   * it.
   */
  private var currentCommentConfig: CommentConfig? = null

  private val commentPopup by lazy { CommentPopup(mContext) }

  private val publishPopup by lazy { PublishMenuPopup(mContext) }

  private val rewardPopup by lazy { RewardPopup(mContext) }

  private val audioPopup by lazy { MicroAudioPopup(mContext) }

  /**
   * Shared by refreshList and loadMoreList, which set pageNo before each request.
   * getCommunityListResult reads pageNo to choose between replacing and appending the rows, so it
   * must still hold the number of the request just answered.
   */
  private val page by lazy { PageBean() }

  override val titleName: String = ResUtils.getString(R.string.biz_community_index_title)

  /**
   * Created once and used by both right-view modes. The three lambdas open picture, audio and
   * video publishing in that order.
   */
  private val sendBtnClickListener by lazy {
    View.OnClickListener {
      publishPopup.showPopupWindow(it, { intent2PicPublish() }, { intent2AudioPublish() }, { intent2VideoPublish() })
    }
  }

  override fun createPresenter(): CommunityPresenter = CommunityPresenter()

  override fun layoutId(): Int = R.layout.biz_community_activity

  override fun initImmersionBar() {
    changeStatusBarMode(false)
  }

  override fun useEventBus(): Boolean = true

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // A missing extra reads as false, and a null intent gives null, so the novice-task call is
    // made only when the extra is true.
    val sendCommunity = intent?.getBooleanExtra("task_send_community", false)
    sendCommunity?.let {
      if (it) {
        CC.obtainBuilder("biz_community_provide")
            .setActionName("community_intent_novice_task_provide")
            .setContext(mContext)
            .build()
            .call()
      }
    }
    // The list is reloaded from page 1 on every new intent, whether or not the task extra was set.
    refreshList()
  }

  override fun initView() {
    super.initView()

    val rvCommunity = findViewById<RecyclerView>(R.id.rvCommunity)
    val etCommentLayout = findViewById<CommentEditLayout>(R.id.etCommentLayout)

    findViewById<ImageView>(R.id.ivCommunityBgParallax).loadImage(
      url = GlobalData.getInstance().userInfo?.customClgBgUrl,
      placeholder = R.drawable.biz_community_bg_list_top
    )

    // The header is filled and attached here once, and the adapter is then set on the
    // RecyclerView.
    rvCommunity.run {
      layoutManager = this@CommunityActivity.layoutManager
      addItemDecoration(object : RecyclerView.ItemDecoration() {})
      // With no item animator, the notifyItemChanged and notifyItemRemoved calls below redraw rows
      // without change animations.
      itemAnimator = null
      adapter = communityAdapter.apply {
        // Fills the header with the current user's avatar and name from global user info.
        // addHeaderView then attaches it, which moves every data row down one adapter position.
        headerView.run {
          val ivCommunityUserAvatar = findViewById<ImageView>(R.id.ivCommunityUserAvatar)
          ivCommunityUserAvatar.loadImageCircle(
            GlobalData.getInstance().userInfo?.faceUrl, R.drawable.ic_avatar_default
          )
          findViewById<TextView>(R.id.tvCommunityUserName).text = GlobalData.getInstance().userInfo?.nickName

          ivCommunityUserAvatar.setOnClickListener {
            mContext.startActivity(Intent(mContext, CommunityHistoryActivity::class.java).apply {
              putExtra("createBy", GlobalData.getInstance().userInfo?.userId)
              putExtra("name", GlobalData.getInstance().userInfo?.nickName)
              putExtra("faceUrl", GlobalData.getInstance().userInfo?.faceUrl)
              putExtra("bgUrl", GlobalData.getInstance().userInfo?.customClgBgUrl)
            })
          }

          // The picked value may be null. Only a non-null value is uploaded, and the new URL comes
          // back through uploadBgImageResult.
          findViewById<ConstraintLayout>(R.id.clCommunityUserBg).setBackgroundClickListener {
            it?.let {
              // 上传图片
              mPresenter.uploadBgImage(it)
            }
          }

          // A true type sends ActivityName "systemActivity" and a false type sends an empty
          // string, together with the unread count.
          findViewById<UnreadMessageView>(R.id.umCommunityUnread).setOnItemClickListener { type, count ->
            mContext.startActivity(Intent(mContext, SelfFeedsActivity::class.java).apply {
              putExtra("ActivityName", if (type) "systemActivity" else "")
              putExtra("SystemCount", count)
            })
          }
          addHeaderView(this)
        }
        // Here position indexes data directly. The one-row header offset is added only when a view
        // is looked up through the layout manager.
        setOnItemChildClickListener { _, view, position ->
          // 这里去统一实现各种点击事件
          when (view.id) {
            R.id.ivCommunityListItemUserAvatar,
            R.id.tvCommunityListItemUserName -> {
              // The user's own post opens the history screen straight from local user info. For
              // anyone else, getUserDetail is called first, and getUserDetailResult opens the same
              // screen with the fetched fields.
              if (data[position].createBy == GlobalData.getInstance().userInfo?.userId) {
                mContext.startActivity(Intent(mContext, CommunityHistoryActivity::class.java).apply {
                  putExtra("createBy", GlobalData.getInstance().userInfo?.userId)
                  putExtra("name", GlobalData.getInstance().userInfo?.nickName)
                  putExtra("faceUrl", GlobalData.getInstance().userInfo?.faceUrl)
                  putExtra("bgUrl", GlobalData.getInstance().userInfo?.customClgBgUrl)
                })
                return@setOnItemChildClickListener
              }

              mPresenter.getUserDetail(data[position].createBy)
            }
            R.id.llCommunityListItemContentShare -> {
              CC.obtainBuilder("biz_community_provide")
                  .setActionName("community_intent_share_content")
                  .setParamWithNoKey(GsonUtils.toJson(data[position].imColleagueShare))
                  .setContext(mContext)
                  .build()
                  .call()
            }
            // Nothing is removed until the red positive button is pressed. The row is then taken
            // out in deleteCommunityResult once the presenter answers.
            R.id.tvCommunityListItemDelete -> {
              // 删除同事圈
              MaterialDialogUtils(mContext).message(
                ResUtils.getString(R.string.biz_community_delete_message)
              ).positiveButton(
                StringFormatUtils.formatColorCharSequence(
                  R.string.biz_community_delete, R.color.red_remind
                )
              ) {
                mPresenter.deleteCommunity(data[position].messageId)
              }.negativeButton(ResUtils.getString(R.string.biz_community_cancel)).show()
            }
            R.id.ivCommunityListItemMicroAudio -> audioPopup.showPopupWindow()

            // Reward is offered only when the feature is released or the app's reward flag is set.
            // Otherwise the tap does nothing.
            R.id.ivCommunityListItemReward ->
              if (FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN) || GlobalData.getInstance().getAppBaseInfo().isRewardFlag) {
                mPresenter.getUserTbcCoinOrPointsCount(
                  data[position]
                )
              }

            R.id.ivCommunityListItemLike -> mPresenter.addOrCancelLike(data[position])
            // 查看点赞评论图标
            R.id.ivCommunityListItemComment -> {
              // 之所以拿 position + 1 是因为有了一个头部的视图，头部的视图占了一个 RecyclerView Item
              val itemView = this@CommunityActivity.layoutManager.findViewByPosition(position + 1)
              // If the row is off screen, findViewByPosition gives null and the config is null.
              // The input layout is still made visible, but no hint, draft or scroll is applied.
              updateEditTextBodyVisible(
                View.VISIBLE,
                itemView?.let {
                  // cacheId equals messageId, so a top-level comment draft is kept per post.
                  CommentConfig(
                    commentType = "public",
                    messageId = data[position].messageId,
                    view = it,
                    cacheId = data[position].messageId
                  )
                }
              )
            }

            R.id.tvCommunityListItemRewardDesc -> {
              mContext.startActivity(Intent(mContext, RewardDetailActivity::class.java).apply {
                putExtra("messageId", communityAdapter.data[position].messageId)
              })
            }
          }
        }

        setOnContentClickListener(object : CommunityAdapter.OnCommunityClickListener {
          /** 内容里的图片点击事件 */
          override fun onContentImagesClick(
            item: WorkmateCircleItem,
            imgArr: Array<String>,
            index: Int,
            rv: RecyclerView
          ) {
            // The publish type picks the viewer. "MICRO_VIDEO" passes the video URL,
            // "AUDIO_COURSE" opens the audio preview at the tapped index with the course resources
            // as JSON, and every other type opens the image browser over imgArr.
            when (item.publishType) {
              "MICRO_VIDEO" -> {
                CC.obtainBuilder("biz_svideo")
                    .setActionName("svideo_intent_to_play")
                    .setParamWithNoKey(item.microVideo.microVideoUrl)
                    .setContext(mContext)
                    .build()
                    .call()
              }
              "AUDIO_COURSE" -> {
                mContext.startActivity(Intent(mContext, VoicePreviewActivity::class.java).apply {
                  putExtra("bundle_position", index)
                  putExtra("bundle_audio_list_json", GsonUtils.toJson(item.microCourse.courseResources))
                })
              }
              else -> {
                // The browser starts at the tapped index. A long press on an ImageView asks
                // whether to save the picture.
                MNImageBrowser.with(mContext)
                    .setCurrentPosition(index)
                    .setImageEngine { _, url, imageView, _, _ ->
                      imageView?.loadImage(url = url)
                    }
                    .setImageList(ArrayList(imgArr.toList()))
                    .setOnLongClickListener { activity, view, position, _ ->
                      if (view !is ImageView) return@setOnLongClickListener
                      MaterialDialogUtils(activity!!)
                          .message(R.string.biz_community_save_img_tips)
                          .positiveButton(
                            StringFormatUtils.formatColorCharSequence(
                              R.string.okay, R.color.blue_remind
                            )
                          ) {
                            // 保存图片到相册
                            (view.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                              MediaStore.Images.Media.insertImage(
                                contentResolver, bitmap, "${item.messageId}_$position", null
                              )
                            }
                          }
                          .negativeButton(
                            StringFormatUtils.formatColorCharSequence(
                              R.string.cancel, R.color.gray_3
                            )
                          )
                          .show()
                    }
                    .show()
              }
            }
          }

          /** 话题跳转 */
          override fun onContentTopicClick(topicId: String) {
            CC.obtainBuilder("biz_community_provide")
                .setActionName("community_intent_topic_provide")
                .setParamWithNoKey(topicId)
                .setContext(mContext)
                .build()
                .call()
          }

          // Any non-null commentIsMy counts, whatever its value. It opens a popup whose first
          // action hides the input and whose second deletes the comment. A null value opens the
          // input to reply to that comment.
          override fun onCommentItemClick(commentConfig: CommentConfig) {
            if (commentConfig.commentIsMy != null) {
              commentPopup.showPopupWindow(
                commentConfig.view,
                { updateEditTextBodyVisible(View.GONE, commentConfig) },
                { mPresenter.deleteComment(commentConfig) })
            } else {
              updateEditTextBodyVisible(View.VISIBLE, commentConfig)
            }
          }
        })
      }
    }

    // While the comment input is open, a touch on the list only closes it and is consumed, so the
    // list neither scrolls nor handles the touch. performClick is still reported on ACTION_UP.
    rvCommunity.setOnTouchListener { v, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        v.performClick()
      }
      if (etCommentLayout.visibility == View.VISIBLE) {
        updateEditTextBodyVisible(View.GONE, null)
        return@setOnTouchListener true
      }
      return@setOnTouchListener false
    }

    // 实时更新最新的评论
    etCommentLayout.setAfterTextChangedListener { text ->
      currentCommentConfig?.let {
        // Saves the current text under the open config's cacheId, so the draft survives hiding the
        // input.
        commentList[it.cacheId] = text.toString()
      }
    }

    etCommentLayout.findViewById<TextView>(R.id.tvCommunityCommentSend).setOnClickListener {
      // The text is sent as it is, including empty text. If no config is current, nothing is sent,
      // but the field is still cleared and the input hidden.
      val content = etCommentLayout.findViewById<EditText>(R.id.etCommunityComment).text.toString()
      currentCommentConfig?.let {
        mPresenter.addMessageComment(it, content)
      }
      etCommentLayout.setEditText("")
      updateEditTextBodyVisible(View.GONE, null)
    }
  }

  override fun startLoad() {
    // 初始化同事圈列表数据
    refreshList()
  }

  override fun refreshList() {
    // apply returns the same PageBean, so the request carries pageNo 1. The unread count is
    // reloaded together with the first page.
    mPresenter.getCommunityList(page.apply { pageNo = 1 })
    mPresenter.getUnreadMsg()
  }

  override fun loadMoreList() {
    // pageNo is raised before the request, for example from 1 to 2, and the result handler treats
    // any page other than 1 as an append.
    mPresenter.getCommunityList(page.apply { pageNo += 1 })
  }

  override fun setRightView(mode: Int) {
    // Mode 0 uses the white send icon and any other mode uses the black one. Both use the same
    // publish-menu listener.
    if (mode == 0) {
      setRightViewShowAndListener(R.mipmap.biz_community_ic_send_white, sendBtnClickListener)
    } else {
      setRightViewShowAndListener(R.mipmap.biz_community_ic_send_black, sendBtnClickListener)
    }
  }

  /**
   * 更新输入框和键盘显示
   *
   * @param visibility 显示/隐藏 输入
   * @param commentConfig 评论配置
   */
  private fun updateEditTextBodyVisible(visibility: Int, commentConfig: CommentConfig?) {
    val etCommentLayout = findViewById<CommentEditLayout>(R.id.etCommentLayout)
    val etCommunityComment = etCommentLayout.findViewById<EditText>(R.id.etCommunityComment)
    // Visibility is applied before the null check below, so a call with no view still shows or
    // hides the layout.
    etCommentLayout.visibility = visibility

    if (View.VISIBLE == visibility) {
      // Without an anchor view, the config, hint, draft and scroll are all left as they were.
      val view = commentConfig?.view ?: return
      currentCommentConfig = commentConfig
      // The bottom edge of the anchor on screen. For an anchor at Y 800 with height 200, this
      // gives 1000.
      val editTextBodyHeight = CommonUtil.getCoordinateY(view) + view.height
      // The "public" type shows the normal hint. Any other type shows the reply hint built with
      // the target's nickName.
      etCommunityComment.hint = if (commentConfig.commentType == "public") {
        ResUtils.getString(R.string.biz_community_comment_edit_hint_normal)
      } else {
        ResUtils.getString(R.string.biz_community_comment_edit_hint_reply, commentConfig.nickName)
      }
      // 展示评论内容，评论内容为空，则只唤起键盘
      etCommentLayout.setEditText(commentConfig.let { commentList[it.cacheId] } ?: "")
      CommonUtil.showSoftInput(mContext.applicationContext, etCommunityComment)
      // 防止键盘还没有弹出，导致位置计算出现问题
      view.postDelayed({
        val editTextBodyY = CommonUtil.getCoordinateY(findViewById<CommentEditLayout>(R.id.etCommentLayout))
        findViewById<RecyclerView>(R.id.rvCommunity).smoothScrollBy(0, editTextBodyHeight - editTextBodyY)
      }, 300)
    } else {
      // 隐藏软键盘
      CommonUtil.hideSoftInput(mContext.applicationContext, etCommunityComment)
    }
  }

  override fun getCommunityListResult(bean: CommunityListBean) {
    val refreshCommunity = findViewById<SmartRefreshLayout>(R.id.refreshCommunity)
    // Page 1 replaces the rows and ends the refresh, and resets the no-more-data state so loading
    // more works again. Any other page only ends the load-more.
    if (page.pageNo == 1) {
      communityList.clear()
      refreshCommunity.finishRefresh()
      refreshCommunity.resetNoMoreData()
    } else {
      refreshCommunity.finishLoadMore()
    }

    bean.rows?.let { communityList.addAll(it) }

    communityAdapter.notifyDataSetChanged()

    // No more pages is set when the page holds fewer rows than pageSize, or when rows is null.
    // With pageSize 10, a page of 7 rows ends paging and a page of 10 keeps it open.
    refreshCommunity.setNoMoreData(bean.rows?.size?.let { it < page.pageSize } ?: true)
  }

  override fun getUserTbcCoinCountResult(
    coinAmount: Int, workmateCircleItem: WorkmateCircleItem
  ) {
    // 唤起第三方直播的打赏对话框
    val user = OpenPelvaDorUser().apply {
      name = workmateCircleItem.nickName
      head = workmateCircleItem.faceUrl
      userId = workmateCircleItem.referId
    }
    val rewardDialog = LiveRewardDialogNewLive(
      this,
      ResUtils.getString(R.string.biz_community_reward_college), listOf(user), "", coinAmount
    )
    // Only the amount chosen in the dialog is used. It is sent as imReward together with the
    // post's messageId.
    rewardDialog.setILiveRewardListener { _, _, _, amount, _, _, _ ->
      mPresenter.imReward(RewardInfoBean(workmateCircleItem.messageId, amount))
    }

    rewardDialog.show()
  }

  override fun getUserPointsAvaliableResult(
    pointsAmount: Float, workmateCircleItem: WorkmateCircleItem
  ) {
    // The post item is passed as the dialog's anchors list. When the dialog is submitted,
    // pointReward is called with the chosen points, the post's messageId and the toUserId the
    // dialog gives back.
    val pointsTipsDialogWrapper = PointsTipsDialogWrapper(
      mContext, pointsAmount.toDouble(), ResUtils.getString(R.string.biz_community_reward_college), arrayListOf<AnchorsInfo>(
        workmateCircleItem
      )
    )
    pointsTipsDialogWrapper.show()
    pointsTipsDialogWrapper.submitClickListener = object :
      PointsTipsDialogWrapper.SubmitClickListener {
      override fun onRewardClick(points: Int, toUserId: String, anchorName: String) {
        mPresenter.pointReward(points, workmateCircleItem.messageId, toUserId)
      }
    }
  }

  override fun imRewardResult(
    rewardCount: Int, coinAmount: Int, messageId: String
  ) {
    // The popup is stored in the field before any click can happen. The close click reads the
    // field when it fires, so it dismisses this same popup.
    rewardQuickPopup = QuickPopupBuilder.with(mContext)
        .contentView(R.layout.biz_community_reward_success_layout)
        .config(QuickPopupConfig().withClick(
          R.id.ivCommunityRewardSuccessClose,
          View.OnClickListener { rewardQuickPopup?.dismiss() }
        )).show()

    // persons is replaced by rewardCount, while tipAmount is increased, with null read as 0. For
    // example, 50 plus a 20-coin reward gives 70.
    communityAdapter.getPositionByMessageId(messageId)?.let {
      communityAdapter.data[it].persons = rewardCount
      communityAdapter.data[it].tipAmount =
        (communityAdapter.data[it].tipAmount ?: 0L) + coinAmount
      communityAdapter.notifyItemChanged(it + 1)
    }
  }

  override fun pointRewardResult(rewardCount: Int, pointsAmount: Int, messageId: String) {
    // Unlike imRewardResult, this sets tipAmount directly to pointsAmount and shows no success
    // popup.
    communityAdapter.getPositionByMessageId(messageId)?.let {
      communityAdapter.data[it].persons = rewardCount
      communityAdapter.data[it].tipAmount = pointsAmount.toLong()
      communityAdapter.notifyItemChanged(it + 1)
    }
  }

  private var rewardQuickPopup: QuickPopup? = null

  override fun deleteCommunityResult(messageId: String) {
    // A messageId that is not found changes nothing. Otherwise the row is removed and its adapter
    // position, which is one more than its data index, is notified.
    communityAdapter.getPositionByMessageId(messageId)?.let {
      communityAdapter.data.removeAt(it)
      communityAdapter.notifyItemRemoved(it + 1)
    }
  }

  /**
   * "AGREE" appends an entry that holds only the current user's nickname, creating the list if it
   * is null. "CANCEL_AGREE" removes the first entry whose nickname matches the user's. Any other
   * optType changes nothing.
   */
  override fun addOrCancelLikeResult(messageId: String, optType: String) {
    communityAdapter.getPositionByMessageId(messageId)?.let {
      val item = communityAdapter.data[it]
      if (optType == "AGREE") {
        item.myAgree = true
        communityAdapter.data[it].imColleagueAgreeList =
          (communityAdapter.data[it].imColleagueAgreeList ?: run { arrayListOf() }).also { array ->
            array.add(WorkmateCircleItem().ColleagueComment().apply {
              nickName = GlobalData.getInstance().userInfo?.nickName
            })
          }
        communityAdapter.notifyItemChanged(it + 1)
      } else if (optType == "CANCEL_AGREE") {
        item.myAgree = false
        val imList = communityAdapter.data[it].imColleagueAgreeList
        // Likes are matched by nickname, not by user id. The loop stops after the first match.
        for (k in 0..imList.size - 1) {
          if (GlobalData.getInstance().userInfo?.nickName == imList[k].nickName) {
            communityAdapter.data[it].imColleagueAgreeList.removeAt(k)
            break
          }
        }
        communityAdapter.notifyItemChanged(it + 1)
      }
    }
  }

  override fun addMessageCommentResult(colleagueComment: WorkmateCircleItem.ColleagueComment) {
    // Appends the new comment to the post named by its messageId, creating the list if it is null.
    communityAdapter.getPositionByMessageId(colleagueComment.messageId)?.let {
      communityAdapter.data[it].imColleagueCommentList =
        (communityAdapter.data[it].imColleagueCommentList ?: run { arrayListOf() }).also { array ->
          array.add(colleagueComment)
        }
      communityAdapter.notifyItemChanged(it + 1)
    }
  }

  override fun deleteCommentResult(commentConfig: CommentConfig) {
    communityAdapter.getPositionByMessageId(commentConfig.messageId)?.let {
      val commentList = communityAdapter.data[it].imColleagueCommentList
      // Only the first comment with the matching commentId is removed, and the row is refreshed
      // only when a match is found.
      for (i in commentList.indices) {
        if (commentList[i].commentId == commentConfig.commentId) {
          communityAdapter.data[it].imColleagueCommentList.removeAt(i)
          communityAdapter.notifyItemChanged(it + 1)
          break
        }
      }
    }
  }

  override fun uploadBgImageResult(imageUrl: String) {
    // The URL is stored in global user info so that the history-screen intents and later
    // background loads use the new image.
    GlobalData.getInstance().userInfo?.customClgBgUrl = imageUrl
    findViewById<ImageView>(R.id.ivCommunityBgParallax).loadImage(
      url = GlobalData.getInstance().userInfo?.customClgBgUrl,
      placeholder = R.drawable.biz_community_bg_list_top
    )
  }

  override fun getUserDetailResult(userInfoBean: UserInfoBean) {
    mContext.startActivity(Intent(mContext, CommunityHistoryActivity::class.java).apply {
      putExtra("createBy", userInfoBean.userId)
      putExtra("name", userInfoBean.nickName)
      putExtra("faceUrl", userInfoBean.faceUrl)
      putExtra("bgUrl", userInfoBean.customClgBgUrl)
    })
  }

  override fun getUnreadMsg(colleagueComment: ColleagueComment) {
    // The unread data goes to the header row's view, not to any list item.
    headerView.findViewById<UnreadMessageView>(R.id.umCommunityUnread).notifyData(colleagueComment)
  }

  /**
   * These handlers run on the main thread because useEventBus returns true. They reuse the result
   * callbacks so that likes, deletes and rewards made on other screens update this list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventAgree(event: EventCommunityAgree) {
    addOrCancelLikeResult(event.messageId, event.optType)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventDelete(event: EventCommunityDelete) {
    deleteCommunityResult(event.messageId)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventReward(event: EventCommunityReward) {
    // With the reward flag set, the points path replaces tipAmount. Otherwise the coin path adds
    // to tipAmount and also shows the success popup.
    if (GlobalData.getInstance().getAppBaseInfo().isRewardFlag) {
      pointRewardResult(event.rewardCount, event.coinAmount, event.messageId)
    } else {
      imRewardResult(
        event.rewardCount, event.coinAmount, event.messageId
      )
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventBg(event: EventCommunityBgChanged) {
    findViewById<ImageView>(R.id.ivCommunityBgParallax).loadImage(
      url = event.imageUrl,
      placeholder = R.drawable.biz_community_bg_list_top
    )
  }
}
