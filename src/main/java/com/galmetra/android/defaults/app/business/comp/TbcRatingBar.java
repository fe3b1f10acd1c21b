/*
 * Rating bar that always uses the platform small rating bar style as its default style.
 */
package com.galmetra.android.defaults.app.business.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分条
 */
public class TbcRatingBar extends RatingBar {

    public TbcRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    /**
     * 星星个数
     */
    public void setStarNum(int starNum) {
        // Sets how many stars are drawn.
        setNumStars(starNum);
    }
}
