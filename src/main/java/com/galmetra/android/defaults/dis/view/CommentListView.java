/*
 * A vertical LinearLayout that shows a post's comments as one TextView row per ColleagueComment
 * and is rebuilt from scratch whenever the data changes. setDatas stores the list and calls
 * notifyDataSetChanged, which removes every child and asks getView to build each index. Each row
 * reads "name: content" or "name 回复 target: content", with the names bold and colored and the
 * content passed through UrlUtils.formatUrlString. Row taps are reported by position to the
 * registered OnItemClickListener, but only when the row's CircleMovementMethod lets the click
 * through.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.CircleMovementMethod;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentListView extends LinearLayout {
    private LayoutInflater inflater;
    private int itemColor;
    /**
     * Used as both colors of each row's CircleMovementMethod. It stays 0 when the view is built
     * with the context-only constructor.
     */
    private int itemSelectorColor;
    private List<ColleagueComment> mDatas;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        super(context);
    }

    public void setDatas(List<ColleagueComment> datas) {
        // A null list is replaced by an empty one, so the rebuild simply clears all rows. The list
        // is kept by reference, so later edits to it show only after another notifyDataSetChanged.
        mDatas = datas == null ? new ArrayList<ColleagueComment>() : datas;
        notifyDataSetChanged();
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Reads two colors from the PraiseListView styleable by index 0 and 1. When an attribute
        // is missing, the matching color resource is used instead.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(0,
                    getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = a
                    .getColor(1,
                            getResources().getColor(R.color.praise_item_selector_default));

        } finally {
            // Recycled in finally, so the TypedArray is returned even if a color lookup throws.
            a.recycle();
        }
    }


    /**
     * @Description:重建全部评论条目
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps the rows in step with mDatas. Without it, each call would append
        // another full copy.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;

        LayoutParams p = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View v = getView(i);

            Objects.requireNonNull(v, "listview item layout is null, please check getView()...");

            // Inserting at i keeps child order equal to list order. getView inflates with no
            // parent, so p is what gives each row its full width.
            addView(v, i, p);
        }

    }

    /**
     * @Description:设置评论外层的layout
     */
    private View getView(final int i) {

        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        View convertView = inflater.inflate(R.layout.dis_comment_textview, null, false);
        TextView commentTv = (TextView) convertView.findViewById(R.id.commentTv);
        // Each row gets its own movement method, so the click check below reads that row's state.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);

        String name = "";
        ColleagueComment commentItem = mDatas.get(i);
        name = commentItem.getNickName() + ": ";
        // With a reply target, the colon moves after the target's name instead. For nick "A",
        // target "B" and content "hi" the row reads "A 回复 B: hi"; without a target it reads "A:
        // hi".
        if (!TextUtils.isEmpty(commentItem.getOrgNickName())) {
            name = commentItem.getNickName();
        }

        String commentId = commentItem.getCommentId();
        String replyId = !TextUtils.isEmpty(commentItem.getOrgNickName()) ? commentItem.getOrgNickName() + ": " : "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        //评论人的名字
        SpannableString tempSpan1 = setClickableSpan(name, commentItem.getMessageId());
        builder.append(tempSpan1);


        if (!TextUtils.isEmpty(replyId)) {
            builder.append(" 回复 ");
            //被回复人名字
            SpannableString tempSpan2 = setClickableSpan(replyId, commentItem.getOriginalCommentId());
            builder.append(tempSpan2);
        }

        CharSequence forMatText = UrlUtils.formatUrlString(commentItem.getContent());
        builder.append(forMatText);

        commentTv.setText(builder);
        commentTv.setMovementMethod(circleMovementMethod);
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap only when the movement method's isPassToTv returns true. i is
                // the row's index in mDatas at the time the row was built.
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(i);
                    }
                }
            }
        });


        return convertView;
    }


    /**
     * Gives the whole string the name color resource and a bold style.
     */
    private SpannableString setClickableSpan(final String textStr, final String textId) {
        SpannableString tempSpan = new SpannableString(textStr);
        //名字部分设置成蓝色加粗
        tempSpan.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.color_225A86)),
                0, tempSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, tempSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tempSpan;
    }

    public interface OnItemClickListener {
        public void onItemClick(int positions);
    }

}
