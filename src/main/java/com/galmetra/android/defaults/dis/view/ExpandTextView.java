/*
 * Shows a text body capped at six lines, with a toggle label under it that switches between the
 * capped and full height. setText measures the line count after layout and decides whether the
 * toggle appears. setExpand and the toggle's click keep isExpand, the line cap and the label in
 * step, and each user toggle is reported to the listener.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的正文：超过最大行数时显示“全文”/“收起”
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 6;
    private final TextView contentText;
    private final TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        // The link movement method lets clickable spans in the content receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        textPlus = new TextView(context);
        textPlus.setTextColor(0xFF576B95);
        addView(contentText);
        addView(textPlus);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips first, so the listener receives the new value.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
    }

    public void setText(final CharSequence content) {
        contentText.setText(content);
        // The line count is read in a posted runnable because it reads zero before the text has
        // been laid out, which would always hide the toggle.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                boolean longText = contentText.getLineCount() > MAX_LINES;
                textPlus.setVisibility(longText ? View.VISIBLE : View.GONE);
                textPlus.setText(isExpand ? "收起" : "全文");
                // isExpand is kept across setText calls, so a view reused for new text stays in
                // its last expanded or collapsed state.
                contentText.setMaxLines(longText && !isExpand ? MAX_LINES : Integer.MAX_VALUE);
            }
        });
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
