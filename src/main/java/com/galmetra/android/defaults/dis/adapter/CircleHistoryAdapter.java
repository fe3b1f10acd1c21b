/*
 * Shows one user's post history in a RecyclerView. Adapter position 0 is a header with the cover
 * image, avatar, avatar frame, name and a post button, and every later position maps to
 * datas[position - 1]. getItemViewType picks header, link-share or picture/text rows,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, drawing date
 * labels by comparing each post's yyyy-MM-dd date with the previous post or with today. The
 * header's menus ask for permissions and start camera, album, send, audio or short-video flows,
 * and some results go into static fields. setUserId must be called before the header binds,
 * because binding calls userId.equals, and setCirclePresenter must be called before any binding or
 * click reaches the presenter.
 */
package com.galmetra.android.defaults.dis.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.adapter.viewHolder.HistoryCircleViewHolder;
import com.galmetra.android.defaults.dis.adapter.viewHolder.HistoryImageViewHolder;
import com.galmetra.android.defaults.dis.adapter.viewHolder.HistoryURLViewHolder;
import com.galmetra.android.defaults.dis.domain.PhotoInfo;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.ui.DisColleagueSendActivity;
import com.galmetra.android.defaults.dis.ui.DisTopicDetailActivity;
import com.galmetra.android.defaults.dis.ui.DisWorkCircleHistoryActivity;
import com.galmetra.android.defaults.dis.util.GlideCircleTransform;
import com.galmetra.android.defaults.dis.util.TopicUtils;
import com.galmetra.android.defaults.dis.view.DisMenuChangeBackgroundDialog;
import com.galmetra.android.defaults.dis.view.DisMenuDialog;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleHistoryAdapter extends BaseRecycleViewAdapter<WorkmateCircleItem, RecyclerView.ViewHolder> {

    /**
     * Count of header rows ahead of the data. getItemCount adds it and onBindViewHolder subtracts
     * it, so adapter position 4 shows datas[3].
     */
    public final static int HEADVIEW_SIZE = 1;
    /**
     * View type of the header. getItemViewType also compares it with the position, so it doubles
     * as the header's fixed position 0.
     */
    public static final int TYPE_HEAD = 0;
    /**
     * Gets a user-detail request when another user's header binds, and a post-detail request when
     * a row is tapped.
     */
    private CirclePresenter<WorkmateCircleItem> presenter;
    /**
     * Owner of the history shown. Comparing it with the logged-in user's id decides whether the
     * post row and the cover-change menu appear.
     */
    private String userId;
    /**
     * Profile shown in the header. If it is null when the header binds, it is filled with
     * MainApplication.getUserInfo(). The date-label code compares it with that same object to tell
     * whether the viewer owns the history.
     */
    private UserInfo userInfo;
    /**
     * Context for dialogs, Glide loads, permission requests and activity starts. It is fixed at
     * construction.
     */
    private Activity activity;
    /**
     * Static field that takes the value returned by TamUtil.openBackCamera when the cover is
     * changed through the camera. Every adapter instance shares it.
     */
    public static String circleHistoryBgUrl;
    /**
     * Time in milliseconds of the last row tap that was accepted. The link rows and the picture
     * rows share it, so a tap on any row is dropped if it falls within MIN_CLICK_DELAY_TIME of the
     * last accepted tap on any row.
     */
    private long lastClickTime = 0;
    /**
     * Debounce window in milliseconds. With an accepted tap at 10000, a tap at 11500 gives 1500 <
     * 2000 and is ignored, while a tap at 12000 gives 2000, which is not below the limit, so it is
     * accepted.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Passed as the third argument of presenter.getColleagueDetail on every row tap.
     */
    public static final String FROM = "history";
    /**
     * Static field overwritten with the year of each data row as it binds. It holds the year of
     * the row bound most recently, which after scrolling is not always the topmost row.
     */
    public static String history_time_year;

    /**
     * Only stores the activity. The user id, user info and presenter come in through setters
     * afterwards.
     */
    public CircleHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Must be set before the header binds, because onBindViewHolder calls equals on this value.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Optional. When it is left null, binding the header fills it with the logged-in user's info.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Takes a raw CirclePresenter and stores it in the typed field, so the element type is not
     * checked here.
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Position 0 is always the header. For any other position the item at position - 1 is read:
     * with no share object it is TYPE_IMAGE, which also covers text-only posts, and otherwise it
     * is TYPE_URL. For example, position 3 looks at datas[2].
     */
    @Override
    public int getItemViewType(int position) {
        if (position == TYPE_HEAD) {
            return TYPE_HEAD;
        } else {
            if (datas.get(position - 1).getImColleagueShare() == null) {
                return HistoryCircleViewHolder.TYPE_IMAGE;
            } else {
                return HistoryCircleViewHolder.TYPE_URL;
            }
        }
    }

    /**
     * Both data row types inflate the same item layout, and only the holder class differs. The
     * header uses its own layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_history_headview, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_history_work_clrcle_item, parent, false);
            // TYPE_URL gets the link holder. Every other non-header type falls through to the
            // picture holder.
            if (viewType == HistoryCircleViewHolder.TYPE_URL) return new HistoryURLViewHolder(view);
            return new HistoryImageViewHolder(view);
        }
    }

    /**
     * Builds and shows a fresh post menu each time the header's post button is tapped. Camera,
     * album, text and short video always close the menu after their action. The audio option
     * closes it only when its permissions are already granted, and cancel just closes it.
     */
    private void initAddBtn() {
        DisMenuDialog disMenuDialog = new DisMenuDialog(activity);
        disMenuDialog.show();

        disMenuDialog.dis_camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the camera permission, this tap only requests it with code 1 and does
                // not open the camera. With the permission, the list returned by
                // TamUtil.openCamera is kept in the activity's static cameraPicList.
                if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 1);
                } else {
                    DisWorkCircleHistoryActivity.cameraPicList = TamUtil.openCamera(activity);
                }
                disMenuDialog.dismiss();
            }
        });

        disMenuDialog.dia_alum_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage read permission, the tap only requests it with code 3, the same
                // code the cover-change album option uses.
                if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    // Both path lists are replaced with new empty lists before the album opens, so
                    // paths from an earlier pick are not kept. TamUtil receives these same list
                    // objects.
                    DisWorkCircleHistoryActivity.photoImgPathList = new ArrayList<>();
                    DisWorkCircleHistoryActivity.cameraImgPathList = new ArrayList<>();
                    TamUtil.openSystemAlbum(activity,
                            DisWorkCircleHistoryActivity.cameraImgPathList,
                            DisWorkCircleHistoryActivity.photoImgPathList);
                }
                disMenuDialog.dismiss();
            }
        });

        disMenuDialog.dis_text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text option opens the send screen with no extras.
                Intent intent = new Intent(activity, DisColleagueSendActivity.class);
                activity.startActivity(intent);
                disMenuDialog.dismiss();
            }
        });

        //音频微课制作
        disMenuDialog.dis_audio_micro_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the write storage, read storage and record audio permissions together
                // under request code 123. Only a true result opens the audio screen and closes the
                // menu; otherwise the menu stays open.
                if (PermissionUtil.hasPermissionsGranted(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, activity)) {
                    navigateToAudioMakeActivity(disMenuDialog);
                }
            }
        });

        disMenuDialog.dia_short_video_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu closes first, and a two-item list dialog takes its place.
                disMenuDialog.dismiss();
                List<CharSequence> items = Arrays.asList("录制", "本地上传");
                new MaterialDialogUtils(activity).listItemsShow(items, new MaterialDialogUtils.ItemListener4Java() {
                    @Override
                    public void invoke(@NotNull MaterialDialog dialog, int index, @NotNull CharSequence text) {
                        // Index 0, the record item, maps to the recorder action, and any other
                        // index, here the local upload item, maps to the import action. Both are
                        // sent as component calls to biz_svideo with the activity as context.
                        String actionName = index == 0 ? "svideo_intent_to_recorder" : "svideo_intent_to_import";
                        CC.obtainBuilder("biz_svideo")
                                .setActionName(actionName)
                                .setContext(activity)
                                .build()
                                .call();
                    }
                }.createItemListener());

            }
        });

        disMenuDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMenuDialog.dismiss();
            }
        });
    }

    /**
     * Starts the audio lesson screen with ENTER_FROM set to COLLEAGUE_CIRCLE_INDEX, then closes
     * the menu it was given.
     */
    private void navigateToAudioMakeActivity(DisMenuDialog disMenuDialog) {
        Intent intent = new Intent(activity, UgcAudioMicroMakeActivity.class);
        intent.putExtra("ENTER_FROM", "COLLEAGUE_CIRCLE_INDEX");
        activity.startActivity(intent);
        disMenuDialog.dismiss();
    }

    /**
     * The header branch reads userInfo and userId. The data branch shifts the position by
     * HEADVIEW_SIZE, draws the date labels, formats the text with topic links, then fills the link
     * or picture layout for the holder's type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder headHolder = (HeaderViewHolder) holder;
            // For another user's history, the presenter is asked for that user's details and the
            // today's-post row is hidden. For the viewer's own history the row is shown.
            if (!userId.equals(MainApplication.getUserInfo().getUserId())) {
                presenter.getMessageUserDetail(userId);
                headHolder.dis_history_today_post_rel.setVisibility(View.GONE);
            } else {
                headHolder.dis_history_today_post_rel.setVisibility(View.VISIBLE);
            }
            // Falls back to the logged-in user. The field itself is assigned, so later data-row
            // comparisons see the same object.
            if (userInfo == null) {
                userInfo = MainApplication.getUserInfo();
            }
            String faceUrl = userInfo.getFaceUrl();
            String userName = userInfo.getNickName();
            String customClgBgUrl = userInfo.getCustomClgBgUrl();
            String frameUrl = userInfo.getFrameUrl();
            // Loads the custom cover with full disk caching and shows dis_main_custom_cover if the
            // load fails.
            Glide.with(activity)
                    .load(customClgBgUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.dis_main_custom_cover))
                    .into(headHolder.dis_history_head_view_iv);
            // Only the owner gets a tap listener on the cover. It opens the change-background
            // dialog, whose camera and album options use the same permission codes, 1 and 3, as
            // the post menu.
            if (userId.equals(MainApplication.getUserInfo().getUserId())) {
                headHolder.dis_history_head_view_iv.setOnClickListener(view -> {
                    DisMenuChangeBackgroundDialog disMenuChangeBackgroundDialog = new DisMenuChangeBackgroundDialog(activity);
                    disMenuChangeBackgroundDialog.show();
                    disMenuChangeBackgroundDialog.dis_camera_tv.setOnClickListener(view1 -> {
                        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 1);
                        } else {
                            // Keeps the value returned by openBackCamera in the static
                            // circleHistoryBgUrl.
                            circleHistoryBgUrl = TamUtil.openBackCamera(activity);
                        }
                        disMenuChangeBackgroundDialog.dismiss();
                    });
                    disMenuChangeBackgroundDialog.dia_alum_tv.setOnClickListener(view1 -> {
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                        } else {
                            TamUtil.openBackSystemAlbum(activity);
                        }
                        disMenuChangeBackgroundDialog.dismiss();
                    });

                    disMenuChangeBackgroundDialog.cancelTv.setOnClickListener(view1 -> disMenuChangeBackgroundDialog.dismiss());
                });
            }

            // A non-empty avatar URL is loaded and cropped to a circle. An empty or null one sets
            // the default drawable directly, so no request is made.
            if (StringUtils.isNotEmpty(faceUrl)) {
                Glide.with(activity)
                        .load(faceUrl)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform())
                                .error(R.drawable.user_head_img_default_cover))
                        .into(headHolder.dis_history_head_user_face);
            } else {
                headHolder.dis_history_head_user_face.setImageResource(R.drawable.user_head_img_default_cover);
            }

            // A frame URL that is not blank is drawn through ImageLoaderUtils. Otherwise the
            // view's background drawable is cleared.
            if (StringUtils.isNotBlank(frameUrl)) {
                ImageLoaderUtils.INSTANCE.loadImage(headHolder.dis_history_head_user_face_bg, 0, frameUrl, null, false, null, null);
            } else {
                headHolder.dis_history_head_user_face_bg.setBackground(null);
            }

            // A blank name is written as empty text, so a reused header never keeps an earlier
            // name.
            if (StringUtils.isNotBlank(userName)) {
                headHolder.dis_history_user_name.setText(userName);
            } else {
                headHolder.dis_history_user_name.setText("");
            }
            // Each tap builds a new menu through initAddBtn.
            headHolder.dis_history_today_post_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initAddBtn();
                }
            });
        } else {
            // From here on, position is an index into datas, with 0 being the first post.
            position -= HEADVIEW_SIZE;
            HistoryCircleViewHolder circleHolder = (HistoryCircleViewHolder) holder;
            WorkmateCircleItem workmateCircleItem = datas.get(position);
            String content = workmateCircleItem.getContent();
            List<Topic> topicList = workmateCircleItem.getColleagueTopics();
            boolean hasTopic = workmateCircleItem.hasTopic();
            // Formats in the device's default time zone. Splitting on "-" gives three parts: year,
            // month and day. Month and day keep their leading zero, so month part 03 is shown as
            // 03月.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String createTime = simpleDateFormat.format(workmateCircleItem.getCreateTime());
            String[] currentMonth = createTime.split("-");
            // Updated for every data row bound, whatever its position.
            history_time_year = currentMonth[0];
            // The first post is compared with today's date, because it has no earlier post to
            // compare with.
            if (position == 0) {
                String localCurrentTime = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
                String[] localCurrentMonth = localCurrentTime.split("-");
                // The year label and the dis_history_40 spacer are shown when the post's year
                // differs from the current year. When the years match, they are hidden only if the
                // viewer owns the history, and otherwise left as they are.
                if (!currentMonth[0].equals(localCurrentMonth[0])) {
                    circleHolder.dis_history_40.setVisibility(View.VISIBLE);
                    circleHolder.history_year_text.setVisibility(View.VISIBLE);
                    circleHolder.history_year_text.setText(currentMonth[0] + "年");
                } else if (userInfo.equals(MainApplication.getUserInfo())) {
                    circleHolder.dis_history_40.setVisibility(View.GONE);
                    circleHolder.history_year_text.setVisibility(View.GONE);
                }
                // The later calls here override the spacer set above. For a first post from an
                // earlier year, the year text stays visible, but dis_history_40 ends GONE because
                // the date is not today's.
                if (localCurrentTime.equals(createTime)) {
                    // A post made today shows no date labels for the owner. Other viewers see the
                    // month and day.
                    if (userInfo.equals(MainApplication.getUserInfo())) {
                        circleHolder.dis_history_20.setVisibility(View.GONE);
                        circleHolder.dis_history_40.setVisibility(View.GONE);
                        circleHolder.history_year_text.setVisibility(View.GONE);
                        circleHolder.history_month_text.setVisibility(View.GONE);
                        circleHolder.history_day_text.setVisibility(View.GONE);
                    } else {
                        circleHolder.dis_history_20.setVisibility(View.VISIBLE);
                        circleHolder.dis_history_40.setVisibility(View.GONE);
                        circleHolder.history_year_text.setVisibility(View.GONE);
                        circleHolder.history_month_text.setVisibility(View.VISIBLE);
                        circleHolder.history_day_text.setVisibility(View.VISIBLE);
                        circleHolder.history_month_text.setText(currentMonth[1] + "月");
                        circleHolder.history_day_text.setText(currentMonth[2] + "日");
                    }
                } else {
                    circleHolder.dis_history_20.setVisibility(View.VISIBLE);
                    circleHolder.dis_history_40.setVisibility(View.GONE);
                    circleHolder.history_month_text.setVisibility(View.VISIBLE);
                    circleHolder.history_day_text.setVisibility(View.VISIBLE);
                    circleHolder.history_month_text.setText(currentMonth[1] + "月");
                    circleHolder.history_day_text.setText(currentMonth[2] + "日");
                }
            }
            // Every later post is compared with the post just before it in datas.
            if (position > 0) {
                String lastCreateTime = simpleDateFormat.format(Long.valueOf(datas.get(position - 1).getCreateTime()));
                String[] lastCurrentMonth = lastCreateTime.split("-");
                // A year change from the previous post shows the year label. The same year hides
                // it and both spacers.
                if (!currentMonth[0].equals(lastCurrentMonth[0])) {
                    circleHolder.dis_history_40.setVisibility(View.VISIBLE);
                    circleHolder.dis_history_20.setVisibility(View.GONE);
                    circleHolder.history_year_text.setVisibility(View.VISIBLE);
                    circleHolder.history_year_text.setText(currentMonth[0] + "年");
                } else {
                    circleHolder.dis_history_40.setVisibility(View.GONE);
                    circleHolder.dis_history_20.setVisibility(View.GONE);
                    circleHolder.history_year_text.setVisibility(View.GONE);
                }
                // When the date equals the previous post's, month, day and spacers are hidden, so
                // only the first post of a day carries a date. When it differs, month and day are
                // shown and dis_history_40 is set GONE again, overriding the year block above.
                if (createTime.equals(lastCreateTime)) {
                    circleHolder.dis_history_20.setVisibility(View.GONE);
                    circleHolder.dis_history_40.setVisibility(View.GONE);
                    circleHolder.history_month_text.setVisibility(View.GONE);
                    circleHolder.history_day_text.setVisibility(View.GONE);
                } else {
                    circleHolder.dis_history_20.setVisibility(View.VISIBLE);
                    circleHolder.dis_history_40.setVisibility(View.GONE);
                    circleHolder.history_month_text.setVisibility(View.VISIBLE);
                    circleHolder.history_day_text.setVisibility(View.VISIBLE);
                    circleHolder.history_month_text.setText(currentMonth[1] + "月");
                    circleHolder.history_day_text.setText(currentMonth[2] + "日");
                }
            }
            // Formats the content with topic spans in two colours. A tap on a span opens the topic
            // screen.
            CharSequence str = TopicUtils.formatTopicTextWithListener(content,
                    ResUtils.INSTANCE.getColor(R.color.color_225A86),
                    ResUtils.INSTANCE.getColor(R.color.gray_3), new TopicUtils.ClickSpanListener() {
                        @Override
                        public void onClick(CharSequence clickText) {
                            String topicId = null;
                            // When a topic list exists, the first topic whose title equals the
                            // clicked text gives the id. If none matches, topicId stays null and
                            // the screen still opens. Without a list, the item's own topicId is
                            // used only if hasTopic is true.
                            if (topicList != null) {
                                for (int i = 0, size = topicList.size(); i < size; i++) {
                                    if (clickText.toString().equals(topicList.get(i).getTitle())) {
                                        topicId = topicList.get(i).getTopicId();
                                        break;
                                    }
                                }
                            } else if (hasTopic) {
                                topicId = workmateCircleItem.getTopicId();
                            }
                            Intent intent = new Intent(activity, DisTopicDetailActivity.class);
                            intent.putExtra("topicId", topicId);
                            activity.startActivity(intent);
                        }
                    });
            // Branches on the holder's viewType field. The instanceof checks guard the casts to
            // the two holder classes.
            switch (circleHolder.viewType) {
                case HistoryCircleViewHolder.TYPE_URL:
                    if (holder instanceof HistoryURLViewHolder) {
                        // The stub area is shown and the plain text view hidden. The share text
                        // shows the formatted text when it is non-empty, and otherwise the raw
                        // content, hidden when that content is empty.
                        circleHolder.viewStub.setVisibility(View.VISIBLE);
                        ((HistoryURLViewHolder) holder).dis_history_work_content.setVisibility(View.GONE);
                        ((HistoryURLViewHolder) holder).history_content_text.setText(content);
                        if (!TextUtils.isEmpty(str)) {
                            ((HistoryURLViewHolder) holder).history_content_text.setVisibility(View.VISIBLE);
                            ((HistoryURLViewHolder) holder).history_content_text.setText(str);
                        } else {
                            ((HistoryURLViewHolder) holder).history_content_text.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                            ((HistoryURLViewHolder) holder).history_content_text.setText(content);
                        }
                        // All four share fields come from the share object, which is non-null for
                        // every TYPE_URL item by getItemViewType.
                        String imageUrl = workmateCircleItem.getImColleagueShare().getImageUrl();
                        String shareTitle = workmateCircleItem.getImColleagueShare().getShareTitle();
                        String shareDescription = workmateCircleItem.getImColleagueShare().getShareDescription();
                        // The title is set, and the description and play logo start hidden. Only
                        // some resource types below turn them back on, which also resets state on
                        // a reused holder.
                        String shareResourceType = workmateCircleItem.getImColleagueShare().getResourceType();
                        ((HistoryURLViewHolder) holder).urlContentTv.setText(shareTitle);
                        ((HistoryURLViewHolder) holder).urlContentDescriptionTv.setVisibility(View.GONE);
                        ((HistoryURLViewHolder) holder).ivVideoPlayLogo.setVisibility(View.GONE);
                        // Matching is exact and case-sensitive. A null or unknown resource type
                        // takes the last branch and loads the share image URL. KM, els and QA load
                        // bundled drawables instead of the share image. KM also falls back to a
                        // default title string when the title is empty.
                        if ("KM".equals(shareResourceType)) {
                            if (StringUtils.isNotEmpty(shareTitle)) {
                                ((HistoryURLViewHolder) holder).urlContentTv.setText(shareTitle);
                            } else {
                                ((HistoryURLViewHolder) holder).urlContentTv.setText(R.string.dis_share_no_title_default);
                            }
                            Glide.with(activity)
                                    .load(R.drawable.dis_message_default_km_img)
                                    .apply(new RequestOptions().error(R.drawable.dis_work_share_default_img))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                        } else if ("els".equals(shareResourceType)) {
                            Glide.with(activity)
                                    .load(R.drawable.dis_message_default_course_img)
                                    .apply(new RequestOptions().error(R.drawable.dis_work_share_default_img))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                        } else if ("QA".equals(shareResourceType)) {
                            Glide.with(activity)
                                    .load(R.drawable.dis_message_default_qa_img)
                                    .apply(new RequestOptions().error(R.drawable.dis_work_share_default_img))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                        } else if ("QTK_TRACK".equals(shareResourceType) || "QTK_ALBUM".equals(shareResourceType)) {
                            Glide.with(activity)
                                    .load(imageUrl)
                                    .apply(new RequestOptions().error(R.drawable.dis_work_share_default_img))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                            ((HistoryURLViewHolder) holder).urlContentTv.setText(shareTitle);
                            ((HistoryURLViewHolder) holder).urlContentDescriptionTv.setVisibility(View.VISIBLE);
                            ((HistoryURLViewHolder) holder).urlContentDescriptionTv.setText(shareDescription);
                        } else if ("live_mobile".equals(shareResourceType)) {
                            Glide.with(activity)
                                    .load(imageUrl)
                                    .apply(new RequestOptions().error(R.drawable.live_list_item_default_cover))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                            ((HistoryURLViewHolder) holder).urlContentTv.setText(shareTitle);
                            ((HistoryURLViewHolder) holder).urlContentDescriptionTv.setVisibility(View.VISIBLE);
                            ((HistoryURLViewHolder) holder).urlContentDescriptionTv.setText(shareDescription);
                        } else if ("SVM_VIDEO_COURSE".equals(shareResourceType) || "MICRO_VIDEO".equals(shareResourceType)) {
                            // Video shares switch the image to wrap-content height with adjusted
                            // bounds, so its height follows the picture's aspect ratio, and they
                            // show the play logo.
                            ViewGroup.LayoutParams layoutParams = ((HistoryURLViewHolder) holder).urlImageIv.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ((HistoryURLViewHolder) holder).urlImageIv.setLayoutParams(layoutParams);
                            ((HistoryURLViewHolder) holder).urlImageIv.setAdjustViewBounds(true);
                            Glide.with(activity)
                                    .load(imageUrl)
                                    .apply(new RequestOptions().error(R.drawable.ic_endless_circle_preview))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                            ((HistoryURLViewHolder) holder).ivVideoPlayLogo.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(activity)
                                    .load(imageUrl)
                                    .apply(new RequestOptions().error(R.drawable.dis_work_share_default_img))
                                    .into(((HistoryURLViewHolder) holder).urlImageIv);
                        }
                        ((HistoryURLViewHolder) holder).urlBody.setVisibility(View.VISIBLE);
                        ((HistoryURLViewHolder) holder).urlBody.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                long currentTime = System.currentTimeMillis();
                                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                                    return;
                                }
                                lastClickTime = currentTime;
                                presenter.getColleagueDetail(workmateCircleItem.getMessageId(), activity, FROM);
                            }
                        });
                    }
                    break;
                case HistoryCircleViewHolder.TYPE_IMAGE:
                    // Picture and text-only posts share this holder, and whether pictures are
                    // present decides which layout is shown.
                    if (holder instanceof HistoryImageViewHolder) {
                        circleHolder.viewStub.setVisibility(View.VISIBLE);
                        // Each picture URL is wrapped in a PhotoInfo, in the order of the item's
                        // list.
                        List<PhotoInfo> photoInfoList = new ArrayList<>();
                        // A post with no pictures is shown as text only in the else branch
                        // below, and the picture area is hidden.
                        if (workmateCircleItem.getPictures() != null && !workmateCircleItem.getPictures().isEmpty()) {
                            for (int i = 0; i < workmateCircleItem.getPictures().size(); i++) {
                                PhotoInfo photoInfo = new PhotoInfo();
                                photoInfo.url = workmateCircleItem.getPictures().get(i);
                                photoInfoList.add(photoInfo);
                            }
                            if (!TextUtils.isEmpty(str)) {
                                ((HistoryImageViewHolder) holder).mDisHistoryItemContent.setText(str);
                            } else {
                                ((HistoryImageViewHolder) holder).mDisHistoryItemContent.setText(content);
                            }
                            ((HistoryImageViewHolder) holder).mDisHistoryItemContent.setBackgroundColor
                                    (Color.WHITE);
                            ((HistoryImageViewHolder) holder).mDisHistoryItemRl.setVisibility(View.VISIBLE);

                            ((HistoryImageViewHolder) holder).dis_history_work_content.setVisibility(View.GONE);
                            // The audio-course badge shows only for a publish type exactly equal
                            // to AUDIO_COURSE; the match is case-sensitive, and a null type hides
                            // it.
                            if(workmateCircleItem.getPublishType() != null && workmateCircleItem.getPublishType().compareTo("AUDIO_COURSE") == 0){
                                ((HistoryImageViewHolder) holder).mDisHistoryItemImgType.setVisibility(View.VISIBLE);
                            }else{
                                ((HistoryImageViewHolder) holder).mDisHistoryItemImgType.setVisibility(View.GONE);
                            }

                            // The count is at least 1 here, because the outer check excludes empty
                            // lists.
                            switch (photoInfoList.size()) {
                                // Any count other than one to three uses the four-picture grid
                                case 4:
                                // Only counts of four or more reach this branch, so indices 0 to 3
                                // exist. Pictures past the fourth are not shown, and the video
                                // icon is always hidden.
                                default:
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemImg.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftImg.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftTop.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftBottom.setVisibility(View.VISIBLE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(0).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemLeftTop);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(1).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemLeftBottom);

                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightImg.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightTop.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightBottom.setVisibility(View.VISIBLE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(2).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemRightTop);

                                    Glide.with(activity)
                                            .load(photoInfoList.get(3).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemRightBottom);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                                    break;
                                // Three pictures put the first on the left at full height and the
                                // next two stacked on the right.
                                case 3:
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemImg.setVisibility(View.GONE);

                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftImg.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftTop.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftBottom.setVisibility(View.GONE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(0).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemLeftImg);

                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightImg.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightTop.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightBottom.setVisibility(View.VISIBLE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(1).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemRightTop);

                                    Glide.with(activity)
                                            .load(photoInfoList.get(2).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemRightBottom);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                                    break;
                                // Two pictures fill the left and right single slots. Both stacked
                                // pairs are hidden.
                                case 2:
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemImg.setVisibility(View.GONE);

                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftImg.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftTop.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemLeftBottom.setVisibility(View.GONE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(0).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemLeftImg);

                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightImg.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightTop.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRightBottom.setVisibility(View.GONE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(1).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemRightImg);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                                    break;
                                // A single picture uses the full-width image and hides both side
                                // blocks. The play icon shows when the publish type is
                                // MICRO_VIDEO, matched case-insensitively, unlike the exact
                                // AUDIO_COURSE check above.
                                case 1:
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemImg.setVisibility(View.VISIBLE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlLeft.setVisibility(View.GONE);
                                    ((HistoryImageViewHolder) holder).mDisHistoryItemRlRight.setVisibility(View.GONE);
                                    Glide.with(activity)
                                            .load(photoInfoList.get(0).url)
                                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(((HistoryImageViewHolder) holder).mDisHistoryItemImg);
                                    if(workmateCircleItem.getPublishType() != null && workmateCircleItem.getPublishType().equalsIgnoreCase("MICRO_VIDEO")){
                                        ((HistoryImageViewHolder) holder).mDisHistoryItemVideoPlayIcon.setVisibility(View.VISIBLE);
                                    }else {
                                        ((HistoryImageViewHolder) holder).mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                                    }

                                    break;
                            }
                        } else {
                            // A post without pictures hides the stub and shows its text, formatted
                            // when the formatting gave non-empty text, and raw otherwise.
                            circleHolder.viewStub.setVisibility(View.GONE);
                            ((HistoryImageViewHolder) holder).dis_history_work_content.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(str)) {
                                ((HistoryImageViewHolder) holder).dis_history_work_content.setText(str);
                            } else {
                                ((HistoryImageViewHolder) holder).dis_history_work_content.setText(content);
                            }
                        }
                    }
                    ((HistoryImageViewHolder) holder).dis_history_item_lv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same debounce and the same presenter call as the share
                            // card, with this post's message id.
                            long currentTime = System.currentTimeMillis();
                            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                                return;
                            }
                            lastClickTime = currentTime;
                            presenter.getColleagueDetail(workmateCircleItem.getMessageId(), activity, FROM);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * A null list gives no rows at all, not even the header. An empty list gives the header alone,
     * and 5 posts give 6 rows.
     */
    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size() + HEADVIEW_SIZE;
    }

    /**
     * Looks up the header's six views once, when the header layout is inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dis_history_user_name;
        public ImageView dis_history_head_user_face;
        public ImageView dis_history_head_view_iv;
        public RelativeLayout dis_history_today_post_rel;
        public ImageView dis_history_today_post_btn;
        public ImageView dis_history_head_user_face_bg;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dis_history_user_name = itemView.findViewById(R.id.dis_history_user_name);
            dis_history_head_user_face = itemView.findViewById(R.id.dis_history_head_user_face);
            dis_history_head_view_iv = itemView.findViewById(R.id.dis_history_head_view_iv);
            dis_history_today_post_rel = itemView.findViewById(R.id.dis_history_today_post_rel);
            dis_history_today_post_btn = itemView.findViewById(R.id.dis_history_today_post_btn);
            dis_history_head_user_face_bg = itemView.findViewById(R.id.dis_history_head_user_face_bg);
        }
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

}
