/*
 * Supplies a MagicIndicator CommonNavigator with one title view per HeadlineChannel in data and a
 * single line indicator under the strip. The title count and each title's text are read from data
 * whenever the navigator asks. getTitleView styles a title by its index, and a tap on any title
 * only reports that index through onClick, so switching pages is left to the caller. The first
 * entry gets fixed two-colour bold text, while every other entry changes colour as it is selected
 * or deselected.
 */
package com.galmetra.biz.task.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.galmetra.biz.task.R
import com.galmetra.biz.task.mvp.model.bean.HeadlineChannel
import com.galmetra.lib.base.utils.ResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TaskHeadlineNavigatorAdapter(
    val data: MutableList<HeadlineChannel>,
    private val onClick: (Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = data.size

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val view = CommonPagerTitleView(context)
        view.setContentView(R.layout.biz_task_headline_indicator_title_layout)
        // The index must lie inside data; the lookup throws for any index outside it.
        val channelName = data[index].channelName
        // Entry 0 gets no title change listener, so its colours stay the same whether or not it is
        // selected.
        if (index == 0) {
            // The first channel is always bold, with its first two characters highlighted
            view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).text = SpanUtils().run {
                // SpanUtils applies each setForegroundColor to the segment appended just before
                // it, so "Headline" becomes "He" in red_remind followed by "adline" in gray_3. A
                // name of two characters or fewer is shown entirely in red_remind.
                if (channelName.length > 2) {
                    append(channelName.substring(0, 2))
                    setForegroundColor(ResUtils.getColor(R.color.red_remind))
                    append(channelName.substring(2))
                    setForegroundColor(ResUtils.getColor(R.color.gray_3))
                } else {
                    append(channelName)
                    setForegroundColor(ResUtils.getColor(R.color.red_remind))
                }
                // create() builds the styled text, which becomes the value of run and is assigned
                // to the TextView.
                create()
            }
            // With COMPLEX_UNIT_PX the value from ResUtils.getDimension is taken as a raw pixel
            // size, with no further scaling.
            view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResUtils.getDimension(R.dimen.mc_dp_16)
            )
            view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).let {
                // Passing the current typeface keeps the existing font family and only adds the
                // bold style.
                it.setTypeface(it.typeface, Typeface.BOLD)
            }
        } else {
            view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).text = channelName
            // Only onSelected and onDeselected act, so the colour jumps between black and gray_6
            // once a page is settled instead of fading during a swipe.
            view.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).setTextColor(ResUtils.getColor(R.color.black))
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    view.findViewById<TextView>(R.id.tvTaskHeadlineIndicator).setTextColor(ResUtils.getColor(R.color.gray_6))
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                }
            })
        }
        // Each click passes the index that was captured when this view was built.
        view.setOnClickListener {
            onClick(index)
        }
        return view
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // Width, height and offset are read from dimension resources and are used as pixel values.
        indicator.lineWidth = ResUtils.getDimension(R.dimen.mc_dp_24)
        indicator.lineHeight = ResUtils.getDimension(R.dimen.mc_dp_3)
        indicator.yOffset = ResUtils.getDimension(R.dimen.mc_dp_6)
        indicator.setColors(
            ResUtils.getColor(R.color.biz_task_headline_indicator_start_color),
            ResUtils.getColor(R.color.biz_task_headline_indicator_end_color)
        )
        // The radius is far larger than the 3dp line height, so the ends of the line are drawn
        // fully rounded.
        indicator.roundRadius = 100f
        // MODE_EXACTLY keeps the line at the fixed lineWidth rather than matching the width of the
        // title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        return indicator
    }
}
