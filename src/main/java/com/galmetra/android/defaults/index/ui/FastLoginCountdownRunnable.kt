/*
 * Counts down on the fast-login button, updating its label each second and clicking it when the
 * count runs out.
 */
package com.galmetra.android.defaults.index.ui

import android.widget.Button

import com.galmetra.android.defaults.R
import com.galmetra.lib.base.utils.ResUtils

class FastLoginCountdownRunnable(private val activity: LoginOverrideActivity) : Runnable {

    val fastLoginText: String =  ResUtils.getString(R.string.fast_logout)

    var countdownSecond: Int = 5

    override fun run() {
        activity.findViewById<Button>(R.id.btnLoginOverrideFastLogin).text =
            "${fastLoginText}（${countdownSecond}s）"

        // Starting from 5, runs show 5s through 0s one second apart. The run that shows 0s
        // decrements to -1 and clicks at once, about five seconds after the first run.
        if(--countdownSecond >= 0){
            activity.findViewById<Button>(R.id.btnLoginOverrideFastLogin)
                .postDelayed(this, 1_000)
        }else{
            activity.findViewById<Button>(R.id.btnLoginOverrideFastLogin).performClick()
        }

    }

}
