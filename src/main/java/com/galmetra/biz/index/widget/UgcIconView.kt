/*
 * Builds a compound icon by inflating a layout into this LinearLayout. The title, content text and
 * image are filled from the ugcTitleName, ugcContentName and ugcContentDrawable attributes given
 * in XML.
 */
package com.galmetra.biz.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.galmetra.biz.index.R

class UgcIconView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = View.inflate(context, R.layout.biz_index_ugc_icon_view, this)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.UgcIconView)
        val titleName = typeArray.getString(R.styleable.UgcIconView_ugcTitleName)
        val contentName = typeArray.getString(R.styleable.UgcIconView_ugcContentName)
        // Falls back to -1 when the drawable attribute is absent, and that value is passed on
        // unchanged.
        val imgResId = typeArray.getResourceId(R.styleable.UgcIconView_ugcContentDrawable, -1)
        typeArray.recycle()
        // An empty or missing title hides the title view with INVISIBLE, so it still keeps its
        // space in the layout.
        if (titleName.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tvIndexUgcIconTitle).visibility = View.INVISIBLE
        } else {
            view.findViewById<TextView>(R.id.tvIndexUgcIconTitle).text = titleName
        }
        view.findViewById<TextView>(R.id.tvIndexUgcIconContent).text = contentName
        view.findViewById<ImageView>(R.id.ivIndexUgcIcon).setImageResource(imgResId)
    }
}
