/*
 * Shows a daily sign-in card built from a SignInInfoBean and offers sharing or saving it as an
 * image. The init block fills the card's views, then shows or hides the share buttons according to
 * FunctionReleaseUtils flags and wires their taps. The card is rendered into one bitmap on first
 * use, and one timestamped file path is fixed on first use; every share and save in the same popup
 * reuses both. WeChat and Moments share the bitmap through Umeng, community sharing saves a PNG
 * and hands its path to a CC component, and download saves it and asks the system to scan it.
 */
package com.galmetra.biz.mine.ui.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.galmetra.biz.mine.R
import com.galmetra.biz.mine.mvp.model.bean.SignInInfoBean
import com.galmetra.lib.base.base.BaseActivity
import com.galmetra.lib.base.bean.EventStatisticsBean
import com.galmetra.lib.base.bean.ShareDataBean
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.EventStatisticsUtils
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.PermissionUtils
import com.galmetra.lib.base.utils.ResUtils
import com.galmetra.lib.base.utils.StringFormatUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import kotlinx.android.synthetic.main.biz_mine_sign_in_popup_layout.view.*

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class MineSignInPopup(
        context: Context,
        private val bean: SignInInfoBean
) : BasePopupWindow(context) {

    /**
     * The timestamp is taken on first access, so repeated saves from one popup write to the same
     * file.
     */
    private val filePath by lazy { CommonConstant.TBC_IMG_DIR + System.currentTimeMillis() + ".png" }
    /**
     * Rendering happens on the first share or save tap, after the card has been laid out; later
     * taps reuse this bitmap, so changes to the card after that are not captured.
     */
    private val imageBitmap: Bitmap by lazy { ImageUtils.view2Bitmap(contentView.cvMineSignInPopupContent) }

    init {
        setContentView(R.layout.biz_mine_sign_in_popup_layout)
        // Sets a dimmed backdrop behind the card.
        setBackground(ColorDrawable(DEFAULT_BACKGROUND_COLOR))
        contentView.run {
            ivMineSignInPopupClose.setOnClickListener { dismiss() }

            ImageLoaderUtils.loadImage(ivMineSignInPopupImg, url = bean.signImagePath)
            val transferLongToDate = DateUtils.transferLongToDate("dd", bean.signDate)
            // SpanUtils applies setFontSize to the span appended just before it, so only the day
            // number is enlarged. The weekday index is signDay % 7 + 1, which always lies in 1..7:
            // signDay 6 gives 7, signDay 7 gives 1, signDay 13 gives 7.
            tvMineSignInPopupDate.text = SpanUtils()
                    .append(transferLongToDate)
                    .setFontSize(ResUtils.getDimension(R.dimen.mc_dp_24).toInt())
                    .append(StringFormatUtils.formatEnglishMonth(DateUtils.transferLongToDate("MM", bean.signDate).toInt()))
                    .append(StringFormatUtils.formatChinaDayOfWeek(bean.signDay % 7 + 1))
                    .create()
            tvMineSignInPopupCount.text = bean.signCount.toString()
            tvMineSignInPopupAphorism.text = bean.aphorism
            tvMineSignInPopupAphorismAuthor.text = " —— ${bean.aphorismAuthor}"
            tvMineSignInPopupAppLogo.setImageDrawable(AppUtils.getAppIcon())
            // The app name is the first span; any colour set later applies only to the tip
            // appended after it.
            tvMineSignInPopupAppName.text = SpanUtils().append(AppUtils.getAppName())
                    .apply {
                        if ("hrbj".isEmpty()) {
                            append(" ${ResUtils.getString(R.string.biz_mine_sign_in_share_tips)}").setForegroundColor(ResUtils.getColor(R.color.gray_6))
                        }
                    }.create()
            // WeChat and Moments share one release flag, so they are shown or hidden together.
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE)) {
                tvMineSignInPopupShareWeChat.visibility = View.VISIBLE
                tvMineSignInPopupShareWeChat.setOnClickListener {
                    // The popup's context must be a BaseActivity or this cast throws when tapped.
                    // The same bitmap serves as both the shared image and its thumbnail, and no
                    // result callback is set.
                    ShareAction(context as BaseActivity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(UMImage(context, imageBitmap).apply { setThumb(this) })
                            .setCallback(null)
                            .share()
                    // The statistics event is recorded right after share() is called, without
                    // waiting for any share result.
                    EventStatisticsUtils.eventStatistics(EventStatisticsBean.createSignInShareEvent("daily_check_in_to_wx"))
                }
                tvMineSignInPopupShareMoments.visibility = View.VISIBLE
                tvMineSignInPopupShareMoments.setOnClickListener {
                    ShareAction(context as BaseActivity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(UMImage(context, imageBitmap).apply { setThumb(this) })
                            .setCallback(null)
                            .share()
                    EventStatisticsUtils.eventStatistics(EventStatisticsBean.createSignInShareEvent("daily_check_in_to_wx_circle_friends"))
                }
            } else {
                tvMineSignInPopupShareWeChat.visibility = View.GONE
                tvMineSignInPopupShareMoments.visibility = View.GONE

            }
            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
                tvMineSignInPopupShareCommunity.visibility = View.VISIBLE
                tvMineSignInPopupShareCommunity.setOnClickListener {
                    // The lambda handed to requestStorage does the work: the PNG is saved before
                    // the CC call so the file exists at filePath when the component reads it.
                    PermissionUtils.requestStorage({
                        ImageUtils.save(imageBitmap, filePath, Bitmap.CompressFormat.PNG)
                        // The share payload is a ShareDataBean serialized to JSON and passed as
                        // the call's unnamed parameter.
                        CC.obtainBuilder("child_provide")
                                .setActionName("child_share_socialize_provide")
                                .setContext(context)
                                .setParamWithNoKey(GsonUtils.toJson(ShareDataBean(1, 0, filePath, "", "")))
                                .build()
                                .call()
                        EventStatisticsUtils.eventStatistics(EventStatisticsBean.createSignInShareEvent("daily_check_in_to_colleague"))
                    })
                }
            } else {
                tvMineSignInPopupShareCommunity.visibility = View.GONE
            }

            // Download has no release flag, so this button's visibility is left as the layout sets
            // it.
            tvMineSignInPopupShareDownload.setOnClickListener {
                PermissionUtils.requestStorage({
                    ImageUtils.save(imageBitmap, filePath, Bitmap.CompressFormat.PNG)
                    // The media scan makes the saved PNG show up in gallery apps.
                    FileUtils.notifySystemToScan(filePath)
                    ToastUtils.showShort(R.string.biz_mine_img_download_success_tips)
                })
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow()
    }

    /**
     * The card shrinks toward its centre when closed, mirroring the centred scale-up on show.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss()
    }
}
