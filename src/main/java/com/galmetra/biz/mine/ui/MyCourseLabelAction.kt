/*
 * Sends a tap on the course label to the name_course component through CC. It calls the my-course
 * action with the fragment's context, and the label is not read.
 */
package com.galmetra.biz.mine.ui

import com.billy.cc.core.component.CC

class MyCourseLabelAction(private val fragment: MineIndexFragment) : (MineIndexFragment.LabelBean) -> Unit {
    override fun invoke(it: MineIndexFragment.LabelBean) {
        CC.obtainBuilder("name_course")
            .setActionName("action_course_intent_my_course_activity")
            .setContext(fragment.mContext)
            .build()
            .call()
    }
}
