// Stand-in for the CC component router library (not served by any registry): receives the result
// of CC.callAsync / CC.callAsyncCallbackOnMainThread.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
