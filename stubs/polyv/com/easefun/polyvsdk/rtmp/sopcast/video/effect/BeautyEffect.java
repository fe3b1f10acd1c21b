// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the beauty filter.
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

import android.content.Context;

public class BeautyEffect extends Effect {
    public BeautyEffect(Context context) { super(context); }
}
