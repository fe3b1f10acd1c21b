/*
 * Detail-page version of the comment list: a vertical LinearLayout rebuilt from scratch with one
 * inflated row per ColleagueComment. Each row shows a circular avatar loaded with Glide, the
 * commenter's nickname, a creation time shortened when it falls in the current year, and the
 * comment text. The text gets a "回复 target: " prefix when the comment answers someone. setDatas
 * stores the list and calls notifyDataSetChanged, which clears and re-adds every row. A tap
 * anywhere on a row's content layout reports its position to the listener.
 */
package com.galmetra.android.defaults.dis.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.defaults.dis.util.UrlUtils;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DetailCommentListView extends LinearLayout {
    private LayoutInflater inflater;
    private int itemColor;
    private int itemSelectorColor;
    private List<ColleagueComment> mDatas;

    public CommentListView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(CommentListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Typed as CommentListView.OnItemClickListener, not the nested interface below. While it is
     * null, row taps do nothing.
     */
    private CommentListView.OnItemClickListener onItemClickListener;

    public DetailCommentListView(Context context) {
        super(context);
    }

    public void setDatas(List<ColleagueComment> datas) {
        // Null becomes an empty list, which clears all rows on rebuild.
        mDatas = datas == null ? new ArrayList<ColleagueComment>() : datas;
        notifyDataSetChanged();
    }

    public DetailCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public DetailCommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    /**
     * Index 0 gives itemColor, which colors the reply-target span; index 1 is read into
     * itemSelectorColor. The context-only constructor skips this step, so both stay 0.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(0,
                    getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = a
                    .getColor(1,
                            getResources().getColor(R.color.praise_item_selector_default));

        } finally {
            a.recycle();
        }
    }

    /**
     * @Description:重建全部评论条目
     */
    public void notifyDataSetChanged() {
        // Removing all children first keeps the row count equal to mDatas.size().
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;

        LayoutParams p = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View v = getView(i);

            Objects.requireNonNull(v, "listview item layout is null, please check getView()...");

            // getView inflates without a parent, so p supplies the full-width layout params.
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

        View convertView = inflater.inflate(R.layout.dis_detail_textview, null, false);

        LinearLayout convertlayout = (LinearLayout) convertView.findViewById(R.id.contentlv);
        TextView commentTv = (TextView) convertView.findViewById(R.id.commentTv);
        ImageView faceimg = (ImageView) convertView.findViewById(R.id.dis_detail_face_img);
        TextView user = (TextView) convertView.findViewById(R.id.dis_detail_comment_user);
        TextView time1 = (TextView) convertView.findViewById(R.id.dis_detail_time);
        ImageView line = (ImageView) convertView.findViewById(R.id.detail_line);
        // The last row hides its divider line.
        if (mDatas.size() - 1 == i) {
            line.setVisibility(View.GONE);
        }
        String name = "";
        ColleagueComment commentItem = mDatas.get(i);
        name = commentItem.getNickName();

        String commentId = commentItem.getCommentId();
        // A null target nickname becomes "", so the reply prefix below is skipped for both null
        // and empty names.
        String replyId = commentItem.getOrgNickName() != null ? commentItem.getOrgNickName() + "" : "";
        user.setText(name);
        String faceUrl = commentItem.getFaceUrl();
        // Current time in the same pattern, used only to compare its year part with the comment's.
        String dateStr = DateUtil.dateToString(new Date(), "yyyy年MM月dd日 HH:mm");
        String time = "";
        try {
            // On ParseException the stack trace is printed and time stays "", which leaves the
            // time label empty.
            time = DateUtil.longToString(commentItem.getCreateTime(), "yyyy年MM月dd日 HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 同一年内的评论不显示年份
        if (StringUtils.isNotEmpty(time)) {
            // Splitting both strings on the year character puts the year digits in index 0. When
            // the two years match, only the rest is shown, so "yyyy年MM月dd日 HH:mm" becomes "MM月dd日
            // HH:mm".
            String[] datestr = time.split("年");
            String[] datestr1 = dateStr.split("年");
            if (datestr[0].equals(datestr1[0])) {
                time = datestr[1];
            }
        } else {
            time = "";
        }
        // A month below 10 then loses its leading zero, so "05月…" becomes "5月…". A full-year
        // string starts with the year digits and is left alone unless they begin with 0.
        if (time.startsWith("0")) {
            time = time.substring(1, time.length());
        }
        time1.setText(time);
        // With a URL, the avatar is cached on disk, shows a placeholder color while loading and
        // falls back to the default head image on error, all cropped to a circle. Without a URL,
        // the default image is loaded directly, also circular.
        if (StringUtils.isNotEmpty(faceUrl)) {
            Glide.with(MainApplication.getContext()).load(faceUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform()).error(R.drawable.user_head_img_default_cover))
                    .into(faceimg);
        } else {
            Glide.with(MainApplication.getContext()).load(R.drawable.user_head_img_default_cover)
                    .apply(new RequestOptions().transform(new GlideCircleTransform()))
                    .into(faceimg);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // An empty string gives a zero-length span, so nothing is added here; the nickname appears
        // in the separate user label instead.
        SpannableString tempSpan1 = setClickableSpan("", commentItem.getMessageId());
        builder.append(tempSpan1);


        if (StringUtils.isNotEmpty(replyId)) {
            // Produces "回复 target: content", with only the target name carrying the clickable
            // style.
            builder.append("回复 ");
            //被回复人名字
            SpannableString tempSpan2 = setClickableSpan(replyId, commentItem.getOriginalCommentId());
            builder.append(tempSpan2);
            builder.append(": ");

        }

        CharSequence forMatText = UrlUtils.formatUrlString(commentItem.getContent());
        builder.append(forMatText);

        commentTv.setText(builder);
        // The listener sits on the content layout, so taps anywhere on the row, not only on the
        // text, report the row index i.
        convertlayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i);
                }
            }
        });
        return convertView;
    }

    private SpannableString setClickableSpan(final String textStr, final String textId) {
        SpannableString tempSpan = new SpannableString(textStr);
        // The span is built with itemColor, and its onClick is empty, so tapping the name triggers
        // no action of its own.
        SpannableClickable clickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
            }
        };
        //设置可点击的样式
        tempSpan.setSpan(clickable,
                0, tempSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tempSpan;
    }

    public interface OnItemClickListener {
        public void onItemClick(int positions);
    }

}
