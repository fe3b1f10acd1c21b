/*
 * Feeds a RecyclerView with a work-circle timeline. Adapter position 0 is a header built from the
 * signed-in user and the unread counters. Every later position shows one WorkmateCircleItem from
 * datas, at index position minus HEADVIEW_SIZE. getItemViewType picks the header, link-share or
 * picture layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * and wires click handlers that open activities, dialogs or CC component calls. Like, comment,
 * reply, delete and reward actions go to the CirclePresenter set through setCirclePresenter,
 * together with the item's data index, while the public counters count and systemCount drive the
 * header's unread row.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.mapper.UserInfo;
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
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.defaults.dis.util.TopicUtils;
import com.galmetra.android.defaults.dis.view.CommentDialog;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.DisDeleteDialog;
import com.galmetra.android.defaults.dis.view.DisMenuChangeBackgroundDialog;
import com.galmetra.android.defaults.dis.view.DisRedPacketDialog;
import com.galmetra.android.defaults.dis.view.ExpandTextView;
import com.galmetra.android.defaults.dis.view.MultiImageView;
import com.galmetra.android.defaults.dis.view.PraiseListView;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.live.util.CircleToLiveUtil;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.ugc.domain.MicroVideo;
import com.galmetra.android.defaults.ugc.ui.UgcVoicePreviewActivity;
import com.galmetra.android.defaults.ugc.view.UgcTypeDialog;
import com.galmetra.android.mc.util.AppInfoUtil;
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

/**
 * Discover模块工作圈adapter
 */
public class CircleAdapter extends BaseRecycleViewAdapter<WorkmateCircleItem, ViewHolder> {

    /**
     * Shared by every bound row. Delete, reward and comment-options dialogs receive it as it is,
     * and the comment button calls it directly. The like and reply handlers skip their call when
     * it is null. Set it through setCirclePresenter before rows can be tapped.
     */
    private CirclePresenter<WorkmateCircleItem> presenter;//处理点赞,发送评论的逻辑
    /**
     * Used for Glide, intents and dialogs. The camera, album and course handlers cast it to
     * Activity, so those actions need the adapter to be built with an Activity context.
     */
    private Context context;

    /**
     * Time in milliseconds of the last accepted like tap. There is one value for the whole
     * adapter, so the 700 ms debounce spans taps on any row, not just the row tapped.
     */
    private long mLasttime = 0;

    /**
     * getItemViewType and onCreateViewHolder recognise the header only by this value, and
     * onCreateViewHolder tests it first. It therefore has to differ from CircleViewHolder's card
     * type constants.
     */
    public static final int TYPE_HEAD = 0;
    /**
     * Number of header rows ahead of the data. The item at adapter position p is datas.get(p - 1),
     * and getItemCount adds this to datas.size(), so 10 posts give 11 rows.
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * Avatar shown in the header's unread row when count is non-zero; a null or empty value falls
     * back to the default cover. The item branch of onBindViewHolder declares a local with the
     * same name, which hides this field there.
     */
    public String faceUrl;
    /**
     * Static holder for the value returned by TamUtil.openBackCamera when the cover is changed by
     * camera. It is written only when the camera permission was already granted at tap time.
     */
    public static String cameraPic;
    /**
     * Intent extra keys for the poster's user id and nickname. Both the header avatar and each row
     * avatar use them to open DisWorkCircleHistoryActivity.
     */
    public static final String CREATEBY = "createBy";
    public static final String NAME = "name";
    public static final String ISREAD = "isRead";
    /**
     * Non-system unread count. Together with systemCount it picks the header's unread layout, and
     * it is cleared to 0 when the unread row is tapped.
     */
    public int count;//未读消息数
    public String commentType;//评论类型
    /**
     * System unread count. The row text shows systemCount + count, and a non-zero systemCount with
     * count 0 routes the tap to the system message page.
     */
    public int systemCount;

