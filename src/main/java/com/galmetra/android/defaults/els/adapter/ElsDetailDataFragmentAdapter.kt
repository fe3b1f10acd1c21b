/*
 * Binds a course reference row to its name and a type icon. Resource-station entries always get
 * the link icon. Uploaded files get an icon chosen from their file extension. Rows with any other
 * refSource are not bound here.
 */
package com.galmetra.android.defaults.els.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.app.mapper.CourseReferenceListItem
import com.galmetra.android.defaults.km.util.KmFileUtil
import com.galmetra.lib.base.glide.ImageLoaderUtils

class ElsDetailDataFragmentAdapter(data: MutableList<CourseReferenceListItem>) : BaseQuickAdapter<CourseReferenceListItem, BaseViewHolder>(R.layout.activity_els_data_fragment_item_view, data) {
    override fun convert(helper: BaseViewHolder, item: CourseReferenceListItem) {
        val data = item
        val view = helper.itemView
        when {
            data.refSource.equals("RESOURSESTATION") -> {//资料中心
                val tv = view.findViewById<TextView>(R.id.tvElsDetailDataFragmentItemView)
                tv.text = data.refName
                ImageLoaderUtils.loadImage(view.findViewById(R.id.ivElsDetailDataFragmentItemViewIcon), R.drawable.app_ic_url_links)
            }
            data.refSource.equals("RESOURSEUPLOAD") -> {//本地资料
                val tv = view.findViewById<TextView>(R.id.tvElsDetailDataFragmentItemView)
                tv.text = data.refName
                // The when below matches lowercase extension strings exactly. Any other value
                // falls through to app_ic_others, so a returned "docx" gives the Word icon but
                // "DOCX" does not.
                val type = KmFileUtil.getFileNameType(data.refName)
                var imgRes = R.drawable.app_ic_others
                imgRes = when (type) {
                    "doc", "docx" -> //word
                        R.drawable.app_ic_word
                    "xls", "xlsx" -> //excel
                        R.drawable.app_ic_excel
                    "ppt", "pptx" -> //powerpoint
                        R.drawable.app_ic_ppt
                    "pdf" -> //pdf
                        R.drawable.app_ic_pdf
                    "bmp", "gif", "ico", "jpg", "pic", "png", "jpeg" -> //图片
                        R.drawable.app_ic_picture
                    "mp3" -> //音频
                        R.drawable.app_ic_mp3
                    "mp4", "wmv" -> //视频
                        R.drawable.app_ic_mp4
                    else -> //其他
                        R.drawable.app_ic_others
                }
                // The chosen drawable resource is loaded into the row's icon view.
                ImageLoaderUtils.loadImage(view.findViewById(R.id.ivElsDetailDataFragmentItemViewIcon), imgRes)
            }
        }
    }

}
