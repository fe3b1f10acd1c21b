/*
 * Binds a paged photo wall to a list: each row shows the author's name and avatar, text folded to
 * three lines with a more/less toggle, one image or an image grid, the post time, and a like and
 * comment area. loadData fetches a page and then the contact details of every author, liker,
 * commenter and replied-to user into the userInfo map, which rows read for names and avatars. New
 * comments and comment deletions change the in-memory PhotoWall and redraw before their server
 * call runs, while likes change it only after the server call succeeds. Two popups are built once
 * in the constructor and reused by every row: a like/comment menu and a comment editor whose
 * target is held in the static currentComment and currentPhotoWall.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.PhotoGridView;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.PhotoWall;
import com.galmetra.android.defaults.tam.domain.PhotoWallComment;
import com.galmetra.android.defaults.tam.ui.CommonShowImageActivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.comp.scrollview.NestListView;
import com.galmetra.android.mc.comp.textview.TbcTextView;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.android.mc.util.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observer;
import rx.Subscriber;

/**
 * List adapter for PhotoWall items; rows are bound through a single shared viewHolder field, so
 * every helper that touches views acts on the row bound most recently.
 */
public class TamPhotoWallAdapter extends BaseListViewAdapter<PhotoWall> {

    private Activity activity;
    private InputMethodManager inputManager;

    private String activityId;
    /**
     * Read once at construction; compared with author ids to decide who may delete a post or
     * comment, and added to like lists and new comments as the current user.
     */
    private String selfId = MainApplication.getCurrentUserId();

    private LayoutInflater inflater;
    private static final int CONTENT_MAXLINE = 3;
    /**
     * Points at the holder of the row currently being bound; getItemView resets it before each
     * bind, and callbacks that redraw through it are followed by notifyDataSetChanged so every
     * visible row is rebuilt from the model.
     */
    private ViewHolder viewHolder;
    /**
     * Maps user id to {name, face url}; filled by setUserBaseInfo, kept across pages, and handed
     * to TamPhotoWallCommentAdapter so comments resolve names the same way.
     */
    Map<String, String[]> userInfo;

    private View functionPopView;    //点赞、评论的View
    private PopupWindow functionWindow;

    private View editPopView;    //评论编辑View
    private PopupWindow editWindow;
    private EditText editTv;
    /**
     * Static, so the comment being written is shared by all instances of this adapter; set when
     * the comment button or a comment row is tapped, read when send is pressed.
     */
    private static PhotoWallComment currentComment;        //当前评论对象
    private static PhotoWall currentPhotoWall;    //评论相应的照片墙对象

    public TamPhotoWallAdapter(TbcListView listView, Activity activity, String activityId) {
        super(listView);
        this.activity = activity;
        this.activityId = activityId;
        inflater = LayoutInflater.from(activity);
        userInfo = new HashMap<String, String[]>();
        // Kept for showing the keyboard when the comment editor opens.
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both popups are created here once, so showFunctionWindow and showEditWindow only
        // reposition them and rebind their listeners.
        initFunctionWindow();

        initCmtEditWindow();
    }

