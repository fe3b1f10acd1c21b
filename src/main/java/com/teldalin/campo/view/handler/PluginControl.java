/*
 * Forwards work from plugins to a Handler as messages.
 */
package com.teldalin.campo.view.handler;

import android.os.Handler;

/** Lets the page's plugins hand work to its fragment's handler (message what + data). */
public class PluginControl {
    private final Handler handler;

    public PluginControl(Handler handler) {
        this.handler = handler;
    }

    /**
     * obtainMessage takes a Message from the pool. The work runs later on the handler's looper
     * thread, not in the caller.
     */
    public void send(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }
}
