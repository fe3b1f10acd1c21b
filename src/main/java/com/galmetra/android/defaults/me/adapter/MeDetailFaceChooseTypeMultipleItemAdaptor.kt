/*
 * Renders a sectioned list of face frames. Header rows show a text title, and each other row shows
 * the user's avatar under a frame image, with the frame name. A row is selected when its frame url
 * matches frameItemDefaultSelected. When that property is null, the row named "不佩戴" is selected
 * instead.
 */
package com.galmetra.android.defaults.me.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.me.adapter.entity.MySection
import com.galmetra.android.defaults.me.api.bean.FaceFrameItem
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.glide.ImageLoaderUtils

class MeDetailFaceChooseTypeMultipleItemAdaptor(data: ArrayList<MySection>) :
    BaseSectionQuickAdapter<MySection, BaseViewHolder>(
        R.layout.activity_me_detail_face_choose_type_section_item,
        R.layout.activity_me_detail_face_choose_type_avatar_item,
        data
    ) {

    init {
        setNormalLayout(R.layout.activity_me_detail_face_choose_type_avatar_item)
    }

    /**
     * The setter calls notifyDataSetChanged so every row works out its selected state again.
     */
    var frameItemDefaultSelected: FaceFrameItem? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: MySection) {
        // Non-header sections must carry a FaceFrameItem in obj, or this cast throws.
        val faceFrameItem = item.obj as FaceFrameItem
        // Reset first because a recycled holder can keep the selected state of an earlier row.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clMeDetailFaceChooseTypeParent)
            .isSelected = false
        frameItemDefaultSelected?.let {
            if (it.url == faceFrameItem.url) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clMeDetailFaceChooseTypeParent)
                    .isSelected = true
            }
        } ?: let {
            // 这里要强制使用不佩戴默认选中
            if (faceFrameItem.name == "不佩戴") {
                holder.itemView.findViewById<ConstraintLayout>(R.id.clMeDetailFaceChooseTypeParent)
                    .isSelected = true
            }
        }
        holder.itemView.apply {
            // Frames with isClickable false are dimmed to half opacity but still drawn.
            alpha = if (faceFrameItem.isClickable) 1f else 0.5f
            // The avatar always comes from the logged-in user's faceUrl, with ic_avatar_default as
            // the default drawable.
            ImageLoaderUtils.loadImageCircle(
                findViewById<ImageView>(R.id.ivMeDetailFaceChooseTypeAvatar),
                GlobalData.getInstance().userInfo?.faceUrl,
                R.drawable.ic_avatar_default
            )
            ImageLoaderUtils.loadImage(
                findViewById<ImageView>(R.id.iMeDetailFaceChooseTypeAvatarBg),
                url = faceFrameItem.url
            )
            findViewById<TextView>(R.id.tvMeDetailFaceChooseTypeText).text = faceFrameItem.name
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MySection) {
        // The text is set only when obj is a String; otherwise the header view is left unchanged.
        val text = item.obj as? String
        if (text is String) {
            helper.setText(R.id.header, text)
        }
    }

}
