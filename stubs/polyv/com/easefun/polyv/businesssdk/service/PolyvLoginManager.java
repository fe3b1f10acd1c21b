// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): token and playback checks. No server is asked: an
// empty required argument fails, otherwise they succeed (an ordinary live playback).
package com.easefun.polyv.businesssdk.service;

import android.text.TextUtils;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {
    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId, String vid,
                                             PolyvrResponseCallback<PolyvChatDomain> callback) {
        String missing = TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) ? "账号信息为空"
                : TextUtils.isEmpty(channelId) ? "频道号为空"
                : TextUtils.isEmpty(appSecret) && TextUtils.isEmpty(vid) ? "appSecret为空" : null;
        return answer(missing, new PolyvChatDomain(), callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        return answer(TextUtils.isEmpty(vid) ? "回放视频ID为空" : null, new PolyvPlayBackVO(0), callback);
    }

    private static <T> Disposable answer(String failure, T result, PolyvrResponseCallback<T> callback) {
        return PolyvResponseExcutor.excuteUndefinData(Observable.just(result), new PolyvrResponseCallback<T>() {
            @Override
            public void onSuccess(T value) {
                if (failure == null) callback.onSuccess(value);
                else callback.onFailure(new PolyvResponseBean<>(failure));
            }
        });
    }
}
