// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): a video effect.
package com.easefun.polyvsdk.rtmp.sopcast.video.effect;

import android.content.Context;

public abstract class Effect {
    protected final Context context;

    protected Effect(Context context) { this.context = context; }
}
