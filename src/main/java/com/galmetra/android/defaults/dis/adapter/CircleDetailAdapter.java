/*
 * Binds workmate-circle posts to RecyclerView rows. A post that carries a shared resource gets a
 * link-card holder; any other post gets an image holder. onBindViewHolder fills the parts every
 * row shares (header, text, likes, comments, rewards), then a section for the view type that loads
 * thumbnails and sends taps to activities, web pages or component calls. Taps that change data go
 * to the CirclePresenter, along with the row position. The `from` value set at construction
 * decides whether the avatar opens the poster's history (empty) or topic links open topic pages
 * (non-empty).
 */
package com.galmetra.android.defaults.dis.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.dis.adapter.viewHolder.CircleViewHolder;
import com.galmetra.android.defaults.dis.adapter.viewHolder.ImageViewHolder;
import com.galmetra.android.defaults.dis.adapter.viewHolder.URLViewHolder;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.PhotoInfo;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.ui.DisRewardDetailActivity;
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity;
import com.galmetra.android.defaults.dis.ui.DisWorkCircleHistoryActivity;
import com.galmetra.android.defaults.dis.util.FormatCurrentDataUtil;
import com.galmetra.android.defaults.dis.util.TopicUtils;
import com.galmetra.android.defaults.dis.view.CommentDialog;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.DisDeleteDialog;
import com.galmetra.android.defaults.dis.view.DisRedPacketDialog;
import com.galmetra.android.defaults.dis.view.ExpandTextView;
import com.galmetra.android.defaults.dis.view.MultiImageView;
import com.galmetra.android.defaults.dis.view.PraiseListView;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.live.util.CircleToLiveUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.defaults.ugc.domain.MicroVideo;
import com.galmetra.android.defaults.ugc.ui.UgcVoicePreviewActivity;
import com.galmetra.android.defaults.ugc.view.UgcTypeDialog;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailAdapter extends BaseRecycleViewAdapter<WorkmateCircleItem, RecyclerView.ViewHolder> {

    /**
     * Used to build every intent, dialog and Glide request in this adapter. Tapping an "els" share
     * casts it to Activity, so the adapter must be built with an Activity for that branch to work.
     */
    private Context context;

    public String circleBgUrl;

    public String faceUrl;
    /**
     * Time in milliseconds of the last like tap that was accepted. There is one field for the
     * whole adapter, so the 700 ms guard in the like listener is shared by all rows, not kept per
     * post.
     */
    private long mLasttime = 0;
    /**
     * An empty or null value means avatar taps open DisWorkCircleHistoryActivity and topic spans
     * do nothing. A non-empty value means the reverse. It is only read during binding, so changing
     * it later affects only rows bound afterwards.
     */
    public String from;
    /**
     * Receives comment, like, delete and reward actions. The comment button calls it without a
     * null check, so set it through setCirclePresenter before rows can be tapped.
     */
    private CirclePresenter<WorkmateCircleItem> presenter;
    /**
     * Intent extra keys used when the avatar opens the poster's history list; the receiving
     * activity must read the same keys.
     */
    public static final String CREATEBY = "createBy";
    public static final String NAME = "name";
    public int count;

    public CircleDetailAdapter(Context context, String from) {
        this.from = from;
        this.context = context;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // A post with a non-null ImColleagueShare is drawn as a link card (TYPE_URL). Every other
        // post, with or without pictures, is drawn as TYPE_IMAGE.
        return datas.get(position).getImColleagueShare() != null ? CircleViewHolder.TYPE_URL : CircleViewHolder.TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item layout; only the holder class wrapping it differs,
        // and the bind code hides whichever parts a type does not use.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_circle_item, parent, false);
        return viewType == CircleViewHolder.TYPE_URL ? new URLViewHolder(view) : new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int circlePosition) {
        // Every holder comes from onCreateViewHolder, so this cast covers both the URL and the
        // image holders and gives access to the views they share.
        CircleViewHolder holder = (CircleViewHolder) viewHolder;
        final WorkmateCircleItem circleItem = datas.get(circlePosition);
        final String circleId = circleItem.getMessageId();
        final String nickName = circleItem.getNickName();
        final String faceUrl = circleItem.getFaceUrl();
        final String frameUrl = circleItem.getFrameUrl();
        String content = circleItem.getContent();
        final List<ColleagueComment> imColleagueAgreeList = circleItem.getImColleagueAgreeList();
        final List<ColleagueComment> imColleagueCommentList = circleItem.getImColleagueCommentList();
        final List<Topic> topicList = circleItem.getColleagueTopics();
        // These four flags come from the item and decide which of the praise, comment, reward and
        // topic areas are shown below.
        boolean hasFavort = circleItem.hasFavort();
        boolean hasComment = circleItem.hasComment();
        boolean hasReward = circleItem.hasReward();
        boolean hasTopic = circleItem.hasTopic();
        //和讯课
        if (circleItem.getPublishType() != null && circleItem.getPublishType().compareTo("AUDIO_COURSE") == 0) {
            // The UGC button appears only when the publish type matches "AUDIO_COURSE" exactly and
            // case-sensitively, unlike the case-insensitive MICRO_VIDEO checks further down.
            holder.ugcBtn.setVisibility(View.VISIBLE);
        } else {
            holder.ugcBtn.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible; a hidden button simply
        // receives no taps.
        holder.ugcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UgcTypeDialog dialog = new UgcTypeDialog(context);
                dialog.show();
            }
        });

        // Builds the post text with clickable topic spans in two colours. The listener receives
        // the tapped span's text, which is then matched back to a topic id.
        CharSequence sequence = TopicUtils.formatTopicTextWithListener(content, ResUtils.INSTANCE.getColor(R.color.color_225A86), ResUtils.INSTANCE.getColor(R.color.gray_3), new TopicUtils.ClickSpanListener() {
            @Override
            public void onClick(CharSequence text) {
                // The topic id is the first topic whose title equals the tapped text exactly. If
                // the item has a topic list but no title matches, the id stays null and the detail
                // activity still opens with a null "topicId".
                String mtopicId = null;
                if (topicList != null) {
                    int length = topicList.size();
                    for (int i = 0; i < length; i++) {
                        if (text.toString().equals(topicList.get(i).getTitle())) {
                            mtopicId = topicList.get(i).getTopicId();
                            break;
                        }
                    }
                } else if (hasTopic) {
                    mtopicId = circleItem.getTopicId();
                }
                // Topic pages open only in the mode where `from` is non-empty, the opposite of the
                // avatar click below.
                if (!StringUtils.isEmpty(from)) {
                    Intent intent = new Intent(context, DisTopicDetailActivity.class);
                    intent.putExtra("topicId", mtopicId);
                    context.startActivity(intent);
                }
            }
        });
        // A null, empty or "NO_FACE_URL" avatar value all show the default head image. This local
        // faceUrl hides the public field of the same name.
        if (faceUrl == null || faceUrl.isEmpty() || faceUrl.equals("NO_FACE_URL")) {
            holder.headIv.setImageResource(R.drawable.user_head_img_default_cover);
        } else {
            ImageLoaderUtils.INSTANCE.loadImageCircle(holder.headIv, faceUrl, R.drawable.user_head_img_default_cover);
        }
        // Clearing the background when there is no frame keeps a recycled holder from showing
        // another post's frame.
        if (frameUrl != null) {
            ImageLoaderUtils.INSTANCE.loadImage(holder.headBg,0,frameUrl,null,false,null,null);
        } else {
            holder.headBg.setBackground(null);
        }

        holder.nameTv.setText(nickName);
        holder.timeTv.setText(FormatCurrentDataUtil.getDateDiff(circleItem.getCreateTime()));
        // The avatar listener is only installed in history-enabled mode; since `from` is fixed per
        // adapter, rows of one adapter never mix the two behaviours.
        if (StringUtils.isEmpty(from)) {
            holder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DisWorkCircleHistoryActivity.class);
                    intent.putExtra(CREATEBY, circleItem.getCreateBy());
                    intent.putExtra(NAME, circleItem.getNickName());
                    context.startActivity(intent);
                }
            });
        }

        // Expansion state lives on the item, not the view, so it must be applied before setText
        // for the text to lay out in the right state.
        if (!TextUtils.isEmpty(sequence)) {
            holder.contentTv.setExpand(circleItem.isMessageIsMy()); //这里之所以不直接使用holder.contentTv.isExpand()，是因为会有复用问题，导致其他View显示也是收起或展开状态，所以用一个Bean保存它的状态，在设置Text之前调用setExpand方法
            holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    // Writes the user's expand or collapse back to the item so the state survives
                    // scrolling and rebinding.
                    circleItem.setMessageIsMy(isExpand);
                }
            });
            holder.contentTv.setText(sequence);
        }
        // Empty text hides the text view; the text itself is left untouched in that case because
        // the view is not shown.
        holder.contentTv.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE);

        // On the current user's own post, delete is shown and reward is hidden. On other posts,
        // reward is shown only when the app base info allows it.
        if (circleItem.getCreateBy() != null && circleItem.getCreateBy().equals(MainApplication.getCurrentUserId())) {
            holder.rewardBtn.setVisibility(View.GONE);
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            if (GlobalData.getInstance().getAppBaseInfo().getCanShowMc()) {
                holder.rewardBtn.setVisibility(View.VISIBLE);
            } else {
                holder.rewardBtn.setVisibility(View.GONE);
            }
            holder.deleteBtn.setVisibility(View.GONE);
        }

        // Runs after the owner check, so a disabled coin function hides the reward button even
        // when the check above showed it.
        if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)) {
            holder.rewardBtn.setVisibility(View.GONE);
        }

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the message id and presenter, so the presenter carries out
                // the actual deletion.
                new DisDeleteDialog(context, circleId, presenter, context.getString(R.string.discover_sure_to_delete_status), ResourcesUtils.getString(R.string.delete)).show();
            }
        });

        holder.rewardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the sender, the post author and this row's position to the red-packet
                // dialog, then records a reward event for the post.
                new DisRedPacketDialog(context, circleId, presenter, MainApplication.getCurrentUserId(), circleItem.getCreateBy(), circlePosition).show();
                CkEventCollectionUtil.pushReward(circleId, null, circleItem.getCreateBy());
            }
        });

        // The whole praise/comment/reward body shows only if at least one of the three has data;
        // otherwise it is hidden in one step at the else branch.
        if (hasFavort || hasComment || hasReward) {
            if (hasFavort) {
                // Tapping a name in the praise list does nothing.
                holder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {

                    }
                });
                holder.praiseListView.setDatas(imColleagueAgreeList);
                holder.praiseListView.setVisibility(View.VISIBLE);
            } else {
                holder.praiseListView.setVisibility(View.GONE);
            }

            if (hasComment) {
                final List<ColleagueComment> commentsDatas = imColleagueCommentList;
                holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The tapped position indexes the same list passed to setDatas below, so
                        // the comment object and the displayed row stay aligned.
                        ColleagueComment comment = commentsDatas.get(position);
                        // A non-null commentIsMy value opens the comment dialog for that comment.
                        // Otherwise a reply to the tapped comment is opened in the presenter's
                        // input box.
                        if (comment.getCommentIsMy() != null) {
                            CommentDialog dialog = new CommentDialog(context, presenter, comment, circlePosition);
                            dialog.show();
                        } else {
                            if (presenter != null) {
                                // The reply config records the post position, the comment
                                // position, the reply target and the message id so the presenter
                                // can place the new reply.
                                CommentConfig config = new CommentConfig();
                                config.circlePosition = circlePosition;
                                config.commentPosition = position;
                                config.commentType = CommentConfig.Type.REPLY;
                                config.replyUser = comment;
                                config.messageId = circleId;
                                LogUtil.debug("CommentConfig", config.toString());
                                presenter.showEditTextBody(config);
                            }
                        }
                    }
                });
                holder.commentList.setDatas(imColleagueCommentList);
                holder.commentList.setVisibility(View.VISIBLE);
            } else {
                holder.commentList.setVisibility(View.GONE);
            }
            // Shown whenever any of the three flags is set, even if only the reward summary ends
            // up visible.
            holder.digCommentBody.setVisibility(View.VISIBLE);
            if (hasReward) {
                //判断是否打赏了
                Integer count = circleItem.getPersons();
                // The summary appears only for a positive person count. For example, 3 persons and
                // a tip amount of 50 give "3人已打赏，共50" followed by the coin name; a null or 0 count
                // hides it.
                if (count != null && count > 0) {
                    String wages = String.valueOf(circleItem.getTipAmount());
                    holder.rewardLinear.setVisibility(View.VISIBLE);
                    Integer count2 = circleItem.getPersons();
                    String countStr = String.valueOf(count2);
                    holder.allRewardText.setText(countStr + "人已打赏，共" + wages + GlobalData.getInstance().getCoinName());
                } else {
                    holder.rewardLinear.setVisibility(View.GONE);
                }
                // The listener is set even when the summary is hidden, because the hidden view
                // receives no taps.
                holder.rewardLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, DisRewardDetailActivity.class);
                        intent.putExtra("MESSAGE_ID", circleItem.getMessageId());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.rewardLinear.setVisibility(View.GONE);
            }
        } else {
            holder.digCommentBody.setVisibility(View.GONE);
        }

        // The divider between likes and comments appears only when both lists have content.
        holder.digLine.setVisibility(hasFavort && hasComment ? View.VISIBLE : View.GONE);
        // Looks up the current user's like entry by nickname, so the id is ready for the unlike
        // call in the like listener.
        final String curUserFavortId = circleItem.getCurUserFavortId(MainApplication.getUserInfo().getNickName());

        // getMyAgree is a Boolean, and null is treated as not liked, the same as false.
        if (circleItem.getMyAgree() != null && circleItem.getMyAgree()) {
            holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_select));
        } else {
            holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_normal));
        }

        //评论按钮
        holder.imgDisWorkCircleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A PUBLIC comment targets the post itself, so no comment position or reply user
                // is set.
                CommentConfig config = new CommentConfig();
                config.messageId = circleItem.getMessageId();
                config.circlePosition = circlePosition;
                config.commentType = CommentConfig.Type.PUBLIC;
                presenter.showEditTextBody(config);
            }
        });

        holder.imgDisWorkCircleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, after a tap accepted at t=1000, a tap at t=1500 is ignored (500 <
                // 700) and a tap at t=1800 is accepted. The timestamp is updated only for accepted
                // taps.
                if ((System.currentTimeMillis() - mLasttime) < 700) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                if (presenter != null) {
                    // The current like state decides between removing this user's like by its
                    // favort id and adding a new one.
                    if (circleItem.getMyAgree() != null && circleItem.getMyAgree()) {
                        presenter.deleteFavort(circleItem, circlePosition, curUserFavortId);
                    } else {
                        presenter.addFavort(circleItem, circlePosition);
                    }
                }
            }
        });
        // Branches on the type stored in the holder; each case also checks the holder class before
        // casting it.
        switch (holder.viewType) {
            case CircleViewHolder.TYPE_IMAGE:
                if (holder instanceof ImageViewHolder) {
                    // Wraps each picture URL in a PhotoInfo in list order, so a tapped index maps
                    // back to the same picture URL.
                    List<PhotoInfo> photos = new ArrayList<>();
                    if (circleItem.getPictures() != null) {
                        for (int i = 0; i < circleItem.getPictures().size(); i++) {
                            PhotoInfo info = new PhotoInfo();
                            info.url = circleItem.getPictures().get(i);
                            photos.add(info);
                        }
                    }
                    // With no pictures, the grid is hidden and its icon reset, so a recycled grid
                    // does not keep a play icon from a video post.
                    if (photos.size() > 0) {
                        //视频
                        if (circleItem.getPublishType() != null && circleItem.getPublishType().equalsIgnoreCase("MICRO_VIDEO")) {
                            ((ImageViewHolder) holder).multiImageView.setIcon(R.drawable.ic_circle_video_play_big);
                        } else {
                            ((ImageViewHolder) holder).multiImageView.setIcon(0);
                        }

                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.VISIBLE);
                        ((ImageViewHolder) holder).multiImageView.setList(photos);
                        ((ImageViewHolder) holder).multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            // 和讯课
                            if (circleItem.getPublishType() != null && circleItem.getPublishType().compareTo("AUDIO_COURSE") == 0
                                && circleItem.getMicroCourse() != null && circleItem.getMicroCourse().getCourseResources() != null) {
                                // For audio courses, the tapped index picks the course resource to
                                // open, and the full resource list is passed as JSON. The index
                                // must be within the course resource list, which is separate from
                                // the picture list.
                                Intent intent = new Intent(context, UgcVoicePreviewActivity.class);
                                intent.putExtra("resource_id", circleItem.getMicroCourse().getCourseResources().get(position).getResourceId());
                                intent.putExtra("graphic_list", new Gson().toJson(circleItem.getMicroCourse().getCourseResources()));
                                context.startActivity(intent);
                            } else if (circleItem.getPublishType() != null && circleItem.getPublishType().equalsIgnoreCase("MICRO_VIDEO")) {
                                    //视频
                                    MicroVideo microVideo = circleItem.getMicroVideo();
                                    // Video posts are played through a component call, with the
                                    // video URL as the unnamed parameter; the tapped index is not
                                    // used.
                                    CC.obtainBuilder("biz_svideo")
                                            .setActionName("svideo_intent_to_play")
                                            .setParamWithNoKey(microVideo.getMicroVideoUrl())
                                            .setContext(context)
                                            .build().call();
                                } else {
                                    // Plain image posts open the image viewer with every picture
                                    // URL and the tapped index as the starting position.
                                    List<String> images = new ArrayList<>();
                                    for (PhotoInfo i : photos) {
                                        images.add(i.url);
                                    }
                                    Intent intent = new Intent(context, CommonShowImageActivity.class);
                                    intent.putStringArrayListExtra("url", new ArrayList<>(images));
                                    intent.putExtra("position", position);
                                    context.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                        ((ImageViewHolder) holder).multiImageView.setIcon(0);
                    }
                }
                break;
            case CircleViewHolder.TYPE_URL:
                if (holder instanceof URLViewHolder) {
                    // A missing resource type is switched on as an empty one, so it takes the
                    // default branches.
                    String resourceType = circleItem.getImColleagueShare().getResourceType();
                    String linkType = resourceType == null ? "" : resourceType;
                    // In this branch the local `url` holds the share title and `linkUrl` holds the
                    // image URL. The description and play logo are hidden first, and only the
                    // cases that need them show them again.
                    String url = circleItem.getImColleagueShare().getShareTitle();
                    String content1 = circleItem.getImColleagueShare().getShareDescription();
                    String linkUrl = circleItem.getImColleagueShare().getImageUrl();
                    ((URLViewHolder) holder).urlContentTv.setText(url);
                    ((URLViewHolder) holder).urlDescriptionTv.setVisibility(View.GONE);
                    ((URLViewHolder) holder).ivVideoPlayLogo.setVisibility(View.GONE);
                    switch (linkType) {
                        case "KM":
                            // Document shares fall back to a default title string when the share
                            // title is empty.
                            if (StringUtils.isNotEmpty(url)) {
                                ((URLViewHolder) holder).urlContentTv.setText(url);
                            } else {
                                ((URLViewHolder) holder).urlContentTv.setText(R.string.dis_share_no_title_default);
                            }
                            // Document, course and Q&A shares always show a bundled placeholder
                            // image, not the share's image URL.
                            Glide.with(context)
                                    .load(R.drawable.dis_message_default_km_img)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.dis_work_share_default_img))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.dm_download_document));
                            break;
                        case "els":
                            Glide.with(context)
                                    .load(R.drawable.dis_message_default_course_img)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.dis_work_share_default_img))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.dm_download_course));
                            break;
                        case "QA":
                            Glide.with(context)
                                    .load(R.drawable.dis_message_default_qa_img)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.dis_work_share_default_img))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.home_common_model_qa));
                            break;
                        // Audio track and album shares load the share image and also show the
                        // description text.
                        case "QTK_TRACK":
                        case "QTK_ALBUM":
                            Glide.with(context)
                                    .load(linkUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.dis_work_share_default_img))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            ((URLViewHolder) holder).urlDescriptionTv.setVisibility(View.VISIBLE);
                            ((URLViewHolder) holder).urlDescriptionTv.setText(content1);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.res_index_time_light_listen));
                            break;
                        // Live shares load the share's cover image, use a live-specific fallback
                        // image on error, and show the description.
                        case "live_mobile": //直播
                            Glide.with(context)
                                    .load(linkUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.live_list_item_default_cover))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            ((URLViewHolder) holder).urlDescriptionTv.setVisibility(View.VISIBLE);
                            ((URLViewHolder) holder).urlDescriptionTv.setText(content1);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.discover_live));
                            break;
                        case "SVM_VIDEO_COURSE":
                        case "MICRO_VIDEO":    //卡片分享
                            // Video cards let the image keep its own aspect ratio: the height
                            // becomes wrap_content and view bounds are adjusted before loading.
                            ViewGroup.LayoutParams layoutParams = ((URLViewHolder) holder).urlImageIv.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ((URLViewHolder) holder).urlImageIv.setLayoutParams(layoutParams);
                            ((URLViewHolder) holder).urlImageIv.setAdjustViewBounds(true);
                            Glide.with(context)
                                    .load(linkUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_endless_circle_preview))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            ((URLViewHolder) holder).ivVideoPlayLogo.setVisibility(View.VISIBLE);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.discover_endless));
                            break;
                        default:
                            Glide.with(context)
                                    .load(linkUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.dis_work_share_default_img))
                                    .into(((URLViewHolder) holder).urlImageIv);
                            // Among the types without their own case, only Race and STUDY_BILL set
                            // a type label; the rest load the share image and leave the label as
                            // it was.
                            if ("Race".equals(linkType)) {
                                holder.tvDisWorkCircleType.setText("我司达人");
                            } else if ("STUDY_BILL".equals(linkType)) {
                                holder.tvDisWorkCircleType.setText("年终账单");
                            }
                            break;
                    }
                    ((URLViewHolder) holder).urlBody.setVisibility(View.VISIBLE);
                    ((URLViewHolder) holder).urlBody.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches on the same resource type a second time, this time at tap
                            // time, to choose where the card leads.
                            switch (linkType) {
                                case "KM":
                                    // Document links are passed through LinkUtil with the
                                    // "WorkCircle" tag before opening in the web container.
                                    String kmLink = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(),
                                            "WorkCircle",
                                            null);
                                    ExtensionsKt.intent2TbcWeb(context,"资料分享",kmLink,null);
                                    break;
                                case "els":
                                    String path = circleItem.getImColleagueShare().getResourceId();
                                    // Course access is checked natively using the resource id;
                                    // this is the only branch that needs the context to be an
                                    // Activity.
                                    ElsNativeUtil.checkUserCanLoadCourse(path, (Activity) context);
                                    break;
                                case "QA":
                                    String title = MobileAppUtil.getAppDefaultName("qa_wenda", null);
                                    String qaUrl = circleItem.getImColleagueShare().getShareUrl();
                                    // When the new Q&A function is released, the detail URL is
                                    // rebuilt from the resource id instead of using the stored
                                    // share URL.
                                    if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA)) {
                                        qaUrl = WebUrlUtils.INSTANCE.getQADetailUrl(circleItem.getImColleagueShare().getResourceId());
                                    }
                                    ExtensionsKt.intent2TbcWeb(context,title,qaUrl,null);
                                    break;
                                case "live_mobile": //直播
                                    // Live shares open the live detail screen by resource id
                                    // rather than by URL.
                                    CircleToLiveUtil.enterLiveDetailActivity(circleItem.getImColleagueShare().getResourceId(), context);
                                    break;
                                case "SVM_VIDEO_COURSE":
                                case "MICRO_VIDEO"://卡片分享
                                    // Video cards are opened through the component call, with the
                                    // resource id as the unnamed parameter.
                                    CC.obtainBuilder("biz_endless")
                                            .setActionName("endless_intent_endless_video")
                                            .setContext(context)
                                            .setParamWithNoKey(circleItem.getImColleagueShare().getResourceId())
                                            .build()
                                            .call();
                                    break;
                                case "Race":
                                    // Builds the race detail URL from the protocol, the
                                    // environment host, the race path and the resource id, then
                                    // copies only the goPage parameter from the share URL.
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append(GlobalH5UrlDefine.wxProtocol);
                                    stringBuilder.append(AppEnvConstants.INSTANCE.getHost());
                                    stringBuilder.append(GlobalH5UrlDefine.raceDetailUrl);
                                    stringBuilder.append("?raceId=");
                                    stringBuilder.append(circleItem.getImColleagueShare().getResourceId());
                                    String shareUrl1 = circleItem.getImColleagueShare().getShareUrl();
                                    // indexOf returns -1 when no "&" follows goPage, so end1 falls
                                    // back to the string's end. For example,
                                    // "x?a=1&goPage=rank&b=2" adds "&goPage=rank", and
                                    // "x?goPage=home" adds "&goPage=home".
                                    if (shareUrl1.contains("goPage=")) {
                                        int start1 = shareUrl1.indexOf("goPage=");
                                        int end1 = shareUrl1.indexOf("&", start1);
                                        if (end1 < start1) {
                                            end1 = shareUrl1.length();
                                        }
                                        //不止goPage参数,则要把goPage前面的参数移除
                                        stringBuilder.append("&").append(shareUrl1.substring(start1, end1));
                                    }
                                    String mUrl = stringBuilder.toString();
                                    String title1 = circleItem.getImColleagueShare().getShareTitle();
                                    ExtensionsKt.intent2TbcWeb(context, title1, mUrl, null);
                                    break;
                                case "STUDY_BILL":
                                    // The bill page opens with this fixed title, and its link goes
                                    // through LinkUtil with the "FIND" tag.
                                    String title2 = "年中学习账单";
                                    String shareUrl2 = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(), "FIND", null);
                                    ExtensionsKt.intent2TbcWeb(context, title2, shareUrl2, null);
                                    break;
                                case "imall":
                                    // Mall shares open their share URL as stored, with no link
                                    // processing and no title.
                                    String imallUrl = circleItem.getImColleagueShare().getShareUrl();
                                    ExtensionsKt.intent2TbcWeb(context, null, imallUrl, null);
                                    break;
                                default:
                                    // Any other type, including an empty one, opens the share URL
                                    // tagged "FIND" through LinkUtil, with no title.
                                    String shareUrl4 = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(), "FIND", null);
                                    ExtensionsKt.intent2TbcWeb(context, null, shareUrl4, null);
                                    break;
                            }
                        }
                    });
                }
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null data list counts as empty rather than failing.
        if (datas == null) {
            return 0;
        }

        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
