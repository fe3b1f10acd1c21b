// Stand-in for the Ainemo (Xiaoyu) video-conferencing SDK com.ainemo.sdk.otf (not served by any registry): init and login succeed at once; mic, camera, video and hand state are kept.
package com.ainemo.sdk.otf;

import android.content.Context;

public class NemoSDK {
    private static final NemoSDK INSTANCE = new NemoSDK();
    private Context context;
    private Settings settings;
    private boolean micMuted;
    private boolean videoMute;
    private boolean handUp;
    private int cameraId;
    private NemoSDKListener listener;
    private String callNumber;

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Settings settings, NemoSDKInitCallBack callBack) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        callBack.nemoSdkInitSuccess();
    }

    /** The call number is an 8-digit number derived from the external user id. */
    public void loginExternalAccount(String displayName, String externalUserId, ConnectNemoCallback callback) {
        String callNumber = String.valueOf(10000000 + Math.floorMod(externalUserId.hashCode(), 90000000));
        callback.onSuccess(new LoginResponseData(callNumber), false);
    }

    /** enableMic(true, ...) mutes the microphone, enableMic(false, ...) opens it. */
    public void enableMic(boolean mute, boolean force) {
        micMuted = mute;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public void handUp() {
        handUp = true;
    }

    public void handDown() {
        handUp = false;
    }

    /** Ends the speech the host allowed: the microphone is muted again. */
    public void endSpeech() {
        handUp = false;
        micMuted = true;
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        this.listener = listener;
    }

    /** The call connects at once: CONNECTING, CONNECTED, then the local stream and a roster of one. */
    public void makeCall(String number, String password) {
        callNumber = number;
        if (listener == null) {
            return;
        }
        listener.onCallStateChange(NemoSDKListener.CallState.CONNECTING, "");
        listener.onCallStateChange(NemoSDKListener.CallState.CONNECTED, "");
        java.util.List<VideoInfo> infos = new java.util.ArrayList<>();
        infos.add(new VideoInfo(getLocalVideoStreamID(), 0, number));
        listener.onVideoDataSourceChange(infos);
        listener.onRosterChange(new RosterWrapper(1));
    }

    public void hangup() {
        handUp = false;
        if (callNumber != null && listener != null) {
            callNumber = null;
            listener.onCallStateChange(NemoSDKListener.CallState.DISCONNECTED, "hangup");
        }
    }

    public String getLocalVideoStreamID() {
        return "LocalPreviewID";
    }

    public void setVideoMute(boolean videoMute) {
        this.videoMute = videoMute;
    }

    public void switchCamera(int cameraId) {
        this.cameraId = cameraId;
    }
}