    @Override
    public Page<PhotoWall> loadData(Page<PhotoWall> page) {
        // Stays null unless the photo wall request succeeds, so any failure returns null to the
        // base list.
        Page<PhotoWall> returnPage = null;
        // The incoming page is sent to listAllPhotoWall with its rows cleared; only its paging
        // fields matter for the request.
        page.setRows(null);
        try {

            Call<ResponseModel<Page<PhotoWall>>> call = ServiceManager.getCallService(TamService.class)
                    .listAllPhotoWall(page, activityId);
            // Synchronous execute(): this method blocks its caller until the response arrives, and
            // the contacts request below blocks again.
            Response<ResponseModel<Page<PhotoWall>>> response = call.execute();
            ResponseModel<Page<PhotoWall>> model = response.body();
            if (model != null && model.getCode() == AppErrorCode.SUCCESS) {
                returnPage = model.getResult();
                // Contacts are requested for all users the page mentions in one call; if this call
                // fails the page is still returned, and rows for unknown users show an empty name
                // and the default head image.
                Call<ResponseModel<List<EimContacts>>> contactsCall = EimUtil.loadContactsWithPinyinByUserIdsCall(getNeedsUserIds(returnPage));
                Response<ResponseModel<List<EimContacts>>> contactsResponse = contactsCall.execute();
                ResponseModel<List<EimContacts>> contactsModel = contactsResponse.body();
                if (contactsModel != null && contactsModel.getCode() == AppErrorCode.SUCCESS) {
                    setUserBaseInfo(contactsModel.getResult());
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取照片墙列表失败，接口为：", e);
        }

        return returnPage;
    }

    /**
     * Collects the author of each post, each liker, each commenter and each comment's parentId;
     * parentId holds the replied-to user's id, set in the comment list's item click handler, so it
     * needs a name too. Empty ids are skipped; duplicates are kept.
     */
    private List<String> getNeedsUserIds(Page<PhotoWall> returnPage) {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < returnPage.getRows().size(); i++) {
            PhotoWall photoWall = returnPage.getRows().get(i);
            String createBy = photoWall.getCreateBy();//照片墙作者
            if (StringUtils.isNotEmpty(createBy)) {
                userIds.add(createBy);
            }
            if (ListUtil.isNotEmptyList(photoWall.getPraiseUserIds())) {        //点赞列表
                List<String> praiseUserIds = photoWall.getPraiseUserIds();
                for (int j = 0; j < praiseUserIds.size(); j++) {
                    String praiseUserId = praiseUserIds.get(j);
                    if (StringUtils.isNotEmpty(praiseUserId)) {
                        userIds.add(praiseUserId);
                    }
                }
            }

            if (ListUtil.isNotEmptyList(photoWall.getPhotoWallCommentList())) { //评论列表
                List<PhotoWallComment> photoWallComments = photoWall.getPhotoWallCommentList();
                for (int j = 0; j < photoWallComments.size(); j++) {
                    PhotoWallComment photoWallComment = photoWallComments.get(j);
                    String commentUser = photoWallComment.getCreateBy();
                    if (StringUtils.isNotEmpty(commentUser)) {
                        userIds.add(commentUser);
                    }

                    String parentId = photoWallComment.getParentId();
                    if (StringUtils.isNotEmpty(parentId)) {
                        userIds.add(parentId);
                    }
                }
            }
        }

        return userIds;
    }

    /**
     * Stores {userName, faceUrl} for each contact; an id already present with a non-empty array
     * keeps its first value, so a later page never overwrites a known user.
     */
    private void setUserBaseInfo(List<EimContacts> eimContactsList) {
        for (int i = 0; i < eimContactsList.size(); i++) {
            EimContacts eimContacts = eimContactsList.get(i);
            String userId = eimContacts.getUserId();
            if (userInfo.get(userId) == null || userInfo.get(userId).length == 0) {
                String[] values = {eimContacts.getUserName(), eimContacts.getFaceUrl()};
                userInfo.put(userId, values);
            }
        }
    }

    @Override
    protected void updateMainView(Message msg) {
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A fresh row inflates the layout and builds a new holder; a recycled row reuses the
        // holder stored in its tag, and either way the row is fully rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tam_photo_wall_list_item, null);
            initCompoments(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setComponents(itemList.get(position));
        return convertView;
    }

    /**
     * Looks up every row view once and stores the holder as the view's tag so recycled rows skip
     * findViewById.
     */
    private void initCompoments(View convertView) {
        viewHolder = new ViewHolder();
        viewHolder.headImg = (ImageView) convertView.findViewById(R.id.tam_photo_wall_item_head);
        viewHolder.userNameTv = (TextView) convertView.findViewById(R.id.tam_photo_wall_item_name);
        viewHolder.contentTv = (TextView) convertView.findViewById(R.id.tam_photo_wall_item_content);     //照片墙内容
        viewHolder.moreBtn = (TextView) convertView.findViewById(R.id.tam_photo_wall_item_more_btn);     //内容超过3行的时候，给出全部按钮

        viewHolder.picsGridview = (PhotoGridView) convertView.findViewById(R.id.tam_photo_wall_item_pics_gridview);
        viewHolder.singlePic = (ImageView) convertView.findViewById(R.id.tam_photo_wall_item_single_pic);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tam_photo_wall_item_time);
        viewHolder.deleteTv = (TbcTextView) convertView.findViewById(R.id.tam_photo_wall_item_delete);
        viewHolder.functionBtn = (ImageView) convertView.findViewById(R.id.tam_photo_wall_item_function);
        viewHolder.likeAndCmtLayout = (LinearLayout) convertView.findViewById(R.id.tam_photo_wall_item_like_cmt_layout);
        viewHolder.likeLayout = (RelativeLayout) convertView.findViewById(R.id.tam_photo_wall_item_like_users_layout);
        viewHolder.likeUsersTv = (TextView) convertView.findViewById(R.id.tam_photo_wall_item_like_users);
        viewHolder.line = convertView.findViewById(R.id.tam_photo_wall_item_line);
        viewHolder.cmtsListview = (NestListView) convertView.findViewById(R.id.tam_photo_wall_item_comments_listview);
        convertView.setTag(viewHolder);
    }

    private void setComponents(final PhotoWall photoWall) {

        // Author id of the post; it picks the name and avatar and decides whether the delete
        // button is shown.
        final String creanBy = photoWall.getCreateBy();

        // Users missing from the lookup get an empty name and the default head image.
        String[] user = userInfo.get(creanBy);
        if (user != null) {
            viewHolder.userNameTv.setText(user[0]);
            ImageLoader.setRoundImageView(viewHolder.headImg, user[1], R.drawable.tam_photo_wall_head_default, activity);
        } else {
            viewHolder.userNameTv.setText("");
            ImageLoader.setRoundImageView(viewHolder.headImg, null, R.drawable.tam_photo_wall_head_default, activity);
        }

        final String content = photoWall.getContent();
        if (StringUtils.isNotBlank(content)) {
            viewHolder.contentTv.setVisibility(View.VISIBLE);
            viewHolder.contentTv.setText(content);
        } else {
            viewHolder.contentTv.setVisibility(View.GONE);
        }

        //测量行数
        if (photoWall.getContentLineStatus() == 0) {
            measureLineCount(viewHolder.moreBtn, viewHolder.contentTv, photoWall);
        } else if (photoWall.getContentLineStatus() == 1) {
            viewHolder.moreBtn.setVisibility(View.GONE);
        } else if (photoWall.getContentLineStatus() == 2) {
            viewHolder.moreBtn.setVisibility(View.VISIBLE);
            // For a long post isMoreContent true shows all lines with the collapse label; false
            // clamps to CONTENT_MAXLINE lines with the expand label.
            if (photoWall.isMoreContent()) {
                viewHolder.moreBtn.setText(R.string.tam_photo_wall_content_brief);
                viewHolder.contentTv.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewHolder.moreBtn.setText(R.string.tam_photo_wall_content_complete); //超过三行，且显示三行的情况
                viewHolder.contentTv.setMaxLines(CONTENT_MAXLINE);
            }
        }

        // Flips the expanded flag on the model and rebuilds the list, so the status-2 branch above
        // applies the new line limit and label.
        viewHolder.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoWall.setMoreContent(!photoWall.isMoreContent());
                notifyDataSetChanged();
            }
        });

        final List<String> imagePathList = photoWall.getImagePathList();
        if (ListUtil.isNotEmptyList(imagePathList)) {
            // One image is shown alone at a reduced size by loading its path with "/small"
            // appended; two or more go into the grid. Tapping either opens the viewer on the
            // tapped index.
            if (1 == imagePathList.size()) {
                viewHolder.picsGridview.setVisibility(View.GONE);
                viewHolder.singlePic.setVisibility(View.VISIBLE);
                String single = imagePathList.get(0) + "/small";
                Glide.with(activity).load(single)
                        .apply(new RequestOptions().placeholder(R.drawable.graph_cover_default_img))
                        .into(viewHolder.singlePic);
                viewHolder.singlePic.setOnClickListener(view -> showImage(0, imagePathList));
            } else {
                viewHolder.singlePic.setVisibility(View.GONE);
                viewHolder.picsGridview.setVisibility(View.VISIBLE);
                viewHolder.picsGridview.setAdapter(new GridviewImageAdapter(imagePathList, activity));
                viewHolder.picsGridview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> showImage(position, imagePathList));
            }
        } else {
            viewHolder.singlePic.setVisibility(View.GONE);
            viewHolder.picsGridview.setVisibility(View.GONE);
        }

        Long timeMill = photoWall.getCreateTime();
        // getCreateTime is unboxed into new Date, so the post must carry a creation time.
        String time = DateUtil.formatDateSpace(new Date(timeMill));
        viewHolder.timeTv.setText(time);


        // Only the current user's own posts get a delete button; the listener is set here each
        // bind because the recycled view may belong to another post.
        if (selfId.equals(creanBy)) {
            viewHolder.deleteTv.setVisibility(View.VISIBLE);

            viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteConfirmDialog(photoWall);
                }
            });
        } else {
            viewHolder.deleteTv.setVisibility(View.GONE);
        }

        viewHolder.functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFunctionWindow(view, photoWall);
            }
        });

        // ALL redraws both the like names and the comment list for a full row bind.
        loadLikeAndCmtLayout(photoWall, FunctionEnum.ALL);
    }

    /**
     * 预览图片
     *
     * @param position
     * @param imagePathList
     */
    private void showImage(int position, List<String> imagePathList) {
        // The viewer gets the whole image list as a new ArrayList plus the tapped index, so
        // swiping moves between this post's images; save_img is passed as true.
        Intent showImage = new Intent(activity, CommonShowImageActivity.class);
        showImage.putStringArrayListExtra("url", new ArrayList<>(imagePathList));
        showImage.putExtra("position", position);
        showImage.putExtra("save_img", true);
        activity.startActivity(showImage);
    }

    /**
     * 删除确认框
     *
     * @param photoWall
     */
    private void showDeleteConfirmDialog(PhotoWall photoWall) {
        final String photoWallId = photoWall.getPhotoWallId();
        String deleteHint = ResourcesUtils.getString(R.string.tam_photo_wall_delete_confirm);
        new TbcDialog.Builder()
                .context(activity)
                .setContent(deleteHint)
                .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String s, int position, Dialog dialog) {
                        // Buttons are listed cancel then OK, so index 1 is OK; the dialog is
                        // dismissed in both cases.
                        if (position == 1) {
                            deletePhotoWall(photoWallId);
                        }
                        dialog.dismiss();
                    }
                }).setShadow(true)
                .build().show();
    }

    /**
     * Sends the delete request; on success updateData(true) is called on the base adapter. The
     * handlers for completion and error do nothing here.
     */
    private void deletePhotoWall(String photoWallId) {
        ServiceManager.getService(TamService.class).deletePhotoWallById(photoWallId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        updateData(true);
                    }
                });
    }

    /**
     * 删除评论确认框
     *
     * @param photoWall
     * @param photoWallComment
     */
    private void showDeleteCommentDialog(PhotoWall photoWall, PhotoWallComment photoWallComment, int positon) {
        String deleteHint = ResourcesUtils.getString(R.string.tam_photo_wall_comment_delete_confirm);
        new TbcDialog.Builder()
                .context(activity)
                .setContent(deleteHint)
                .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String s, int position, Dialog dialog) {
                        // The comment is removed from the local list and the area redrawn before
                        // the server delete is sent, so the row disappears at once; the id is read
                        // first because the object is removed from the list.
                        if (position == 1) {
                            String commentId = photoWallComment.getCommentId();
                            List<PhotoWallComment> commentList = photoWall.getPhotoWallCommentList();
                            commentList.remove(positon);
                            loadLikeAndCmtLayout(photoWall, FunctionEnum.COMMENT);
                            notifyDataSetChanged();
                            deletePhotoWallComment(commentId);
                        }
                        dialog.dismiss();
                    }
                }).setShadow(true)
                .build().show();
    }

    /**
     * Server delete for one comment; success calls updateData(true), while completion and errors
     * are ignored here.
     */
    private void deletePhotoWallComment(String commentId) {
        ServiceManager.getService(TamService.class).deletePhotoWallCommentById(commentId)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        updateData(true);
                    }
                });
    }

    /**
     * Chooses which part of the like/comment area loadLikeAndCmtLayout redraws: LIKE after a like
     * toggle, COMMENT after adding or removing a comment, ALL on a full row bind.
     */
    private enum FunctionEnum {
        LIKE, COMMENT, ALL;
    }

    /**********************
     * 初始化点赞、评论的弹出框
     **********************/
    private void initFunctionWindow() {
        functionPopView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tam_photo_wall_function_pop_window, null);
        // Width is half the screen width, height wraps content; the trailing true makes the popup
        // focusable.
        functionWindow = new PopupWindow(functionPopView, DensityUtils.getScreenWidth(activity) / 2, LayoutParams.WRAP_CONTENT, true);
        functionWindow.setBackgroundDrawable(new BitmapDrawable());//点击外部消失
        functionWindow.setAnimationStyle(R.style.photo_wall_like_cmt_popupAnimation);
        functionWindow.setFocusable(true);
        functionWindow.setOutsideTouchable(true);
    }

    private void showFunctionWindow(View clickView, final PhotoWall photoWall) {
        final int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        // Places the menu left of the tapped button: x = button x - popup width - 30, y = button y
        // - 20. On a 1080-px-wide screen the popup is 540 px wide, so a button at x 1000 puts the
        // menu at x 430.
        functionWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, location[0] - functionWindow.getWidth() - 30, location[1] - 20);     //显示在点击的View左侧

        TextView likeTv = (TextView) functionPopView.findViewById(R.id.tam_photo_wall_fun_like_tv);
        // A null hadPraise counts as not liked, so the label offers to like.
        if (Boolean.TRUE.equals(photoWall.getHadPraise())) {
            likeTv.setText(R.string.tam_photo_wall_like_cancel);
        } else {
            likeTv.setText(R.string.tam_photo_wall_like);
        }
        LinearLayout llLikeBtn = (LinearLayout) functionPopView.findViewById(R.id.tam_photo_wall_fun_like_btn);
        // Listeners are rebound on every show because the one popup view serves whichever post's
        // button was tapped.
        llLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleLike(photoWall);
                functionWindow.dismiss();
            }
        });

        LinearLayout llCmtBtn = (LinearLayout) functionPopView.findViewById(R.id.tam_photo_wall_fun_cmt_btn);
        // Starts a top-level comment: no parentId is set, unlike a reply from the comment list,
        // which sets parentId to the replied-to author.
        llCmtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditWindow();
                currentComment = new PhotoWallComment();
                currentComment.setPhotoWallId(photoWall.getPhotoWallId());
                currentComment.setCreateBy(selfId);
                currentPhotoWall = photoWall;

                editTv.requestFocus();
                inputManager.showSoftInputFromInputMethod(editTv.getWindowToken(), 0);
                functionWindow.dismiss();
            }
        });
    }

    /********************
     * 初始化评论编辑层
     ********************/
    private void initCmtEditWindow() {
        editPopView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tam_photo_wall_cmt_edit_pop_window, null);
        editWindow = new PopupWindow(editPopView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        editWindow.setBackgroundDrawable(new BitmapDrawable());//点击外部消失
        editWindow.setFocusable(true);
        editWindow.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED with SOFT_INPUT_ADJUST_RESIZE keeps the editor above the keyboard
        // when it opens.
        editWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showEditWindow() {
        // Anchored to the activity's root view id and pinned to the bottom of the screen, full
        // width.
        editWindow.showAtLocation((View) activity.findViewById(R.id.tam_photo_wall_full_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        editTv = (EditText) editPopView.findViewById(R.id.tam_photo_wall_cmt_et);

        // After 500 ms a Timer thread toggles the soft keyboard, giving the popup time to appear
        // before the input method is asked to show.
        TimerTask timerTask = new TimerTask() {
            public void run() {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 500);

        final Button sendCommentBtn = (Button) editPopView.findViewById(R.id.tam_photo_cmt_send_btn);

        // The send button starts disabled; the text watcher below enables it only while the text
        // is not blank.
        sendCommentBtn.setEnabled(false);
        sendCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editWindow.dismiss();

                // The typed text goes into the shared currentComment, which is appended to the
                // target post's comment list (a new list is created if the post has none) before
                // the save request is sent.
                currentComment.setContent(editTv.getText().toString());
                if (currentPhotoWall.getPhotoWallCommentList() == null) {
                    List<PhotoWallComment> commentList = new ArrayList<>();
                    commentList.add(currentComment);
                    currentPhotoWall.setPhotoWallCommentList(commentList);
                } else {
                    currentPhotoWall.getPhotoWallCommentList().add(currentComment);
                }
                loadLikeAndCmtLayout(currentPhotoWall, FunctionEnum.COMMENT);      //立即刷新评论区Layout
                notifyDataSetChanged();
                // Clearing the field fires the text watcher, which disables the send button again
                // for the next comment.
                editTv.setText("");
                sendComment(currentComment);
            }
        });
        editTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sendCommentBtn.setEnabled(StringUtils.isNotBlank(editTv.getText().toString()));
            }
        });

    }

    private void handleLike(final PhotoWall photoWall) {
        String photoWallId = photoWall.getPhotoWallId();
        // Requests the opposite of the current state: true to like when hadPraise is false or
        // null, false to unlike when it is true.
        boolean isPraise = !Boolean.TRUE.equals(photoWall.getHadPraise());

        ServiceManager.getService(TamService.class).praisePhotoWall(photoWallId, isPraise)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the post is left unchanged and the error cause is shown as a
                        // toast only when it is not empty.
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        String msg = appErrorInfo.getCause();
                        if (StringUtils.isNotEmpty(msg)) {
                            ActivityUtils.showCenterShortToast(activity, msg);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The local state is toggled only after the server accepts the request:
                        // liking appends selfId to the like list, unliking removes it, and a
                        // missing list is created first.
                        List<String> praiseUserIds = photoWall.getPraiseUserIds();
                        if (praiseUserIds == null) {
                            praiseUserIds = new ArrayList<>();
                        }
                        if (Boolean.TRUE.equals(photoWall.getHadPraise())) {
                            photoWall.setHadPraise(false);
                            praiseUserIds.remove(selfId);//取消赞则删除自己
                        } else {
                            photoWall.setHadPraise(true);
                            praiseUserIds.add(selfId);
                        }
                        photoWall.setPraiseUserIds(praiseUserIds);
                        // Redraws only the like section, then rebuilds the list so the row shows
                        // the new names and the menu label changes next time.
                        loadLikeAndCmtLayout(photoWall, FunctionEnum.LIKE);
                        notifyDataSetChanged();
                    }
                });
    }

    private void loadLikeAndCmtLayout(final PhotoWall photoWall, FunctionEnum functionEnum) {
        List<String> praiseUserIds = photoWall.getPraiseUserIds();
        final List<PhotoWallComment> commentList = photoWall.getPhotoWallCommentList();
        // When a post has no likes and no comments the whole area is hidden and neither section is
        // touched.
        if (ListUtil.isEmptyList(praiseUserIds) && ListUtil.isEmptyList(commentList)) {
            viewHolder.likeAndCmtLayout.setVisibility(View.GONE);
        } else {
            viewHolder.likeAndCmtLayout.setVisibility(View.VISIBLE);
            if (FunctionEnum.ALL.equals(functionEnum) || FunctionEnum.LIKE.equals(functionEnum)) {
                if (ListUtil.isNotEmptyList(praiseUserIds)) {
                    viewHolder.likeLayout.setVisibility(View.VISIBLE);
                    List<String> praiseUsersName = new ArrayList<String>();
                    for (int i = 0; i < praiseUserIds.size(); i++) {                                                //点赞用户名
                        // Likers with no entry in userInfo are skipped, so the list of names can
                        // be shorter than praiseUserIds.
                        String[] user = userInfo.get(praiseUserIds.get(i));
                        if (user != null) {
                            praiseUsersName.add(user[0]);
                        }
                    }

                    String praiseUser = ListUtil.parseToStr(praiseUsersName);
                    viewHolder.likeUsersTv.setText(praiseUser);
                    // Derives the like state from the server data on first display: a null
                    // hadPraise becomes true when selfId is among the likers; an explicit value is
                    // left alone.
                    if (photoWall.getHadPraise() == null && praiseUserIds.contains(selfId)) {
                        photoWall.setHadPraise(true);
                    }
                } else {
                    viewHolder.likeLayout.setVisibility(View.GONE);
                }
            }

            if (FunctionEnum.ALL.equals(functionEnum) || FunctionEnum.COMMENT.equals(functionEnum)) {
                if (ListUtil.isNotEmptyList(commentList)) {
                    viewHolder.cmtsListview.setVisibility(View.VISIBLE);
                    // A new comment adapter is set each time so the nested list reflects the
                    // current commentList and userInfo.
                    viewHolder.cmtsListview.setAdapter(new TamPhotoWallCommentAdapter(commentList, userInfo, activity));

                    viewHolder.cmtsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping a comment starts a reply: parentId is set to the tapped
                            // comment's author id, and the reply goes to the same post.
                            showEditWindow();
                            PhotoWallComment repliedComment = commentList.get(position);
                            currentComment = new PhotoWallComment();
                            currentComment.setPhotoWallId(repliedComment.getPhotoWallId());
                            currentComment.setParentId(repliedComment.getCreateBy());
                            currentComment.setCreateBy(selfId);
                            currentPhotoWall = photoWall;
                        }
                    });

                    viewHolder.cmtsListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                            PhotoWallComment repliedComment = commentList.get(position);
                            if (selfId.equals(repliedComment.getCreateBy())) {
                                showDeleteCommentDialog(photoWall, repliedComment, position);
                            }
                            return true;
                        }
                    });
                } else {
                    viewHolder.cmtsListview.setVisibility(View.GONE);
                }
            }

            // The divider between likes and comments is shown only when both sections have
            // content.
            if (ListUtil.isNotEmptyList(praiseUserIds) && ListUtil.isNotEmptyList(commentList)) {
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the new comment; the comment is already shown locally, so success only logs the result
     * and calls updateData(true), and failure shows the error cause in a short toast.
     */
    private void sendComment(PhotoWallComment wallComment) {
        ServiceManager.getService(TamService.class).savePhotoWallComment(wallComment)
                .compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        LogUtil.debug("------->", appErrorInfo.getCause());
                        ActivityUtils.showShortToast(activity, appErrorInfo.getCause());
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.debug("--------->", result);
                        updateData(true);
                    }
                });
    }

    /**
     * 测量内容的文本行数，当内容超[CONTENT_MAXLINE]行时，显示[更多]按钮（默认先显示[CONTENT_MAXLINE]行，点击[更多]按钮后，显示全部内容，同时[更多]按钮变为[收起]）
     */
    private void measureLineCount(final TextView moreBtn, final TextView contentTv, final PhotoWall photoWall) {
        // Runs after the text view is laid out so getLineCount reflects the real width; before
        // layout the count is not yet available. The status stored on the PhotoWall means later
        // binds skip this step.
        contentTv.post(new Runnable() {
            @Override
            public void run() {
                // Four or more lines sets status 2 and clamps to three lines with the expand
                // button shown; three or fewer sets status 1 and hides the button.
                if (contentTv.getLineCount() > CONTENT_MAXLINE) {
                    photoWall.setContentLineStatus(2);
                    contentTv.setMaxLines(CONTENT_MAXLINE);
                    moreBtn.setVisibility(View.VISIBLE);
                } else {
                    photoWall.setContentLineStatus(1);
                    moreBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Caches one row's views; stored as the row view's tag by initCompoments and reused when the
     * row is recycled.
     */
    private static class ViewHolder {
        ImageView headImg;
        TextView userNameTv;
        TextView contentTv;
        TextView moreBtn;

        PhotoGridView picsGridview;
        ImageView singlePic;
        TextView timeTv;
        TextView deleteTv;
        ImageView functionBtn;       //点击弹出点赞和评论按钮
        LinearLayout likeAndCmtLayout;   //点赞和评论区域最外层布局
        RelativeLayout likeLayout;        //点赞用户
        TextView likeUsersTv;
        View line;
        NestListView cmtsListview;        //评论列表
    }

}
