/*
 * Holds, for one page at a time, the options of the video being played, the video to offer at the
 * end, the end tip and the page callback. open stores them, the player screen reads them through
 * the getters and reports states through doCallBack, and release clears everything. Whether the
 * guide has been shown is kept in the "campo" preferences.
 */
package com.teldalin.campo.webview.plugin.utils;

import android.content.Context;

import com.teldalin.campo.jsobject.VideoPlayerCallbackData;
import com.teldalin.support.jgjsonparser.JGJsonParser;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;

/** The video a page opened in the player screen, and the page callback told of its states. */
public class VideoPlayerManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    /**
     * This key sits in the same "campo" preferences file that CampoSP uses.
     */
    private static final String SP_GUIDE = "video_player_guide_shown";

    private VideoOptions playVideoOptions;
    private VideoOptions endVideoOptions;
    private VideoEndTips videoEndTips;
    private CallbackContext callbackContext;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier video together with its callback; the earlier callback gets no final
     * result.
     */
    public void open(VideoOptions play, VideoOptions end, VideoEndTips tips, CallbackContext callbackContext) {
        playVideoOptions = play;
        endVideoOptions = end;
        videoEndTips = tips;
        this.callbackContext = callbackContext;
    }

    public VideoOptions getPlayVideoOptions() {
        return playVideoOptions;
    }

    public VideoOptions getEndVideoOptions() {
        return endVideoOptions;
    }

    public VideoEndTips getVideoEndTips() {
        return videoEndTips;
    }

    /** Tells the page: {"state": state, "data": data}. */
    public void doCallBack(int state, VideoPlayerCallbackData data) {
        // Before open or after release, states are dropped silently.
        if (callbackContext == null) {
            return;
        }
        try {
            // The data is turned into JSON and parsed back into a JSONObject, so it nests as an
            // object rather than a quoted string. For example, state 2 with code 0 yields
            // {"state":2,"data":{"code":0,...}}.
            JSONObject result = new JSONObject().put("state", state)
                    .put("data", new JSONObject(JGJsonParser.getGsonInstance().toJson(data)));
            PluginResult pr = new PluginResult(PluginResult.Status.OK, result);
            // Keeping the callback open lets each later state reach the same JavaScript callback
            // instead of only the first one.
            pr.setKeepCallback(true);
            callbackContext.sendPluginResult(pr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the fields stops this shared instance from holding a closed page's callback and
     * options.
     */
    public void release() {
        playVideoOptions = null;
        endVideoOptions = null;
        videoEndTips = null;
        callbackContext = null;
    }

    public boolean isShowGuide(Context context) {
        // Reads false until setShowTag has stored a value.
        return context.getSharedPreferences("campo", Context.MODE_PRIVATE).getBoolean(SP_GUIDE, false);
    }

    public void setShowTag(Context context, boolean shown) {
        // apply writes to disk in the background and updates the value in memory at once.
        context.getSharedPreferences("campo", Context.MODE_PRIVATE).edit().putBoolean(SP_GUIDE, shown).apply();
    }
}
