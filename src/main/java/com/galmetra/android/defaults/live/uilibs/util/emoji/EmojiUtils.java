/*
 * Wraps chat text unchanged in a SpannableStringBuilder, turning null into an empty string.
 */
package com.galmetra.android.defaults.live.uilibs.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

/**
 * 聊天文本转为可显示表情的文本；表情图片未随应用提供，表情码按原文显示
 */
public class EmojiUtils {

    public static Spannable getEmojiText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
