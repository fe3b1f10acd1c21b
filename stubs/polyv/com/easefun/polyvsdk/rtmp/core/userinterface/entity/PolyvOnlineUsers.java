// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): the online user list read from the chat server's JSON.
package com.easefun.polyvsdk.rtmp.core.userinterface.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PolyvOnlineUsers {
    private final List<PolyvUser> userList = new ArrayList<>();

    public static PolyvOnlineUsers jsonToUserList(String json) throws JSONException {
        PolyvOnlineUsers users = new PolyvOnlineUsers();
        JSONArray list = new JSONObject(json).optJSONArray("userlist");
        for (int i = 0; list != null && i < list.length(); i++) {
            users.userList.add(new PolyvUser(list.getJSONObject(i).optString("userId")));
        }
        return users;
    }

    public List<PolyvUser> getUserList() { return userList; }
}
