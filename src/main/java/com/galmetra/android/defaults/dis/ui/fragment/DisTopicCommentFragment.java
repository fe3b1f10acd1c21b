/*
 * Shows a paged list of messages for one topic, searched with type COMMENT, and lets the user
 * like, comment, reply, delete and reward them through a comment box docked at the bottom. A
 * refresh, or a request for more items, starts a worker thread. That thread builds the request
 * with getPage, fetches it with the blocking loadDataForPage and posts the page to
 * loadDateHandler. The handler passes it to the presenter on the main thread, and the presenter
 * answers through the update2 callbacks. Shared state includes the workPages page counter, the
 * commentList drafts per reply target and the keyboard geometry fields. A global layout listener
 * uses that geometry to scroll the selected message just above the keyboard.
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
 * Every update2 callback edits the adapter's own list in place and then refreshes the whole
 * adapter, so the list always reflects the presenter's latest answer.
 */
public class DisTopicCommentFragment   extends Fragment implements DisCircleContract.View<WorkmateCircleItem> {
  protected static final String TAG = "DisTopicCommentFragment";
  /**
   * The two load flags are also passed to the presenter as the load type. True means reset to page
   * 1 and replace the list; false means fetch the next page and append it.
   */
  private static final boolean TYPE_PULLREFRESH = true;
  private static final boolean TYPE_UPLOADREFRESH = false;
  private View mfragmentView;
  private CirclePresenter<WorkmateCircleItem> presenter;
  private TbcRecyclerView recyclerView;
  private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
  private CircleDetailAdapter circleAdapter;
  private TextView sendIv;
  private LinearLayoutManager layoutManager;
  private LinearLayout edittextbody;
  private EditText editText;
  private TextView send_max_text;
  private RelativeLayout bodyLayout;
  private CommentConfig commentConfig;
  private TbcSwipeRefreshLayout swipeRefreshLayout;
  private Context mContext;
  private String topicId;


  /**
   * Keyboard and layout geometry in pixels. The layout listener and
   * measureCircleItemHighAndCommentItemOffset fill these in, and getListViewOffset combines them
   * into a scroll offset.
   */
  private int currentKeyboardH;
  private int screenHeight;
  private int editTextBodyHeight;
  private int selectCircleItemH;
  private int selectCommentItemOffset;


  /**存放评论*/
  private List<Comment> commentList = new ArrayList<Comment>();

  /**
   * Stores the topic id under the "topic" key, which onCreate reads back, so the fragment must be
   * created through this factory.
   */
  public static DisTopicCommentFragment newInstance(String topic) {
    DisTopicCommentFragment fragment = new DisTopicCommentFragment();
    Bundle args = new Bundle();
    args.putString("topic", topic);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments exist only when the fragment came from newInstance; the topic id is then used as
    // the filter of every page request.
    topicId = getArguments().getString("topic");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mfragmentView = inflater.inflate(R.layout.dis_topic_comment_fragment,
        container, false);
    // The presenter is created before initView because the adapter and the listeners set up there
    // capture it.
    presenter = new CirclePresenter(this);
    presenter.getUserScoreInfo();
    // The application context, not the activity, backs Glide and the progress drawable.
    mContext = MainApplication.getContext();
    initView();

    // Posting delays the first load until the refresh view is attached. It then clears the spinner
    // and calls the listener directly to fetch page 1.
    recyclerView.getSwipeToRefresh().post(new Runnable() {
      /*
       *@Note加载网络数据
       */
      @Override
      public void run() {
        recyclerView.setRefreshing(false);
        refreshListener.onRefresh();
      }
    });
    return mfragmentView;
  }

