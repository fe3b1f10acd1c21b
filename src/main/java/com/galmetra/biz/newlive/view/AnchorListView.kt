/*
 * Shows up to three anchors, each as a circular avatar with a name in a fixed slot, plus an
 * ellipsis marker when the third one does not fit. The child views come from a layout inflated
 * into this view in onFinishInflate, so the setters and onLayout rely on that having run.
 * setStudioList and setAnchorList take different item types but fill the slots by the same rule:
 * slot n is filled and shown when the list has at least n items, and is otherwise set to GONE.
 * Items past the third are ignored. After each layout pass onLayout checks whether the third name
 * is clipped and swaps it for the ellipsis.
 */
package com.galmetra.biz.newlive.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galmetra.biz.newlive.R
import com.galmetra.biz.newlive.bean.Speaker
import com.galmetra.biz.newlive.bean.StudioUser
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.glide.ImageLoaderUtils
import kotlinx.android.synthetic.main.biz_newlive_anchor_list_view.view.*

//主播列表
class AnchorListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Tag for the debug logs, which are written only when CommonConstant.getDebugMode() is
         * true.
         */
        const val TAG = "AnchorListView"
    }

    override fun onFinishInflate() {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "onFinishInflate")
        }
        super.onFinishInflate()
        // Attaching to this view places the layout's children inside this ConstraintLayout;
        // tvFirstAnchor and the other view references resolve to those children.
        LayoutInflater.from(context)
            .inflate(R.layout.biz_newlive_anchor_list_view, this, true)
    }

    //    直播者对象集合
    fun setStudioList(speakers: List<StudioUser>) {
        // Example: with two speakers slots one and two are filled and slot three is GONE; an empty
        // list hides all three slots. ic_avatar_default is passed as the avatar's fallback image.
        if (speakers.size >= 1) {
            tvFirstAnchor.text = speakers[0].userName
            ImageLoaderUtils.loadImageCircle(
                ivFirstAnchor,
                speakers[0].faceUrl,
                R.drawable.ic_avatar_default
            )
            tvFirstAnchor.visibility = View.VISIBLE
            ivFirstAnchor.visibility = View.VISIBLE
        } else {
            tvFirstAnchor.visibility = View.GONE
            ivFirstAnchor.visibility = View.GONE
        }
        if (speakers.size >= 2) {
            ivSecondAnchor.visibility = View.VISIBLE
            tvSecondAnchor.visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                ivSecondAnchor,
                speakers[1].faceUrl,
                R.drawable.ic_avatar_default
            )
            tvSecondAnchor.text = speakers[1].userName
        } else {
            ivSecondAnchor.visibility = View.GONE
            tvSecondAnchor.visibility = View.GONE
        }
        if (speakers.size >= 3) {
            ivThirdAnchor.visibility = View.VISIBLE
            tvThirdAnchor.visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                ivThirdAnchor,
                speakers[2].faceUrl,
                R.drawable.ic_avatar_default
            )
            tvThirdAnchor.text = speakers[2].userName
        } else {
            ivThirdAnchor.visibility = View.GONE
            tvThirdAnchor.visibility = View.GONE
        }
    }


    //    直播者对象集合
    fun setAnchorList(speakers: List<Speaker>) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "setAnchorList size:${speakers.size}")
        }
        if (speakers.size >= 1) {
            tvFirstAnchor.visibility = View.VISIBLE
            ivFirstAnchor.visibility = View.VISIBLE
            tvFirstAnchor.text = speakers[0].userName
            ImageLoaderUtils.loadImageCircle(
                ivFirstAnchor,
                speakers[0].faceUrl,
                R.drawable.ic_avatar_default
            )
        } else {
            tvFirstAnchor.visibility = View.GONE
            ivFirstAnchor.visibility = View.GONE
        }
        if (speakers.size >= 2) {
            ivSecondAnchor.visibility = View.VISIBLE
            tvSecondAnchor.visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                ivSecondAnchor,
                speakers[1].faceUrl,
                R.drawable.ic_avatar_default
            )
            tvSecondAnchor.text = speakers[1].userName
        } else {
            ivSecondAnchor.visibility = View.GONE
            tvSecondAnchor.visibility = View.GONE
        }
        if (speakers.size >= 3) {
            // Setting VISIBLE here also undoes the INVISIBLE that onLayout applies on clipping;
            // changing visibility requests a new layout, so the clip check runs again with the new
            // names.
            ivThirdAnchor.visibility = View.VISIBLE
            tvThirdAnchor.visibility = View.VISIBLE
            ImageLoaderUtils.loadImageCircle(
                ivThirdAnchor,
                speakers[2].faceUrl,
                R.drawable.ic_avatar_default
            )
            tvThirdAnchor.text = speakers[2].userName
        } else {
            ivThirdAnchor.visibility = View.GONE
            tvThirdAnchor.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (CommonConstant.getDebugMode()) {
            Log.d(TAG, "onLayout")
        }
        // Child positions have to be final before the visible part can be measured, so the check
        // runs after super.onLayout.
        super.onLayout(changed, left, top, right, bottom)
        //判断第三个主播有没有被截断, 截断则显示省略号
        val bounds = Rect()
        // getGlobalVisibleRect fills bounds with only the on-screen part of the view, so clipping
        // by the parent makes it narrower.
        tvThirdAnchor.getGlobalVisibleRect(bounds)
        val width = bounds.right - bounds.left
        // Example: a name measured at 120 px with only 80 px visible is hidden along with its
        // avatar, and the ellipsis is shown. INVISIBLE keeps their space, so the other slots do
        // not move.
        if (width < tvThirdAnchor.measuredWidth) {
            if (CommonConstant.getDebugMode()) {
                Log.d(TAG, "third anchor info is clipped")
            }
            ivThirdAnchor.visibility = View.INVISIBLE
            tvThirdAnchor.visibility = View.INVISIBLE
            tvEllipsis.visibility = View.VISIBLE
        } else {
            // Without clipping the ellipsis is hidden but keeps its space; the third slot keeps
            // whatever visibility the setters gave it.
            tvEllipsis.visibility = View.INVISIBLE
        }
    }

}
