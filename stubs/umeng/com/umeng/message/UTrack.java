// Stand-in for the Umeng SDK (not served by a registry): alias callback.
package com.umeng.message;

public final class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
