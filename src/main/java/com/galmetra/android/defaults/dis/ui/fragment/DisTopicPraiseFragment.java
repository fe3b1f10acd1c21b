/*
 * Shows a paged list of circle items for one topic, fetched from DiscoverService with search type
 * "AGREE", and lets the user write comments inline under an item. Pull refresh and load-more both
 * run the blocking fetch on a new worker thread. They share one page cursor from getPage and post
 * the result through loadDateHandler to the presenter. The presenter-facing update2... callbacks
 * change the adapter's list in place and then notify it. Unsent comment text is kept per target in
 * commentList, and the shared commentConfig decides which item the input bar, the send button and
 * the scroll offset refer to.
 */
package com.galmetra.android.defaults.dis.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.CircleDetailAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.api.OnMoreListener;
import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.Comment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.util.DensityUtil;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.defaults.dis.view.DisDeleteDialog;
import com.galmetra.android.defaults.dis.view.DisProgressDrawable;
import com.galmetra.android.defaults.dis.view.DisRedPacketSuccessDialog;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of DisCircleContract for WorkmateCircleItem lists; apart from the page loaders, every
 * callback works on circleAdapter's data list by position or id and refreshes the whole adapter
 * afterwards.
 */
public class DisTopicPraiseFragment extends Fragment implements DisCircleContract.View<WorkmateCircleItem> {

    /**
     * Used only as the log tag in getListViewOffset.
     */
    protected static final String TAG = "DisTopicCommentFragment";

    /**
     * Load mode passed through getPage, the handler and the presenter: true restarts at page 1 and
     * replaces the list, false advances one page and appends.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    private View mfragmentView;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private TbcRecyclerView recyclerView;
    private CircleDetailAdapter circleAdapter;
    private LinearLayoutManager layoutManager;
    private TextView send_max_text;
    private EditText editText;
    private TextView sendIv;
    private LinearLayout edittextbody;//嵌套评论的布局
    /**
     * Keyboard and item geometry, written by the global layout listener and by
     * measureCircleItemHighAndCommentItemOffset and read together by getListViewOffset.
     */
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int screenHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    /**
     * Target of the open input bar, set by updateEditTextBodyVisible; the send handler
     * dereferences it, so it must be set before the bar can be used.
     */
    private CommentConfig commentConfig;
    private RelativeLayout bodyLayout;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private CirclePresenter<WorkmateCircleItem> presenter;
    private Context mContext;
    /**
     * Drafts for each target, matched on commentType, messageId and commentPosition; showComment
     * reads them, and hideComment and the send handler write or remove them.
     */
    private List<Comment> commentList = new ArrayList<Comment>();

    /**
     * Page cursor shared by refresh and load-more; getPage creates it lazily and moves its page
     * number.
     */
    private Page<WorkmateCircleItem> workPages;

    private String topicId;

    /**
     * 处理分页加载消息
     */
    private Handler loadDateHandler = new Handler() {

        // Runs on the looper of the thread that built the fragment, because the handler uses the
        // no-argument constructor, so presenter.loadData does not run on the worker thread.
        @Override
        public void handleMessage(Message msg) {
            // what == 1 marks a pull refresh, and any other value a load-more.
            boolean loadType = msg.what == 1 ? TYPE_PULLREFRESH : TYPE_UPLOADREFRESH;
            final Page<WorkmateCircleItem> pages = (Page<WorkmateCircleItem>) msg.obj;
            presenter.loadData(pages, loadType);
        }
    };

