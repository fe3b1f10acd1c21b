/*
 * Sends one signed form POST that sets a channel's viewing condition, and reports success or
 * failure to a SetAuthTypeListener from a background thread. setAuthType builds the form body and
 * signs it with a hex digest from DigestUtil. It then hands the request to a single-thread
 * executor, where HttpRequest performs the POST and the status field of the JSON reply decides the
 * callback value. Each call takes the current executor, clears the field, and shuts that executor
 * down after its request, so the next call creates a fresh one.
 */
package com.easefun.polyvsdk.rtmp.core.userinterface;

import android.text.TextUtils;

import com.easefun.polyvsdk.rtmp.core.userinterface.listener.SetAuthTypeListener;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.DigestUtil;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.HttpRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置频道的观看条件类型
 */
public class PolyvAuthTypeSetting {


    /**
     * Fixed suffix appended to the signature input before hashing; PolyvTitleUpdate uses the same
     * value.
     */
    private static final String INNER_APP_PARAM = "APPCHANNELSET";

    /**
     * 无条件观看
     */
    public static final String AUTHTYPE_NONE = "none";
    /**
     * 验证方式是code(频道密码)
     */
    public static final String AUTHTYPE_CODE = "code";
    /**
     * 验证方式是付费
     */
    public static final String AUTHTYPE_PAY = "pay";

    /**
     * 设置频道观看条件的接口地址
     */
    private String channels_setting_url = "https://api.live.example/live/v1/channelSetting/";

    /**
     * 下一个请求所用的请求池
     * 一个请求池只能对应一个请求对象，不能复用此请求池
     * 请求结束后会将此请求池shutdown
     */
    private ExecutorService executorService;

    /**
     * 构造类对象，创建用于执行请求的请求池
     */
    public PolyvAuthTypeSetting() {
        // Creates the pool for the first call; later calls create their own whenever this field
        // has been cleared.
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 设置频道的观看条件类型
     *
     * @param channelId 频道号
     * @param authType 观看条件类型：none、code、pay
     * @param authCode 观看密码，为空时不提交此参数
     * @param price 付费价格，大于0时才提交此参数
     * @param listener 回调接口
     */
    public void setAuthType(final String channelId, final String authType, final String authCode, final double price, final SetAuthTypeListener listener){
        // The channel id is appended directly to the path, e.g. channel 123 posts to
        // .../channelSetting/123.
        final String url = channels_setting_url + channelId;
        final StringBuilder params = new StringBuilder();
        params.append("authType=").append(authType);
        // ptime is the current time in milliseconds; it is sent in the body but is not part of the
        // signature input.
        long ptime = System.currentTimeMillis();
        params.append("&ptime=").append(ptime);
        // authCode and price are optional: a null or empty code and a price of zero or less are
        // left out, so authType none with no code and price 0 sends only authType, ptime and sign.
        if(!TextUtils.isEmpty(authCode)) {
            params.append("&authCode=").append(authCode);
        }
        if(price > 0){
            params.append("&price=").append(price);
        }
        // The signature input is authType, then the literal channelId= and the channel id, then
        // INNER_APP_PARAM; e.g. authType code and channel 123 give codechannelId=123APPCHANNELSET,
        // whose hex digest is then upper-cased.
        String sign = "" + authType + "channelId=" + channelId + INNER_APP_PARAM;
        sign = DigestUtil.digestHex(sign);
        sign = sign.toUpperCase();
        params.append("&sign=").append(sign);

        if(executorService == null){
            executorService = Executors.newSingleThreadExecutor();
        }
        // The pool is captured locally and the field cleared, so a second call made before this
        // one finishes gets its own executor instead of the one this task is about to shut down.
        final ExecutorService pool = executorService;
        executorService = null;
        pool.submit(new Runnable() {
            @Override
            public void run() {
                // POST with one retry and no JSON content type; on failure HttpRequest returns an
                // empty string or a "response code is N" message, and either one fails JSON
                // parsing and reports false.
                String result = HttpRequest.create(url, "POST", 1, false, false).send(params.toString());
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        // Only a status of exactly success reports true; a missing status becomes
                        // an empty string through optString and reports false.
                        if (status.equals("success")) {
                            listener.status(true);
                        } else {
                            listener.status(false);
                        }
                    } catch (JSONException e) {
                        listener.status(false);
                    }
                }
                // The pool is shut down after the callback, whether or not a listener was given.
                pool.shutdownNow();
            }
        });
    }
}
