// Stand-in for the Polyv cloud-class SDK (vendor repository, not served by any registry): live status API. No server is asked: a channel is
// reported live as an ordinary ("alone") live.
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import io.reactivex.Observable;

public class PolyvApiManager {
    public interface PolyvLiveStatusApi {
        Observable<PolyvLiveStatusVO<?>> geLiveStatusJson(String channelId);
    }

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return channelId -> Observable.just(new PolyvLiveStatusVO<>("live,alone"));
    }
}
