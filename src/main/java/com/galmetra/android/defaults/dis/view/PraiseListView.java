/*
 * Renders a list of commenters as one line of nicknames separated by commas, each nickname a
 * clickable span that reports its index in the list. Colors come from two positional styled
 * attributes, with defaults from color resources, and the selector color is handed to the movement
 * method that drives span clicks.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.CircleMovementMethod;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;

import java.util.List;

/**
 * 点赞人列表：以逗号连接的可点击昵称
 */
public class PraiseListView extends AppCompatTextView {

    private int itemColor;
    private int itemSelectorColor;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position, index 0 for the item color and 1 for the selector
        // color, so their order in the styleable declaration matters; the array is recycled even
        // if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = a.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            a.recycle();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<ColleagueComment> datas) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null list leaves the text empty.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                final int position = i;
                // Spans cover only the nickname. For "Li" then "Wang", "Li" covers 0 to 2, the
                // separator 2 to 4 and "Wang" 4 to 8; the exclusive flags keep later appended text
                // outside each span.
                int start = builder.length();
                builder.append(datas.get(i).getNickName());
                builder.setSpan(new SpannableClickable(itemColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
        setMovementMethod(new CircleMovementMethod(itemSelectorColor, itemSelectorColor));
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
