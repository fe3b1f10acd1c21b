// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): a chat message read from the chat server's JSON.
package com.easefun.polyvsdk.rtmp.chat;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolyvChatMessage {
    private static long lastTime;
    private String[] values;
    private Value value = new Value();
    private long time;
    private boolean sendSuccess;
    private int chatType;

    public static class Value {
        private boolean closed;

        public boolean isClosed() { return closed; }
    }

    public static PolyvChatMessage fromJsonObject(JSONObject json) {
        PolyvChatMessage msg = new PolyvChatMessage();
        JSONArray array = json.optJSONArray("values");
        if (array != null) {
            msg.values = new String[array.length()];
            for (int i = 0; i < array.length(); i++) msg.values[i] = array.optString(i);
        }
        JSONObject value = json.optJSONObject("value");
        if (value != null) msg.value.closed = value.optBoolean("closed");
        msg.time = System.currentTimeMillis();
        lastTime = msg.time;
        return msg;
    }

    public static void resetLastTime() { lastTime = 0; }

    public String[] getValues() { return values; }

    public Value getValue() { return value; }

    public void setTime(long time) { this.time = time; }

    public void setSendSuccess(boolean sendSuccess) { this.sendSuccess = sendSuccess; }

    public void setChatType(int chatType) { this.chatType = chatType; }
}
