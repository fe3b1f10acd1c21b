// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the RTMP sender. No stream is pushed: connect reports connected for an rtmp URL, else a failed publish.
package com.easefun.polyvsdk.rtmp.sopcast.stream.sender.rtmp;

import com.easefun.polyvsdk.rtmp.sopcast.stream.sender.Sender;

public class RtmpSender implements Sender {
    private String url;
    private OnSenderListener listener;

    public interface OnSenderListener {
        void onConnecting();

        void onConnected();

        void onDisConnected();

        void onPublishFail();

        void onNetGood();

        void onNetBad();
    }

    public void setUrl(String url) { this.url = url; }

    public void setAudioParams(int channels, int sampleRate, int sampleSize, boolean isStereo) { }

    public void setVideoParams(int width, int height, int bps, int fps) { }

    public void setListener(OnSenderListener listener) { this.listener = listener; }

    public void connect() {
        if (listener == null) return;
        listener.onConnecting();
        if (url != null && url.startsWith("rtmp")) listener.onConnected();
        else listener.onPublishFail();
    }
}
