/*
 * Adapter that renders ColleagueComment messages in a RecyclerView through
 * MessageCircleViewHolder, using one view type. Each bind first hides every comment and content
 * view, then shows one comment form (text, like icon or reward) and one content form (shared
 * resource, picture or text). It loads the avatar and frame images and attaches click handlers
 * that call the CirclePresenter. The presenter must be set through setCirclePresenter before any
 * of these handlers fire. The adapter also holds the paging state for loading lists and the isRead
 * flag that controls the "more" footer.
 */
package com.galmetra.android.defaults.dis.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.adapter.viewHolder.MessageCircleViewHolder;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.ui.DisWorkCircleMessageActivity;
import com.galmetra.android.defaults.dis.view.DisMessageDialog;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.lib.base.glide.ImageLoaderUtils;

public class CircleMessageAdapter extends BaseRecycleViewAdapter<ColleagueComment, RecyclerView.ViewHolder> {
    /**
     * Source tag passed to getColleagueDetail when a message is opened from this list.
     */
    public static final String FROM = "message";

    /**
     * Minimum gap in milliseconds between two accepted clicks on message content.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    private Context context;

    /**
     * When false, the last row shows the "more" footer.
     */
    private boolean isRead;
    private CirclePresenter<ColleagueComment> presenter;

    public CircleMessageAdapter(Context context) {
        this.context = context;
    }

