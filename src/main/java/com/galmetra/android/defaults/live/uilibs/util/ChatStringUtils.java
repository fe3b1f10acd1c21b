/*
 * Splits reward messages at COIN_TAG into text and coin parts and swaps REWARD_KEY for a localized
 * string.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.ResUtils;

/**
 * 聊天消息文本：打赏消息为 "内容" + COIN_TAG + "金币数"
 */
public class ChatStringUtils {
    public static final String COIN_TAG = "#coin#";
    public static final String REWARD_KEY = "#reward#";

    public static String getContentString(String content) {
        if (content == null) return "";
        int i = content.indexOf(COIN_TAG);
        // Without the tag the whole text is content and the coin part is empty; e.g. "gift#coin#5"
        // gives "gift" and "5".
        return i < 0 ? content : content.substring(0, i);
    }

    public static String getCoinString(String content) {
        if (content == null) return "";
        int i = content.indexOf(COIN_TAG);
        return i < 0 ? "" : content.substring(i + COIN_TAG.length());
    }

    /** 打赏消息里的固定词换成当前语言 */
    public static String getLanguage(String content) {
        // content must be non-null here, unlike in the other two methods.
        return content.replace(REWARD_KEY, ResUtils.INSTANCE.getString(R.string.live_chat_reward_to));
    }
}
