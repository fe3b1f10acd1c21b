/*
 * Builds a list of reply rows as child views of this LinearLayout and rebuilds them all whenever
 * the data changes. setDatas stores the list and calls notifyDataSetChanged. That method clears
 * the children and adds one freshly inflated row per reply, each built by getView. A row shows the
 * creator name, the formatted creation time, a circular avatar loaded with Glide and the formatted
 * reply content. A tap on a row's content area reports that row's position to the listener set
 * through setOnItemClickListener.
 */
package com.galmetra.android.defaults.els.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.galmetra.android.defaults.dis.util.FormatCurrentDataUtil;
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.defaults.dis.util.UrlUtils;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.SpannableClickable;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的回复列表
 */
public class DetailCommentListView extends LinearLayout {

    /**
     * Stays null until setDatas is first called, which notifyDataSetChanged tolerates; setDatas
     * itself never stores null. The list is kept as given, so later changes to it appear only
     * after another notifyDataSetChanged.
     */
    private List<ElsCourseCommentReply> mDatas;
    /**
     * Created on the first getView call and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Typed as CommentListView.OnItemClickListener rather than the nested interface below; read at
     * click time, so it can be set before or after the rows are built, and a null value makes
     * clicks do nothing.
     */
    private CommentListView.OnItemClickListener onItemClickListener;
    private int itemColor;
    private int itemSelectorColor;

    public CommentListView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(CommentListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * A null list is replaced by an empty one, so getmDatas returns a non-null list after any
     * setDatas call and the view ends up with no rows.
     */
    public void setDatas(List<ElsCourseCommentReply> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public List<ElsCourseCommentReply> getmDatas() {
        return mDatas;
    }

    /**
     * Unlike the other constructors this one does not call initAttrs, so itemColor and
     * itemSelectorColor keep their default value of 0.
     */
    public DetailCommentListView(Context context) {
        super(context);
    }

    public DetailCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public DetailCommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Values are read by index from the PraiseListView styleable and fall back to the
        // praise_item color resources when unset; the TypedArray must be recycled, hence the
        // finally block.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Removing every child first keeps repeated calls from stacking duplicate rows; with a null or
     * empty list the view is simply left empty. For example, three replies give children at
     * indexes 0, 1 and 2, all sharing one LayoutParams of full width and wrap-content height.
     */
    public void notifyDataSetChanged() {
        this.removeAllViews();
        if (mDatas != null && mDatas.size() != 0) {
            LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < mDatas.size(); i++) {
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
        // Inflated with no parent, so the row's layout params come from the addView call in
        // notifyDataSetChanged.
        View convertView = inflater.inflate(R.layout.els_detail_comment_textview, null, false);

        LinearLayout contentlv = (LinearLayout) convertView.findViewById(R.id.contentlv);
        TextView tv = (TextView) convertView.findViewById(R.id.commentTv);
        ImageView face = (ImageView) convertView.findViewById(R.id.dis_detail_face_img);
        TextView userName = (TextView) convertView.findViewById(R.id.dis_detail_comment_user);
        TextView time = (TextView) convertView.findViewById(R.id.dis_detail_time);
        ImageView line = convertView.findViewById(R.id.detail_line);

        // Only the last row hides its divider; with three replies, the row at position 2 has no
        // line.
        if (mDatas.size() - 1 == position) {
            line.setVisibility(GONE);
        }

        ElsCourseCommentReply reply = mDatas.get(position);
        // Requires reply.getCreator() to be non-null for every reply.
        userName.setText(reply.getCreator().getUserName());
        String faceUrl = reply.getFaceUrl();
        String createTime = FormatCurrentDataUtil.getDate(reply.getCreateTime());
        time.setText(createTime);
        // A non-empty avatar URL is cached on disk in every form, shows a colour placeholder while
        // loading and falls back to the default head image on error. Both branches crop to a
        // circle, and loading through the application context ties the request to the application
        // lifecycle, not to this view's screen.
        if (StringUtils.isNotEmpty(faceUrl)) {
            Glide.with(MainApplication.getContext()).load(faceUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform()).error(R.drawable.user_head_img_default_cover)).into(face);
        } else {
            // A null or empty URL loads the default head drawable directly.
            Glide.with(MainApplication.getContext()).load(R.drawable.user_head_img_default_cover).apply(new RequestOptions()
                    .transform(new GlideCircleTransform())).into(face);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(UrlUtils.formatUrlString(reply.getContent()));
        tv.setText(ssb);
        // The listener sits on the content container, not the whole row. Each row captures its own
        // final position, which stays valid until the next rebuild.
        contentlv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    private SpannableString setClickableSpan(final String textStr, final String id) {
        SpannableString spanableInfo = new SpannableString(textStr);
        SpannableClickable spannableClickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View view) {
            }
        };
        int end = spanableInfo.length();
        spanableInfo.setSpan(spannableClickable, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
