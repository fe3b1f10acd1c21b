/*
 * Binds rows that show a post's verification status for three kinds of posts: posts with pictures,
 * shared resources and plain text, each with its own layout registered by item type. The base
 * adapter picks a layout from each item's type and then calls convert. convert branches on the
 * holder's view type to fill a status title and icon, a "MM-dd HH:mm" timestamp and the message
 * text. Picture rows then go to setUpForPic, which relies on convert having already hidden the
 * four picture slots and the play button, because it only reveals what it needs. Apart from the
 * data list passed in, no state is kept between calls.
 */
package com.galmetra.biz.community.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.biz.community.utils.TopicUtils
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 * Each ColleagueComment in data needs an item type of 1, 2 or 3 to match a layout registered in
 * init; the list is the adapter's backing data.
 */
class VerifyAdapter(data: MutableList<ColleagueComment>) :
    BaseMultiItemQuickAdapter<ColleagueComment, BaseViewHolder>(data) {

    /**
     * Registers the three view types: 1 for posts with pictures, 2 for shared resources and 3 for
     * plain text. These numbers must stay in step with the branches in convert.
     */
    init {
        addItemType(1, R.layout.biz_community_verify_itemview_four_new)
        addItemType(2, R.layout.biz_community_verify_item_share)
        addItemType(3, R.layout.biz_community_verify_item_text)
    }

    /**
     * Fills one row, which may be a recycled view that still holds another item's content. For
     * that reason each branch overwrites or clears the views it owns before it fills them.
     */
    override fun convert(holder: BaseViewHolder, item: ColleagueComment) {
        when (holder.itemViewType) {
            1 -> {
                // Hidden first so that a reused row does not keep a visible play button;
                // setUpForPic shows it again only for a one-picture video post.
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                    .visibility = View.GONE


                //审核状态
                when (item.statusType) {
                    // Status 1 shows the in-progress string and icon, and 3 (below) shows the
                    // failed ones. Any other value sets neither the title nor the icon.
                    1 -> {

                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleFour).text =
                            context.getString(R.string.biz_community_verifying)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconFour).setImageResource(
                            R.drawable.list_ic_shz
                        )
                    }

                    3 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleFour).text =
                            context.getString(R.string.biz_community_verify_failed)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconFour)
                            .setImageResource(
                                R.drawable.list_ic_shbtg
                            )
                    }
                }

                // Video posts take their time from the nested microVideo record and all others
                // from the comment itself; the pattern gives a two-digit month and day, then hours
                // and minutes on a 24-hour clock.
                if (item.colleagueMessagePublishType == "MICRO_VIDEO") {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityDateTimeFour).text =
                        DateUtils.transferLongToDate("MM-dd HH:mm", item.microVideo?.createTime)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityDateTimeFour).text =
                        DateUtils.transferLongToDate("MM-dd HH:mm", item.createTime)
                }

                // All four picture slots are hidden before setUpForPic runs. That method only
                // makes the slots it needs visible, so without this reset a reused row could keep
                // showing old images.
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightBottom).visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightTop).visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftBottom).visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftTop).visibility =
                    View.GONE

                // Cleared first because the block below writes text only when the content is
                // non-empty; empty or null content leaves the view blank.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvBubbleImageTextFour).text = null

                if (!item.messageContent.isNullOrEmpty()) {
                    // Content containing a '#' goes through TopicUtils.formatTopicText with two
                    // resource colors, and the returned text is shown; other content is set as it
                    // is.
                    if (item.messageContent?.contains("#") == true) {
                        val spanText = TopicUtils.formatTopicText(
                            item.messageContent,
                            ResUtils.getColor(R.color.blue_link),
                            ResUtils.getColor(R.color.black)
                        )
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvBubbleImageTextFour)
                            .text = spanText
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvBubbleImageTextFour)
                            .text = item.messageContent
                    }
                }


                // Runs last, after the slot reset above, so the pictures it reveals are not hidden
                // again.
                setUpForPic(holder, item)
            }

            // Shared-resource row: status, date, share title, optional message, and a thumbnail
            // chosen by the share's resource type.
            2 -> {
                //审核状态
                when (item.statusType) {
                    1 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleShare).text =
                            context.getString(R.string.biz_community_verifying)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconShare).setImageResource(
                            R.drawable.list_ic_shz
                        )
                    }

                    3 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleShare).text =
                            context.getString(R.string.biz_community_verify_failed)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconShare)
                            .setImageResource(
                                R.drawable.list_ic_shbtg
                            )
                    }
                }

                // Always uses the comment's own createTime, whereas picture rows switch to the
                // video's time for video posts.
                holder.itemView
                    .findViewById<AppCompatTextView>(R.id.tvVerifyActivityDateTimeShare)
                    .text = DateUtils.transferLongToDate("MM-dd HH:mm", item.createTime)
                // A null imColleagueShare sets the title to null, which clears the view.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityShareTitleImage).text =
                    item.imColleagueShare?.shareTitle

                // Same clear-then-fill pattern as the picture row's text, with the same '#'
                // handling below.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityShareText).text = null

                if (!item.messageContent.isNullOrEmpty()) {
                    if (item.messageContent?.contains("#") == true) {
                        val spanText = TopicUtils.formatTopicText(
                            item.messageContent,
                            ResUtils.getColor(R.color.blue_link),
                            ResUtils.getColor(R.color.black)
                        )
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityShareText).text =
                            spanText
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityShareText).text =
                            item.messageContent
                    }
                }

                // A null share or null resourceType matches no label and falls to the else branch.
                // The first five labels set bundled images and ignore imageUrl; the remaining
                // labels load imageUrl through ImageLoaderUtils. Labels are compared exactly, so a
                // different letter case also falls to else.
                when (item.imColleagueShare?.resourceType) {
                    "KM" -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityShareImage)
                            .setImageResource(R.mipmap.biz_community_ic_data_logo)
                    }

                    "QA" -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityShareImage)
                            .setImageResource(R.mipmap.biz_community_ic_qa_logo)
                    }

                    "MICRO_VIDEO" -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityShareImage)
                            .setImageResource(R.drawable.ic_endless_circle_preview)
                    }

                    "SVM_VIDEO_COURSE" -> {
                        // Uses the same drawable as MICRO_VIDEO, so both video kinds show the same
                        // preview image here.
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityShareImage)
                            .setImageResource(R.drawable.ic_endless_circle_preview)
                    }

                    "els" -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityShareImage)
                            .setImageResource(R.mipmap.biz_community_ic_course_logo)
                    }

                    "QTK_ALBUM", "QTK_TRACK", "STUDY_BILL" -> {
                        // These three types load the share's image url without passing a
                        // placeholder.
                        ImageLoaderUtils.loadImage(
                            holder.itemView.findViewById<ImageView>(R.id.ivVerifyActivityShareImage),
                            url = item.imColleagueShare?.imageUrl
                        )
                    }
                    "live_mobile" -> {
                        // Live shares pass a live-specific placeholder along with the image url.
                        ImageLoaderUtils.loadImage(
                            holder.itemView.findViewById<ImageView>(R.id.ivVerifyActivityShareImage),
                            url = item.imColleagueShare?.imageUrl,
                            placeholder = R.mipmap.biz_community_ic_live_logo
                        )
                    }
                    else -> {//是链接得展示浏览器logo
                        // This branch also handles a missing share or resource type, passing
                        // whatever imageUrl is present (possibly null) with the link placeholder.
                        ImageLoaderUtils.loadImage(
                            holder.itemView.findViewById<ImageView>(R.id.ivVerifyActivityShareImage),
                            url = item.imColleagueShare?.imageUrl,
                            placeholder = R.mipmap.biz_community_ic_url_logo
                        )

                    }
                }
            }

            // Text-only row: status, date and message, with no pictures or thumbnail.
            3 -> {

                //审核状态
                when (item.statusType) {
                    1 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleText).text =
                            context.getString(R.string.biz_community_verifying)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconText)
                            .setImageResource(R.drawable.list_ic_shz)
                    }

                    3 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityTitleText).text =
                            context.getString(R.string.biz_community_verify_failed)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivVerifyActivityIconText)
                            .setImageResource(R.drawable.list_ic_shbtg)
                    }
                }


                holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityDateTimeText).text =
                    DateUtils.transferLongToDate("MM-dd HH:mm", item.createTime)

                // Unlike the other two rows there is no empty check. Null content fails the '#'
                // test, and the else branch sets null, which clears the view; an empty string is
                // set directly.
                if (item.messageContent?.contains("#") == true) {
                    val spanText = TopicUtils.formatTopicText(
                        item.messageContent,
                        ResUtils.getColor(R.color.blue_link),
                        ResUtils.getColor(R.color.black)
                    )
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityOnlyText).text =
                        spanText
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvVerifyActivityOnlyText).text =
                        item.messageContent
                }

            }
        }
    }

    /**
     * Shows and loads up to four pictures, based on the list size, in slot order left-top,
     * right-top, right-bottom, left-bottom. It never hides a picture slot itself, so it must run
     * after convert's reset; otherwise slots from an earlier, larger item would stay visible.
     */
    private fun setUpForPic(helper: BaseViewHolder, item: ColleagueComment) {
        // Sizes 0 to 3 each have their own branch. Any larger size, such as 4 or 7, reaches else.
        when (item.pictures?.size) {
            0 -> {
                // No pictures, so every slot stays hidden from the reset in convert.
            }

            1 -> {
                // The play button is shown only when a video post has exactly one picture; every
                // branch with two or more pictures hides it.
                if (item.colleagueMessagePublishType == "MICRO_VIDEO") {
                    helper.itemView
                        .findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                        .visibility = View.VISIBLE
                } else {
                    helper.itemView
                        .findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                        .visibility = View.GONE
                }

                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftTop).visibility =
                    View.VISIBLE
                // A single picture uses only the left-top slot; the other three stay hidden from
                // convert's reset.
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageLeftTop),
                    url = item.pictures?.get(0)
                )
            }

            // Two pictures fill the top row: index 0 on the left and index 1 on the right.
            2 -> {
                helper.itemView
                    .findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                    .visibility = View.GONE

                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftTop).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightTop).visibility =
                    View.VISIBLE
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageLeftTop),
                    url = item.pictures?.get(0)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageRightTop),
                    url = item.pictures?.get(1)
                )
            }

            // Three pictures add the right-bottom slot, while left-bottom stays hidden, so the
            // layout reads clockwise from the top left.
            3 -> {
                helper.itemView
                    .findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                    .visibility = View.GONE

                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftTop).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightTop).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightBottom).visibility =
                    View.VISIBLE

                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageLeftTop),
                    url = item.pictures?.get(0)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageRightTop),
                    url = item.pictures?.get(1)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageRightBottom),
                    url = item.pictures?.get(2)
                )
            }

            else -> {
                helper.itemView
                    .findViewById<AppCompatImageView>(R.id.ivPlayButtonFour)
                    .visibility = View.GONE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftTop).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightTop).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageRightBottom).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<AppCompatImageView>(R.id.ivBubbleFourImageLeftBottom).visibility =
                    View.VISIBLE

                // Indexes 0 to 3 go clockwise from the top left. With more than four pictures,
                // anything after index 3 is not shown; for example, 7 pictures show indexes 0 to 3
                // only.
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageLeftTop),
                    url = item.pictures?.get(0)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageRightTop),
                    url = item.pictures?.get(1)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageRightBottom),
                    url = item.pictures?.get(2)
                )
                ImageLoaderUtils.loadImage(
                    helper.itemView.findViewById<ImageView>(R.id.ivBubbleFourImageLeftBottom),
                    url = item.pictures?.get(3)
                )
            }
        }

    }
}
