/*
 * Holds the id and name of the user a chat message is addressed to; InputView shows the name as an
 * @ hint and returns the object on send.
 */
package com.galmetra.android.defaults.live.uilibs.util.emoji;

/**
 * 聊天输入框 @ 的对象
 */
public class InputUser {
    public String userId;
    public String userName;
}