    /**
     * Stores the topic id under "topic", which onCreate reads back into topicId for every later
     * fetch.
     */
    public static DisTopicPraiseFragment newInstance(String topic) {
        DisTopicPraiseFragment fragment = new DisTopicPraiseFragment();
        Bundle arguments = new Bundle();
        arguments.putString("topic",topic);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle set by newInstance; a fragment built without it has no
        // arguments to read.
        this.topicId = getArguments().getString("topic");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mfragmentView = inflater.inflate(R.layout.dis_topic_comment_fragment, container, false);
        // The presenter must exist before initView, because the adapter and the send button both
        // take it.
        presenter = new CirclePresenter<WorkmateCircleItem>(this);
        presenter.getUserScoreInfo();
        // Application context, later used for the progress drawable, the density conversion and
        // the Glide pause in onDestroy.
        mContext = MainApplication.getContext();
        initView();
        // Deferred with post until the swipe view is attached; it clears the refresh indicator and
        // then calls the listener directly, so the first page loads without a pull gesture.
        recyclerView.getSwipeToRefresh().post(new Runnable() {

            @Override
            public void run() {
                recyclerView.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });
        return mfragmentView;
    }

    @Override
    public void onDestroy() {
        // Glide.with is only called on the main thread, so the pause is skipped elsewhere.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).pauseRequests();
        }
        if (presenter != null) {
            // Detaches this view from the presenter when the fragment is destroyed.
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void initView() {
        recyclerView = mfragmentView.findViewById(R.id.dis_recyler_view);
        swipeRefreshLayout = mfragmentView.findViewById(R.id.ptr_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 设置下拉刷新动画
        DisProgressDrawable progressDrawable = new DisProgressDrawable(mContext, swipeRefreshLayout);
        // Bitmap drawn by the custom pull-refresh progress drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.dis_loading);
        progressDrawable.setBitmap(bitmap);
        swipeRefreshLayout.setProgressView(progressDrawable);
        //设置进度条背景颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // 设置下拉动画距离顶部的距离
        swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(MainApplication.getContext(), 20));
        // Stretches the load-more spinner across the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // While the input bar is open, the first touch on the list only closes it and consumes the
        // event, so that touch neither scrolls nor clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });
        //刷新工作圈
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch in loadDataForPage blocks on execute(), so it runs on a new thread and
                // hands its Page back through loadDateHandler with what = 1.
                new Thread() {

                    public void run() {
                        Message msg = new Message();
                        msg.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        msg.what = 1;
                        // Also requests the unread count with each pull refresh, still from the
                        // worker thread.
                        presenter.getUnreadCountFace();
                        loadDateHandler.sendMessage(msg);
                    }

                }.start();
            }

        };
        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Resumes Glide requests on every scroll state change; they are paused only in
                // onDestroy.
                if (Util.isOnMainThread()) {
                    Glide.with(getActivity()).resumeRequests();
                }
            }
        });
        circleAdapter = new CircleDetailAdapter(getActivity(), "");
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
        // Item clicks and long clicks only log the position; returning false leaves long clicks
        // unconsumed.
        circleAdapter.setItemListener(new RecycleViewItemListener() {

            @Override
            public void onItemClick(int position) {
                LogUtil.debug("position", " " + position);
            }

            @Override
            public boolean onItemLongClick(int position) {
                LogUtil.debug("position", " long" + position);
                return false;
            }

        });
        sendIv = mfragmentView.findViewById(R.id.sendIv);
        edittextbody = mfragmentView.findViewById(R.id.editTextBodyLl);
        edittextbody.setVisibility(View.GONE);
        // Taps on the bar's padding move focus into the text field.
        edittextbody.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        editText = mfragmentView.findViewById(R.id.dis_workmate_circle_editView);
        send_max_text = mfragmentView.findViewById(R.id.send_max_text);
        editText.addTextChangedListener(new EditChangedListener());
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 140 limit as EditChangedListener; over it, a dialog is shown and the text
                // stays for editing.
                if (editText.getText().length() <= 140) {
                    if (presenter != null) {
                        String content = editText.getText().toString().trim();
                        // Text that trims to empty shows a toast and returns before anything is
                        // sent, and the bar stays open.
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The trimmed text is encoded by DecodeUtils.encodeMessage before the
                        // presenter sends it to commentConfig.messageId.
                        presenter.addMessageComment(commentConfig.messageId, commentConfig, DecodeUtils.encodeMessage(content.toString()));
                    }
                    // Drops saved drafts for the sent target, using the same three-key match as
                    // showComment.
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType && commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId) && commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
                            commentList.remove(i);
                        }
                    }
                    // The field is cleared before hiding, so hideComment then records an empty
                    // draft for the same target.
                    editText.setText("");
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                } else {
                    DisDeleteDialog disDeleteDialog = new DisDeleteDialog(getActivity(), "", null, "字数应该在140字以内", ResourcesUtils.getString(R.string.ok));
                    disDeleteDialog.show();
                }
            }
        });
        // Registered last because the listener reads edittextbody, which is looked up above.
        setViewTreeObserver();
    }

    /**
     * 设置偏移量
     */
    private void setViewTreeObserver() {
        bodyLayout = mfragmentView.findViewById(R.id.dis_topic_circle_body);
        ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Keyboard height is the root view height minus the bottom of the visible frame: a
                // root of 1920 with a visible bottom of 1200 gives 720.
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = bodyLayout.getRootView().getHeight();
                int keyH = statusBarH - r.bottom;
                // Layout passes that leave the keyboard height unchanged return early, so
                // scrolling happens only when the keyboard opens, closes or resizes.
                if (keyH == currentKeyboardH) {
                    return;
                }
                currentKeyboardH = keyH;
                // Despite its name, statusBarH holds the root view height, which is stored as
                // screenHeight.
                screenHeight = statusBarH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                if (layoutManager != null && commentConfig != null) {
                    // Repositions the selected item so that it sits just above the input bar and
                    // keyboard; see getListViewOffset.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListViewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * Removes the first item whose message id equals circleId and notifies; with no match, the
     * adapter is not notified.
     */
    @Override
    public void update2DeleteCircle(String circleId) {
        final List<WorkmateCircleItem> stateItems = circleAdapter.getDatas();
        for (int i = 0; i < stateItems.size(); i++) {
            if (circleId.equals(stateItems.get(i).getMessageId())) {
                stateItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Marks the item at circlePosition as agreed by the current user and appends a local agree
     * entry that holds only the user's nick name.
     */
    @Override
    public void update2AddFavorite(final int circlePosition) {
        final WorkmateCircleItem stateItem = circleAdapter.getDatas().get(circlePosition);
        stateItem.setMyAgree(true);
        final ColleagueComment agreeItem = new ColleagueComment();
        agreeItem.setNickName(MainApplication.getUserInfo().getNickName());
        List<ColleagueComment> colleagueAgreeList = null;
        // A missing agree list is replaced by a new one, which is set back on the item.
        if (stateItem.getImColleagueAgreeList() == null) {
            colleagueAgreeList = new ArrayList<>();
        } else {
            colleagueAgreeList = stateItem.getImColleagueAgreeList();
        }
        colleagueAgreeList.add(agreeItem);

        stateItem.setImColleagueAgreeList(colleagueAgreeList);

        circleAdapter.notifyDataSetChanged();

    }

    /**
     * Clears the item's own-agree flag even when no entry matches, but notifies only after
     * removing the first entry whose nick name equals favortId.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        final WorkmateCircleItem stateItem = circleAdapter.getDatas().get(circlePosition);
        final List<ColleagueComment> likeItems = stateItem.getImColleagueAgreeList();
        stateItem.setMyAgree(false);
        for (int i = 0; i < likeItems.size(); i++) {
            if (favortId.equals(likeItems.get(i).getNickName())) {
                likeItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * A null addItem is ignored; otherwise it is appended to the item's comment list, which is
     * created when absent.
     */
    @Override
    public void update2AddComment(int circlePosition, ColleagueComment addItem) {
        if (addItem != null) {
            LogUtil.debug("addItem", circlePosition + addItem.toString());
            final WorkmateCircleItem stateItem = circleAdapter.getDatas().get(circlePosition);
            List<ColleagueComment> commentItems = null;
            if (stateItem.getImColleagueCommentList() == null) {
                commentItems = new ArrayList<>();
            } else {
                commentItems = stateItem.getImColleagueCommentList();
            }
            commentItems.add(addItem);
            stateItem.setImColleagueCommentList(commentItems);
            circleAdapter.notifyDataSetChanged();
        }
    }

    //删除评论
    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        // Removes the first comment whose id equals commentId from the item at circlePosition,
        // notifying only on a match.
        final List<ColleagueComment> commentItems = circleAdapter.getDatas().get(circlePosition).getImColleagueCommentList();
        for (int i = 0; i < commentItems.size(); i++) {
            if (commentId.equals(commentItems.get(i).getCommentId())) {
                commentItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Opens or closes the input bar for a target; any visibility other than VISIBLE or GONE
     * changes nothing beyond storing the config.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Stored before the null check, so passing null also clears the current target.
        this.commentConfig = commentConfig;
        if (commentConfig == null) {
            return;
        }
        // Measured before the keyboard opens, so the layout listener's scroll uses the selected
        // item's current height and offset.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (visibility == View.VISIBLE) {
            edittextbody.setVisibility(View.VISIBLE);
            showComment();
        } else if (View.GONE == visibility) {
            hideComment();
        }
    }

    private void showComment() {
        // Restores the saved draft for this target and puts the cursor at its end; if several
        // entries match, the last one wins.
        boolean isHaveComment = false;
        if (commentList != null && commentList.size() != 0) {
            for (Comment comment : commentList) {
                if (comment.getCommentConfig().commentType == commentConfig.commentType && comment.getCommentConfig().messageId.equals(commentConfig.messageId) && comment.getCommentConfig().commentPosition == commentConfig.commentPosition) {
                    isHaveComment = true;
                    editText.setText(comment.getComment());
                    editText.setSelection(comment.getComment().length());
                }
            }
        }
        // A target with no draft gets an empty entry and an empty field.
        if (!isHaveComment) {
            Comment comment = new Comment();
            comment.setCommentConfig(commentConfig);
            comment.setComment("");
            editText.setText("");
            commentList.add(comment);
        }
        // The send button's background reflects whether the restored text is empty.
        if (editText.getText().length() > 0) {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
        } else {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
        }
        // A reply shows the replied user's nick name in the hint, and a public comment shows the
        // generic prompt.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            editText.setHint("回复" + commentConfig.replyUser.getNickName() + ":");
        } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
            editText.setHint("写下你的想法吧...");
        }
        KeyboardUtils.showSoftInput(editText);
    }

    private void hideComment() {
        // Appends a new draft each time instead of replacing older ones; because showComment keeps
        // the last match, the newest text is restored.
        Comment comment = new Comment();
        comment.setCommentConfig(commentConfig);
        comment.setComment(editText.getText().toString());
        commentList.add(comment);
        editText.setText("");
        edittextbody.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Updates the send button background and the character counter after every edit.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;
        private final int charMaxNum = 140;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            // Over the limit the counter shows a negative remainder in the warning colour, so 145
            // characters show "-5"; exactly 140 shows "0" in the other colour, and below 140 the
            // counter is hidden.
            if (s.length() > charMaxNum) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.color_FD3259));
            } else if (s.length() == charMaxNum) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
            } else {
                send_max_text.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a loaded page: refresh stops the spinner and replaces the data, while load-more
     * appends to the existing list.
     */
    @Override
    public void update2loadData(boolean loadType, Page<WorkmateCircleItem> pages) {
        List<WorkmateCircleItem> circleItems = pages.getRows();
        if (circleItems.size() != 0) {
            for (WorkmateCircleItem workmateCircleItem : circleItems) {
                LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
            }
        }
        if (loadType) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(circleItems);
        } else {
            circleAdapter.getDatas().addAll(circleItems);
        }
        circleAdapter.notifyDataSetChanged();
        //是否有下一页
        if (pages.isHasNext()) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    new Thread() {

                        public void run() {
                            Message msg = new Message();
                            // getPage(false) moves the shared cursor forward one page before the
                            // request.
                            msg.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            msg.what = 0;
                            loadDateHandler.sendMessage(msg);
                        }
                    }.start();
                }

            }, 1);
        } else {
            // Without a next page, the load-more trigger and its spinner are removed.
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * Shows the red-packet success dialog, then merges the reward numbers into the item at
     * position.
     */
    @Override
    public void updateReward(int rewardCount, int rewardCoinCount, int position) {
        final WorkmateCircleItem stateItem = circleAdapter.getDatas().get(position);
        DisRedPacketSuccessDialog disRedPacketSuccess = new DisRedPacketSuccessDialog(getActivity());
        disRedPacketSuccess.show();
        updateBackReward(rewardCount, rewardCoinCount, position);
    }

    /**
     * Reuses the caller's Page as the request: page size 10, with rows and sort name cleared, and
     * the topic id plus search type "AGREE" as the filter.
     */
    @Override
    public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> page) {
        // Returned unchanged when the call fails, throws, or comes back with no rows.
        Page<WorkmateCircleItem> circleItemPage = new Page<WorkmateCircleItem>();
        page.setPageSize(10);
        page.setRows(null);
        page.setSortName(null);
        WorkmateCircleItem workmateCircleItem = new WorkmateCircleItem();
        workmateCircleItem.setSearchType("AGREE");
        workmateCircleItem.setTopicId(topicId);
        try {
            // Synchronous Retrofit-style call through execute(), so this method must not run on
            // the main thread.
            ResponseModel<Page<WorkmateCircleItem>> resp = ServiceManager.getCallService(DiscoverService.class).searchTopicMessagePage(page, workmateCircleItem).execute().body();
            if (resp != null) {
                if (resp.getCode() == AppErrorCode.SUCCESS) {
                    Page<WorkmateCircleItem> results = resp.getResult();
                    // Only a successful response with at least one row replaces the empty default.
                    if (results != null && results.getRows() != null && results.getRows().size() > 0) {
                        circleItemPage = results;
                    }
                } else {
                    LogUtil.debug("获取获取话题分页失败，接口为：searchTopicMessagePage", resp.getMsg());
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the empty default page is returned.
            LogUtil.error(">>>>>>>>", e);
        }
        return circleItemPage;
    }

    /**
     * Refresh sets page 1, and each load-more adds one, giving pages 1, 2, 3 over a refresh and
     * two load-mores; the number advances even if the following fetch fails.
     */
    public Page<WorkmateCircleItem> getPage(boolean refreshType) {
        if (workPages == null) {
            workPages = new Page<WorkmateCircleItem>();
            workPages.setPageSize(10);
        }
        if (refreshType) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }

        return workPages;
    }

    /**
     * Offset from the list top at which the selected item is placed so that its bottom meets the
     * input bar: screen 1920 minus item 400, keyboard 720 and bar 120 gives 680, and the item
     * bottom lands at 1080.
     */
    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        //这里如果你的listview上面还有其它占高度的控件，则需要减掉该控件高度，listview的headview除外
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig != null && commentConfig.commentType == CommentConfig.Type.REPLY) {
            //选择的是回复评论, 则累加该条评论在列表中偏移量
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        LogUtil.debug(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.findViewByPosition(commentConfig.circlePosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        CommentListView commentLv = null;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            if (selectCircleItem != null) {
                // The comment list inside the selected item is looked up only for replies.
                commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            }
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    // Walks up the parents and adds each gap between a view's bottom and its
                    // parent's height until it reaches the item: a comment ending at 200 in a
                    // 300-high list adds 100, that list ending at 500 in a 560-high item adds 60,
                    // for 160.
                    View parentView = null;
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            selectCommentItem = parentView;
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    // 上传自定义背景
    private void uploadCustomBg(String bgFormurl) {
        presenter.upBackGroundImg(bgFormurl);
    }

    @Override
    public void updateBackgroundBg(String imageUrl) {
    }

    /**
     * When the item already has a person count, that count is kept instead of the incoming one,
     * while coins are added: persons 3 and tip 50 with incoming 4 and 10 give 3 and 60; otherwise
     * both incoming values are stored as they are.
     */
    private void updateBackReward(int rewardCount, long rewardCoinCount, int position) {
        // 更新reward数
        final WorkmateCircleItem stateItem = circleAdapter.getDatas().get(position);
        if (stateItem.getPersons() != null) {
            rewardCount = stateItem.getPersons();
            rewardCoinCount = rewardCoinCount + stateItem.getTipAmount();
        }
        stateItem.setPersons(rewardCount);
        stateItem.setTipAmount(rewardCoinCount);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter was created in onCreateView, which runs before onResume.
        final List<WorkmateCircleItem> stateItems = circleAdapter.getDatas();
        Gson gson = new Gson();
        // Reads a changed item and a deleted item id that were left in shared preferences under
        // these keys.
        WorkmateCircleItem bean = gson.fromJson(TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL", ""), WorkmateCircleItem.class);
        String circleID = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");

        // A stored id takes priority, and items carrying it are removed; otherwise an item with
        // the same message id is swapped for the stored copy.
        if (StringUtils.isNotEmpty(circleID)) {
            for (int i = 0; i < stateItems.size(); i++) {
                if (stateItems.get(i).hasMsgId(circleID)) {
                    stateItems.remove(i);
                }
            }
        } else {
            if (null != bean) {
                for (int i = 0; i < stateItems.size(); i++) {
                    String messageId = bean.getMessageId();
                    if (messageId.equals(stateItems.get(i).getMessageId())) {
                        stateItems.set(i, bean);
                    }
                }
            }
        }
        // Both keys are cleared so each stored change is applied only once.
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL");
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUnRead(ColleagueComment unReadCount) {
        // A null result is ignored; otherwise the unread face and count go straight into the
        // adapter's fields before a refresh.
        if (unReadCount != null) {
            circleAdapter.faceUrl = unReadCount.getFaceUrl();
            circleAdapter.count = unReadCount.getCount();
            circleAdapter.notifyDataSetChanged();
        }
    }
}
