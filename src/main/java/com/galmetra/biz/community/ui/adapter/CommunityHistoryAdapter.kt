/*
 * Binds the community history timeline. convert first builds the date header by comparing the
 * row's creation date with the entry before it, showing a year label and a sized day/month label
 * only where the year or day changes. It then picks one of four content layouts (share card,
 * picture grid, custom layout or plain text) from the item's fields. Picture rows get a nested
 * ImagesAdapter that lays out up to four thumbnails. getPositionByMessageId looks entries up by
 * messageId, and taps on the content area are reported through the adapter's child click listener.
 */
package com.galmetra.biz.community.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.WorkmateCircleItem
import com.galmetra.biz.community.utils.TopicUtils
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.weiget.RecycleViewDivider
import kotlinx.android.synthetic.main.biz_community_history_list_item_layout.view.*
import kotlinx.android.synthetic.main.biz_community_images_item_pic_layout.view.*

class CommunityHistoryAdapter(data: MutableList<WorkmateCircleItem>) :
    BaseQuickAdapter<WorkmateCircleItem, BaseViewHolder>(
        R.layout.biz_community_history_list_item_layout,
        data
    ) {

    // Type codes used by convert: PUBLISH_TYPE_* values are compared with item.publishType, and
    // SHARE_TYPE_* values with the share's resourceType.
    companion object {
        //无限流视频
        const val PUBLISH_TYPE_MICRO_VIDEO = "MICRO_VIDEO"
        //自定义排版
        const val PUBLISH_TYPE_SELF_COMMUNITY = "SELF_COMMUNITY"
        private const val SHARE_TYPE_STUDY_BILL = "STUDY_BILL"
        //音频
        const val PUBLISH_TYPE_AUDIO_COURSE = "AUDIO_COURSE"
        //转发的直播
        private const val SHARE_TYPE_LIVE = "live_mobile"
        //转发的无限流视频
        private const val SHARE_TYPE_ENDLESS_COURSE = "SVM_VIDEO_COURSE"
        //转发的续命视频
        private const val SHARE_TYPE_ENDLESS_SVIDEO = "MICRO_VIDEO"
        //转发的 qa
        private const val SHARE_TYPE_QA = "QA"
        //转发的课程
        private const val SHARE_TYPE_COURSE = "els"
        //转发的竞赛
        private const val SHARE_TYPE_RACE = "Race"
        //转发的资料(米课)
        private const val SHARE_TYPE_DATA = "KM"


        //用户登陆名 admin
        private const val USER_LOGIN_NAME_ADMIN = "admin"
    }

    init {
        // Registers the content area so taps on it go to the child click listener set on this
        // adapter.
        addChildClickViewIds(R.id.flHistoryItemContent)
    }

    override fun convert(holder: BaseViewHolder, item: WorkmateCircleItem) {
        with(holder.itemView) {
            // Adapter position 1 is handled as the first dated row and always shows its year.
            // Every other position compares with getItem(position - 2), which treats position p as
            // data index p - 1 and looks at the entry just before it.
            val position = holder.adapterPosition
            // The pattern gives year-month-day with an unpadded month and a two-digit day.
            // Splitting on "-" therefore yields [year, month, day], and the day is always two
            // characters wide, which setFormatDate relies on.
            val date = DateUtils.transferLongToDate("yyyy-M-dd", item.createTime)
            val dateSplit = date.split("-")
            when (position) {
                1 -> {
                    tvHistoryItemYear.visibility = View.VISIBLE
                    tvHistoryItemYear.text =
                        ResUtils.getString(R.string.biz_community_history_date_year, dateSplit[0])
                    (tvHistoryItemTime.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    // An entry from today shows the plain "today" text instead of the sized
                    // day/month span.
                    if (date == DateUtils.getFormatCurrentTime("yyyy-M-dd")) {
                        tvHistoryItemTime.text =
                            ResUtils.getString(R.string.biz_community_history_date_today)
                    } else {
                        setFormatDate(
                            tvHistoryItemTime,
                            ResUtils.getString(
                                R.string.biz_community_history_date_time,
                                dateSplit[2],
                                dateSplit[1]
                            )
                        )
                    }
                }
                else -> {
                    val lastDate = DateUtils.transferLongToDate(
                        "yyyy-M-dd",
                        getItem(position - 2).createTime
                    )
                    val lastDateSplit = lastDate.orEmpty().split("-")
                    // Same day as the previous entry: the year and date text are blanked so the
                    // row joins that day's group. Both are reset explicitly because a recycled
                    // view may still show them from another row.
                    if (date == lastDate) {
                        tvHistoryItemYear.visibility = View.GONE
                        tvHistoryItemTime.text = ""
                        (tvHistoryItemTime.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    } else {
                        // Same year but a new day: the year stays hidden and a 20dp top margin
                        // separates the day groups. Otherwise the year changed, so the year label
                        // is shown with no margin.
                        if (dateSplit[0] == lastDateSplit[0]) {
                            tvHistoryItemYear.visibility = View.GONE
                            (tvHistoryItemTime.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                                0,
                                SizeUtils.dp2px(20f),
                                0,
                                0
                            )
                        } else {
                            tvHistoryItemYear.visibility = View.VISIBLE
                            tvHistoryItemYear.text =
                                ResUtils.getString(
                                    R.string.biz_community_history_date_year,
                                    dateSplit[0]
                                )
                            (tvHistoryItemTime.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                        // Day is passed before month to the date template, so the two-digit day
                        // leads the text that setFormatDate enlarges.
                        setFormatDate(
                            tvHistoryItemTime,
                            ResUtils.getString(
                                R.string.biz_community_history_date_time,
                                dateSplit[2],
                                dateSplit[1]
                            )
                        )
                    }
                }
            }
            // Content is passed through TopicUtils with the link colour and the normal text colour
            // and no click listener. The result is reused by whichever branch below shows text.
            var formatContent = TopicUtils.formatTopicTextWithListener(
                item.content,
                ResUtils.getColor(R.color.blue_link_dark),
                ResUtils.getColor(R.color.gray_3),
                null
            )
            // The receiver scope lets imColleagueShare resolve as item's property. Branch order
            // sets precedence: a share wins over pictures, pictures over the custom layout, and
            // anything else is plain text. Each branch sets all four containers because recycled
            // rows keep the previous row's visibility.
            with<WorkmateCircleItem, Unit>(item) {
                //转发或分享
                if (ObjectUtils.isNotEmpty(item.imColleagueShare)) {
                    tvHistoryItemContentText.visibility = View.GONE
                    csHistoryItemContentShare.visibility = View.VISIBLE
                    csHistoryItemContentImages.visibility = View.GONE
                    rlHistoryItemContentSelf.visibility = View.GONE
                    tvHistoryItemContentShareTitle.text = imColleagueShare.shareTitle
                    //描述隐藏
                    tvHistoryItemContentShareDesc.visibility = View.GONE
                    //content为空 隐藏
                    if (StringUtils.isEmpty(formatContent)) {
                        tvHistoryItemContentShareContent.visibility = View.GONE
                    } else {
                        tvHistoryItemContentShareContent.visibility = View.VISIBLE
                        tvHistoryItemContentShareContent.text = formatContent
                    }

                    // With no resource type, or an unmatched one, the share is shown as a link:
                    // the link logo is set directly and also handed to ImageLoaderUtils.loadImage
                    // together with imageUrl. Course, QA, data and both endless types only get a
                    // fixed icon.
                    val shareType = imColleagueShare.resourceType
                    if (shareType.isNullOrEmpty()) {
                        ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_url_logo)
                        ImageLoaderUtils.loadImage(ivHistoryItemContentShareLogo, 0,
                            imColleagueShare.imageUrl, R.mipmap.biz_community_ic_url_logo)
                    } else {
                        when (shareType) {
                            // Live shares also load imageUrl and are the only type that reveals
                            // the description, and only when it is non-empty.
                            SHARE_TYPE_LIVE -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_live_logo)
                                ImageLoaderUtils.loadImage(ivHistoryItemContentShareLogo, 0,
                                    imColleagueShare.imageUrl, R.mipmap.biz_community_ic_live_logo)
                                //如果有描述就显示
                                if (!item.imColleagueShare.shareDescription.isNullOrEmpty()) {
                                    tvHistoryItemContentShareDesc.visibility = View.VISIBLE
                                    tvHistoryItemContentShareDesc.text =
                                        item.imColleagueShare.shareDescription
                                }
                            }
                            SHARE_TYPE_ENDLESS_COURSE -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_endless_logo)
                            }
                            SHARE_TYPE_ENDLESS_SVIDEO -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_endless_logo)
                            }
                            SHARE_TYPE_DATA -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_data_logo)
                                // Data (KM) shares with no title fall back to the default data
                                // title, replacing the empty title set above.
                                if (item.imColleagueShare.shareTitle.isNullOrEmpty()) {
                                    tvHistoryItemContentShareTitle.setText(R.string.biz_community_share_title_data_default)
                                }
                            }
                            SHARE_TYPE_QA -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_qa_logo)
                            }
                            SHARE_TYPE_COURSE -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_course_logo)
                            }
                            else -> {
                                ivHistoryItemContentShareLogo.setImageResource(R.mipmap.biz_community_ic_url_logo)
                                ImageLoaderUtils.loadImage(ivHistoryItemContentShareLogo, 0,
                                    imColleagueShare.imageUrl, R.mipmap.biz_community_ic_url_logo)
                            }
                        }
                    }
                } else if (ObjectUtils.isNotEmpty(item.pictures)) {
                    //图片
                    tvHistoryItemContentText.visibility = View.GONE
                    csHistoryItemContentShare.visibility = View.GONE
                    csHistoryItemContentImages.visibility = View.VISIBLE
                    rlHistoryItemContentSelf.visibility = View.GONE
                    if (StringUtils.isEmpty(formatContent)) {
                        tvHistoryItemContentImagesContent.visibility = View.GONE
                    } else {
                        tvHistoryItemContentImagesContent.visibility = View.VISIBLE
                        tvHistoryItemContentImagesContent.text = formatContent
                    }
                    // The count shows every picture, even though only the first four are handed to
                    // the grid below.
                    tvHistoryItemContentImagesCount.text = ResUtils.getString(
                        R.string.biz_community_history_images_count,
                        item.pictures.size
                    )
                    // A new ImagesAdapter is built on every bind with at most four URLs.
                    // Micro-video posts flag it so each thumbnail shows the play badge.
                    rvHistoryItemContentImages.apply {
                        // One picture gets a single column; two or more get a two-column grid.
                        layoutManager =
                            GridLayoutManager(this.context, if (item.pictures.size == 1) 1 else 2)
                        // The nested RecyclerView is reused across rows, so the white 3dp divider
                        // is added only the first time; adding it on each bind would stack
                        // decorations.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(
                                RecycleViewDivider(
                                    SizeUtils.dp2px(3f), ResUtils.getColor(R.color.white))
                            )
                        }
                        //展示4张图片
                        adapter =
                            ImagesAdapter(
                                item.pictures.take(4).toMutableList(),
                                item.publishType == PUBLISH_TYPE_MICRO_VIDEO
                            )
                    }
                } else if (item.publishType == PUBLISH_TYPE_SELF_COMMUNITY) {
                    //没有picture和imColleagueShare,且为自定义排版
                    tvHistoryItemContentText.visibility = View.GONE
                    csHistoryItemContentShare.visibility = View.GONE
                    csHistoryItemContentImages.visibility = View.GONE
                    // Neither pictures nor a share exist here, so only the custom-layout block is
                    // shown and no text is set.
                    rlHistoryItemContentSelf.visibility = View.VISIBLE
                } else {
                    //文本
                    tvHistoryItemContentText.visibility = View.VISIBLE
                    csHistoryItemContentShare.visibility = View.GONE
                    csHistoryItemContentImages.visibility = View.GONE
                    rlHistoryItemContentSelf.visibility = View.GONE

                    // Fallback for any item without a share, pictures or the custom publish type,
                    // including an empty content string.
                    tvHistoryItemContentText.text = formatContent
                }
            }
        }

    }

    /**
     * 通过messageId获取position
     */
    fun getPositionByMessageId(messageId:String):Int?{
        // Returns the index in data of the first entry with this messageId, or null when none
        // matches. It is a data index, whereas convert maps adapter position p to data index p -
        // 1.
        data.forEachIndexed { index, workmateCircleItem ->
            if (messageId ==workmateCircleItem.messageId ){
                return index
            }
        }
        return null
    }

    /**
     * 格式化日期
     */
    private fun setFormatDate(textView: TextView, originData: String) {
        // Characters 0 to 2, the two-digit day, are drawn at 28dp and the rest at 15dp; the true
        // flag makes both sizes dp.
        val span = SpannableStringBuilder(originData).apply {
            //设置日期数字大小
            setSpan(AbsoluteSizeSpan(28, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            //设置日期文字大小
            setSpan(AbsoluteSizeSpan(15, true), 2, originData.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        textView.text = span
    }

    // Thumbnail grid inside one history row. Its size rules depend on how many URLs it holds, from
    // one to four.
    private class ImagesAdapter(
        data: MutableList<String>,
        val isSVideo: Boolean
    ) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.biz_community_images_item_pic_layout,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder.itemView) {
                // Bounds adjustment is off so that the fixed layout sizes set below are not
                // changed to follow the image's aspect ratio.
                ivCommunityImagesItemPic.setAdjustViewBounds(false)
                val maxWidth = ResUtils.getDimension(R.dimen.mc_dp_80).toInt()
                val minWidth = ResUtils.getDimension(R.dimen.mc_dp_40).toInt()
                // One image is an 83dp square (80dp plus 3dp). Two images sit side by side, each
                // 40dp wide and 83dp tall. Three or four images become 40dp squares in the
                // two-column grid.
                when (data.size) {
                    1 -> {
                        ivCommunityImagesItemPic.layoutParams.width = maxWidth + SizeUtils.dp2px(3f)
                        ivCommunityImagesItemPic.layoutParams.height = maxWidth + SizeUtils.dp2px(3f)
                    }
                    2 -> {
                        ivCommunityImagesItemPic.layoutParams.width = minWidth
                        ivCommunityImagesItemPic.layoutParams.height = maxWidth + SizeUtils.dp2px(3f)
                    }
                    else -> {
                        ivCommunityImagesItemPic.layoutParams.width = minWidth
                        ivCommunityImagesItemPic.layoutParams.height = minWidth
                    }
                }
                ImageLoaderUtils.loadImage(ivCommunityImagesItemPic, 0, item, R.mipmap.biz_community_ic_image_default)
                // The badge image is set on every bind; only its visibility changes, following
                // isSVideo.
                ivCommunityImagesItemVideoPlayTag.setImageResource(R.mipmap.biz_community_ic_video_play_small)
                ivCommunityImagesItemVideoPlayTag.visibility = if (isSVideo) {
                    //无限流显示角标
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
