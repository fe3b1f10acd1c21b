/*
 * Bottom-sliding popup that gathers creation entry points for questions, community posts, short
 * video, lessons and live, and shows today's date. Construction sets the layout, then init hides
 * the rows whose feature switches are off, fills the three date labels and wires every icon to a
 * private handler. Each handler either opens a web page through intent2TbcWeb or makes a CC
 * component call by component and action name. The two video handlers first show a two-item
 * MaterialDialog and pick the action from the chosen index. Only the text handler and the close
 * button dismiss the popup themselves.
 */
package com.galmetra.biz.index.ui.popup

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.billy.cc.core.component.CC
import com.galmetra.biz.index.R
import com.galmetra.biz.index.widget.UgcIconView
import com.galmetra.lib.base.intent2TbcWeb
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.galmetra.lib.base.utils.WebUrlUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class IndexAddPopup(val ctx: Context) : BasePopupWindow(ctx) {

    /**
     * setContentView must run before init(), because init looks up every child view through
     * contentView.
     */
    init {
        setContentView(R.layout.biz_index_add_popup_layout)
        init()
    }

    private fun init() {
        contentView.apply {
            // Each feature that FunctionReleaseUtils reports as not released has its entry set to
            // GONE, so that entry takes no layout space instead of leaving a gap.
            if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA)) {
                findViewById<LinearLayout>(R.id.llIndexAddPopupQA).visibility = View.GONE
            }
            // The community switch also hides the lesson icon, so lessons have no switch of their
            // own here.
            if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                findViewById<LinearLayout>(R.id.llIndexAddPopupCommunity).visibility = View.GONE
                findViewById<UgcIconView>(R.id.uvIndexAddPopupLesson).visibility = View.GONE
            }
            if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_CREATE_LIVE)) {
                findViewById<UgcIconView>(R.id.uvIndexAddPopupLive).visibility = View.GONE
            }
            // Day, Chinese weekday name and a year-month string built with the pattern yyyy年MM月
            // are read once at construction and are not refreshed when the popup is shown again.
            findViewById<TextView>(R.id.tvIndexAddPopupDay).text = DateUtils.getCurrentDay()
            findViewById<TextView>(R.id.tvIndexAddPopupWeek).text = StringFormatUtils.formatChinaDayOfWeek(DateUtils.getCurrentDayOfWeek())
            findViewById<TextView>(R.id.tvIndexAddPopupMonthYear).text = DateUtils.getCurrentDateString("yyyy年MM月")
            // Each icon maps to one handler below, and the close image is the only control that
            // does nothing but dismiss.
            findViewById<UgcIconView>(R.id.uvIndexAddPopupQuestion).setOnClickListener { onAskQuestionClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupAnswer).setOnClickListener { onWaitAnsweredClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupText).setOnClickListener { onTextClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupAudio).setOnClickListener { onAudioClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupSVideo).setOnClickListener { onSVideoClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupLesson).setOnClickListener { onLessonClick() }
            findViewById<UgcIconView>(R.id.uvIndexAddPopupLive).setOnClickListener { onLiveClick() }
            findViewById<ImageView>(R.id.ivIndexAddPopupClose).setOnClickListener { onCloseClick() }
        }
    }


    // 问答 - 提问
    private fun onAskQuestionClick() {
        ctx.intent2TbcWeb(url = WebUrlUtils.getQAAskQuestionUrl())
    }

    // 问答 - 待回答
    private fun onWaitAnsweredClick() {
        ctx.intent2TbcWeb(url = WebUrlUtils.getQAWaitAnsweredUrl())
    }

    // 广场 - 文字
    private fun onTextClick() {
        // The source marker and SEND_TYPE travel inside one Bundle under
        // COMMUNITY_SEND_INTENT_DATA, not as separate CC params.
        val bundle = Bundle()
        bundle.putString("COMMUNITY_SEND_INTENT_FROM", "COMMUNITY_FROM_INDEX")
        bundle.putInt("SEND_TYPE", 1)

        // The popup is dismissed only when the result of call() reports success; a failed call
        // leaves it open for another choice.
        if (CC.obtainBuilder("biz_community")
                .setActionName("community_intent_send_activity")
                .setContext(ctx)
                .addParam("COMMUNITY_SEND_INTENT_DATA", bundle)
                .build()
                .call().isSuccess)
            dismiss()
    }

    // 广场 - 语音
    private fun onAudioClick() {
        // Unlike the text entry, this handler ignores the call result, and the popup stays open
        // afterwards.
        CC.obtainBuilder("biz_index_provide")
                .setActionName("index_intent_community_micro_audio_provide")
                .setContext(ctx)
                .addParam("index_intent_from", "COMMUNITY_FROM_INDEX")
                .build()
                .call()
    }

    // 广场 - 视频
    private fun onSVideoClick() {
        val dialog = MaterialDialog(ctx)
        // The list order fixes the mapping: index 0 (record) calls svideo_intent_to_recorder, and
        // any other index, here 1 (local), calls svideo_intent_to_import.
        dialog.listItems(items = listOf(
                ResUtils.getString(R.string.biz_index_add_popup_svideo_record),
                ResUtils.getString(R.string.biz_index_add_popup_svideo_local)
        ))
        { _, index, _ ->
            val actionName = if (index == 0) "svideo_intent_to_recorder" else "svideo_intent_to_import"
            CC.obtainBuilder("biz_svideo")
                    .setActionName(actionName)
                    .setContext(ctx)
                    .addParam("svideo_intent_from", "COMMUNITY_FROM_INDEX")
                    .build()
                    .call()
        }
        // show() only opens the dialog; the CC call happens later, in the selection callback, and
        // the popup itself stays open.
        dialog.show()
    }

    // 微课
    private fun onLessonClick() {
        val dialog = MaterialDialog(ctx)
        dialog.listItems(items = listOf(
                ResUtils.getString(R.string.biz_index_add_popup_svideo_record),
                ResUtils.getString(R.string.biz_index_add_popup_svideo_local)
        ))
        { _, index, _ ->
            val actionName = if (index == 0) "svideo_intent_to_recorder" else "svideo_intent_to_import"
            // This uses the same index-to-action mapping as onSVideoClick, but no
            // svideo_intent_from param is added.
            CC.obtainBuilder("biz_svideo")
                    .setActionName(actionName)
                    .setContext(ctx)
                    .build()
                    .call()
        }
        dialog.show()
    }

    // 直播
    private fun onLiveClick() {
        // The call result is ignored, and the popup is not dismissed.
        CC.obtainBuilder("biz_task_provide").setActionName("task_intent_live_choose_type").setContext(ctx).build().call()
    }

    // 关闭
    private fun onCloseClick() {
        dismiss()
    }

    /**
     * The show and dismiss animators mirror each other: the popup slides up from the bottom edge
     * on show and back down to it on dismiss.
     */
    override fun onCreateShowAnimator(): Animator {
        return AnimationHelper.asAnimator()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onCreateDismissAnimator(): Animator {
        return AnimationHelper.asAnimator()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
    }
}
