/*
 * Binds one VideoInfoBean into a feed item and acts as the view for its own
 * EndlessVideoItemPresenter. createItem stores the bean, fills the texts, counters and icons,
 * turns #topic# runs in the description into clickable spans, and wires the buttons. Taps either
 * call the presenter or open other screens through CC component calls. Presenter callbacks then
 * update the comment popup, which is built lazily and reads videoInfo. Likes, collects, shares and
 * comment totals are applied to the bean at once and set isChangedData, so destroyPlay can post
 * the new numbers as an EventEndlessData. createItem must run before any other method, because
 * videoInfo is lateinit.
 */
package com.galmetra.biz.endless.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.galmetra.biz.endless.R
import com.galmetra.biz.endless.mvp.contract.EndlessVideoItemContract
import com.galmetra.biz.endless.mvp.model.bean.CommentInfoBean
import com.galmetra.biz.endless.mvp.model.bean.VideoInfoBean
import com.galmetra.biz.endless.mvp.presenter.EndlessVideoItemPresenter
import com.galmetra.biz.endless.ui.popup.EndlessCommentPopup
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.setCompoundDrawableTop
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.EventEndlessData
import com.galmetra.lib.base.bean.PageBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.FastClickUtil
import com.galmetra.lib.base.utils.LoadingUtils
import com.galmetra.lib.base.utils.MaterialDialogUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import java.io.Serializable
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * One instance serves one item view. The presenter keeps a reference to this holder as its view,
 * and results come back through the contract overrides further down.
 */
class EndlessVideoItemViewHolder(view: View) : BaseViewHolder(view), EndlessVideoItemContract.View {
    /**
     * Several handlers cast this context to Activity or BaseActivity, so the item must be inflated
     * with an activity context, or those casts throw ClassCastException.
     */
    private val mContext: Context by lazy {
        view.context
    }
    /**
     * The bean is changed in place when counts or flags change, so any other holder of the same
     * object sees the new values.
     */
    private lateinit var videoInfo: VideoInfoBean
    /**
     * Shared by the comment button, refresh, load-more and getCommentListResult. pageNo == 1 means
     * the result replaces the list; any other page is appended.
     */
    private val commentPageBean: PageBean by lazy {
        PageBean()
    }
    /**
     * Turns true on any local change to counts or flags and is not reset in this class. Once true,
     * every later destroyPlay posts an event.
     */
    private var isChangedData: Boolean = false

    /**
     * Created and attached on first use, which is the first comment, like, collect, share or
     * course tap.
     */
    private val mPresenter: EndlessVideoItemPresenter by lazy {
        EndlessVideoItemPresenter().apply {
            attachView(this@EndlessVideoItemViewHolder)
        }
    }

    //匹配话题
    private val pattern: Pattern by lazy {
        // Matches '#', then text without '#' that ends in at least one non-space character, then
        // optional spaces and a closing '#'. For example "#a b#" and "#tag  #" match, while "##"
        // and "# #" do not.
        Pattern.compile("#[^#]*[^#\\s]+[\\s]*#")
    }

    /**
     * Clickable span for one topic. It holds the topic text with every '#' removed, and that text
     * must equal a topic title exactly. For "#tag  #" the lookup key is "tag  ", trailing spaces
     * included.
     */
    inner class TopicClickableSpan(
        private val topicStr: String
    ) : ClickableSpan() {
        /**
         * The link colour is read once, when the span is created.
         */
        private val linkColor: Int = ResUtils.getColor(R.color.white)

        override fun onClick(widget: View) {
            // Scans every topic without stopping early, so if two topics share a title the last
            // one's id wins. A null topic list or no match makes the click do nothing.
            var topicId: String? = null
            videoInfo.topics?.forEach {
                if (topicStr == it.title) {
                    topicId = it.topicId
                }
            }
            topicId?.apply { clickTopicDetail(this) }
        }

        /**
         * Keeps the base link styling but forces the colour and removes the underline, so topics
         * look like bold white text.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkColor
            ds.isUnderlineText = false
        }

        /**
         * Passes the topic id as a keyless parameter to the community component, which opens the
         * topic detail.
         */
        private fun clickTopicDetail(topicId: String) {
            CC.obtainBuilder("biz_community_provide")
                    .setActionName("community_intent_topic_provide")
                    .setParamWithNoKey(topicId)
                    .setContext(mContext)
                    .build()
                    .call()
        }
    }

