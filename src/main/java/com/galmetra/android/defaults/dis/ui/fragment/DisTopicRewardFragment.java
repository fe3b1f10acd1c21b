/*
 * Shows the messages of one topic fetched with search type "REWARD" in a pull-to-refresh list, and
 * lets the user comment on, reply to, like and reward them. A refresh or a load-more runs on a
 * worker thread, where the blocking call in loadDataForPage fetches the page; the page is then
 * posted to loadDateHandler, which passes it to the CirclePresenter, and the presenter calls back
 * into the update2 methods to change the adapter's list. The comment box is driven by
 * commentConfig and commentList: text typed for a target is saved when the box hides and put back
 * when it shows for the same target. A global layout listener tracks the keyboard height and
 * scrolls the chosen item so it sits just above the input box. The topic id must be passed in
 * through newInstance, because onCreate reads it from the arguments.
 */
package com.galmetra.android.defaults.dis.ui.fragment;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import retrofit2.Call;

/**
 * The presenter is built with this fragment as its view and reports load results, comment changes
 * and reward results back through the contract methods below.
 */
public class DisTopicRewardFragment extends Fragment implements DisCircleContract.View<WorkmateCircleItem> {

    private View mfragmentView;
    private TbcRecyclerView recyclerView;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private CircleDetailAdapter circleAdapter;
    private TextView sendIv;
    private LinearLayout edittextbody;
    private EditText editText;
    private RelativeLayout bodyLayout;

    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Pull refresh reloads page 1 and replaces the list. getPage and update2loadData compare their
     * flag against this value.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    /**
     * A load-more asks for the next page and appends it to the list.
     */
    private static final boolean TYPE_UPLOADREFRESH = false;
    /**
     * 评论或回复全局变量
     */
    private CommentConfig commentConfig;

    /**
     * The paging cursor shared by every fetch. getPage changes its page number, and
     * loadDataForPage then uses the same object as the query.
     */
    private Page<WorkmateCircleItem> workPages;

    private TextView send_max_text;

    private CirclePresenter<WorkmateCircleItem> presenter;
    /**
     * Saved comment text, one entry per hide of the box, matched by comment type, message id and
     * comment position.
     */
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Height of the chosen item view, measured in measureCircleItemHighAndCommentItemOffset.
     */
    private int selectCircleItemH;
    /**
     * Distance from the chosen comment row's bottom to the item's bottom. It is used only for
     * replies.
     */
    private int selectCommentItemOffset;
    protected static final String TAG = "DisTopicCommentFragment";
    /**
     * The next three values are refreshed by the layout listener whenever the keyboard height
     * changes. currentKeyboardH starts at 0, so the first non-zero height counts as a change.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private java.lang.String topicId;

    /**
     * The application context, not the activity. onDestroy uses it to pause Glide.
     */
    private Context mContext;

    public DisTopicRewardFragment() {
    }

