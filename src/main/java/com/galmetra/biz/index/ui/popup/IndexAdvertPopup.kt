/*
 * Centered advert popup that loads a promotional image, opens its detail through a CC call on tap,
 * and records display state in shared preferences. Construction writes an identifier for the
 * advert and the current time. Every dismissal stores the checkbox state under
 * NEVER_SHOW_ADVERT_POPUP.
 */
package com.galmetra.biz.index.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageView

import com.billy.cc.core.component.CC
import com.galmetra.biz.index.R
import com.galmetra.biz.index.mvp.model.bean.PopUpInfoBean
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.TbcSPUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class IndexAdvertPopup(context: Context, private val bean: PopUpInfoBean) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.biz_index_advert_popup_layout)
        // The background uses the library's default color, and the content sits at screen center.
        setBackground(ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR))
        setPopupGravity(Gravity.CENTER)
        init()
    }

    private fun init() {
        val view = contentView
        ImageLoaderUtils.loadImage(view.findViewById<ImageView>(R.id.ivIndexAdvertPopupImg), url = bean.fileUrl)
        view.findViewById<ImageView>(R.id.ivIndexAdvertPopupImg).setOnClickListener { onImageClick(view) }
        view.findViewById<ImageView>(R.id.ivIndexAdvertPopupClose).setOnClickListener { onCloseClick() }
        // 弹窗关闭回调
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                // This runs on every dismissal, including the one started by an image tap, so the
                // checkbox value is saved whichever control closed the popup.
                TbcSPUtils.getSP().put(
                        TbcSPUtils.Constant.NEVER_SHOW_ADVERT_POPUP,
                        view.findViewById<CheckBox>(R.id.cbxIndexAdvertPopupTips).isChecked)
            }
        })
        // The key is the three fields joined with no separator; for example, resourceId 7,
        // storeFileId 42 and linkUrl u give 742u, and a null field appears as the text null. This
        // key and the time below are written at construction, whether or not show is called.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.ADVERT_POPUP_UNIQUE_IDENTIFICATION,
                "${bean.resourceId}${bean.storeFileId}${bean.linkUrl}")
        // 保存弹框最后弹出时间
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.ADVERT_POPUP_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun onImageClick(view: View) {
        // The popup is closed, with false passed to dismiss, before the detail call; the five bean
        // fields go as a single params map.
        dismiss(false)
        CC.obtainBuilder("biz_index_provide")
                .setActionName("index_intent_advert_popup_detail_provide")
                .setContext(view.context)
                .setParams(mapOf(
                        "sourceType" to bean.sourceType,
                        "linkUrl" to bean.linkUrl,
                        "linkTitle" to bean.linkTitle,
                        "popularizeId" to bean.popularizeId,
                        "resourceId" to bean.resourceId
                ))
                .build()
                .call()
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * The popup scales in and out about its center, matching the CENTER gravity set in the
     * constructor.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss()
    }
}
