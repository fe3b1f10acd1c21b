/*
 * Each constant carries an animation resource id from this module's R class, read through value.
 */
package com.galmetra.lib.base.bean

import com.galmetra.lib.base.R

enum class PendingTransition(val value: Int) {

    SLIDE_CENTER(R.anim.slide_center),
    SLIDE_IN_LEFT(R.anim.slide_in_left),
    SLIDE_OUT_LEFT(R.anim.slide_out_left),
    SLIDE_OUT_BOTTOM(R.anim.slide_out_bottom),
    SLIDE_OUT_RIGHT(R.anim.slide_out_right)
}
