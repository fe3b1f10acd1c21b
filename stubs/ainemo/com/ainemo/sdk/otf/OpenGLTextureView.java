// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): a plain view where a video stream would be drawn.
package com.ainemo.sdk.otf;

import android.content.Context;
import android.view.View;

public class OpenGLTextureView extends View {
    private String sourceID;
    private boolean content;

    public OpenGLTextureView(Context context) {
        super(context);
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void requestRender() {
        invalidate();
    }
}
