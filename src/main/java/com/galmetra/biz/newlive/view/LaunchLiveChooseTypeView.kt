/*
 * Builds a selectable button from an icon and a label, both read from the
 * biz_newlive_choose_common attributes when the view is constructed. Every constructor chains down
 * to the four-argument one, which stores the attributes and fills text and src. onFinishInflate
 * then inflates the button layout and applies those values. setSelected switches the icon's
 * selected state, the label colour and the background between the selected and unselected styles.
 */
package com.galmetra.biz.newlive.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.galmetra.biz.newlive.R
import com.galmetra.lib.base.utils.ResUtils
import kotlinx.android.synthetic.main.biz_newlive_launch_live_choose_type_btn.view.*

/**
 * 开始直播选择类型按钮
 *
 */
class LaunchLiveChooseTypeView : ConstraintLayout {
    companion object {
        const val TAG = "LaunchLiveChooseTypeVie"
    }

    var text: String = ""
    // Drawable resource id from biz_newlive_src; it is 0 when the attribute is missing.
    var src: Int = 0
    var attrs: AttributeSet? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0) {
        Log.d(TAG, "constructor3")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        Log.d(TAG, "constructor4")
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.biz_newlive_choose_common)
        text = typedArray.getString(
            R.styleable.biz_newlive_choose_common_biz_newlive_text
        ).toString()
        Log.d(TAG, "textRes:$text")

        src = typedArray.getResourceId(
            R.styleable.biz_newlive_choose_common_biz_newlive_src, 0
        )

        Log.d(TAG, "picRes:$src")

        // The TypedArray is recycled only after every value has been copied into the fields.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context)
            .inflate(R.layout.biz_newlive_launch_live_choose_type_btn, this, true)
        if (text != null) {
            tvLaunchName.text = text
        }
        // The icon is set on every inflation, using whatever src the constructor read.
        ivLaunchIcon.setImageResource(src)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeping the icon's selected state in step lets a state-list drawable on the icon follow
        // the button.
        ivLaunchIcon.isSelected = selected
        if (selected) {
            tvLaunchName.setTextColor(ResUtils.getColor(R.color.white))
            setBackgroundResource(R.drawable.biz_newlive_select_bg)
        } else {
            tvLaunchName.setTextColor(ResUtils.getColor(R.color.gray_6))
            setBackgroundResource(R.drawable.biz_newlive_unselect_bg)
        }
    }

}
