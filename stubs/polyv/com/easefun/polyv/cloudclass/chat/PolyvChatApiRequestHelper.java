// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): channel detail API. No server is asked: the detail
// names the channel and no RTC type (no link-mic).
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;

import io.reactivex.Observable;

public class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() { return INSTANCE; }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        return Observable.just(new PolyvLiveClassDetailVO(new PolyvLiveClassDetailVO.DataBean(channelId, "")));
    }
}
