/*
 * Splits a string into plain runs and #topic# runs, and builds a styled CharSequence with
 * SpanUtils that colours the topics differently from the rest. Both public methods walk the text
 * the same way. The second also attaches a clickable span to each topic, which passes the topic
 * text with its '#' signs removed to a ClickSpanListener.
 */
package com.galmetra.biz.community.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicUtils {

    public static CharSequence formatTopicText(String source, int topicColor, int textColor) {
        SpanUtils spanUtils = new SpanUtils();
        //使用正则表达式查找话题并高亮显示
        Pattern pattern = Pattern.compile("#[^#]*[^#\\s]+[\\s]*#");
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            int topicStart = matcher.start();
            int topicEnd = matcher.end();
            String head = source.substring(0, topicStart);
            String topic = source.substring(topicStart, topicEnd);

            spanUtils.append(head).setForegroundColor(textColor);
            spanUtils.append(topic).setForegroundColor(topicColor);

            // Each pass cuts off the consumed prefix and re-matches on what is left: for "hi #cat#
            // ok" the first pass appends "hi " and "#cat#", which leaves " ok" for the final plain
            // append.
            source = source.substring(topicEnd);

            matcher = pattern.matcher(source);
        }
        spanUtils.append(source).setForegroundColor(textColor);

        return spanUtils.create();
    }

    public static CharSequence formatTopicTextWithListener(String source, int topicColor, int textColor, ClickSpanListener listener) {
        SpanUtils spanUtils = new SpanUtils();
        //使用正则表达式查找话题并高亮显示
        Pattern pattern = Pattern.compile("#[^#]*[^#\\s]+[\\s]*#");
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            int topicStart = matcher.start();
            int topicEnd = matcher.end();
            String head = source.substring(0, topicStart);
            String topic = source.substring(topicStart, topicEnd);

            spanUtils.append(head).setForegroundColor(textColor);
            // For "#cat#" the listener receives "cat"; every '#' inside the match is stripped, not
            // just the two ends.
            spanUtils.append(topic).setForegroundColor(topicColor).setClickSpan(new MyClickableSpan(topicColor, topic.replace("#", "")) {
                @Override
                public void onClick(View widget) {
                    if (listener != null)
                        listener.onClick(charSequence);
                }
            });

            source = source.substring(topicEnd);

            matcher = pattern.matcher(source);
        }
        spanUtils.append(source).setForegroundColor(textColor);

        return spanUtils.create();
    }

    /**
     * Draws the span in its own colour and without underline; its onClick does nothing, so callers
     * override it as done above.
     */
    static class MyClickableSpan extends ClickableSpan {

        MyClickableSpan(int linkColor, CharSequence cs) {
            this.linkColor = linkColor;
            this.charSequence = cs;
        }

        private int linkColor;
        CharSequence charSequence;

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

    public interface ClickSpanListener {
        void onClick(CharSequence content);
    }
}
