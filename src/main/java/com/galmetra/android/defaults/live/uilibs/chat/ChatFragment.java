/*
 * Portrait subclass of LandscapeChatFragment; the factories put the question flag, status and id
 * under the keys question, state and id in its arguments.
 */
package com.galmetra.android.defaults.live.uilibs.chat;

import android.os.Bundle;

/**
 * 竖屏聊天/问答 fragment，列表与发送同横屏聊天
 */
public class ChatFragment extends LandscapeChatFragment {

    public static ChatFragment newInstance(int status, boolean isquestion) {
        // The two-argument form stores a null id.
        return newInstance(status, isquestion, null);
    }

    public static ChatFragment newInstance(int status, boolean isquestion, String id) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putBoolean("question", isquestion);
        args.putInt("state", status);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
}