  @Override public void onDestroy() {
    // Glide.with is only called on the main thread here; it pauses image requests tied to the
    // application context.
    if (Util.isOnMainThread()){
      Glide.with(mContext).pauseRequests();
    }
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void showToast(String uiText) {
  }

  @Override public void showErrorMessage(AppErrorInfo errorInfo) {

  }

  /**
   * A null result is ignored; otherwise the unread face URL and count go into public adapter
   * fields before a redraw.
   */
  @Override public void updateUnRead(ColleagueComment faceUrl) {
    if (faceUrl != null) {

      circleAdapter.faceUrl = faceUrl.getFaceUrl();
      circleAdapter.count = faceUrl.getCount();
      circleAdapter.notifyDataSetChanged();
    }
  }

  @Override public void updateBackgroundBg(String imgUrl) {

  }

  /**
   * Removes only the first item whose message id matches and stops; with no match the list is
   * unchanged. msgId must be non-null.
   */
  @Override public void update2DeleteCircle(String msgId) {
    List<WorkmateCircleItem> circleItemList = circleAdapter.getDatas();
    for (int i = 0; i < circleItemList.size(); i++) {
      if (msgId.equals(circleItemList.get(i).getMessageId())){
        circleItemList.remove(i);
        circleAdapter.notifyDataSetChanged();
        return;
      }
    }
  }

  @Override public void update2MessageUserDetail(UserInfo userInfo) {

  }

  /**
   * Marks the item as liked and appends an entry carrying only the current user's nickname,
   * creating the list if it is absent. circlePosition must be a valid index into the adapter data.
   */
  @Override public void update2AddFavorite(int circlePosition) {
    WorkmateCircleItem item = circleAdapter.getDatas().get(circlePosition);
    item.setMyAgree(true);
    ColleagueComment colleagueAgree = new ColleagueComment();
    colleagueAgree.setNickName(MainApplication.getUserInfo().getNickName());
    List<ColleagueComment> colleagueAgreeList;
    if (item.getImColleagueAgreeList() == null) {
      colleagueAgreeList = new ArrayList<>();
    } else {
      colleagueAgreeList = item.getImColleagueAgreeList();
    }
    colleagueAgreeList.add(colleagueAgree);
    item.setImColleagueAgreeList(colleagueAgreeList);
    circleAdapter.notifyDataSetChanged();
  }

  /**
   * Matches objectId against each entry's nickname and removes the first hit; the item's like list
   * must be non-null.
   */
  @Override public void update2DeleteFavort(int circlePosition, String objectId) {
    WorkmateCircleItem item = circleAdapter.getDatas().get(circlePosition);
    List<ColleagueComment> items = item.getImColleagueAgreeList();
    item.setMyAgree(false);
    for (int i = 0; i < items.size(); i++) {
      if (objectId.equals(items.get(i).getNickName())){
        items.remove(i);
        circleAdapter.notifyDataSetChanged();
        return;
      }
    }
  }

  /**
   * A null comment is ignored. Otherwise the comment is appended to the item's comment list, which
   * is created if missing.
   */
  @Override public void update2AddComment(int circlePosition, ColleagueComment commentItem) {
    if (commentItem != null){
      LogUtil.debug("addItem",circlePosition+commentItem.toString());
      WorkmateCircleItem item = circleAdapter.getDatas().get(circlePosition);
      List<ColleagueComment> comments;
      if (item.getImColleagueCommentList() == null) {
        comments = new ArrayList<>();
      } else {
        comments = item.getImColleagueCommentList();
      }
      comments.add(commentItem);
      item.setImColleagueCommentList(comments);
      circleAdapter.notifyDataSetChanged();

    }
  }

  /**
   * Matches the given id against each comment's id and removes the first hit; the comment list
   * must be non-null.
   */
  @Override public void update2DeleteComment(int circlePosition, String colleagueId) {
    WorkmateCircleItem item = circleAdapter.getDatas().get(circlePosition);
    List<ColleagueComment> comments = item.getImColleagueCommentList();
    for (int i = 0; i < comments.size(); i++) {
      if (colleagueId.equals(comments.get(i).getCommentId())){
        comments.remove(i);
        circleAdapter.notifyDataSetChanged();
        return;
      }
    }
  }

  /**
   * The config is stored even when null. Measuring happens before the box is shown, so the
   * geometry is ready when the keyboard's layout change triggers the scroll.
   */
  @Override public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
    this.commentConfig = commentConfig;
    if (commentConfig == null){
      return;
    }
    measureCircleItemHighAndCommentItemOffset(commentConfig);
    if(View.VISIBLE==visibility){
      edittextbody.setVisibility(View.VISIBLE);
      showComment();

    }else if(View.GONE==visibility){
      hideComment();
    }
  }
  /*
   *@Note 显示评论框
   */
  private void showComment(){
    boolean isHave = false;
    if (commentList != null && commentList.size() != 0){
      for (Comment comment : commentList) {
        if (comment.getCommentConfig().commentType == commentConfig.commentType
            && comment.getCommentConfig().messageId.equals(
            commentConfig.messageId)
            && comment.getCommentConfig().commentPosition == commentConfig.commentPosition){
          editText.setText(comment.getComment());
          editText.setSelection(comment.getComment().length());
          isHave = true;
        }
      }
    }
    if (isHave  ==  false){
      Comment comment = new Comment();
      comment.setCommentConfig(commentConfig);
      comment.setComment("");
      editText.setText("");
      commentList.add(comment);
    }
    // Sets the send button style by the same rule the text watcher uses, since setText may have
    // restored a draft.
    if (editText.getText().length() > 0) {
      sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
    } else{
      sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
    }

    // A REPLY config needs a non-null replyUser for its hint.
    if (commentConfig.commentType == CommentConfig.Type.REPLY){
      editText.setHint("回复"+commentConfig.replyUser.getNickName()+":") ;
    }else if (commentConfig.commentType ==CommentConfig.Type.PUBLIC){
      editText.setHint("写下你的想法吧...");
    }
    KeyboardUtils.showSoftInput(editText);
  }
  /*
   *@Note 隐藏评论框
   */
  private void hideComment(){
    Comment comment = new Comment();
    comment.setCommentConfig(commentConfig);
    comment.setComment(editText.getText().toString());
    commentList.add(comment);
    editText.setText("");
    edittextbody.setVisibility(View.GONE);
    KeyboardUtils.hideSoftInput(editText);
  }

