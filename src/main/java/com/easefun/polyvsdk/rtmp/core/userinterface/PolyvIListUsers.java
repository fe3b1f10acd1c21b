/*
 * Polls an online-user list endpoint on a daemon Timer and passes each parsed page to an
 * OnlineUpdateListener, together with a running count of distinct user ids. The constructor fixes
 * the query URL and creates the timer and the id set. getOnlineUsers schedules a repeating task
 * that performs a GET, parses the reply with PolyvOnlineUsers and adds every returned id to the
 * set. destroy cancels the timer, after which getOnlineUsers creates a new one.
 */
package com.easefun.polyvsdk.rtmp.core.userinterface;

import com.easefun.polyvsdk.rtmp.core.userinterface.entity.PolyvOnlineUsers;
import com.easefun.polyvsdk.rtmp.core.userinterface.entity.PolyvUser;
import com.easefun.polyvsdk.rtmp.core.userinterface.listener.OnlineUpdateListener;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.HttpRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * 获取在线用户列表
 */
public class PolyvIListUsers {

    /**
     * 定时拉取在线用户的定时器
     */
    private Timer timer;

    /**
     * Holds the ids of users seen in any poll since construction and only grows, so the count
     * passed to the listener is the number of distinct ids ever seen, not the size of the current
     * page.
     */
    private Set<String> watcherIds;
    /**
     * 获取在线用户的接口地址
     */
    private String url_listUsers = "https://chat.live.example/front/listUsers?";

    private String userId;

    /**
     * 获取在线用户的参数
     *
     * @param roomId 房间ID是频道ID
     * @param userId 用户ID
     * @param page 拉取第几页，每页拉取len人
     * @param len 每次拉取的人数
     */
    public PolyvIListUsers(String roomId, String userId, int page, int len) {
        this.userId=userId;
        // The query is built once, e.g. roomId 123, page 1, len 20 gives
        // ...listUsers?roomId=123&page=1&len=20, and every poll then requests that same page.
        this.url_listUsers = url_listUsers + "roomId=" + roomId + "&page=" + page + "&len=" + len;
        // true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        watcherIds = new HashSet<>();
    }

    /**
     * 定时获取在线用户id列表
     *
     * @param period timer 间隔多久再次执行执行 毫秒为单位
     * @param listener 接口回调 更新在线用户列表
     */
    public void getOnlineUsers(long period, final OnlineUpdateListener listener) {
        if (timer == null) {
            timer = new Timer(true);
        }
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // GET with no retries; on failure the result is an empty string or a "response
                // code is N" message rather than null.
                String jsonUsername = HttpRequest.create(url_listUsers, "GET", 0).execute();
                try {
                    if (listener != null) {
                        PolyvOnlineUsers usernames = PolyvOnlineUsers.jsonToUserList(jsonUsername);
                        List<PolyvUser> list = usernames.getUserList();
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                String id = list.get(i).getUserId();
                                watcherIds.add(id);
                            }
                        }
                        // The count is taken after this poll's ids are added, so it includes them;
                        // with no listener the response is fetched but nothing is parsed or
                        // recorded.
                        listener.onUserList(usernames,watcherIds.size());
                    }
                } catch (JSONException e) {
                    // 解析失败时忽略本次结果
                }
            }
        };
        // The first run happens immediately, then one every period milliseconds; calling this
        // again adds another repeating task to the same timer.
        timer.schedule(task, 0, period);
    }

    /**
     * 销毁定时器
     */
    public void destroy() {
        if(timer != null) {
            // purge drops cancelled tasks and cancel stops the timer thread; a cancelled Timer
            // cannot take new tasks, so the field is nulled for getOnlineUsers to replace it.
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }


}
