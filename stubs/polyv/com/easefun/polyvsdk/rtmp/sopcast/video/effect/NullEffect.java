// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): no effect.
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

import android.content.Context;

public class NullEffect extends Effect {
    public NullEffect(Context context) { super(context); }
}