  /**
   * Only logs the received rows, then either replaces or appends them. The load-more listener is
   * installed only while the server reports another page; otherwise it is removed and its spinner
   * hidden.
   */
  @Override public void update2loadData(boolean loadType, Page<WorkmateCircleItem> pages) {
    List<WorkmateCircleItem> datas = pages.getRows();
    if (datas.size() != 0){
      for (WorkmateCircleItem workmateCircleItem : datas) {
        LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
      }
    }
    // A pull refresh stops the spinner and replaces all data with page 1.
    if (loadType == TYPE_PULLREFRESH) {
      recyclerView.setRefreshing(false);
      circleAdapter.setDatas(datas);
    } else {
      circleAdapter.getDatas().addAll(datas);
    }
    circleAdapter.notifyDataSetChanged();
    if (pages.isHasNext()) {
      recyclerView.setupMoreListener(new OnMoreListener() {
        @Override
        public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
          // The fetch blocks on the network, so it runs off the main thread. getPage(false)
          // advances the shared page number, and what 0 tells the handler to append.
          new Thread() {
            @Override
            public void run() {
              Message message = new Message();
              message.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
              message.what = 0;
              loadDateHandler.sendMessage(message);
            }
          }.start();

        }
      }, 1);
    } else {
      recyclerView.removeMoreListener();
      recyclerView.hideMoreProgress();
    }
  }

  /**
   * Shows the reward success dialog and then merges the new counts into the item through
   * updateBackReward.
   */
  @Override public void updateReward(int rewardCount, int rewardCoinCount, int position) {
    WorkmateCircleItem item = circleAdapter.getDatas().get(position);
      new DisRedPacketSuccessDialog(
          getActivity()).show(); //打赏成功又现实赏金领取的dialog
      updateBackReward(rewardCount, rewardCoinCount, position);
  }


  /*
   *@Note 初始化界面
   */
  private void initView() {
    recyclerView = (TbcRecyclerView) mfragmentView.findViewById(R.id.dis_recyler_view);
    swipeRefreshLayout = (TbcSwipeRefreshLayout) mfragmentView.findViewById(R.id.ptr_layout);
    layoutManager = new LinearLayoutManager(getActivity());
    this.recyclerView.setLayoutManager(layoutManager);
    // The refresh end target is 20dp converted to pixels for this screen.
    swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(MainApplication.getContext(),20));
    DisProgressDrawable disProgressDrawable = new DisProgressDrawable(mContext, swipeRefreshLayout);
    disProgressDrawable.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dis_loading));
    swipeRefreshLayout.setProgressView(disProgressDrawable);
    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
    recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    // While the comment box is open, a touch on the list closes it and consumes the event, so that
    // touch neither scrolls nor clicks an item.
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        //评论框显示时，点击列表区域将其隐藏
        if(edittextbody.getVisibility()==View.VISIBLE){
          updateEditTextBodyVisible(View.GONE,commentConfig);
          return true;
        }
        return false;
      }
    });
    refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Runs the blocking page-1 request and the unread-face request on a worker thread; what 1
        // tells the handler it is a refresh.
        new Thread() {
          @Override
          public void run() {
            Message message = new Message();
            message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
            message.what = 1;
            presenter.getUnreadCountFace();
            loadDateHandler.sendMessage(message);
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
        // Resumes Glide on any scroll state change, undoing the pause made in onDestroy.
        if (Util.isOnMainThread()){
          Glide.with(getActivity()).resumeRequests();
        }
      }
    });
    // Giving the adapter the presenter routes item actions to it, and their results come back
    // through the update2 callbacks.
    circleAdapter = new CircleDetailAdapter(getActivity(), "");
    circleAdapter.setCirclePresenter(presenter);
    this.recyclerView.setAdapter(circleAdapter);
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
    sendIv = (TextView) mfragmentView.findViewById(R.id.sendIv);
    edittextbody = (LinearLayout) mfragmentView.findViewById(R.id.editTextBodyLl);
    edittextbody.setVisibility(View.GONE);
    edittextbody.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        editText.requestFocus();
      }
    });
    editText = (EditText) mfragmentView.findViewById(R.id.dis_workmate_circle_editView);
    send_max_text = (TextView) mfragmentView.findViewById(R.id.send_max_text);
    editText.addTextChangedListener(new EditChangedListener());
    sendIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The 140 limit counts characters before trimming. Content that is empty after trimming is
        // rejected with a toast and the box stays open. Otherwise the encoded text is sent for the
        // config's message, and the box is cleared and hidden. Example: "   " only shows the
        // toast.
        int maxStringSize = 140;
        if (editText.getText().length()<=maxStringSize) {
            if (presenter != null) {
              String content = editText.getText().toString().trim();
              if (TextUtils.isEmpty(content)) {
                Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
              }
              presenter.addMessageComment(commentConfig.messageId, commentConfig, DecodeUtils.encodeMessage(content.toString()));
            }
            // Removes saved draft entries whose type, message id and comment position match the
            // target just sent.
            for (int i = 0; i < commentList.size(); i++) {
              if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType
                  && commentList.get(i).getCommentConfig().messageId.equals(
                  commentConfig.messageId)
                  && commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition){
                commentList.remove(i);
              }
            }
            editText.setText("");
            updateEditTextBodyVisible(View.GONE, commentConfig);
          } else{
          // Over the limit, only a dialog is shown and the typed text stays in place.
          new DisDeleteDialog(getActivity(), "", null, "字数应该在140字以内",
              ResourcesUtils.getString(R.string.ok)).show();
        }

      }
    });
    // Registered last, because the layout listener reads the height of edittextbody, which must
    // already be assigned.
    setViewTreeObserver();
  }
  /*
   *@Note listener监听键盘
   */
  private void setViewTreeObserver() {
    // Keyboard height is the root view height minus the bottom of the visible frame; for example
    // 1920 - 1100 = 820. Work is done only when that value changes. It then records the sizes and
    // scrolls the selected message so its bottom sits above the comment box.
    bodyLayout = (RelativeLayout) mfragmentView.findViewById(R.id.dis_topic_circle_body);
    ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
    swipeRefreshLayoutVTO
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          public void onGlobalLayout() {

            Rect r = new Rect();
            bodyLayout.getWindowVisibleDisplayFrame(r);

            int screenH = bodyLayout.getRootView().getHeight();
            int keyboardH = screenH - r.bottom;


            if(keyboardH==currentKeyboardH){//有变化时才处理
              return;
            }

            currentKeyboardH = keyboardH;
            screenHeight = screenH;
            editTextBodyHeight = edittextbody.getHeight();
            if(layoutManager!=null&&commentConfig!=null){
              layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListViewOffset(commentConfig));
            }
          }
        });
  }
  /**
   * Created during fragment construction on the main thread, so handleMessage runs there. what 1
   * means refresh (true), any other value means append, and obj carries the fetched page.
   */
  private Handler loadDateHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        boolean type = msg.what == 1 ? true : false;
        Page<WorkmateCircleItem> workmateCirclePage = (Page<WorkmateCircleItem>) msg.obj;
        presenter.loadData(workmateCirclePage, type);
      }

  };

  /**
   * Blocking call that reuses the given page as the query, forcing page size 10 and clearing rows
   * and sort. On success it returns the server page, or a fresh empty page when that result is
   * null or has no rows. A null body, an error code or an exception returns the empty page created
   * at the start, so the result is never null.
   */
  @Override public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> page) {
    Page<WorkmateCircleItem> workmateCirclePage = new Page<WorkmateCircleItem>();
    page.setPageSize(10);
    page.setRows(null);
    page.setSortName(null);
    WorkmateCircleItem searchWorkmateCircleItem = new WorkmateCircleItem();
    searchWorkmateCircleItem.setSearchType("COMMENT");
    searchWorkmateCircleItem.setTopicId(topicId);
    try {
      ResponseModel<Page<WorkmateCircleItem>> responModel = ServiceManager.getCallService(
          DiscoverService.class).searchTopicMessagePage(page, searchWorkmateCircleItem).execute().body();

      if (responModel != null) {
        if (responModel.getCode() == AppErrorCode.SUCCESS) {
          workmateCirclePage = responModel.getResult();
          if (workmateCirclePage == null || workmateCirclePage.getRows() == null
            || workmateCirclePage.getRows().size() < 1) {
            workmateCirclePage = new Page<WorkmateCircleItem>();
          }
        }else {
          LogUtil.debug("获取获取话题分页失败，接口为：searchTopicMessagePage",responModel.getMsg());
        }
      }
    } catch (Exception e) {
      LogUtil.error(">>>>>>>>",e);
    }
    return workmateCirclePage;
  }

  /**
   * Lazily creates the single shared page with size 10. A refresh resets it to page 1 and anything
   * else advances it; for example, a refresh then two load-more requests give page 3. The same
   * object is then mutated and sent by loadDataForPage.
   */
  public Page<WorkmateCircleItem> getPage(boolean type) {
    if(null ==workPages ) {
      workPages = new Page<WorkmateCircleItem>();
      workPages.setPageSize(10);
    }
    if(type == TYPE_PULLREFRESH){
      workPages.setPageNo(1);
    } else {
      int pageNo = workPages.getPageNo() + 1;
      workPages.setPageNo(pageNo);
    }
    return workPages;
  }
  private Page<WorkmateCircleItem> workPages;


  /**
   * Returns the offset from the list top at which the selected message starts, so that its bottom
   * lands right above the comment box. Example: screen 1920, item 400, keyboard 800, box 120 gives
   * 600. A reply adds the selected comment's distance to the item bottom, so that comment, not the
   * item bottom, meets the box.
   */
  private int getListViewOffset( CommentConfig commentConfig) {
    if(commentConfig==null) {
      return 0;
    }
    //这里如果偏移量有问题，主要在这里测试。哪个部位需要显示在键盘上面，就int listviewOffset = screenHeight-selectCircleItemH-currentKeyboardH-editTextBodyHeight-选中部位的Bottom
    int listviewOffset	 = screenHeight-selectCircleItemH-currentKeyboardH-editTextBodyHeight;
    if (commentConfig.commentType == CommentConfig.Type.REPLY) {
      //回复评论的情况
      listviewOffset = listviewOffset + selectCommentItemOffset;
    }
    LogUtil.debug("DisTopicCommentFragment" , "listviewOffset : "+listviewOffset);
    return listviewOffset;
  }

   /*
   *@Note 测量选中动态的高度及回复评论项的偏移
   */
  private void measureCircleItemHighAndCommentItemOffset( CommentConfig commentConfig) {
    if(commentConfig==null) {
      return;
    }

    int firstPosition = layoutManager.findFirstVisibleItemPosition();

    //只能返回当前可见区域（列表可滚动）的子项
    View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

    if (selectCircleItem != null) {
      selectCircleItemH = selectCircleItem.getHeight();
    }

    if(commentConfig.commentType == CommentConfig.Type.REPLY){
      CommentListView commentLv = null;
      if (selectCircleItem != null) {
        commentLv = selectCircleItem.findViewById(R.id.commentList);
      }
      if(commentLv!=null){
        //找到要回复的评论view,计算出该view距离所属动态底部的距离
        View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
        if (selectCommentItem != null) {
          // The offset is reset only when the comment view is found; otherwise the last measured
          // value remains.
          selectCommentItemOffset = 0;
          View parentView = null;
          do{
            int subItemBottom = selectCommentItem.getBottom();
            parentView=(View) selectCommentItem.getParent();
            if (parentView != null) {
              selectCommentItemOffset += (parentView.getHeight()-subItemBottom);
              selectCommentItem = parentView;
            }
          }while(parentView!=null&&parentView!=selectCircleItem);
        }
      }
    }
  }
  /**
   * Watches the comment text: it sets the send button style by whether text exists and shows a
   * counter only at or beyond 140 characters. The counter shows 140 minus the length; for example
   * 145 characters shows -5 in the warning color, and exactly 140 shows 0 in the other color.
   */
  class EditChangedListener implements TextWatcher {

    private CharSequence temp;
    private final int charMaxNum = 140;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      LogUtil.debug("DisTopicCommentFragment", "输入文本之前的状态");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      LogUtil.debug("DisTopicCommentFragment" , "输入文字中的状态，count是一次性输入字符数");
    }

    @Override
    public void afterTextChanged(Editable s) {
 LogUtil.debug("DisTopicCommentFragment", "输入文字后的状态");
      if (s.length() > 0) {
       sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
      } else {
       sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
      }
       if (s.length() > 140) {
       send_max_text.setVisibility(View.VISIBLE);
       send_max_text.setText(String.valueOf(charMaxNum - s.length()));
       send_max_text.setTextColor(getResources().getColor(R.color.color_FD3259));
       } else if(s.length() == 140) {
        send_max_text.setVisibility(View.VISIBLE);
        send_max_text.setText(String.valueOf(charMaxNum - s.length()));
        send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
       }else {
       send_max_text.setVisibility(View.GONE);
       }
    }
  }

  /**
   * Passes an image path straight to the presenter's background upload.
   */
  private void uploadCustomBg(String path) {
    presenter.upBackGroundImg(path);
  }


  /**
   * When the item already has a person count, that stored count replaces the passed rewardCount,
   * and the stored tip is added to the coin count; otherwise the passed values are used as they
   * are. Example: stored 3 persons and tip 50 with input (1, 10) gives 3 persons and tip 60.
   */
  private void updateBackReward(int rewardCount, long rewardCoinCount, int msgPosition){
  WorkmateCircleItem item = circleAdapter.getDatas().get(msgPosition);
        if (item.getPersons() != null ){
          rewardCount = item.getPersons();
          rewardCoinCount = rewardCoinCount + item.getTipAmount();
  }
  item.setPersons(rewardCount);
  item.setTipAmount(rewardCoinCount);
  circleAdapter.notifyDataSetChanged();
}

  /**
   * Brings in changes made on a detail screen through two preference keys. A stored message id
   * removes matching items from the list; otherwise a stored item that parses to non-null replaces
   * items with the same message id. Both keys are then removed, so each change is applied once.
   */
  @Override
  public void onResume() {
    super.onResume();
    List<WorkmateCircleItem> circleItemList = circleAdapter.getDatas();

    Gson gson = new Gson();
    WorkmateCircleItem circleItem = gson
        .fromJson(TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL",""),WorkmateCircleItem.class);
    String messgaeId = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID","");
    if(StringUtils.isNotEmpty(messgaeId)) {
      for (int i = 0; i < circleItemList.size(); i++) {
        if (circleItemList.get(i).hasMsgId(messgaeId)){
          circleItemList.remove(i);
        }
      }
    }else if (circleItem != null){
      for (int i = 0; i < circleItemList.size(); i++) {
        if(circleItem.getMessageId().equals(circleItemList.get(i).getMessageId())){
          circleItemList.set(i,circleItem);
        }
      }
    }
    TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL");
    TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
    circleAdapter.notifyDataSetChanged();
  }


}
