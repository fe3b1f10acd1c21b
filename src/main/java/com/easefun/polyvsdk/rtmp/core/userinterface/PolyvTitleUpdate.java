/*
 * Renames a channel with one signed form POST sent on a background thread, reporting success or
 * failure to a TitleUpdateListener. updateTitle builds the body from the current time, the new
 * name and a signature. It passes the request to a single-thread executor that is taken from the
 * field, cleared, and shut down once the request and callback finish, so each call uses its own
 * executor. The reply is judged by its JSON status field alone.
 */
package com.easefun.polyvsdk.rtmp.core.userinterface;

import com.easefun.polyvsdk.rtmp.core.userinterface.listener.TitleUpdateListener;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.DigestUtil;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.HttpRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改频道名
 */
public class PolyvTitleUpdate {

    /**
     * Fixed suffix appended to the signature input before hashing.
     */
    private static final String INNER_APP_PARAM = "APPCHANNELSET";

    /**
     * 修改频道信息的接口地址
     */
    private String channels_update_url = "https://api.live.example/live/v1/channels/";

    /**
     * 下一个请求所用的请求池
     * 一个请求池只能对应一个请求对象，不能复用此请求池
     * 请求结束后会将此请求池shutdown
     */
    private ExecutorService executorService;

    /**
     * 构造类对象，创建用于执行请求的请求池
     */
    public PolyvTitleUpdate() {
        // Creates the pool for the first call; later calls create their own once this field has
        // been cleared.
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     *  改变频道信息接口
     *  
     * @param channelId 频道号
     * @param name 频道名
     * @param listener 回调接口
     */
    public void updateTitle(final String channelId, final String name, final TitleUpdateListener listener) {
        // e.g. channel 123 posts to .../channels/123/update.
        final String url = channels_update_url + channelId + "/update";
        final StringBuilder params = new StringBuilder();
        // The signature input is the channel id, the literal name= and the name, then
        // INNER_APP_PARAM; e.g. channel 123 and name Demo give 123name=DemoAPPCHANNELSET, hashed
        // to hex and upper-cased. ptime is sent but not signed.
        String sign = "" + channelId + "name=" + name + INNER_APP_PARAM;
        sign = DigestUtil.digestHex(sign);
        sign = sign.toUpperCase();
        params.append("ptime=").append(System.currentTimeMillis()).append("&name=").append(name)
                .append("&sign=").append(sign);

        if(executorService == null){
            executorService = Executors.newSingleThreadExecutor();
        }
        // The local copy lets the task shut down exactly the pool it ran on, while the cleared
        // field makes the next call create a new one.
        final ExecutorService pool = executorService;
        executorService = null;
        pool.submit(new Runnable() {
            @Override
            public void run() {
                // One retry; a non-200 reply yields a "response code is N" message and a failure
                // yields an empty string, and both fail JSON parsing and report false.
                String result = HttpRequest.create(url, "POST", 1, false, false).send(params.toString());
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        // Only an exact success status reports true; a missing status reads as an
                        // empty string and reports false.
                        if (status.equals("success")) {
                            listener.status(true);
                        } else {
                            listener.status(false);
                        }
                    } catch (JSONException e) {
                        listener.status(false);
                    }
                }
                // Shuts the pool down after the callback, with or without a listener.
                pool.shutdownNow();
            }
        });
    }

}
