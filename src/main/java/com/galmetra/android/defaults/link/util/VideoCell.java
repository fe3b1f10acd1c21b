/*
 * OpenGL texture view for one video stream, tagged with an int participant id that callers set and
 * read to match it with a participant.
 */
package com.galmetra.android.defaults.link.util;

import android.content.Context;

import com.ainemo.sdk.otf.OpenGLTextureView;

/**
 * 会议中一路视频画面，按参会者区分
 */
public class VideoCell extends OpenGLTextureView {

    private int participantId;

    public VideoCell(Context context) {
        super(context);
    }

    public int getParticipantId() {
        return participantId;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }
}
