/*
 * Shows a short preview of the replies to a comment, with no more than two rows. setDatas stores
 * the list and a name string, then rebuilds. Each row is one TextView holding the creator name as
 * a coloured clickable span, a ": " separator and the formatted content. A CircleMovementMethod
 * handles touches on that text. A tap reaches onItemClickListener only when that same movement
 * method reports isPassToTv.
 */
package com.galmetra.android.defaults.els.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.CircleMovementMethod;
import com.galmetra.android.defaults.dis.util.UrlUtils;
import com.galmetra.android.defaults.dis.view.SpannableClickable;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论+回复列表
 */
public class DiscussListView extends LinearLayout {

    private List<ElsCourseCommentReply> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private String topName;
    private int itemColor;
    /**
     * Passed as both colour arguments of each row's CircleMovementMethod.
     */
    private int itemSelectorColor;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * A null list becomes an empty one, so the rebuild leaves the view with no rows.
     */
    public void setDatas(List<ElsCourseCommentReply> datas, String topName) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.topName = topName;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * This constructor skips initAttrs, so both colours stay 0.
     */
    public DiscussListView(Context context) {
        super(context);
    }

    public DiscussListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public DiscussListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Clears all children before adding rows, so repeated calls never duplicate them.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        if (mDatas != null && mDatas.size() != 0) {
            LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < mDatas.size(); i++) {
                // Caps the preview at two rows: with five replies the loop returns at i == 2,
                // leaving children at indexes 0 and 1.
                if (i >= 2) {
                    return;
                }
                View itemView = getView(i);
                if (itemView == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                this.addView(itemView, i, p);
            }
        }
    }

    private View getView(final int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Inflated with no parent; layout params are supplied by addView.
        View convertView = inflater.inflate(R.layout.els_discuss_comment_textview, null, false);
        TextView tv = (TextView) convertView.findViewById(R.id.commentTv);
        // A new instance per row; the same object is given to setMovementMethod and read in the
        // click listener, so the click check sees the touch state of this row's text.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        ElsCourseCommentReply reply = mDatas.get(position);
        // Requires reply.getCreator() to be non-null.
        String userName = reply.getCreator().getUserName();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Builds text shaped like "userName: content", where only the name part carries the
        // clickable span.
        ssb.append(setClickableSpan(userName));
        ssb.append(": ");
        ssb.append(UrlUtils.formatUrlString(reply.getContent()));
        tv.setText(ssb);
        tv.setMovementMethod(circleMovementMethod);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold: the movement method must report isPassToTv and a
                // listener must be set; otherwise the tap is dropped.
                if (circleMovementMethod.isPassToTv() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    private SpannableString setClickableSpan(final String textStr) {
        SpannableString spanableInfo = new SpannableString(textStr);
        SpannableClickable spannableClickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View view) {
            }
        };
        // The span covers the whole name. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over the
        // ": " and content that are appended after it in the builder.
        spanableInfo.setSpan(spannableClickable, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;

    }

}
