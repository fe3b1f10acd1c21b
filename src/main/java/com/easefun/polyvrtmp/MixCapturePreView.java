/*
 * A view that can be placed straight into a layout; each of its three constructors passes its
 * arguments unchanged to the matching PolyvRTMPView constructor and adds no behaviour of its own.
 */
package com.easefun.polyvrtmp;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;

/**
 * 可以直接在layout里面放置~
 * 继承自{@link PolyvRTMPView}
 */
@Deprecated
public class MixCapturePreView extends PolyvRTMPView {

    public MixCapturePreView(Context context) {
        super(context);
    }

    public MixCapturePreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixCapturePreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
