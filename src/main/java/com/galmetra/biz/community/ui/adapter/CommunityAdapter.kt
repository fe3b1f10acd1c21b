/*
 * Binds each WorkmateCircleItem into one feed row: avatar and name, topic-linked expandable text,
 * time, delete and reward controls, then either a share card or an image grid, a reward summary,
 * the names of likers and a nested comment list. Taps on the fixed views registered in init reach
 * callers through the base adapter's child-click mechanism. Topic, image and comment taps go
 * instead to the single OnCommunityClickListener stored by setOnContentClickListener; until it is
 * set they are dropped. The private ImagesAdapter and CommentAdapter are built anew on every bind,
 * and each section sets visibility in all its branches so a recycled row does not keep the
 * previous item's state.
 */
package com.galmetra.biz.community.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meltaria.expandabletextviewlib.weiget.ExpandableTextView
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.CommentConfig
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.utils.TopicUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider

/**
 * Single-layout adapter over the caller's mutable list; positions returned by
 * getPositionByMessageId index into this same list.
 */
class CommunityAdapter(data: MutableList<WorkmateCircleItem>) :
    BaseQuickAdapter<WorkmateCircleItem, BaseViewHolder>(
        R.layout.biz_community_list_item_layout, data
    ) {

    /**
     * Callbacks for taps that happen inside content, nested image grids or nested comment lists,
     * which the child-click ids registered in init cannot report.
     */
    interface OnCommunityClickListener {
        fun onContentTopicClick(topicId: String);

        fun onContentImagesClick(
            item: WorkmateCircleItem,
            imgArr: Array<String>,
            index: Int,
            rv: RecyclerView
        );

        fun onCommentItemClick(commentConfig: CommentConfig)
    }

    /**
     * Null until setOnContentClickListener is called; every use goes through a safe call, so taps
     * before that do nothing.
     */
    private var listener: OnCommunityClickListener? = null

    /**
     * Read once, on first bind, for the life of this adapter instance; a later change of logged-in
     * user is not seen by an existing adapter.
     */
    private val currentUserId: String? by lazy {
        GlobalData.getInstance().userInfo?.userId
    }

    /**
     * False when there is no user info, since a null login name never equals the admin constant;
     * cached once like currentUserId.
     */
    private val currentUserIsAdmin: Boolean by lazy {
        GlobalData.getInstance().userInfo?.loginName == USER_LOGIN_NAME_ADMIN
    }

    /**
     * Registers these views with the base adapter so their taps are delivered through its
     * child-click listener rather than handled here.
     */
    init {
        addChildClickViewIds(
            R.id.ivCommunityListItemUserAvatar,
            R.id.tvCommunityListItemUserName,
            R.id.llCommunityListItemContentShare,
            R.id.tvCommunityListItemDelete,
            R.id.ivCommunityListItemMicroAudio,
            R.id.ivCommunityListItemReward,
            R.id.ivCommunityListItemLike,
            R.id.ivCommunityListItemComment,
            R.id.tvCommunityListItemRewardDesc
        )
    }


    /**
     * Rebuilds the whole row from the item every time, so nothing from a previous bind of this
     * recycled view should be relied on.
     */
    override fun convert(holder: BaseViewHolder, item: WorkmateCircleItem) {
        val itemView = holder.itemView
        ImageLoaderUtils.loadImageCircle(
            itemView.findViewById(R.id.ivCommunityListItemUserAvatar),
            item.faceUrl, R.drawable.ic_avatar_default
        )
        itemView.findViewById<TextView>(R.id.tvCommunityListItemUserName).text = item.nickName
        //消息内容
        if (StringUtils.isEmpty(item.content)) {
            itemView.findViewById<ExpandableTextView>(R.id.etvCommunityListItemContentText)
                .visibility = View.GONE
        } else {
            itemView.findViewById<ExpandableTextView>(R.id.etvCommunityListItemContentText)
                .visibility = View.VISIBLE
            // The lambda runs when a topic span is tapped and receives the tapped topic text as
            // its argument.
            itemView.findViewById<ExpandableTextView>(R.id.etvCommunityListItemContentText)
                .setContentText(
                    TopicUtils.formatTopicTextWithListener(
                        item.content,
                        ResUtils.getColor(R.color.blue_link_dark),
                        ResUtils.getColor(R.color.gray_3)
                    ) {
                        val topicName = it
                        var topicId: String? = null
                        // Resolves the tapped title to an id: with titles ["X","Y"] and a tap on
                        // "Y", Y's topicId is sent. The first title match wins. The single
                        // item.topicId is used only when colleagueTopics is empty. If the list is
                        // non-empty but no title matches, no callback fires.
                        if (ObjectUtils.isNotEmpty(item.colleagueTopics)) {
                            for (colleagueTopic in item.colleagueTopics) {
                                if (topicName.toString() == colleagueTopic.title) {
                                    topicId = colleagueTopic.topicId
                                    break
                                }
                            }
                        } else if (item.hasTopic()) {
                            topicId = item.topicId
                        }
                        topicId?.let { listener?.onContentTopicClick(it) }
                    }
                )
            // Restores the per-item collapse flag so a row scrolled away and back keeps the state
            // the user left it in.
            itemView.findViewById<ExpandableTextView>(R.id.etvCommunityListItemContentText)
                .isCollapsed = item.isContentCollapsedLocal
            itemView.findViewById<ExpandableTextView>(R.id.etvCommunityListItemContentText)
                .setOnExpandStateChangeListener(object :
                    ExpandableTextView.OnExpandStateChangeListener {
                    override fun onExpandStateChanged(isExpanded: Boolean) {
                        // Stores the inverse of expanded, so the item field always records
                        // collapsed and is read back by the assignment above on the next bind.
                        item.isContentCollapsedLocal = !isExpanded
                    }
                })
        }
        //时间
        itemView.findViewById<TextView>(R.id.tvCommunityListItemTime).text =
            StringFormatUtils.formatRecentTimeString(item.createTime)
        // Hidden by default; only the share branch below turns the type tag back on.
        itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).visibility =
            View.GONE

        // The author of a post always sees delete and never the reward icon, whatever the admin or
        // reward settings.
        if (item.createBy == currentUserId) {
            itemView.findViewById<TextView>(R.id.tvCommunityListItemDelete).visibility =
                View.VISIBLE
            itemView.findViewById<ImageView>(R.id.ivCommunityListItemReward).visibility =
                View.GONE
        } else {
            // For other people's posts, delete is offered only to the admin login name.
            if (currentUserIsAdmin) {
                itemView.findViewById<TextView>(R.id.tvCommunityListItemDelete).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvCommunityListItemDelete).visibility =
                    View.GONE
            }
            // The reward icon shows if either the TBC_COIN function is released or the app-level
            // reward flag is on.
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN) || GlobalData.getInstance().getAppBaseInfo().isRewardFlag) {
                itemView.findViewById<ImageView>(R.id.ivCommunityListItemReward).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.ivCommunityListItemReward).visibility =
                    View.GONE
            }
        }

        // Shown only for the AUDIO_COURSE publish type; all other types hide it.
        itemView.findViewById<ImageView>(R.id.ivCommunityListItemMicroAudio).visibility =
            if (item.publishType == PUBLISH_TYPE_AUDIO_COURSE) View.VISIBLE else View.GONE

        //分享
        if (ObjectUtils.isNotEmpty(item.imColleagueShare)) {
            itemView.findViewById<LinearLayout>(R.id.llCommunityListItemContentShare).visibility =
                View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemContentImages).visibility =
                View.GONE
            itemView.findViewById<TextView>(R.id.tvCommunityListItemContentShareTitle).text =
                item.imColleagueShare.shareTitle
            // Description is hidden first; only the live case can show it again.
            itemView.findViewById<TextView>(R.id.tvCommunityListItemContentShareDesc).visibility =
                View.GONE
            itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).visibility =
                View.VISIBLE
            // Picks a logo and a type-tag text from resourceType; the title text set above stays
            // unless the data case replaces it.
            when (item.imColleagueShare.resourceType) {
                SHARE_TYPE_COURSE -> {
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_course_logo)
                    itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).setText(
                        R.string.biz_community_share_course
                    )
                }

                SHARE_TYPE_LIVE -> {
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_live_logo)
                    // The static logo set just before is also the placeholder, so the row shows it
                    // at once instead of a previous row's image while the remote image loads.
                    ImageLoaderUtils.loadImage(
                        itemView.findViewById(R.id.ivCommunityListItemContentShareLogo),
                        0,
                        item.imColleagueShare.imageUrl,
                        R.mipmap.biz_community_ic_live_logo,
                        false,
                        null,
                        null
                    )
                    if (item.imColleagueShare.shareDescription.isNullOrEmpty().not()) {
                        itemView.findViewById<TextView>(R.id.tvCommunityListItemContentShareDesc).visibility =
                            View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tvCommunityListItemContentShareDesc).text =
                            item.imColleagueShare.shareDescription
                    }
                    itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag)
                        .setText(R.string.biz_community_share_live)
                }

                // Two distinct resource types share one logo and one tag text.
                SHARE_TYPE_ENDLESS_COURSE, SHARE_TYPE_ENDLESS_SVIDEO -> {
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_endless_logo)
                    itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag)
                        .setText(R.string.biz_community_share_endless)
                }

                SHARE_TYPE_QA -> {
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_qa_logo)
                    itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag)
                        .setText(R.string.biz_community_share_qa)
                }

                SHARE_TYPE_DATA -> {
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_data_logo)
                    // An empty or null share title falls back to a fixed default string for data
                    // shares only.
                    if (item.imColleagueShare.shareTitle.isNullOrEmpty()) {
                        itemView.findViewById<TextView>(R.id.tvCommunityListItemContentShareTitle)
                            .setText(R.string.biz_community_share_title_data_default)
                    }
                    itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag)
                        .setText(R.string.biz_community_share_data)
                }

                else -> {
                    // Any unrecognised resource type, including race and study bill, gets the
                    // generic logo plus the remote image.
                    itemView.findViewById<ImageView>(R.id.ivCommunityListItemContentShareLogo)
                        .setImageResource(R.mipmap.biz_community_ic_url_logo)
                    ImageLoaderUtils.loadImage(
                        itemView.findViewById(R.id.ivCommunityListItemContentShareLogo),
                        0,
                        item.imColleagueShare.imageUrl,
                        R.mipmap.biz_community_ic_url_logo,
                        false,
                        null,
                        null
                    )
                    // Only race and study bill keep the tag, with fixed text; every other
                    // unrecognised type hides the tag that was shown above.
                    when (item.imColleagueShare.resourceType) {
                        SHARE_TYPE_RACE -> {
                            itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).text =
                                SHARE_DESC_RACE
                        }

                        SHARE_TYPE_STUDY_BILL -> {
                            itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).text =
                                SHARE_DESC_STUDY_BILL
                        }

                        else -> {
                            itemView.findViewById<TextView>(R.id.tvCommunityListItemTypeTag).visibility =
                                View.GONE
                        }
                    }
                }
            }
        } else if (ObjectUtils.isNotEmpty(item.pictures)) {
            // Pictures without a share: the share card is hidden and the image grid is shown.
            itemView.findViewById<LinearLayout>(R.id.llCommunityListItemContentShare).visibility =
                View.GONE
            itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemContentImages).visibility =
                View.VISIBLE
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemContentImages)

            // Column count comes from the picture count: 1 gives 1 column, 2 or 4 give a 2x2-style
            // grid, and any other count gives 3 columns, so 5 pictures fill 3 then 2.
            val linearLayoutManager = when (item.pictures.size) {
                1 -> {
                    GridLayoutManager(
                        recyclerView.context, 1
                    )
                }

                2, 4 -> {
                    GridLayoutManager(recyclerView.context, 2)
                }

                else -> {
                    GridLayoutManager(recyclerView.context, 3)
                }
            }
            // A new layout manager is set on every bind, replacing the one left by the previous
            // item.
            recyclerView.setLayoutManager(linearLayoutManager)
            // Item decorations survive recycling, so this guard adds the 3dp spacing only once;
            // without it every rebind would stack another divider and widen the gaps.
            if (recyclerView.itemDecorationCount == 0) {
                val divider =
                    RecycleViewDivider(
                        SizeUtils.dp2px(3f)
                    )
                recyclerView.addItemDecoration(divider)
            }

            // The play tag on each cell is driven by whether the post itself is a MICRO_VIDEO
            // publish.
            val adapter = ImagesAdapter(
                item.pictures,
                item.publishType == PUBLISH_TYPE_MICRO_VIDEO
            )
            // Passes every picture URL and the tapped index, so the receiver can page through the
            // whole set starting at the tapped one.
            adapter.setOnItemClickListener { _, _, position ->
                listener?.let { clickListener ->
                    clickListener.onContentImagesClick(
                        item,
                        adapter.data.toTypedArray(),
                        position,
                        recyclerView.findViewById(R.id.rvCommunityListItemContentImages)
                    )
                }
            }
            recyclerView.adapter = adapter
        } else {
            // Neither a share nor pictures: both content areas are hidden.
            itemView.findViewById<LinearLayout>(R.id.llCommunityListItemContentShare).visibility =
                View.GONE
            itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemContentImages).visibility =
                View.GONE
        }

        //奖励
        if (item.hasReward()) {
            // When the item has a reward, the description is shown first and may be hidden again
            // below.
            itemView.findViewById<TextView>(R.id.tvCommunityListItemRewardDesc).visibility =
                View.VISIBLE
            // The app reward flag takes precedence and uses the points unit string; only when it
            // is off does the TBC_COIN release use the global coin name. With neither, the summary
            // stays hidden even though the item has a reward.
            if (GlobalData.getInstance().getAppBaseInfo().isRewardFlag) {
                itemView.findViewById<TextView>(R.id.tvCommunityListItemRewardDesc).text =
                    ResUtils.getString(
                        R.string.biz_community_reward_desc,
                        item.persons,
                        item.tipAmount,
                        ResUtils.getString(R.string.biz_community_points)
                    )
            } else if (FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)) {
                itemView.findViewById<TextView>(R.id.tvCommunityListItemRewardDesc).text =
                    ResUtils.getString(
                        R.string.biz_community_reward_desc,
                        item.persons,
                        item.tipAmount,
                        GlobalData.getInstance().getCoinName()
                    )
            } else {
                itemView.findViewById<TextView>(R.id.tvCommunityListItemRewardDesc).visibility =
                    View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvCommunityListItemRewardDesc).visibility =
                View.GONE
        }

        //点赞
        itemView.findViewById<ImageView>(R.id.ivCommunityListItemLike).setImageResource(
            if (item.myAgree) R.mipmap.biz_community_ic_like_clicked else R.mipmap.biz_community_ic_like
        )
        // Without likes the line is hidden entirely; the like icon above still reflects myAgree on
        // its own.
        if (item.hasFavort()) {
            itemView.findViewById<TextView>(R.id.tvCommunityListItemLikeDesc).visibility =
                View.VISIBLE
            // Built as icon, 5dp space, then names; a null agree list leaves just the icon and
            // space.
            val builder = SpanUtils()
            builder.appendImage(R.mipmap.biz_community_ic_like_desc, SpanUtils.ALIGN_CENTER)
                .appendSpace(SizeUtils.dp2px(5f))
            if (item.imColleagueAgreeList != null) {
                // Names are joined with a full-width comma and no trailing separator: A, B, C
                // becomes "A，B，C".
                for (i in item.imColleagueAgreeList.indices) {
                    builder.append(item.imColleagueAgreeList[i].nickName)
                    if (i < item.imColleagueAgreeList.size - 1) {
                        builder.append("，")
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.tvCommunityListItemLikeDesc)
                .setText(builder.create())
        } else {
            itemView.findViewById<TextView>(R.id.tvCommunityListItemLikeDesc).visibility =
                View.GONE
        }

        //评论
        if (ObjectUtils.isEmpty(item.imColleagueCommentList)) {
            // Hidden when the comment list is null or empty; in that case no adapter or layout
            // manager is set.
            itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemComment).visibility =
                View.GONE
        } else {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvCommunityListItemComment)
            // Layout manager and adapter are both replaced on every bind with the current item's
            // comments.
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            val datas = item.imColleagueCommentList
            val adapter = CommentAdapter(datas)
            // The tapped comment is read back from the nested adapter by position; its commentId
            // fills two CommentConfig arguments, and the clicked view is passed along with the
            // post's messageId.
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                val comment = (baseQuickAdapter as CommentAdapter).getItem(position)
                listener?.onCommentItemClick(
                    CommentConfig(
                        "reply",
                        item.messageId,
                        view,
                        comment.commentId,
                        comment.commentId,
                        comment.nickName,
                        comment.commentIsMy,
                        comment.content
                    )
                )
            }
            recyclerView.setAdapter(adapter)
            // Made visible only after the adapter is attached.
            recyclerView.visibility = View.VISIBLE
        }
    }


    /**
     * Grid cells for one post's picture URLs; isSVideo controls the play tag on every cell alike.
     */
    private class ImagesAdapter(data: MutableList<String>, val isSVideo: Boolean) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.biz_community_images_item_pic_layout, data
        ) {
        /**
         * Cell size depends on the total picture count, not the position, so all cells in one grid
         * share one sizing rule.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val itemView = holder.itemView

            // A single picture gets a wrap-content width with the mc_dp_200 height and
            // adjustViewBounds, letting the image keep its aspect ratio; more pictures get fixed
            // square mc_dp_80 cells.
            if (data.size == 1) {
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).layoutParams.width =
                    LinearLayout.LayoutParams.WRAP_CONTENT
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).layoutParams.height =
                    ResUtils.getDimension(R.dimen.mc_dp_200).toInt()
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).setAdjustViewBounds(
                    true
                )
            } else {
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).layoutParams.width =
                    ResUtils.getDimension(R.dimen.mc_dp_80).toInt()
                // Height copies the width just set, making the cell square.
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).layoutParams.height =
                    itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).layoutParams.width
                itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic).setAdjustViewBounds(
                    false
                )
            }
            // Loads into a custom target and sets the bitmap only when ready; onLoadCleared does
            // nothing, so the view is not cleared when the request is.
            Glide.with(itemView.context)
                .asBitmap()
                .load(item)
                .skipMemoryCache(false)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemPic)
                            .setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // Set on every cell, shown or hidden, so recycled cells follow the current flag.
            itemView.findViewById<ImageView>(R.id.ivCommunityImagesItemVideoPlayTag).visibility =
                if (isSVideo) View.VISIBLE else View.GONE
        }
    }


    /**
     * Renders each comment as one styled line of text in a nested list.
     */
    private class CommentAdapter(data: MutableList<WorkmateCircleItem.ColleagueComment>) :
        BaseQuickAdapter<WorkmateCircleItem.ColleagueComment, BaseViewHolder>(
            R.layout.biz_community_comment_item_text_layout, data
        ) {
        /**
         * Produces "name：content" or, with a non-empty orgNickName, "name 回复 orgName：content";
         * names use the link colour and the rest the gray colour.
         */
        override fun convert(holder: BaseViewHolder, item: WorkmateCircleItem.ColleagueComment) {
            val textView = holder.itemView.findViewById<TextView>(R.id.tvCommunityCommentItemText)
            val commentBuilder = SpanUtils()
            commentBuilder.append(item.nickName)
                .setForegroundColor(ResUtils.getColor(R.color.blue_link_dark))
            if (StringUtils.isEmpty(item.orgNickName).not()) {
                // The setForegroundColor calls apply to the segment just appended, so each part
                // gets its own colour.
                commentBuilder.append(" 回复 ").setForegroundColor(ResUtils.getColor(R.color.gray_3))
                commentBuilder.append(item.orgNickName).setForegroundColor(
                    ResUtils.getColor(R.color.blue_link_dark)
                )
            }
            commentBuilder.append("：" + item.content)
                .setForegroundColor(ResUtils.getColor(R.color.gray_3))
            textView.setText(commentBuilder.create())
        }

    }


    /**
     * Linear scan that returns the index of the first item with this messageId, or null when none
     * matches or the list is empty.
     */
    fun getPositionByMessageId(messageId: String): Int? {
        data.forEachIndexed { index, item ->
            if (messageId == item.messageId) {
                return index
            }
        }
        return null
    }

    /**
     * Holds one listener only; a second call replaces the first.
     */
    fun setOnContentClickListener(listener: OnCommunityClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Compared against the login name of the current user to decide admin-only delete rights.
         */
        private const val USER_LOGIN_NAME_ADMIN = "admin"
        /**
         * Compared against item.publishType to show the audio icon.
         */
        const val PUBLISH_TYPE_AUDIO_COURSE = "AUDIO_COURSE"
        /**
         * Compared against item.publishType for the play tag, while SHARE_TYPE_ENDLESS_SVIDEO has
         * the same value but is compared against the share resourceType.
         */
        const val PUBLISH_TYPE_MICRO_VIDEO = "MICRO_VIDEO"

        /** 微课分享消息类型 */
        private const val SHARE_TYPE_COURSE = "els"
        /**
         * Live shares are the only type that may show the share description.
         */
        private const val SHARE_TYPE_LIVE = "live_mobile"
        private const val SHARE_TYPE_ENDLESS_COURSE = "SVM_VIDEO_COURSE"    //无界课程
        private const val SHARE_TYPE_ENDLESS_SVIDEO = "MICRO_VIDEO"         //无界微视频
        private const val SHARE_TYPE_QA = "QA"
        /**
         * Data shares are the only type that fall back to a default title.
         */
        private const val SHARE_TYPE_DATA = "KM"
        /**
         * Race and study bill are not separate branches of the outer when; they are matched inside
         * its else case.
         */
        private const val SHARE_TYPE_RACE = "Race"
        private const val SHARE_TYPE_STUDY_BILL = "STUDY_BILL"

        /**
         * Assigned directly as tag text for the race type rather than read from string resources.
         */
        private const val SHARE_DESC_RACE = "我司达人"
        /**
         * Assigned directly as tag text for the study bill type.
         */
        private const val SHARE_DESC_STUDY_BILL = "年终账单"
    }
}
