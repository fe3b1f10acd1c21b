/*
 * Builds a selectable icon-and-label tile whose label text and icon come from XML attributes. The
 * constructors read both values, onFinishInflate inflates the child layout and applies them, and
 * setSelected recolours the label. setSelected needs the children, so it should not run before
 * onFinishInflate.
 */
package com.galmetra.biz.newlive.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmetra.biz.newlive.R
import com.galmetra.lib.base.utils.ResUtils

class LiveScenceChooseView:ConstraintLayout{
    companion object{
        const val TAG = "LaunchLiveChooseTypeVie"
    }
    var text:String = ""
    var src = 0
    var attrs: AttributeSet? = null
    /**
     * The shorter constructors chain down to the four-argument one, passing 0 for the missing
     * style arguments, so attributes are parsed in one place.
     */
    constructor(context: Context) : this(context,null)
    constructor(context: Context,attributeSet: AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle:Int):this(context,attributeSet,defStyle,0){
        Log.d(TAG,"constructor3")

    }
    constructor(context: Context,attributeSet: AttributeSet?,defStyle: Int,defStyleres:Int):super(context,attributeSet,defStyle,defStyleres){
        attrs = attributeSet
        Log.d(TAG,"constructor4")
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.biz_newlive_choose_common)
        text = "${typedArray.getString(R.styleable.biz_newlive_choose_common_biz_newlive_text)}"
        Log.d(TAG,"textRes:$text")
        // src falls back to 0 when the attribute is unset. The TypedArray is recycled only after
        // both values are copied out.
        src = typedArray.getResourceId(R.styleable.biz_newlive_choose_common_biz_newlive_src,0)
        Log.d(TAG,"picRes:$src")
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the button layout's views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.biz_newlive_live_scence_choose_btn, this, true)
        //text
        if (text != null) {
            findViewById<TextView>(R.id.tvLiveTypeName).text = text
        }
        //src
        findViewById<ImageView>(R.id.ivLiveIcon).setImageResource(src)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Mirrors the selection onto the icon's own selected state, and switches the label between
        // red_remind (selected) and gray_6.
        findViewById<ImageView>(R.id.ivLiveIcon).isSelected = selected
        if (selected) {
            findViewById<TextView>(R.id.tvLiveTypeName).setTextColor(ResUtils.getColor(R.color.red_remind))
        } else {
            findViewById<TextView>(R.id.tvLiveTypeName).setTextColor(ResUtils.getColor(R.color.gray_6))
        }
    }


}
