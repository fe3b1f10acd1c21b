/*
 * Binds each ColleagueComment to a row of the community item layout through BaseQuickAdapter, with
 * DraggableModule mixed in. convert resets the optional views and fills the main text from the
 * comment type. A moderation status then replaces that text, and name, time and avatar are set.
 * Last, one preview is chosen: from the shared resource if the item has one, otherwise from the
 * message's own publish type and pictures. paintUserContent is the helper for REWARD and AGREE
 * rows, which show an icon in place of text.
 */
package com.galmetra.biz.community.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.biz.community.R
import com.galmetra.biz.community.mvp.model.bean.ColleagueComment
import com.galmetra.lib.base.setCompoundDrawableLeft
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.ResUtils

/**
 *
 * @Description:    自己的圈子界面展示
 */
class SelfFeedAdapter(data: MutableList<ColleagueComment>?)
    : BaseQuickAdapter<ColleagueComment, BaseViewHolder>(R.layout.biz_community_itemview, data), DraggableModule {

    /**
     * Called by BaseQuickAdapter each time a position is bound; the holder's views may still show
     * a previous item, so each view's state has to be set explicitly or it carries over.
     */
    override fun convert(holder: BaseViewHolder, item: ColleagueComment) {

        /** 隐藏所有view，根据数据类型显示对应的内容 */
        holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.GONE
        // The branches below only switch these views to VISIBLE and never back to GONE, so without
        // this reset a recycled row would keep the picture, play button or bottom icon of the item
        // it showed before.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMessageContent).visibility = View.GONE
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButton).visibility = View.GONE
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivBottomIcon).visibility = View.GONE

        // Any commentType other than these three, including null, leaves tvUserContent's text,
        // left drawable and line limit as the last bind left them, unless the statusType block
        // below rewrites them.
        when (item.commentType) {
            "COMMENT" -> {
                // COMMENT rows are capped at three lines and have their compound drawables
                // removed, clearing an icon a recycled REWARD or AGREE row may have set.
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).maxLines = 3
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).setCompoundDrawables(null, null, null, null)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).text = item?.content
            }
            "REWARD" -> holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).run {
                // A reward shows only the packet icon, because paintUserContent empties the text.
                paintUserContent(this, R.drawable.small_packet)
            }
            "AGREE" -> holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).run {
                paintUserContent(this, R.drawable.dis_work_circle_like_normal)
            }
        }

        // This runs after the commentType switch, so for statusType 2 or 3 the moderation message
        // replaces whatever text was set there; maxLines goes to 99 so the full reason is not cut
        // at three lines, while any left icon set above stays.
        if (item.statusType == 2) {               //说说审核通过
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).maxLines = 99
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).text = ResUtils.getString(R.string.biz_community_verify_pass)
        } else if (item.statusType == 3) {   //说说审核不通过
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).maxLines = 99
            // The failure text is built as verdict, separator, then reason. For example,
            // violationType 2 with violationContent "X" gives the failed string, "。 ", the
            // text-not-compliant string, then " (X )". Any other violationType appends nothing
            // here, so the text can be just the bracketed content or empty.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserContent).text = StringBuffer().apply {
                when (item.violationType) {
                    1 -> append(ResUtils.getString(R.string.biz_community_verify_failed))
                            .append("。 ")
                            .append(ResUtils.getString(R.string.biz_community_content_is_not_compliant))
                    2 -> append(ResUtils.getString(R.string.biz_community_verify_failed))
                            .append("。 ")
                            .append(ResUtils.getString(R.string.biz_community_text_is_not_compliant))
                    3 -> append(ResUtils.getString(R.string.biz_community_verify_failed))
                            .append("。 ")
                            .append(ResUtils.getString(R.string.biz_community_image_is_not_compliant))
                    4 -> append(ResUtils.getString(R.string.biz_community_verify_failed))
                            .append("。 ")
                            .append(ResUtils.getString(R.string.biz_community_content_sensitive))
                }

                // The bracketed detail is added only when violationContent is neither null nor
                // empty.
                if (item.violationContent != null && item.violationContent!!.isNotEmpty()) {
                    append(" (").append(item.violationContent).append(" )")
                }
            }
        }

        // The nickName and statusType checks are independent. When both hold, the later block wins
        // and shows userName with lastModifyTime. When neither holds, the name and time views keep
        // whatever the recycled row last showed.
        if (item.nickName != null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = item.nickName
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvDateTime).text = item.dateString
        }

        if (item.statusType != null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUserName).text = item.userName
            // The "MM-dd HH:mm" pattern drops the year, giving text like "03-07 14:05".
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvDateTime).text =
                DateUtils.transferLongToDate("MM-dd HH:mm", item.lastModifyTime)
        }

        // The avatar is loaded through the circular loader, with ic_avatar_default passed as the
        // fallback drawable.
        ImageLoaderUtils.loadImageCircle(holder.itemView.findViewById(R.id.ivUserImage),
                item.faceUrl, R.drawable.ic_avatar_default)

        // A shared resource takes priority over the message's own media. resourceType selects
        // either a fixed drawable or a network image from imageUrl, and the play button is shown
        // only for the video-like types.
        if (item.imColleagueShare != null) {
            when (item.imColleagueShare?.resourceType) {
                "MICRO_VIDEO" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButton).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).setImageResource(R.drawable.ic_endless_circle_preview)
                }
                "live_mobile" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButton).visibility = View.VISIBLE
                    // live_mobile loads the shared imageUrl and passes the live logo as
                    // failDrawable for when that image cannot be loaded.
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                            url = item.imColleagueShare?.imageUrl, failDrawable = R.mipmap.biz_community_ic_live_logo)
                }
                "QTK_ALBUM", "QTK_TRACK" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                            url = item.imColleagueShare?.imageUrl)
                }
                "STUDY_BILL" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                            url = item.imColleagueShare?.imageUrl)
                }
                "QA" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    // QA, KM and els shares never load imageUrl; each shows its own bundled logo.
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).setImageResource(R.mipmap.biz_community_ic_qa_logo)
                }
                "SVM_VIDEO_COURSE" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButton).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).setImageResource(R.drawable.ic_endless_circle_preview)
                }
                "KM" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).setImageResource(R.mipmap.biz_community_ic_data_logo)
                }
                "els" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).setImageResource(R.mipmap.biz_community_ic_course_logo)
                }
                else -> {
                    // Every unlisted resourceType, including null, is shown like a link: the image
                    // comes from imageUrl, with the URL logo as its fallback drawable.
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                        url = item.imColleagueShare?.imageUrl, failDrawable = R.mipmap.biz_community_ic_url_logo)
                }
            }
        } else {
            // These conditions are checked top to bottom. The two publish types come first, then
            // messages without a statusId, and everything else falls to the pictures check.
            when {
                item.colleagueMessagePublishType == "MICRO_VIDEO" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPlayButton).visibility = View.VISIBLE
                    // For a micro video the first entry of pictures is used as the cover, shown
                    // under the play button.
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                            url = item.pictures?.get(0))
                }
                item.colleagueMessagePublishType == "AUDIO_COURSE" -> {
                    holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                    // An audio course is marked with the bottom icon rather than the play button.
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivBottomIcon).visibility = View.VISIBLE
                    ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                            url = item.pictures?.get(0))
                }
                // A missing statusId sends the row to messagePic and messageContent rather than to
                // the pictures list.
                item.statusId == null -> {
                    // If messagePic is present it becomes the thumbnail; otherwise the message
                    // text is shown in tvMessageContent instead of an image.
                    if (item.messagePic != null) {
                        holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                                url = item.messagePic)
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMessageContent).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMessageContent).text = item.messageContent
                    }

                }
                else -> {
                    // If there is at least one picture, the first is shown; if pictures is null or
                    // empty, tvMessageContent shows messageContent in its place.
                    if (!item.pictures.isNullOrEmpty()) {
                        holder.itemView.findViewById<ImageView>(R.id.ivContentPic).visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(holder.itemView.findViewById(R.id.ivContentPic),
                                url = item.pictures?.get(0))
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMessageContent).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMessageContent).text = item.messageContent
                    }
                }
            }
        }
    }

    /**
     * 绘制用户自己的评论内容
     */
    private fun paintUserContent(textView: AppCompatTextView, drawableID: Int) {
        // The text is cleared so only the icon remains; maxLines is left unchanged, so it keeps
        // whatever value the view had before.
        textView.text = null
        // The drawable resource is passed to the shared setCompoundDrawableLeft helper; this is
        // what the COMMENT branch later clears with setCompoundDrawables.
        textView.setCompoundDrawableLeft(ResUtils.getDrawable(drawableID))
    }

}