    /**
     * Built on first access, normally the first comment tap. contentId is set here and reset on
     * every comment tap, so the popup always points at the bound video.
     */
    private val commentPopup: EndlessCommentPopup by lazy {
        EndlessCommentPopup(mContext).apply {
            contentId = videoInfo.videoId
            setOnCommentEventListener(object : EndlessCommentPopup.OnCommentEventListener {
                override fun saveComment(
                    contentId: String,
                    comment: String,
                    commentType: String,
                    commentId: String?,
                    replyUserId: String?,
                    replyCommentId: String?
                ) {
                    // Only forwards the request. The saved comment comes back through
                    // saveCommentResult.
                    mPresenter.saveComment(
                        contentId,
                        comment,
                        commentType,
                        commentId,
                        replyUserId,
                        replyCommentId
                    )
                }

                override fun deleteComment(commentId: String, commentType: String) {
                    // Asks for confirmation first. Only the positive button sends the delete, and
                    // deleteCommentResult then removes the item.
                    MaterialDialogUtils(mContext).message(R.string.biz_endless_comment_delete_confirm)
                        .positiveButton(
                            StringFormatUtils.formatColorCharSequence(
                                ResUtils.getString(R.string.okay),
                                ResUtils.getColor(R.color.red_remind)
                            )
                        ) { mPresenter.deleteComment(commentId, commentType) }
                        .negativeButton(
                            StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9)
                        )
                        .show()
                }

                override fun viewAllReply(bean: CommentInfoBean.CommentListBean?) {
                    // Needs the context to be an Activity for startActivityForResult.
                    // updateCommentItem is the entry point for pushing a changed comment back into
                    // the popup.
                    val intent = Intent(mContext, EndlessCommentReplyActivity::class.java)
                    // A null bean is passed as a null extra. REQUEST_CODE_VIEW_ALL_REPLY identifies
                    // the reply screen's result.
                    intent.putExtra("CommentListBean", bean as Serializable?)
                    (mContext as Activity).startActivityForResult(intent, EndlessVideoActivity.REQUEST_CODE_VIEW_ALL_REPLY)
                }
            })
            setRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh goes back to page 1, so getCommentListResult replaces the whole
                    // list.
                    commentPageBean.pageNo = 1
                    mPresenter.getCommentList(commentPageBean, videoInfo.videoId)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is raised before the request, so the result is treated as a
                    // later page and appended.
                    commentPageBean.pageNo++
                    mPresenter.getCommentList(commentPageBean, videoInfo.videoId)
                }
            })
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Copies the popup's current total into the bean and the counter whenever the
                    // popup closes, and marks the data as changed even when the total is
                    // unchanged.
                    videoInfo.commentCount = commentTotal.toLong()
                    itemView.findViewById<TextView>(R.id.tvEndlessVideoComment).text =
                        StringFormatUtils.formatThousand(videoInfo.commentCount)
                    isChangedData = true
                }
            })
        }
    }

    /**
     * The bean is assigned before the check, so an empty or null videoId still replaces videoInfo
     * and then throws, and no views or listeners are set. Each call sets up all texts and
     * listeners again.
     */
    fun createItem(videoInfo: VideoInfoBean) {
        this.videoInfo = videoInfo
        if (StringUtils.isEmpty(videoInfo.videoId)) {
            throw RuntimeException("VideoInfoBean must not null!")
        }
        initView()
        initListener()
    }

    private fun initView() {
        itemView.apply {
            //推荐标签
            findViewById<TextView>(R.id.tvEndlessVideoTagRecommend).visibility =
                videoInfo.recommendVideo.takeIf {
                    it == 1
                }?.let {
                    View.VISIBLE
                } ?: View.GONE
            //标题
            findViewById<TextView>(R.id.ivEndlessVideoTitle).text = videoInfo.videoName
            //描述
            var description = videoInfo.description
            // Trace for "hi #a b# and #c#": the first match emits "hi " and a bold clickable "#a
            // b#", leaving " and #c#". The second match emits " and " and "#c#", and the empty
            // rest is appended last.
            findViewById<TextView>(R.id.tvEndlessVideoDesc).text = SpanUtils().let { builder ->
                val matcher = pattern.matcher(description)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    // The text before the topic is appended as plain, unstyled text.
                    val leftStr = description.substring(0, start)
                    val topic = description.substring(start, end)
                    //非话题
                    builder.append(leftStr)
                    //话题
                    builder.append(topic).setBold().setClickSpan(
                        TopicClickableSpan(topic.replace("#", ""))
                    )
                    // Cuts off the processed prefix and resets the matcher on the rest, so start
                    // and end always index the shortened string.
                    description = description.substring(end)
                    matcher.reset(description)
                }
                // Appends the text after the last topic, or the whole description when nothing
                // matched.
                builder.append(description)
            }.create()
            // Without LinkMovementMethod the TextView would not dispatch taps to the
            // ClickableSpans.
            findViewById<TextView>(R.id.tvEndlessVideoDesc).movementMethod =
                LinkMovementMethod.getInstance()
            //关于
            ImageLoaderUtils.loadImageCircle(
                findViewById<ImageView>(R.id.ivEndlessVideoAbout),
                videoInfo.faceUrl,
                if ("MICRO_VIDEO" == videoInfo.resourceType) {
                    R.drawable.ic_avatar_default
                } else {
                    R.mipmap.biz_endless_ic_course_details
                }
            )
            //评论、收藏、点赞、分享
            findViewById<TextView>(R.id.tvEndlessVideoComment).text =
                StringFormatUtils.formatThousand(videoInfo.commentCount)
            findViewById<TextView>(R.id.tvEndlessVideoCollection).text =
                StringFormatUtils.formatThousand(videoInfo.collectCount)
            findViewById<TextView>(R.id.tvEndlessVideoPraise).text = StringFormatUtils.formatThousand(
                videoInfo.likeCount
            )
            findViewById<TextView>(R.id.tvEndlessVideoShare).text = StringFormatUtils.formatThousand(
                videoInfo.shareCount
            )
            // The icon depends on state and orientation, giving four images. The same pairs are
            // repeated in changeCollectionState and changePraiseState, so all of them must change
            // together.
            findViewById<TextView>(R.id.tvEndlessVideoCollection).setCompoundDrawableTop(
                ResUtils.getDrawable(
                    if (videoInfo.isCollection) {
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_collection_clicked
                        } else {
                            R.mipmap.biz_endless_ic_collection_clicked_land
                        }
                    } else {
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_collection
                        } else {
                            R.mipmap.biz_endless_ic_collection_land
                        }
                    }
                )
            )
            findViewById<TextView>(R.id.tvEndlessVideoPraise).setCompoundDrawableTop(
                ResUtils.getDrawable(
                    if (videoInfo.isAgree) {
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_praise_clicked
                        } else {
                            R.mipmap.biz_endless_ic_praise_clicked_land
                        }
                    } else {
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_praise
                        } else {
                            R.mipmap.biz_endless_ic_praise_land
                        }
                    }
                )
            )
        }
    }

    private fun initListener() {
        itemView.apply {
            //评论
            val commentClickListener = View.OnClickListener {
                // Debounced tap. The popup is not shown here; it opens only when the first-page
                // result reaches getCommentListResult.
                if (!FastClickUtil.isFastClick()) {
                    // Points the popup at the bound video and requests the first page.
                    commentPopup.contentId = videoInfo.videoId
                    commentPageBean.pageNo = 1
                    mPresenter.getCommentList(commentPageBean, videoInfo.videoId)
                }
            }
            // The bottom comment bar and the comment counter share one listener.
            findViewById<TextView>(R.id.tvEndlessVideoCommentBottom).setOnClickListener(
                commentClickListener
            )
            findViewById<TextView>(R.id.tvEndlessVideoComment).setOnClickListener(
                commentClickListener
            )
            //赞
            findViewById<TextView>(R.id.tvEndlessVideoPraise).setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    changePraiseState()
                }
            }
            //收藏
            findViewById<TextView>(R.id.tvEndlessVideoCollection).setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    changeCollectionState()
                }
            }
            //分享
            findViewById<TextView>(R.id.tvEndlessVideoShare).setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    showSharePop()
                }
            }
            //作者
            findViewById<ImageView>(R.id.ivEndlessVideoAbout).setOnClickListener {
                // This tap is not debounced, unlike the other action buttons.
                performClickAbout()
            }
            //录制
            findViewById<ImageView>(R.id.ivEndlessVideoRecord).setOnClickListener {
                // Index 0 starts the recorder; any other index, so the second item, starts the
                // local import.
                val list = listOf("录制", "本地上传")
                MaterialDialogUtils(mContext).listItemsShow(list, object : MaterialDialogUtils.ItemListener4Java() {
                    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
                        CC.obtainBuilder("biz_svideo")
                                .setActionName(if (index == 0) "svideo_intent_to_recorder" else "svideo_intent_to_import")
                                .setContext(mContext)
                                .build().call()
                    }
                }.createItemListener())
            }
            //切换屏幕方向
            findViewById<ImageView>(R.id.ivEndlessOrientationChange).setOnClickListener {
                // Switches between portrait and landscape only. Any requested orientation other
                // than portrait, such as unspecified, becomes landscape.
                with(mContext as BaseActivity) {
                    requestedOrientation =
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                }
            }
        }
    }

    fun getContainerView(): ViewGroup {
        // findViewById returns a platform type, so a missing view fails with an exception here
        // rather than returning null.
        return itemView.findViewById<ConstraintLayout>(R.id.flEndlessVideoInfoLayout)
    }

    fun performClickAbout() {
        // Dispatches on resourceType. Any value not listed here makes the tap do nothing.
        when (videoInfo.resourceType) {
            /*课程*/
            "COURSE" -> {
                // Only starts the auth check. Navigation happens later, in
                // checkCourseHasAuthResult.
                mPresenter.checkCourseHasAuth(videoInfo.resourceId, mContext as Activity)
            }
            /*知识点推荐*/
            "KNOWLEDGE" -> {
                CC.obtainBuilder("biz_endless_provide")
                        .setActionName("endless_intent_knowledge_provide")
                        .setContext(mContext)
                        .setParams(
                                mutableMapOf(
                                        "endless_knowledge_resourceId" to videoInfo.resourceId,
                                        "endless_knowledge_resourceName" to videoInfo.resourceName
                                )
                        ).build().call()
            }
            /*链接推荐*/
            "LINK" -> {
                CC.obtainBuilder("biz_endless_provide")
                        .setActionName("endless_intent_link_provide")
                        .setContext(mContext)
                        .setParams(
                                mutableMapOf(
                                        "endless_link_linkUrl" to videoInfo.linkUrl,
                                        "endless_link_resourceName" to videoInfo.resourceName
                                )
                        ).build().call()
            }
            "ENROLL" -> {
                // Builds the enroll page URL from resourceId and opens it in the web screen with a
                // fixed title.
                val url = WebUrlUtils.getEnrollURL(videoInfo.resourceId)
                mContext.intent2TbcWeb(
                    "报名中心",
                    url
                )
            }
            /*微视频*/
            "MICRO_VIDEO" -> {
                // Does nothing if the user screen is already in the activity stack or the bean has
                // no userId, so user pages are never stacked on top of each other.
                if (!ActivityUtils.isActivityExistsInStack(EndlessUserActivity::class.java)) {
                    if (!StringUtils.isEmpty(videoInfo.userId)) {
                        mContext.startActivity(
                            Intent(mContext, EndlessUserActivity::class.java).apply {
                                putExtra("userId", videoInfo.userId)
                                putExtra("userName", videoInfo.videoName)
                                putExtra("userAvatar", videoInfo.faceUrl)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun getCommentListResult(commentInfoBean: CommentInfoBean) {
        // The first result opens the popup; later results, from refresh or load-more, only stop
        // the popup's loading indicators.
        if (commentPopup.isShowing) {
            commentPopup.finishRefreshAndLoadMore()
        } else {
            commentPopup.showPopupWindow()
        }
        commentPopup.setCommentCount(commentInfoBean.commentTotal)
        // The page number chosen by the caller decides whether to replace the list or append to
        // it.
        if (commentPageBean.pageNo == 1) {
            commentPopup.setCommentList(commentInfoBean.commentList)
        } else {
            commentPopup.addCommentList(commentInfoBean.commentList)
        }
        // Reads the total back from the popup, as set just above, so the item's counter matches
        // the popup's count.
        videoInfo.commentCount = commentPopup.commentTotal.toLong()
        itemView.findViewById<TextView>(R.id.tvEndlessVideoComment).text =
            StringFormatUtils.formatThousand(videoInfo.commentCount)
    }

    override fun saveCommentResult(commentType: String, commentId: String?, jsonStr: String) {
        // Results that arrive after the popup has closed are dropped.
        if (commentPopup.isShowing) {
            if ("COMMENT" == commentType) {
                commentPopup.addCommentItem(GsonUtils.fromJson(jsonStr, CommentInfoBean.CommentListBean::class.java))
            } else {
                // A reply needs the id of its parent comment; with a null commentId the reply is
                // not added.
                commentId?.apply {
                    commentPopup.addCommentReplyItem(
                        this,
                        GsonUtils.fromJson(
                            jsonStr,
                            CommentInfoBean.CommentListBean.AllReplyListBean.ReplyListBean::class.java
                        )
                    )
                }
            }
        }
    }

    override fun deleteCommentResult(commentId: String) {
        // Deletes that arrive after the popup has closed are dropped; the count is resynced when
        // the popup next dismisses.
        if (commentPopup.isShowing) {
            commentPopup.deleteCommentItem(commentId)
        }
    }

    override fun checkCourseHasAuthResult(
            hasAuth: Boolean?,
            protocol: String?,
            courseStandard: String?,
            errorCode: String?,
            authCause: String?
    ) {
        // A null hasAuth means the check itself failed. Error code "2010" shows a dialog with
        // authCause in bold, and any other code shows authCause as a toast.
        if (null == hasAuth) {
            if ("2010" == errorCode) {
                mContext.run {
                    MaterialDialog(this).title(null, "系统提示")
                            .message(
                                    null, SpanUtils().append("抱歉，您无法学习该课程。\n").setBold()
                                    .append(authCause ?: "").create()
                            )
                            .positiveButton(
                                    null, StringFormatUtils.formatColorCharSequence(R.string.picture_know, R.color.red_remind)
                            )
                            .show()
                }
            } else {
                ToastUtils.showShort(authCause)
            }
        } else {
            // true opens the course with the returned protocol and courseStandard; false only
            // shows a no-permission toast.
            if (true == hasAuth) {
                CC.obtainBuilder("biz_endless_provide")
                        .setActionName("endless_intent_course_provide")
                        .setContext(mContext)
                        .setParams(
                                mutableMapOf(
                                        "endless_course_resourceId" to videoInfo.resourceId,
                                        "endless_course_protocol" to protocol,
                                        "checkCourseHasAuth_courseStandard" to courseStandard
                                )
                        ).build().call()
            } else {
                ToastUtils.showShort(R.string.biz_endless_course_have_no_permission)
            }
        }
    }

    /**
     * Toggles the like optimistically, updating the flag, count, icon and text before the
     * presenter answers. With onlyAgree true it can only like: if isAgree is already true, the
     * condition is false and nothing happens.
     */
    fun changePraiseState(onlyAgree: Boolean = false) {
        if (!onlyAgree || !videoInfo.isAgree) {
            if (videoInfo.isAgree) {
                // Unlike path: cancels on the server, then decrements the count, for example 10
                // becomes 9.
                mPresenter.cancelCollectionOrAgree(TYPE_AGREE, videoInfo.videoId)
                videoInfo.isAgree = false
                videoInfo.likeCount--
                itemView.findViewById<TextView>(R.id.tvEndlessVideoPraise).setCompoundDrawableTop(
                    ResUtils.getDrawable(
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_praise
                        } else {
                            R.mipmap.biz_endless_ic_praise_land
                        }
                    )
                )
            } else {
                // Like path: records the like, then increments the count, for example 9 becomes
                // 10.
                mPresenter.countAgreeCollectionShare(TYPE_AGREE, videoInfo.videoId)
                videoInfo.isAgree = true
                videoInfo.likeCount++
                itemView.findViewById<TextView>(R.id.tvEndlessVideoPraise).setCompoundDrawableTop(
                    ResUtils.getDrawable(
                        if (ScreenUtils.isPortrait()) {
                            R.mipmap.biz_endless_ic_praise_clicked
                        } else {
                            R.mipmap.biz_endless_ic_praise_clicked_land
                        }
                    )
                )
            }
            itemView.findViewById<TextView>(R.id.tvEndlessVideoPraise).text =
                StringFormatUtils.formatThousand(videoInfo.likeCount)
            isChangedData = true
        }
    }

    /**
     * The same optimistic toggle as changePraiseState, for collection, but without a like-only
     * mode.
     */
    private fun changeCollectionState() {
        if (videoInfo.isCollection) {
            mPresenter.cancelCollectionOrAgree(TYPE_COLLECTION, videoInfo.videoId)
            videoInfo.isCollection = false
            videoInfo.collectCount--
            itemView.findViewById<TextView>(R.id.tvEndlessVideoCollection).setCompoundDrawableTop(
                ResUtils.getDrawable(
                    if (ScreenUtils.isPortrait()) {
                        R.mipmap.biz_endless_ic_collection
                    } else {
                        R.mipmap.biz_endless_ic_collection_land
                    }
                )
            )
        } else {
            mPresenter.countAgreeCollectionShare(TYPE_COLLECTION, videoInfo.videoId)
            videoInfo.isCollection = true
            videoInfo.collectCount++
            itemView.findViewById<TextView>(R.id.tvEndlessVideoCollection).setCompoundDrawableTop(
                ResUtils.getDrawable(
                    if (ScreenUtils.isPortrait()) {
                        R.mipmap.biz_endless_ic_collection_clicked
                    } else {
                        R.mipmap.biz_endless_ic_collection_clicked_land
                    }
                )
            )
        }
        itemView.findViewById<TextView>(R.id.tvEndlessVideoCollection).text =
            StringFormatUtils.formatThousand(videoInfo.collectCount)
        isChangedData = true
    }

    private fun showSharePop() {
        // Courses are shared as "SVM_VIDEO_COURSE"; every other resource type is shared as
        // "MICRO_VIDEO".
        val videoType = if ("COURSE" == videoInfo.resourceType) {
            "SVM_VIDEO_COURSE"
        } else {
            "MICRO_VIDEO"
        }
        CC.obtainBuilder("biz_endless_provide")
                .setActionName("endless_share_provide")
                .setContext(mContext)
                .setParams(
                        mutableMapOf(
                                "endless_share_videoId" to videoInfo.videoId,
                                "endless_share_videoName" to videoInfo.videoName,
                                "endless_share_videoUrl" to videoInfo.videoUrl,
                                "endless_share_videoType" to videoType,
                                "endless_share_description" to videoInfo.description,
                                "endless_share_isCollection" to videoInfo.isCollection,
                                "endless_share_isAgree" to videoInfo.isAgree
                        )
                ).build().callAsyncCallbackOnMainThread { cc, result ->
                    if (result.isSuccess) {
                        val isAgree = result.getDataItem<Boolean>("AGREE")
                        val isCollection = result.getDataItem<Boolean>("COLLECTION")
                        // Reconciles with the share screen's final flags by toggling, which also
                        // sends the matching request. For example, a local isAgree of false and a
                        // returned AGREE of true sends a like.
                        if (videoInfo.isAgree != isAgree) {
                            changePraiseState()
                        }
                        if (videoInfo.isCollection != isCollection) {
                            changeCollectionState()
                        }
                    }
                }
    }

    /**
     * Counts a share and updates the counter at once; it is not called from showSharePop.
     */
    fun countShare() {
        mPresenter.countAgreeCollectionShare(TYPE_SHARE, videoInfo.videoId)
        videoInfo.shareCount++
        itemView.findViewById<TextView>(R.id.tvEndlessVideoShare).text =
            StringFormatUtils.formatThousand(videoInfo.shareCount)
        isChangedData = true
    }

    fun updateCommentItem(bean: CommentInfoBean.CommentListBean) {
        // If the popup was never built, this first builds it, which requires videoInfo to be set.
        commentPopup.updateCommentItem(bean)
    }

    fun destroyPlay() {
        // Posts a snapshot only after a local change. The flag stays set, so calling this again
        // posts again.
        if (isChangedData) {
            EventBus.getDefault().post(
                EventEndlessData(
                    videoInfo.videoId,
                    videoInfo.commentCount,
                    videoInfo.collectCount,
                    videoInfo.likeCount,
                    videoInfo.shareCount,
                    videoInfo.isCollection,
                    videoInfo.isAgree
                )
            )
        }
    }

    companion object {
        /**
         * Type codes sent to the presenter to say whether a request is about a like, a collection
         * or a share.
         */
        private const val TYPE_AGREE = 1
        private const val TYPE_COLLECTION = 2
        private const val TYPE_SHARE = 3
        private const val DELAY_MILLIS_200 = 200L
    }

    override fun showLoading() {
        // Loading indicator used while presenter requests run.
        LoadingUtils.showLoading(mContext)
    }

    override fun dismissLoading() {
        LoadingUtils.dismissLoading()
    }

    override fun showMessage(msg: String) {
    }

    override fun showToast(msg: String) {
        // Presenter messages are shown as short toasts.
        ToastUtils.showShort(msg)
    }
}