    /**
     * The id is stored under "topic", the key that onCreate reads back.
     */
    public static DisTopicRewardFragment newInstance(String topicId) {
        Bundle args = new Bundle();
        args.putString("topic",  topicId);

        DisTopicRewardFragment fragment = new DisTopicRewardFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments exist, which holds when the fragment is made through newInstance.
        this.topicId = getArguments().getString("topic");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mfragmentView = inflater.inflate(R.layout.dis_topic_comment_fragment, container, false);
        // The presenter must exist before initView, because the adapter is handed this presenter
        // there.
        presenter = new CirclePresenter<>(this);
        mContext = MainApplication.getContext();
        // Starts a score lookup on the presenter before the list is set up.
        presenter.getUserScoreInfo();
        initView();
        // Deferred with post until the swipe view is attached. The spinner is turned off and the
        // first page is loaded through the same listener a pull gesture would trigger.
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
        // Glide requests are paused only when this runs on the main thread.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).pauseRequests();
        }
        if (presenter != null) {
            // Detaches this view from the presenter.
            presenter.detachView();
        }
        super.onDestroy();
    }


    /**
     * Finds the views and wires the list, the refresh and load-more paths, the send button and the
     * keyboard listener. The touch listener reads edittextbody, which is assigned later in this
     * method; this is fine because the listener runs only once a touch happens.
     */
    private void initView() {

        recyclerView = mfragmentView.findViewById(R.id.dis_recyler_view);
        swipeRefreshLayout = mfragmentView.findViewById(R.id.ptr_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DisProgressDrawable progressDrawable = new DisProgressDrawable(mContext, swipeRefreshLayout);
        progressDrawable.setBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.dis_loading));
        swipeRefreshLayout.setProgressView(progressDrawable);//自定义转化的View
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);//背景色
        swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(MainApplication.getContext(), 20));//下拉刷新draw可以下拉大小

        // Makes the load-more progress view span the full width of the list.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                // While the input box is showing, a touch on the list hides it and returns true,
                // so that touch is consumed.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });
        //刷新监听
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A worker thread is needed because loadDataForPage blocks on call.execute(). what
                // = 1 tells loadDateHandler this was a pull refresh.
                new Thread() {
                    @Override
                    public void run() {
                        android.os.Message message = new android.os.Message();
                        message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        message.what = 1;
                        // The unread-count request is also started from this worker thread, before
                        // the page is posted.
                        presenter.getUnreadCountFace();
                        loadDateHandler.sendMessage(message);
                    }
                }.start();
            }
        };
        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,
                    int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are resumed on each scroll-state change, but only on the main
                // thread and while the activity is alive.
                if (Util.isOnMainThread() && !getActivity().isDestroyed()) {
                    Glide.with(getActivity()).resumeRequests();
                }
            }
        });
        circleAdapter = new CircleDetailAdapter(getActivity(), "");
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);

        // Taps only log the position, and a long press returns false so it is not consumed.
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
        // The input box starts hidden. It becomes visible only through updateEditTextBodyVisible
        // with VISIBLE and a non-null config.
        edittextbody.setVisibility(View.GONE);
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the input strip moves focus into the text field.
                editText.requestFocus();
            }
        });
        editText = mfragmentView.findViewById(R.id.dis_workmate_circle_editView);
        send_max_text = mfragmentView.findViewById(R.id.send_max_text);
        editText.addTextChangedListener(new EditChangedListener());
        sendIv.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // Uses the same 140-character limit as
                                          // EditChangedListener. Longer text is kept in the field
                                          // and a dialog is shown instead.
                                          if (editText.getText().length() <= 140) {
                                              if (presenter != null) {
                                                  String contentStr = editText.getText().toString().trim();
                                                  // If the trimmed text is empty, a toast is shown and
                                                  // the method returns, so the box stays open.
                                                  if (TextUtils.isEmpty(contentStr)) {
                                                      Toast.makeText(getActivity(),
                                                              "评论内容不能为空...",
                                                              Toast.LENGTH_SHORT).show();
                                                      return;
                                                  }
                                                  // The text is encoded with DecodeUtils.encodeMessage
                                                  // and sent against commentConfig.messageId. This
                                                  // relies on commentConfig having been set when the
                                                  // box was opened.
                                                  presenter.addMessageComment(commentConfig.messageId, commentConfig,
                                                          DecodeUtils.encodeMessage(contentStr.toString()));
                                              }
                                              // Removes saved text for this exact target so that
                                              // an old draft is not restored the next time the box
                                              // opens.
                                              for (int i = 0; i < commentList.size(); i++) {
                                                  if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType) {
                                                      if (commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId)) {
                                                          if (commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
                                                              commentList.remove(i);
                                                          }
                                                      }
                                                  }
                                              }
                                              editText.setText("");
                                              // The field is already empty at this point, so
                                              // hideComment stores an empty entry for this target.
                                              updateEditTextBodyVisible(View.GONE, commentConfig);
                                          } else {
                                              DisDeleteDialog dialog = new DisDeleteDialog(getActivity(),
                                                      ""
                                                      , null, "字数应该在140字以内",
                                                      ResourcesUtils.getString(R.string.ok));
                                              dialog.show();
                                          }

                                      }
                                  }
        );
        setViewTreeObserver();
    }

    /**
     * Registers on the body layout a listener that works out the keyboard height from the visible
     * window frame.
     */
    private void setViewTreeObserver() {
        bodyLayout = mfragmentView.findViewById(R.id.dis_topic_circle_body);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        bodyLayout.getWindowVisibleDisplayFrame(r);

                        int screenH = bodyLayout.getRootView().getHeight();

                        // Keyboard height is the root height minus the bottom of the visible
                        // frame. For example, a root of 2000 with a visible bottom of 1200 gives
                        // 800, and a closed keyboard gives 0.
                        int keyboardH = screenH - r.bottom;

                        // Global layout fires on every layout pass, so without this check the list
                        // would scroll again on each pass.
                        if (keyboardH == currentKeyboardH) {//有变化时才处理
                            return;
                        }

                        currentKeyboardH = keyboardH;
                        screenHeight = screenH;//应用屏幕的高度
                        // Read here, after layout, so that the measured height of the input box is
                        // up to date.
                        editTextBodyHeight = edittextbody.getHeight();

                        //偏移listview
                        if (layoutManager != null && commentConfig != null) {
                            // Puts the chosen item at the offset from getListViewOffset, which
                            // places it just above the input box.
                            layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition,
                                    getListViewOffset(commentConfig));
                        }
                    }
                });

    }

    @Override
    public void update2DeleteCircle(java.lang.String messageId) {
        List<WorkmateCircleItem> datas = circleAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (messageId
                    .equals(datas.get(i).getMessageId())) {
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
        WorkmateCircleItem circleItem = circleAdapter.getDatas().get
                (circlePosition);
        circleItem.setMyAgree(true);
        ColleagueComment agree = new ColleagueComment();
        agree.setNickName(MainApplication.getUserInfo().getNickName());
        List<ColleagueComment> favortList;
        if (circleItem.getImColleagueAgreeList() == null) {
            favortList = new ArrayList<ColleagueComment>();
        } else {
            favortList = circleItem.getImColleagueAgreeList();
        }
        favortList.add(agree);
        circleItem.setImColleagueAgreeList(favortList);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition,
            java.lang.String colleagueUserId) {
        WorkmateCircleItem circleItem = circleAdapter.getDatas().get
                (circlePosition);
        List<ColleagueComment> favortList = circleItem
                .getImColleagueAgreeList();
        circleItem.setMyAgree(false);
        for (int i = 0; i < favortList.size(); i++) {
            if (colleagueUserId.equals(favortList.get(i).getNickName())) {
                favortList.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, ColleagueComment addItem) {
        if (addItem != null) {
            LogUtil.debug("addItem", circlePosition + addItem.toString());
            WorkmateCircleItem circleItem = circleAdapter.getDatas().get(circlePosition);
            List<ColleagueComment> commentList;
            if (circleItem.getImColleagueCommentList() == null) {
                commentList = new ArrayList<ColleagueComment>();
            } else {
                commentList = circleItem.getImColleagueCommentList();
            }
            commentList.add(addItem);
            circleItem.setImColleagueCommentList(commentList);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteComment(int circlePosition, java.lang.String commentText) {
        WorkmateCircleItem circleItem = circleAdapter.getDatas().get(circlePosition);
        List<ColleagueComment> commentList = circleItem.getImColleagueCommentList();
        for (int i = 0; i < commentList.size(); i++) {
            if (commentText.equals(commentList.get(i).getCommentId())) {
                commentList.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility,
            CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
        if (this.commentConfig == null) {
            return;
        }
        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            edittextbody.setVisibility(View.VISIBLE);
            showComment();
        } else if (View.GONE == visibility) {
            hideComment();
        }
    }

    /**
     * Puts back the saved text for the current target. hideComment adds a new entry on every hide,
     * so several entries can match; the loop visits all of them, so the last one added wins.
     */
    private void showComment() {
        int isComment = 0;
        if (commentList != null && commentList.size() != 0) {
            for (Comment comment : commentList) {
                if (comment.getCommentConfig().commentType == commentConfig.commentType) {
                    if (comment.getCommentConfig().messageId.equals(commentConfig.messageId)) {
                        if (comment.getCommentConfig().commentPosition ==
                                commentConfig.commentPosition) {
                            isComment = 1;
                            editText.setText(comment.getComment());
                            editText.setSelection(comment.getComment().length());
                        }
                    }
                }
            }
        }
        // If nothing was saved, an empty entry is added so that later lookups for this target find
        // it.
        if (isComment == 0) {
            Comment comment = new Comment();
            comment.setCommentConfig(commentConfig);
            comment.setComment("");
            editText.setText("");
            commentList.add(comment);
        }
        // The send button's background shows whether the field holds any text.
        if (editText.getText().length() > 0) {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
        } else {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
        }
        // A reply hint names the user being replied to. A public comment gets a general prompt.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            editText.setHint("回复" + commentConfig.replyUser.getNickName() + ":");
        } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
            editText.setHint("写下你的想法吧...");
        }
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * The text is stored before the field is cleared. Reversing these steps would save an empty
     * draft.
     */
    private void hideComment() {
        Comment comment = new Comment();
        comment.setCommentConfig(commentConfig);
        comment.setComment(editText.getText().toString());
        commentList.add(comment);
        editText.setText("");
        edittextbody.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(editText);
    }

    @Override
    public void update2loadData(boolean loadType,
            Page<WorkmateCircleItem> circleItemPage) {

        List<WorkmateCircleItem> datas = circleItemPage.getRows();
        if (datas.size() != 0) {
            for (WorkmateCircleItem workmateCircleItem : datas) {
                LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
            }
        }
        if (loadType == TYPE_PULLREFRESH) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(datas);
        } else {
            circleAdapter.getDatas().addAll(datas);
        }
        circleAdapter.notifyDataSetChanged();
        final boolean canLoadMore = circleItemPage.isHasNext();
        if (canLoadMore) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount,
                        int itemsBeforeMore,
                        int maxLastVisiblePosition) {
                    new Thread() {
                        @Override
                        public void run() {
                            android.os.Message message = new android.os.Message();
                            message.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            // what = 0 tells loadDateHandler this was a load-more, so the rows are
                            // appended.
                            message.what = 0;
                            loadDateHandler.sendMessage(message);
                        }
                    }.start();

                }
            }, 1);
        } else {
            // On the last page, load-more is switched off and its progress view is hidden.
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMessage(
            AppErrorInfo error) {

    }

    @Override
    public void showToast(java.lang.String msg) {
    }

    @Override
    public void updateBackgroundBg(java.lang.String backgroundUrl) {
    }

    @Override
    public void updateReward(int rewardCount, int rewardCoinCount, int circlePosition) {
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(circlePosition);
        DisRedPacketSuccessDialog dialog = new DisRedPacketSuccessDialog(getActivity());
        dialog.show();
        updateBackReward(rewardCount, rewardCoinCount, circlePosition);
    }

    @Override
    public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> itemPage) {
        Page<WorkmateCircleItem> circleItemPage = new Page<>();
        itemPage.setPageSize(10);
        itemPage.setRows(null);
        itemPage.setSortName(null);
        WorkmateCircleItem item = new WorkmateCircleItem();
        item.setSearchType("REWARD");
        item.setTopicId(topicId);
        try {
            Call<ResponseModel<Page<WorkmateCircleItem>>> call = ServiceManager.getCallService(DiscoverService.class)
                    .searchTopicMessagePage(itemPage, item);

            ResponseModel<Page<WorkmateCircleItem>> baseJson;

            baseJson = call.execute().body();

            if (baseJson != null) {
                if (baseJson.getCode() == AppErrorCode.SUCCESS) {
                    Page<WorkmateCircleItem> backPage = baseJson.getResult();
                    if (backPage != null) {
                        if (backPage.getRows() != null) {
                            if (backPage.getRows().size() > 0) {
                                circleItemPage = backPage;
                            }
                        }
                    }
                } else {
                    LogUtil.debug("获取获取话题分页失败，接口为：searchTopicMessagePage", baseJson.getMsg());
                }
            }
        } catch (Exception exception) {
            LogUtil.error(">>>>>>>>", exception);
        }
        return circleItemPage;
    }

    /**
     * Switches the send button's background and shows a character counter once the text reaches
     * 140 characters.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;
        private final int charMaxNum = 140;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

            // Over the limit the counter goes negative in one colour; for example, 150 characters
            // shows "-10". At exactly 140 it shows "0" in another colour, and below 140 it is
            // hidden.
            if (s.length() > 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(140 - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.color_FD3259));
            } else if (s.length() == 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(140 - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
            } else {
                send_max_text.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created with the no-argument Handler, so it is bound to the looper of the thread that
     * constructs the fragment. It passes each fetched page to the presenter, with what 1 meaning a
     * pull refresh.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean isPullRefresh = (msg.what == 1) ? true : false;
            Page<WorkmateCircleItem> circleItemPage = (Page<WorkmateCircleItem>) msg.obj;
            presenter.loadData(circleItemPage, isPullRefresh);
        }
    };

    /**
     * Creates the cursor with a page size of 10 on first use. A refresh resets it to page 1 and a
     * load-more adds one, so one refresh followed by two load-mores asks for page 3.
     */
    public Page<WorkmateCircleItem> getPage(boolean isPullRefresh) {
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(10);
        }
        if (isPullRefresh == TYPE_PULLREFRESH) {
            workPages.setPageNo(1);
        } else {
            int pageNo = workPages.getPageNo();
            workPages.setPageNo(pageNo + 1);
        }
        return workPages;
    }

    /**
     * 获取需要偏移listview
     */
    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH
                - editTextBodyHeight;
        // For a reply, the extra offset moves the list so that the chosen comment row, not the
        // item's bottom, lines up with the input box.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset += selectCommentItemOffset;
        }

        LogUtil.debug(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // getChildAt indexes only attached children, so the adapter position is made relative to
        // the first visible one. If the item is off screen the child is null, and the previous
        // height is kept.
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
			/* 回复评论的情况 */
            CommentListView commentLv = null;
            if (selectCircleItem != null) {
                commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            }
            if (commentLv != null) {
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
					/* 选择的commentItem距选择的CircleItem底部的距离 */
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Walks up from the comment row to the item view, adding at each level the gap
                    // between a view's bottom and its parent's height. For example, a row ending
                    // at 150 in a list 200 high adds 50, and a list ending at 500 in an item 560
                    // high adds 60, for a total of 110.
                    do {
                        int subItemBottomThisRowOffset = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset
                                    += (parentView.getHeight() - subItemBottomThisRowOffset);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * 更新背景封面
     */
    private void uploadCustomBg(String cameraPath) {
        // Passes the image path to the presenter's background upload.
        presenter.upBackGroundImg(cameraPath);
    }

    /**
     * 更新打赏人数和金额
     */
    private void updateBackReward(int person, long price, int circlePosition) {
        // If the item already has a reward count, that count is kept and the amount is added to
        // the existing total. For example, 3 people and 50, updated with (1, 20), become 3 and 70.
        // Otherwise the given values are stored as they are.
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(circlePosition);
        if (workmateCircleItem.getPersons() != null) {
            person = workmateCircleItem.getPersons();
            price = price + workmateCircleItem.getTipAmount();
        }
        workmateCircleItem.setPersons(person);
        workmateCircleItem.setTipAmount(price);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUnRead(ColleagueComment colleagueComment) {
        if (colleagueComment != null) {
            circleAdapter.faceUrl = colleagueComment.getFaceUrl();
            circleAdapter.count = colleagueComment.getCount();
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<WorkmateCircleItem> datas = circleAdapter.getDatas();
        WorkmateCircleItem item = new Gson().fromJson(TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL", ""),
                WorkmateCircleItem.class);
        java.lang.String messageId = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");
        if (StringUtils.isNotEmpty(messageId)) {
            //删除对应列表
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).hasMsgId(messageId)) {
                    datas.remove(i);
                }
            }
        } else {
            //刷新对应列表
            if (item != null) {
                for (int i = 0; i < datas.size(); i++) {
                    if (item.getMessageId().equals(datas.get(i).getMessageId())) {
                        datas.set(i, item);
                    }
                }
            }
        }
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL");
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
        circleAdapter.notifyDataSetChanged();
    }
}
