/*
 * Keeps a chat session alive by requesting a given URL once a minute on a daemon Timer thread;
 * start begins requesting at once, stop cancels the timer, and a later start creates a new one.
 */
package com.easefun.polyvsdk.rtmp.chat;

import com.easefun.polyvsdk.rtmp.chat.util.NetUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 心跳包保活
 */
class PolyvChatHeartBeat {

    private Timer timer;
    private TimerTask timerTask;
    static final String HEARTBEAT_URL = "https://apichat.streamvendor.example/front/heartbeat?";

    PolyvChatHeartBeat() {
        timer = new Timer(true);
    }

    void start(final String url) {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                NetUtil.with(url, "GET", 1).getData();
            }
        };
        if (timer == null) {
            timer = new Timer(true);
        }
        // A delay of 0 sends the first request immediately, and the period 1000 * 60 is 60000 ms.
        timer.scheduleAtFixedRate(timerTask, 0, 1000 * 60);
    }

    void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
