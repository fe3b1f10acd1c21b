/*
 * Shows a centered popup with three controls. One control only dismisses it, one records a value
 * for the current user in shared preferences and then dismisses, and the close icon finishes the
 * hosting ElsDetailNewActivity. The constructor sets the content view before init, because init
 * looks up these controls inside contentView. Outside taps don't dismiss it, and showing and
 * dismissing use a centered scale animation.
 */
package com.galmetra.android.defaults.els.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.utils.DateUtils
import com.galmetra.lib.base.utils.TbcSPUtils

import java.util.Date

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 确保网络可用
 */
class CheckInternetConnectivityPopup(context: Context):BasePopupWindow(context) {



    init {
        setContentView(R.layout.check_internet_connectivity_popup_layout)
        popupGravity = Gravity.CENTER
        init()
        setOutSideDismiss(false)
    }

    private fun init(){

        val view = contentView
        view.findViewById<TextView>(R.id.tvCheckInternetConnectivityOnlyOnce).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tvCheckInternetConnectivityOnlyToday).setOnClickListener {
            GlobalData.getInstance().userInfo?.apply {
                // The key is the user's id. The current time is formatted and parsed back to
                // milliseconds before it is passed with 4 to getBeforeXHourDateString. With no
                // user info nothing is stored, but the popup still closes.
                TbcSPUtils.getSP().put(userId,DateUtils.getBeforeXHourDateString(4,DateUtils.transferStringDateToLong("yyyy-MM-dd HH:mm:ss", TimeUtils.date2String(Date()))))
            }

            dismiss()
        }

        // The cast needs the popup to be built with an ElsDetailNewActivity as its context, or
        // this click throws ClassCastException.
        view.findViewById<ImageView>(R.id.ivCheckInternetConnectivityClose).setOnClickListener {
            (view.context as ElsDetailNewActivity).finish()
        }

    }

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

    /**
     * Returns false and does not call dismiss.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