    /**
     * Only stores the context. datas comes from the base adapter, and the presenter is set
     * separately.
     */
    public CircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Accepts a raw CirclePresenter and stores it unchecked into the typed field. Later calls pass
     * WorkmateCircleItem instances and data indexes to it.
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Position 0 is always the header. For any other position the item at position - 1 decides: a
     * non-null getImColleagueShare() gives a link card (TYPE_URL), and null gives a picture card
     * (TYPE_IMAGE). For example, position 3 reads datas.get(2).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return datas.get(position - HEADVIEW_SIZE).getImColleagueShare() == null ? CircleViewHolder.TYPE_IMAGE : CircleViewHolder.TYPE_URL;
        }
    }

    /**
     * The header uses its own layout. Both card types inflate the same item layout and differ only
     * in the holder class that binds it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dis_work_headview, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dis_work_circle_item, parent, false);
            if (viewType == CircleViewHolder.TYPE_URL) {
                holder = new URLViewHolder(view);
            } else {
                holder = new ImageViewHolder(view);
            }
        }
        return holder;
    }

    /**
     * Reads the signed-in user once per bind. The header branch uses it for avatar, name and the
     * history link, and the item branch uses it for the like id lookup.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        UserInfo sessionUser = MainApplication.getUserInfo();
        // Header branch: avatar, frame, cover image, the change-cover dialog and the
        // unread-message row.
        if (getItemViewType(position) == TYPE_HEAD) {
            String userHeadUrl = sessionUser.getFaceUrl();// 头像url
            String userName = sessionUser.getNickName();// 姓名：
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // An empty avatar URL skips Glide and shows the default cover directly. A failed load
            // falls back to the same cover, cropped to a circle by GlideCircleTransform.
            if (StringUtils.isEmpty(userHeadUrl)) {
                headerViewHolder.dis_headView_face.setImageResource(R.drawable.user_head_img_default_cover);
            } else {
                Glide.with(context).load(userHeadUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform())
                        .error(R.drawable.user_head_img_default_cover)).into(headerViewHolder.dis_headView_face);
            }
            // With no frame configured the background is cleared, so no stale frame stays on the
            // view.
            if (StringUtils.isEmpty(MainApplication.getFrameUrl())) {
                headerViewHolder.dis_headView_face_bg.setBackground(null);
            } else {
                ImageLoaderUtils.INSTANCE.loadImage(headerViewHolder.dis_headView_face_bg, 0, MainApplication.getFrameUrl(), null, false, null, null);
            }
            //工作圈背景图
            ImageLoaderUtils.INSTANCE.loadImage(headerViewHolder.dis_headView_img,
                    0,
                    sessionUser.getCustomClgBgUrl(),
                    R.drawable.dis_main_custom_cover,
                    false, null, null);
            // Tapping the cover opens a dialog with camera, album and cancel choices. Each choice
            // dismisses the dialog whether or not it starts a picker.
            headerViewHolder.dis_headView_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DisMenuChangeBackgroundDialog changeDialog = new DisMenuChangeBackgroundDialog(context);
                    changeDialog.show();
                    changeDialog.dis_camera_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Without camera permission this tap only requests it, with
                                // request code 1, and the camera is not opened. ActivityCompat
                                // delivers the result to the hosting Activity, not to this
                                // adapter.
                                if (ActivityCompat.checkSelfPermission(context,
                                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//拍照
                                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 1);
                                } else {
                                    cameraPic = TamUtil.openBackCamera((Activity) context);
                                }
                            changeDialog.dismiss();
                        }
                    });
                    changeDialog.dia_alum_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern for the album, with request code 3. The album opens
                            // only when the read permission is already granted.
                            if (ActivityCompat.checkSelfPermission(context,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//相册
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                            } else {
                                TamUtil.openBackSystemAlbum((Activity) context);
                            }
                            changeDialog.dismiss();
                        }
                    });
                    changeDialog.cancelTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            changeDialog.dismiss();
                        }
                    });
                }
            });
            // The header avatar opens the signed-in user's own post history, keyed by user id and
            // nickname.
            headerViewHolder.dis_headView_face.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DisWorkCircleHistoryActivity.class);
                    intent.putExtra(CREATEBY, sessionUser.getUserId());
                    intent.putExtra(NAME, sessionUser.getNickName());
                    context.startActivity(intent);
                }
            });
            headerViewHolder.dis_headView_text.setText(userName);
            // Four cases for the unread row. Both counts 0 hides it. Only system messages hides
            // the bell and shows the system icon. System plus other messages shows the bell with
            // faceUrl. Only other messages hides the bell and shows faceUrl. For example,
            // systemCount 2 with count 0 takes the second case.
            if (count == 0 && systemCount == 0) {
                headerViewHolder.dis_read_rl.setVisibility(View.GONE);
            } else if (systemCount != 0 && count == 0) {//只显示系统消息
                headerViewHolder.dis_read_bell.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.ic_messege_xitong).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform())
                        .error(R.drawable.ic_messege_xitong)).into(headerViewHolder.dis_read_face);
            } else if (systemCount != 0) {
                // Reached only when both counts are non-zero, because the count == 0 case was
                // handled just above.
                headerViewHolder.dis_read_bell.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(faceUrl)) {
                    headerViewHolder.dis_read_face.setImageResource(R.drawable.user_head_img_default_cover);
                } else {
                    Glide.with(context).load(faceUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform())
                            .error(R.drawable.user_head_img_default_cover)).into(headerViewHolder.dis_read_face);
                }
            } else {
                // Here systemCount is 0 and count is non-zero, so no bell is shown, only the
                // avatar.
                headerViewHolder.dis_read_bell.setVisibility(View.GONE);
                if (StringUtils.isEmpty(faceUrl)) {
                    headerViewHolder.dis_read_face.setImageResource(R.drawable.user_head_img_default_cover);
                } else {
                    Glide.with(context).load(faceUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform())
                            .error(R.drawable.user_head_img_default_cover)).into(headerViewHolder.dis_read_face);
                }
            }
            // Shows the row with the sum of both counters; systemCount 2 and count 3 give "5条新消息".
            // The listener is set only while the row is shown.
            if (count != 0 || systemCount != 0) {
                headerViewHolder.dis_read_rl.setVisibility(View.VISIBLE);
                headerViewHolder.dis_read_tv.setText((systemCount + count) + "条新消息");
                headerViewHolder.dis_read_rl.setOnClickListener(v -> {
                    // Only system messages opens the feed page with ActivityName systemActivity.
                    // Otherwise the system count is passed along as SystemCount.
                    if (systemCount != 0 && count == 0) {
                        CC.obtainBuilder("biz_community")
                                .setActionName("community_intent_self_feed_activity")
                                .setContext(context)
                                .addParam("ActivityName", "systemActivity")
                                .build().call();
                    } else {
                        CC.obtainBuilder("biz_community")
                                .setActionName("community_intent_self_feed_activity")
                                .setContext(context)
                                .addParam("SystemCount", systemCount)
                                .build().call();
                    }
                    // Clears both counters and rebinds position 0, so the header takes the
                    // both-zero path and hides the row.
                    count = 0;
                    systemCount = 0;
                    notifyItemChanged(0);
                });
            }
        } else {//工作圈条目
            // Data index of this card. It is also the position handed to the presenter and
            // dialogs, so it indexes datas, not the adapter.
            final int circlePosition = position - HEADVIEW_SIZE;
            final CircleViewHolder holder = (CircleViewHolder) viewHolder;

            final WorkmateCircleItem circleItem = datas.get(circlePosition);

            final String circleId = circleItem.getMessageId();
            final String nickName = circleItem.getNickName();
            final String faceUrl = circleItem.getFaceUrl();
            final String content = circleItem.getContent();
            final List<ColleagueComment> imColleagueAgreeList = circleItem.getImColleagueAgreeList();
            final List<ColleagueComment> colleagueComments = circleItem.getImColleagueCommentList();
            final List<Topic> topicList = circleItem.getColleagueTopics();
            // Flags are read once per bind and captured by the click handlers below, so a handler
            // sees the values from the last bind.
            final boolean hasFavort = circleItem.hasFavort();
            final boolean hasComment = circleItem.hasComment();
            final boolean hasReward = circleItem.hasReward();
            final boolean hasTopic = circleItem.hasTopic();
            // 音频课程显示按钮
            if (circleItem.getPublishType() != null &&
                    circleItem.getPublishType().compareTo("AUDIO_COURSE") == 0) {
                holder.ugcBtn.setVisibility(View.VISIBLE);
            } else {
                holder.ugcBtn.setVisibility(View.GONE);
            }
            // The listener is attached on every bind, but it fires only while the button is
            // visible, which happens only for AUDIO_COURSE posts.
            holder.ugcBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转至上传页面
                    UgcTypeDialog dialog = new UgcTypeDialog(context);
                    dialog.show();
                }
            });
            // Formats content with clickable topic spans in one color and the rest in another. The
            // listener receives the text of the tapped span.
            CharSequence charSequence = TopicUtils.formatTopicTextWithListener(content, ResUtils.INSTANCE.getColor(R.color.color_225A86), ResUtils.INSTANCE.getColor(R.color.gray_3), new TopicUtils.ClickSpanListener() {
                @Override
                public void onClick(CharSequence cs) {//点击话题
                    // Looks the tapped text up by title in the item's topic list and takes the
                    // first match. With no list but hasTopic, it uses the item's single topicId.
                    // Otherwise topicId stays null, and the detail page still opens with a null
                    // extra.
                    String topicId = null;
                    if (topicList != null) {
                        int size = topicList.size();
                        for (int i = 0; i < size; i++) {
                            if (cs.toString().equals(topicList.get(i).getTitle())) {
                                topicId = topicList.get(i).getTopicId();
                                break;
                            }
                        }
                    } else if (hasTopic) {
                        topicId = circleItem.getTopicId();
                    }
                    Intent intent = new Intent(context, DisTopicDetailActivity.class);
                    intent.putExtra("topicId", topicId);
                    context.startActivity(intent);
                }
            });

            // The literal NO_FACE_URL is treated like a missing avatar and shows the default
            // cover.
            if (faceUrl == null || faceUrl.isEmpty() || faceUrl.equals("NO_FACE_URL")) {
                holder.headIv.setImageResource(R.drawable.user_head_img_default_cover);
            } else {
                Glide.with(context).load(faceUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo)
                        .transform(new GlideCircleTransform())
                        .error(R.drawable.user_head_img_default_cover))
                        .into(holder.headIv);
            }
            // A null frame URL clears the frame, so a recycled row never shows the previous post's
            // frame.
            if (circleItem.getFrameUrl() != null) {
                ImageLoaderUtils.INSTANCE.loadImage(holder.headBg, 0, circleItem.getFrameUrl(), null, false, null, null);
            } else {
                holder.headBg.setImageDrawable(null);
            }
            holder.nameTv.setText(nickName);
            // Shows createTime as a relative time through FormatCurrentDataUtil.getDateDiff.
            holder.timeTv.setText(FormatCurrentDataUtil.getDateDiff(circleItem.getCreateTime()));
            // A row avatar opens that poster's history, keyed by createBy and nickname.
            holder.headIv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DisWorkCircleHistoryActivity.class);
                    intent.putExtra(CREATEBY, circleItem.getCreateBy());
                    intent.putExtra(NAME, circleItem.getNickName());
                    context.startActivity(intent);
                }
            });
            // Expand state is kept on the item through setMessageIsMy and read back with
            // isMessageIsMy, so a recycled row restores whether this post's text was expanded.
            if (!TextUtils.isEmpty(charSequence)) {
                holder.contentTv.setExpand(circleItem.isMessageIsMy());
                holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                        //保存伸展状态
                        circleItem.setMessageIsMy(isExpand);
                    }
                });
                holder.contentTv.setText(charSequence);
            }
            // Empty formatted text hides the view; the setters above are skipped in that case.
            holder.contentTv.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            //根据id判断是否显示刪除按钮
            if (circleItem.getCreateBy() != null && circleItem.getCreateBy().equals(MainApplication.getCurrentUserId())) {
                // Own post: the delete button shows and reward is hidden. Another user's post:
                // reward shows only when getCanShowMc is true. The TBC_COIN release check below
                // can still hide reward in every case.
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
            // Applied last, so it overrides both visibility choices made above.
            if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)) {
                holder.rewardBtn.setVisibility(View.GONE);
            }
            // Deletion goes through a confirmation dialog that receives the message id and
            // presenter; nothing is deleted by this tap itself.
            holder.deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除按钮先弹窗提醒是否删除
                    DisDeleteDialog disDeleteDialog = new DisDeleteDialog(context, circleId, presenter,
                            context.getString(R.string.discover_sure_to_delete_status), ResourcesUtils.getString(R.string.delete));
                    disDeleteDialog.show();
                }
            });
            holder.rewardBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the current user id, the poster's createBy and the data
                    // index, so the presenter can update the right row. The reward event is pushed
                    // as soon as the dialog shows, before any amount is chosen.
                    DisRedPacketDialog disRedPacketDialog = new DisRedPacketDialog(context, circleId, presenter,
                            MainApplication.getCurrentUserId(), circleItem.getCreateBy(), circlePosition);
                    disRedPacketDialog.show();
                    CkEventCollectionUtil.pushReward(circleId, null, circleItem.getCreateBy());
                }
            });

            // The interaction block is shown when at least one of likes, comments or rewards
            // exists. Each part then toggles on its own.
            if (hasFavort || hasComment || hasReward) {
                if (hasFavort) {//显示点赞布局

                    // Tapping a name in the like list does nothing.
                    holder.praiseListView.setOnItemClickListener(
                            new PraiseListView.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                }
                            });
                    holder.praiseListView.setDatas(imColleagueAgreeList);
                    holder.praiseListView.setVisibility(View.VISIBLE);

                } else {
                    holder.praiseListView.setVisibility(View.GONE);
                }

                if (hasComment) {//显示评论布局

                    // commentPosition indexes colleagueComments, the same list passed to setDatas
                    // below.
                    holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            ColleagueComment comment = colleagueComments.get(commentPosition);
                            // A non-null getCommentIsMy opens the options dialog for that comment.
                            // A null value starts a reply instead, with the tapped comment as
                            // replyUser.
                            if (comment.getCommentIsMy() != null) {
                                CommentDialog disCommentOptionsDialog = new CommentDialog(context, presenter,
                                        comment, circlePosition);
                                disCommentOptionsDialog.show();
                            } else {
                                if (presenter != null) {
                                    // The config carries the data index, comment index, REPLY type
                                    // and message id, so the presenter knows which post and
                                    // comment the reply belongs to.
                                    CommentConfig config = new CommentConfig();
                                    config.circlePosition = circlePosition;
                                    config.commentPosition = commentPosition;
                                    config.commentType = CommentConfig.Type.REPLY;
                                    config.replyUser = comment;
                                    config.messageId = circleId;
                                    LogUtil.debug("CommentConfig", config.toString());
                                    presenter.showEditTextBody(config);
                                }
                            }
                        }
                    });
                    holder.commentList.setDatas(colleagueComments);
                    holder.commentList.setVisibility(View.VISIBLE);
                } else {
                    holder.commentList.setVisibility(View.GONE);
                }
                holder.digCommentBody.setVisibility(View.VISIBLE);

                if (hasReward) {// 有打赏的显示
                    // The reward line needs a positive persons count. For example, persons 3 and
                    // tipAmount 30 are formatted into the string resource together with the coin
                    // name. A null or zero count hides the line even though hasReward is true.
                    if (circleItem.getPersons() != null && circleItem.getPersons().intValue() > 0) {

                        String tipAmount = String.valueOf(circleItem.getTipAmount());

                        holder.rewardLinear.setVisibility(View.VISIBLE);
                        String rewardText = String.valueOf(circleItem.getPersons());
                        holder.allRewardText.setText(ResourcesUtils.getString(R.string.discover_circle_reword_and_coin_tip, rewardText, tipAmount,
                                GlobalData.getInstance().getCoinName()));
                    } else {
                        holder.rewardLinear.setVisibility(View.GONE);
                    }

                    // The detail listener is set whenever hasReward is true, but it fires only
                    // while the line is visible.
                    holder.rewardLinear.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
            // The divider between likes and comments shows only when both are present.
            holder.digLine.setVisibility(hasFavort && hasComment ? View.VISIBLE : View.GONE);//如果只有点赞没有评论,或着只有评论没有点赞,就不显示中间的那条线

            // Looked up by the signed-in user's nickname at bind time and captured for the unlike
            // call.
            final String curUserFavortId = circleItem.getCurUserFavortId(sessionUser.getNickName());

            // A null getMyAgree counts as not liked, both for this icon and in the like click
            // handler.
            if (circleItem.getMyAgree() == null || !circleItem.getMyAgree()) {//设置点赞和评论的点击,颜色的改变
                holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_normal));
            } else {
                holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_select));
            }

            holder.imgDisWorkCircleComment.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A PUBLIC comment on the post itself. Only the message id, data index and
                    // type are set, with no reply target.
                    CommentConfig commentConfig = new CommentConfig();
                    commentConfig.messageId = circleItem.getMessageId();
                    commentConfig.circlePosition = circlePosition;
                    commentConfig.commentType = CommentConfig.Type.PUBLIC;
                    presenter.showEditTextBody(commentConfig);
                }
            });
            holder.imgDisWorkCircleLike.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Debounce: a tap within 700 ms of the last accepted tap is dropped, and
                    // dropped taps do not move mLasttime. For example, a tap accepted at 1000
                    // means a tap at 1500 is ignored and a tap at 1800 is accepted.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;  //如果两次点击间隔太短就会if成立，执行return，结束方法。
                    }
                    mLasttime = System.currentTimeMillis();

                    if (presenter != null) {
                        // Toggles on the current agree flag: add a like, or delete the one found
                        // through curUserFavortId.
                        if (circleItem.getMyAgree() == null || !circleItem.getMyAgree()) {
                            presenter.addFavort(circleItem,circlePosition);
                        } else {
                            //删除点赞 curUserFavortId id就是当前点赞的那个
                            presenter.deleteFavort(circleItem,circlePosition, curUserFavortId);
                        }

                    }
                }
            });
            // Type-specific part. The instanceof checks keep a holder whose class does not match
            // its viewType from being cast.
            switch (holder.viewType) {
                case CircleViewHolder.TYPE_URL:
                    if (holder instanceof URLViewHolder) {
                        // getItemViewType routes a post to the URL layout only when
                        // getImColleagueShare() is non-null, and these fields are read from that
                        // share.
                        final String linkType = circleItem.getImColleagueShare().getResourceType();
                        String linkTitle = circleItem.getImColleagueShare().getShareTitle();
                        final String linkDescription = circleItem.getImColleagueShare().getShareDescription();
                        final String linkIconUrl = circleItem.getImColleagueShare().getImageUrl();

                        URLViewHolder urlViewHolder = (URLViewHolder) holder;
                        urlViewHolder.urlContentTv.setText(linkTitle);
                        // Description and play icon are reset on every bind and turned back on
                        // only by the types that use them.
                        urlViewHolder.urlDescriptionTv.setVisibility(View.GONE);
                        urlViewHolder.ivVideoPlayLogo.setVisibility(View.GONE);
                        // The resource type picks a stock or remote image and the category label.
                        // KM also swaps an empty title for a default string.
                        if ("KM".equals(linkType)) {
                            if (StringUtils.isEmpty(linkTitle)) {
                                urlViewHolder.urlContentTv.setText(R.string.dis_share_no_title_default);
                            } else {
                                urlViewHolder.urlContentTv.setText(linkTitle);
                            }
                            Glide.with(context).load(R.drawable.dis_message_default_km_img).apply(new RequestOptions().error(R.drawable.dis_work_share_default_img)).into(urlViewHolder.urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.dm_download_document));
                        } else if ("els".equals(linkType)) {
                            Glide.with(context).load(R.drawable.dis_message_default_course_img).apply(new RequestOptions().error(R.drawable.dis_work_share_default_img)).into(urlViewHolder.urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.dm_download_course));
                        } else if ("QA".equals(linkType)) {
                            Glide.with(context).load(R.drawable.dis_message_default_qa_img).apply(new RequestOptions().error(R.drawable.dis_work_share_default_img)).into(urlViewHolder.urlImageIv);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.home_common_model_qa));
                        } else if ("QTK_TRACK".equals(linkType) || "QTK_ALBUM".equals(linkType)) {
                            Glide.with(context).load(linkIconUrl).apply(new RequestOptions().error(R.drawable.dis_work_share_default_img)).into(urlViewHolder.urlImageIv);
                            urlViewHolder.urlDescriptionTv.setVisibility(View.VISIBLE);
                            urlViewHolder.urlDescriptionTv.setText(linkDescription);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.res_index_time_light_listen));
                        }  else if ("live_mobile".equals(linkType)) {
                            Glide.with(context).load(linkIconUrl).apply(new RequestOptions().error(R.drawable.live_list_item_default_cover)).into(urlViewHolder.urlImageIv);
                            urlViewHolder.urlDescriptionTv.setVisibility(View.VISIBLE);
                            urlViewHolder.urlDescriptionTv.setText(linkDescription);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.discover_live));
                        } else if ("SVM_VIDEO_COURSE".equals(linkType) || "MICRO_VIDEO".equals(linkType)) {
                            // Video cards wrap the image height with adjusted bounds, so the
                            // preview keeps its own aspect ratio.
                            ViewGroup.LayoutParams vlp = urlViewHolder.urlImageIv.getLayoutParams();
                            vlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            urlViewHolder.urlImageIv.setLayoutParams(vlp);
                            urlViewHolder.urlImageIv.setAdjustViewBounds(true);
                            Glide.with(context).load(linkIconUrl).apply(new RequestOptions().error(R.drawable.ic_endless_circle_preview)).into(urlViewHolder.urlImageIv);
                            urlViewHolder.ivVideoPlayLogo.setVisibility(View.VISIBLE);
                            holder.tvDisWorkCircleType.setText(ResourcesUtils.getString(R.string.discover_endless));
                        } else {
                            // Any other type loads the share's image URL; only Race and STUDY_BILL
                            // set a label here.
                            Glide.with(context).load(linkIconUrl).apply(new RequestOptions().error(R.drawable.dis_work_share_default_img)).into(urlViewHolder.urlImageIv);
                            if ("Race".equals(linkType)) {
                                holder.tvDisWorkCircleType.setText("我司达人");
                            }else if("STUDY_BILL".equals(linkType)){
								holder.tvDisWorkCircleType.setText("年终账单");
                            }
                        }
                        urlViewHolder.urlBody.setVisibility(View.VISIBLE);
                        urlViewHolder.urlBody.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url;
                                // A null type is mapped to the empty string because switching on a
                                // null String throws NullPointerException. The empty string then
                                // takes the default branch.
                                switch (linkType == null ? "" : linkType) {
                                    case "KM":
                                        // Document shares go through LinkUtil with WorkCircle as
                                        // the source and open in the in-app web page.
                                        url = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(), "WorkCircle", null);
                                        ExtensionsKt.intent2TbcWeb(context, "资料分享", url, null);
                                        break;
                                    case "live_mobile":
                                        // Live shares go to the native live detail page by
                                        // resource id.
                                        CircleToLiveUtil.enterLiveDetailActivity(circleItem.getImColleagueShare().getResourceId(), context);
                                        break;
                                    case "els":
                                        // Course access is checked by ElsNativeUtil, which takes
                                        // the context as an Activity.
                                        ElsNativeUtil.checkUserCanLoadCourse(circleItem.getImColleagueShare().getResourceId(),
                                                (Activity) context);
                                        break;
                                    case "QA":
                                        // The new-QA switch decides whether the URL is built from
                                        // the resource id or taken from the share as it is.
                                        String qaTitle = MobileAppUtil.getAppDefaultName("qa_wenda", null);
                                        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_NEW_QA)) {
											url = WebUrlUtils.INSTANCE.getQADetailUrl(circleItem.getImColleagueShare().getResourceId());
                                        } else {
                                            url = circleItem.getImColleagueShare().getShareUrl();
                                        }
                                        ExtensionsKt.intent2TbcWeb(context,qaTitle,url, null);
                                        break;
                                    case "SVM_VIDEO_COURSE":
                                    case "MICRO_VIDEO":
                                        // Both video types open the endless video component with
                                        // the resource id as an unnamed parameter.
                                        CC.obtainBuilder("biz_endless")
                                                .setActionName("endless_intent_endless_video")
                                                .setContext(context)
                                                .setParamWithNoKey(circleItem.getImColleagueShare().getResourceId())
                                                .build()
                                                .call();
                                        break;
                                    case "Race":
                                        StringBuilder builder = new StringBuilder();
                                        // The race detail URL is built from host, path, session
                                        // id, platform, app version, race id and the language
                                        // cookie part.
                                        builder.append(GlobalH5UrlDefine.wxProtocol)
                                                .append(AppEnvConstants.INSTANCE.getHost())
                                                .append(GlobalH5UrlDefine.raceDetailUrl)
                                                .append("?eln_session_id=").append(MainApplication.getSessionId())
                                                .append("&mobileType=android&cloud_version=")
                                                .append(AppInfoUtil.getVersionName())
                                                .append("&raceId=").append(circleItem.getImColleagueShare().getResourceId())
                                                .append(MeUtil.appendLanguageCookie());
                                        String resourceUrl = circleItem.getImColleagueShare().getShareUrl();
                                        // Copies the goPage parameter from the share URL. For
                                        // ...?goPage=rank&x=1, startIndex points at goPage= and
                                        // endIndex at the next &, so &goPage=rank is appended.
                                        // With no later &, indexOf gives -1, which is below
                                        // startIndex, so the parameter runs to the end of the URL.
                                        if (resourceUrl.contains("goPage=")) {//获取指定进入的tab
                                            int startIndex = resourceUrl.indexOf("goPage=");
                                            int endIndex = resourceUrl.indexOf("&", startIndex);
                                            if (endIndex < startIndex) {
                                                endIndex = resourceUrl.length();
                                            }
                                            String switchTabName = resourceUrl.substring(startIndex, endIndex);
                                            builder.append("&").append(switchTabName);
                                        }
                                        String raceUrl = builder.toString();
                                        String raceTitle = circleItem.getImColleagueShare().getShareTitle();
                                        ExtensionsKt.intent2TbcWeb(context,raceTitle,raceUrl, null);
                                        break;
                                    case "imall"://Imal来源的消息不需要链接处理
                                        // Session id, app version and platform are appended to the
                                        // share URL after a leading &, with no ? added.
                                        url = circleItem.getImColleagueShare().getShareUrl() + "&eln_session_id=" + MainApplication.getSessionId() + "&cloud_version=" + AppInfoUtil.getVersionName() + "&mobileType=android";
                                        ExtensionsKt.intent2TbcWeb(context,null,url, null);
                                        break;
                                    case "STUDY_BILL":
                                        // STUDY_BILL and the default case both use LinkUtil with
                                        // FIND as the source; they differ only in page title.
                                        url = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(), "FIND", null);
                                        ExtensionsKt.intent2TbcWeb(context, "年中学习账单",url,null);
                                        break;
                                    default:
                                        url = LinkUtil.getLinkUrl(circleItem.getImColleagueShare().getShareUrl(), "FIND", null);
                                        ExtensionsKt.intent2TbcWeb(context,null,url,null);
                                        break;
                                }

                            }
                        });
                    }
                    break;
                case CircleViewHolder.TYPE_IMAGE:
                    if (holder instanceof ImageViewHolder) {
                        // Wraps each picture URL in a PhotoInfo for MultiImageView. A null picture
                        // list leaves it empty, which hides the view below.
                        List<PhotoInfo> infos = new ArrayList<>();
                        int size;
                        if (circleItem.getPictures() != null) {
                            size = circleItem.getPictures().size();
                            for (int imgIndex = 0; imgIndex < size; imgIndex++) {
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.url = circleItem.getPictures().get(imgIndex);
                                infos.add(photoInfo);
                            }
                        }
                        // The play overlay is set only for MICRO_VIDEO and reset to 0 otherwise,
                        // so a recycled row drops an old overlay.
                        if (infos.size() > 0) {
                            // 视频播放按钮展示
                            if (!(circleItem.getPublishType() == null) &&
                                    circleItem.getPublishType().equalsIgnoreCase("MICRO_VIDEO")) {
                                ((ImageViewHolder) holder).multiImageView.setIcon(R.drawable.ic_circle_video_play_big);
                            } else {
                                ((ImageViewHolder) holder).multiImageView.setIcon(0);
                            }
                            ((ImageViewHolder) holder).multiImageView.setVisibility(View.VISIBLE);
                            ((ImageViewHolder) holder).multiImageView.setList(infos);
                            ((ImageViewHolder) holder).multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {

                                @Override
                                public void onItemClick(View view, int position) {
                                    // Audio courses with resources open the voice preview. The
                                    // tapped image index is used as an index into the course
                                    // resources, and the whole resource list is passed as JSON via
                                    // Gson.
                                    if (!(circleItem.getPublishType() == null)
                                            && circleItem.getPublishType().compareTo("AUDIO_COURSE") == 0
                                            && circleItem.getMicroCourse() != null
                                            && circleItem.getMicroCourse().getCourseResources() != null) {
                                        //直接进入音频预览页面
                                        Intent intent = new Intent(context, UgcVoicePreviewActivity.class);
                                        intent.putExtra("resource_id", circleItem.getMicroCourse().getCourseResources().get(position).getResourceId());
                                        intent.putExtra("graphic_list", new Gson().toJson(circleItem.getMicroCourse().getCourseResources()));
                                        context.startActivity(intent);
                                    } else if (!(circleItem.getPublishType() == null) &&
                                            (circleItem.getPublishType().equalsIgnoreCase("MICRO_VIDEO"))) {

                                        // Micro videos hand the video URL to the short-video
                                        // component as an unnamed parameter.
                                        MicroVideo microVideo = circleItem.getMicroVideo();

                                        CC.obtainBuilder("biz_svideo")
                                                .setActionName("svideo_intent_to_play")
                                                .setParamWithNoKey(microVideo.getMicroVideoUrl())
                                                .setContext(context)
                                                .build()
                                                .call();
                                    } else {
                                        // Plain pictures open the image viewer with all URLs,
                                        // starting at the tapped index.
                                        List<String> urls = new ArrayList<>();
                                        for (PhotoInfo photoInfo : infos) {
                                            urls.add(photoInfo.url);
                                        }
                                        Intent intent = new Intent(context, CommonShowImageActivity.class);
                                        intent.putStringArrayListExtra("url", new ArrayList<>(urls));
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
                default:
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // No data means no rows at all, header included. Otherwise there is one header plus one
        // row per item, so an empty list gives 1.
        return datas == null ? 0 : datas.size() + HEADVIEW_SIZE;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Adds nothing to the base behavior.
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Looks up the header's views once by id when the holder is created. onBindViewHolder then
     * reaches them through these public fields.
     */
    public class HeaderViewHolder extends ViewHolder {
        public LinearLayout dis_read_rl;
        public ImageView dis_read_bell;
        public ImageView dis_read_face;
        public TextView dis_read_tv;
        public ImageView dis_read_iv;

        public ImageView dis_headView_img;
        public TextView dis_headView_text;
        public ImageView dis_headView_face;
        public ImageView dis_headView_face_bg;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dis_read_bell = itemView.findViewById(R.id.dis_read_bell);
            dis_read_rl = itemView.findViewById(R.id.dis_read_rl);
            dis_read_face = itemView.findViewById(R.id.dis_read_face);
            dis_read_tv = itemView.findViewById(R.id.dis_read_tv);
            dis_read_iv = itemView.findViewById(R.id.dis_read_iv);

            dis_headView_img = itemView.findViewById(R.id.dis_headView_img);
            dis_headView_text = itemView.findViewById(R.id.dis_headView_text);
            dis_headView_face = itemView.findViewById(R.id.dis_headView_face);
            dis_headView_face_bg = itemView.findViewById(R.id.dis_headView_face_bg);

        }
    }
}
