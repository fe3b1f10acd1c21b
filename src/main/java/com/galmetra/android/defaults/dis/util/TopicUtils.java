/*
 * Splits text into plain runs and #topic# runs and builds a spanned CharSequence with SpanUtils,
 * giving topics one colour and the rest another. The listener variant repeats the same loop but
 * also attaches a MyClickableSpan that reports the topic with its # signs removed. MyClickableSpan
 * draws in its own colour without an underline. It does nothing on click unless a subclass
 * overrides onClick.
 */
package com.galmetra.android.defaults.dis.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对TextView中的##号进行特殊的颜色处理
 */
public class TopicUtils {
    public static CharSequence formatTopicText(final String text, final int colorSpecial,int colorDefault) {
            SpanUtils spanUtils= new SpanUtils();
            // A topic is #, then text without #, containing at least one non-space character, then
            // #. So #a b# matches and # # does not.
            Pattern pattern = Pattern.compile("#[^#]*[^#\\s]+[\\s]*#");
            Matcher matcher = pattern.matcher(text);
            int sStart;
            int sEnd;
            CharSequence normalTextBefore;
            String topicText;
            String temp=text;

            // Each match is cut off and the remaining text is matched again, so offsets are always
            // relative to temp. Example: "a #t# b" appends "a " and "#t#", then temp becomes " b"
            // and the loop ends.
            while(matcher.find()) {
                sStart = matcher.start();
                sEnd = matcher.end();
                // 获得话题之间的字符串
                normalTextBefore = temp.substring(0,sStart);
                topicText = temp.substring(sStart,sEnd);
                spanUtils.append(normalTextBefore).setForegroundColor(colorDefault);
                spanUtils.append(topicText).setForegroundColor(colorSpecial);
                temp = temp.substring(sEnd);
                matcher = pattern.matcher(temp);
            }

            // Appends whatever follows the last topic, or the whole text when nothing matched.
            spanUtils.append(temp).setForegroundColor(colorDefault);
            return spanUtils.create();
    }

    public static CharSequence formatTopicTextWithListener(final String text, final int colorSpecial,int colorDefault,
                                                           final ClickSpanListener listener) {
        SpanUtils spanUtils= new SpanUtils();
        Pattern pattern = Pattern.compile("#[^#]*[^#\\s]+[\\s]*#");
        Matcher matcher = pattern.matcher(text);
        int sStart;
        int sEnd;
        CharSequence normalTextBefore;
        String topicText;
        String temp=text;

        while(matcher.find()) {
            sStart = matcher.start();
            sEnd = matcher.end();
            // 获得话题之间的字符串
            normalTextBefore = temp.substring(0,sStart);
            topicText = temp.substring(sStart,sEnd);
            spanUtils.append(normalTextBefore).setForegroundColor(colorDefault);
            // The span gets the topic without its # signs, so #t# reports t.
            spanUtils.append(topicText).setForegroundColor(colorSpecial).setClickSpan(new MyClickableSpan(colorSpecial,topicText.replace("#",""))
            {
                @Override
                public void onClick(View widget) {
                    // Reads the charSequence field of the span subclass; listener must be non-null
                    // by the time a topic is clicked.
                    listener.onClick(charSequence);
                }
            });
            temp = temp.substring(sEnd);
            matcher = pattern.matcher(temp);
        }

        spanUtils.append(temp).setForegroundColor(colorDefault);
        return spanUtils.create();
    }

    /**
     * The base onClick does nothing; callers override it to react to taps.
     */
    static class MyClickableSpan extends ClickableSpan
    {
        private int linkColor;
        CharSequence charSequence;
        MyClickableSpan(int linkColor,CharSequence charSequence)
        {
            this.linkColor=linkColor;
            this.charSequence=charSequence;
        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Receives the clicked topic text without its # signs.
     */
    public interface ClickSpanListener
    {
        void onClick(CharSequence charSequence);
    }
}