    public boolean isRead() {
        return isRead;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_messge_item, parent, false);
        return new MessageCircleViewHolder(view);
    }

    /**
     * One Page instance is shared by every getPage call, so the page number carries over between
     * calls.
     */
    private Page<ColleagueComment> page = new Page<ColleagueComment>();

    /**
     * Reuses one Page, so the non-refresh branch adds 1 to the last page number requested.
     */
    public Page<ColleagueComment> getPage(boolean isRefresh) {

        // Each call resets the size to 20. For example, a refresh sets page 1, and the next two
        // non-refresh calls set pages 2 and 3.
        page.setPageSize(20);
        if (isRefresh) {
            page.setPageNo(1);
        } else {
            page.setPageNo(page.getPageNo() + 1);
        }
        return page;
    }

    /**
     * Shared by all rows, so a click on one row also blocks clicks on every other row for the
     * delay.
     */
    private long lastClickTime = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MessageCircleViewHolder messageHolder = (MessageCircleViewHolder) holder;
        final ColleagueComment circleItem = datas.get(position);
        String faceUrl = circleItem.getFaceUrl();
        String frameUrl = circleItem.getFrameUrl();
        String picUrl = circleItem.getMessagePic();
        // For example, with 5 items and isRead false, only position 4 shows the footer.
        if (position == datas.size() - 1 && !isRead) {
            messageHolder.disMessageMore.setVisibility(VISIBLE);
        } else {
            messageHolder.disMessageMore.setVisibility(GONE);
        }
        messageHolder.disMessageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the message screen, then finishes the activity that hosts this row.
                Intent intent = new Intent(context, DisWorkCircleMessageActivity.class);
                context.startActivity(intent);
                Activity activity = getActivityFromView(((MessageCircleViewHolder) messageHolder).itemView);
                activity.finish();
            }
        });
        // Holders are reused, so every optional view is hidden first; otherwise visibility left
        // over from an earlier item would remain.
        messageHolder.disMessageCommentTv.setVisibility(GONE);
        messageHolder.disMessageCommentPriseIv.setVisibility(GONE);
        messageHolder.disMessageReward.setVisibility(GONE);
        messageHolder.disMessageContentTv.setVisibility(GONE);
        messageHolder.disMessageContentIv.setVisibility(GONE);
        messageHolder.disMessageImgRL.setVisibility(GONE);
        // Text content takes precedence over commentType. Among comment types, only AGREE and
        // REWARD show anything.
        if (StringUtils.isNotBlank(circleItem.getContent())) {
            messageHolder.disMessageCommentTv.setVisibility(VISIBLE);
            messageHolder.disMessageCommentPriseIv.setVisibility(GONE);
            messageHolder.disMessageReward.setVisibility(GONE);
            messageHolder.disMessageCommentTv.setText(circleItem.getContent());
        } else if (StringUtils.isNotBlank(circleItem.getCommentType())) {
            if ("AGREE".equals(circleItem.getCommentType())) {
                messageHolder.disMessageCommentTv.setVisibility(GONE);
                messageHolder.disMessageReward.setVisibility(GONE);
                messageHolder.disMessageCommentPriseIv.setVisibility(VISIBLE);
            } else if ("REWARD".equals(circleItem.getCommentType())) {
                messageHolder.disMessageCommentTv.setVisibility(GONE);
                messageHolder.disMessageCommentPriseIv.setVisibility(GONE);
                messageHolder.disMessageReward.setVisibility(VISIBLE);
            }
        }
        // A shared resource shows its message text if present. Otherwise it shows an image chosen
        // by resourceType: fixed drawables for els, QA and KM, and the share's own image for the
        // three listed types. Any other type leaves the content area hidden.
        if (circleItem.getImColleagueShare() != null) {
            String resourceType = circleItem.getImColleagueShare().getResourceType();
            if (StringUtils.isNotBlank(circleItem.getMessageContent())) {
                messageHolder.disMessageContentTv.setVisibility(VISIBLE);
                messageHolder.disMessageContentIv.setVisibility(GONE);
                messageHolder.disMessageImgRL.setVisibility(GONE);
                messageHolder.disMessageContentTv.setText(circleItem.getMessageContent());
            } else if ("els".equals(resourceType)) {
                messageHolder.disMessageImgRL.setVisibility(VISIBLE);
                messageHolder.disMessageContentIv.setVisibility(VISIBLE);
                messageHolder.disMessageContentTv.setVisibility(GONE);
                Glide.with(context).load(R.drawable.dis_message_default_course_img).into(messageHolder.disMessageContentIv);
            } else if ("QA".equals(resourceType)) {
                messageHolder.disMessageImgRL.setVisibility(VISIBLE);
                messageHolder.disMessageContentIv.setVisibility(VISIBLE);
                messageHolder.disMessageContentTv.setVisibility(GONE);
                Glide.with(context).load(R.drawable.dis_message_default_qa_img).into(messageHolder.disMessageContentIv);
            } else if ("KM".equals(resourceType)) {
                messageHolder.disMessageImgRL.setVisibility(VISIBLE);
                messageHolder.disMessageContentIv.setVisibility(VISIBLE);
                messageHolder.disMessageContentTv.setVisibility(GONE);
                Glide.with(context).load(R.drawable.dis_message_default_km_img).into(messageHolder.disMessageContentIv);
            } else if ("STUDY_BILL".equals(resourceType) || "QTK_TRACK".equals(resourceType) || "QTK_ALBUM".equals(resourceType)) {
                messageHolder.disMessageImgRL.setVisibility(VISIBLE);
                messageHolder.disMessageContentIv.setVisibility(VISIBLE);
                messageHolder.disMessageContentTv.setVisibility(GONE);
                Glide.with(context).load(circleItem.getImColleagueShare().getImageUrl()).into(messageHolder.disMessageContentIv);
            }

        } else if (StringUtils.isNotBlank(circleItem.getMessagePic()) || circleItem.getPictures() != null) {
            messageHolder.disMessageImgRL.setVisibility(VISIBLE);
            messageHolder.disMessageContentIv.setVisibility(VISIBLE);
            if (circleItem.getMicroCourse() != null && circleItem.getPictures() != null) {
                messageHolder.disMessageImgType.setVisibility(VISIBLE);
                Glide.with(context).load(circleItem.getPictures().get(0)).into(messageHolder.disMessageContentIv);
                messageHolder.disMessageVideoPlayIcon.setVisibility(GONE);
            } else if (circleItem.getMicroVideo() != null && circleItem.getPictures() != null) {
                Glide.with(context).load(circleItem.getPictures().get(0)).into(messageHolder.disMessageContentIv);
                messageHolder.disMessageVideoPlayIcon.setVisibility(VISIBLE);
            } else {
                messageHolder.disMessageImgType.setVisibility(GONE);
                Glide.with(context).load(picUrl).into(messageHolder.disMessageContentIv);
                messageHolder.disMessageVideoPlayIcon.setVisibility(GONE);

            }
            messageHolder.disMessageContentTv.setVisibility(GONE);

        } else if (StringUtils.isNotBlank(circleItem.getMessageContent())) {
            messageHolder.disMessageContentTv.setVisibility(VISIBLE);
            messageHolder.disMessageImgRL.setVisibility(GONE);
            messageHolder.disMessageContentIv.setVisibility(GONE);
            messageHolder.disMessageContentTv.setText(circleItem.getMessageContent());

        }

        messageHolder.disMessageName.setText(circleItem.getNickName());
        messageHolder.disMessageTime.setText(circleItem.getDateString());
        // Without a frame URL the background is cleared so a frame left over from an earlier item
        // does not remain.
        if (frameUrl != null) {
            ImageLoaderUtils.INSTANCE.loadImage(messageHolder.disMessageHeadBg, 0, frameUrl, null, false, null, null);
        } else {
            messageHolder.disMessageHeadBg.setBackground(null);
        }
        ImageLoaderUtils.INSTANCE.loadImageCircle(messageHolder.disMessageFace, faceUrl, R.drawable.user_head_img_default_cover);


        // Deletion is keyed by commentId.
        messageHolder.disMessageDelete.setOnClickListener(
                view -> presenter.deleteMessageCircle(circleItem.getCommentId())
        );
        // deleteAll is a static view, and each bind replaces its listener. The dialog therefore
        // receives the item and position of whichever row was bound last.
        DisWorkCircleMessageActivity.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisMessageDialog disMessageDialog = new DisMessageDialog(context, presenter, circleItem, position);
                disMessageDialog.show();
            }
        });
        messageHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click when the previous accepted click was under 2000 ms ago.
                long current = System.currentTimeMillis();
                if (current - lastClickTime < MIN_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = current;
                presenter.getColleagueDetail(circleItem.getMessageId(), context, FROM);
            }
        });

    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Reports no rows until data has been set.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


}
