// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the focus ring view.
package com.easefun.polyvsdk.rtmp.sopcast.camera.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusPieRing extends View {
    public FocusPieRing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
