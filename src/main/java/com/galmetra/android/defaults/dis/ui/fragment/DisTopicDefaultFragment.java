/*
 * Shows the paged list of posts for one topic and an inline input bar for commenting on a post or
 * replying to a comment, keeping the chosen post above the soft keyboard. Loading runs
 * loadDataForPage on a background thread, passes the Page to loadDateHandler on the main thread,
 * and from there to CirclePresenter, which calls back into update2loadData and the other update2
 * methods that edit the adapter's list in place. updateEditTextBodyVisible sets the input bar's
 * target in commentConfig, and commentList keeps unsent text per target. A global layout listener
 * tracks keyboard height and re-scrolls using heights measured when the bar opened.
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
 * Description: [topic comment fragment]
 */

public class DisTopicDefaultFragment extends Fragment
		implements DisCircleContract.View<WorkmateCircleItem> {

	protected static final String TAG = "DisTopicCommentFragment";
	private CirclePresenter<WorkmateCircleItem> presenter;
	private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
	private TbcRecyclerView recyclerView;
	private CircleDetailAdapter circleAdapter;
	private TbcSwipeRefreshLayout swipeRefreshLayout;
	private LinearLayoutManager layoutManager;

	private LinearLayout edittextbody;
	private EditText editText;
	private TextView sendIv;
	/**
	 * Target of the input bar (post position, type, message id, comment position); null until
	 * updateEditTextBodyVisible first runs, and never null while the bar is visible, because a
	 * null config returns before the bar is shown.
	 */
	private CommentConfig commentConfig;
	private RelativeLayout bodyLayout;
	/**
	 * These three are written only by the global layout listener and stay 0 until the visible
	 * frame first changes height.
	 */
	private int screenHeight;
	private int editTextBodyHeight;
	private int currentKeyboardH;
	/**
	 * One Page object reused for every request; getPage rewrites its page number, and
	 * loadDataForPage clears its rows and sort name before sending it.
	 */
	private Page<WorkmateCircleItem> workPages;
	private String topicId;
	private TextView send_max_text;
	private View mfragmentView;
	private Context mContext;



	/**
	 * Passed to getPage: true restarts at page 1, false moves to the next page.
	 */
	private static final boolean TYPE_PULLREFRESH = true;
	private static final boolean TYPE_UPLOADREFRESH = false;

	/** 用来记录开始评论时选中的circle Item的高度，与评论Item的顶部距离屏幕底部的距离 */
	private int selectCircleItemH;
	/** 用来记录开始评论时选中的comment Item的顶部距离屏幕底部的距离 */
	private int selectCommentItemOffset;

	/**
	 * Unsent drafts, matched to a target by commentType, messageId and commentPosition together.
	 */
	private List<Comment> commentList = new ArrayList<>();

	/**
	 * The "topic" argument is required: onCreate reads it unconditionally, and getArguments() is
	 * null for a fragment built without this factory.
	 */
	public static DisTopicDefaultFragment newInstance(String topic) {
		DisTopicDefaultFragment fragment = new DisTopicDefaultFragment();

		Bundle bundle = new Bundle();
		bundle.putString("topic", topic);
		fragment.setArguments(bundle);
		return fragment;

	}

	@Override public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		topicId = getArguments().getString("topic");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The presenter must exist and mContext must be set before initView, which passes mContext
		// to the progress drawable and the presenter to the adapter.
		mfragmentView = inflater.inflate(R.layout.dis_topic_comment_fragment, container, false);
		presenter = new CirclePresenter<WorkmateCircleItem>(this);
		presenter.getUserScoreInfo();
		mContext = MainApplication.getContext();
		initView();
		// Posting defers the first load until after onCreateView returns; refreshing is switched
		// off and onRefresh is called directly, so the load starts without the pull spinner
		// showing.
		recyclerView.getSwipeToRefresh().post(new Runnable() {
			@Override
			public void run() {
				recyclerView.setRefreshing(false);
				refreshListener.onRefresh();
			}
		});
		return mfragmentView;
	}

	@Override public void onDestroy() {
		// Glide.with is only called on the main thread here, and it pauses requests for the
		// application context stored in mContext.
		if (Util.isOnMainThread()) {
			Glide.with(DisTopicDefaultFragment.this.mContext).pauseRequests();
		}
		if (presenter != null) {
			presenter.detachView();
		}
		super.onDestroy();
	}

	private void initView() {
		recyclerView = (TbcRecyclerView) mfragmentView.findViewById(R.id.dis_recyler_view);
		swipeRefreshLayout = (TbcSwipeRefreshLayout) mfragmentView.findViewById(R.id.ptr_layout);

		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		DisProgressDrawable disProgressDrawable = new DisProgressDrawable(mContext,
				swipeRefreshLayout);
		disProgressDrawable.setBitmap(BitmapFactory
				.decodeResource(getResources(), R.drawable.dis_loading));

		swipeRefreshLayout.setProgressView(disProgressDrawable);
		swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
		swipeRefreshLayout.setEndTarget(
				DensityUtil.dip2px(MainApplication.getContext(), 20.0f));

		// 设置加载更多显示的view宽度
		recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

		// While the input bar is open, any touch on the list closes it (saving the draft through
		// hideComment) and returns true, so that touch does not also scroll or click the list.
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (edittextbody.getVisibility() == View.VISIBLE) {
					updateEditTextBodyVisible(View.GONE, commentConfig);
					return true;
				}
				return false;
			}
		});

		refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				// searchTopicMessagePage is called synchronously through execute(), which Android
				// forbids on the main thread, so the load runs on a plain Thread and only the
				// result crosses back through loadDateHandler; what = 1 marks it as a pull
				// refresh.
				new Thread() {
					@Override public void run() {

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

			// Every scroll state change resumes Glide requests, undoing any pause made elsewhere.
			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (Util.isOnMainThread()) {
					Glide.with(DisTopicDefaultFragment.this.getActivity()).resumeRequests();
				}
			}
		});

		circleAdapter = new CircleDetailAdapter(getActivity(), "");
		circleAdapter.setCirclePresenter(presenter);
		recyclerView.setAdapter(circleAdapter);
		circleAdapter.setItemListener(new RecycleViewItemListener() {
			@Override public void onItemClick(int position) {
				LogUtil.debug("position", " " + position);
			}

			@Override public boolean onItemLongClick(int position) {
				LogUtil.debug("position", " long" + position);
				return false;
			}
		});

		//init comment
		sendIv = (TextView) mfragmentView.findViewById(R.id.sendIv);

		edittextbody = (LinearLayout) mfragmentView.findViewById(R.id.editTextBodyLl);
		edittextbody.setVisibility(View.GONE);
		edittextbody.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				editText.requestFocus();
			}
		});
		editText = (EditText) mfragmentView.findViewById(R.id.dis_workmate_circle_editView);

		send_max_text = (TextView) mfragmentView.findViewById(R.id.send_max_text);
		editText.addTextChangedListener(new EditChangedListener());

		sendIv.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {

				// The same 140 limit drives the counter in EditChangedListener; over-long text is
				// kept in the field and a dialog is shown instead of sending.
				if (editText.getText().length() > 140) {
					new DisDeleteDialog(getActivity(), "", null,
							"\u5b57\u6570\u5e94\u8be5\u5728140\u5b57\u4ee5\u5185",
							ResourcesUtils.getString(R.string.ok)).show();
					return;
				}

				if (presenter != null) {
					String content = editText.getText().toString().trim();
					// Content is trimmed first, so text made only of whitespace counts as empty
					// and is not sent.
					if (TextUtils.isEmpty(content)) {
						Toast.makeText(getActivity(),
								"\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a...",
								Toast.LENGTH_SHORT).show();
						return;
					}

					presenter.addMessageComment(commentConfig.messageId, commentConfig,
							DecodeUtils.encodeMessage(content.toString()));
				}

				// After a send, drafts for the same target are dropped; hideComment below then
				// stores a new empty draft for that target.
				for (int i = 0; i < commentList.size(); i++) {
					if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType
							&& commentList.get(i).getCommentConfig().messageId
							.equals(commentConfig.messageId)
							&& commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
						commentList.remove(i);
					}
				}

				editText.setText("");
				updateEditTextBodyVisible(View.GONE, commentConfig);
			}

		});
		setViewTreeObserver();
	}

	/**
	 * 注册Layout改变监听器，用于计算键盘高度并滚动列表
	 */
	private void setViewTreeObserver() {
		bodyLayout = (RelativeLayout) mfragmentView.findViewById(R.id.dis_topic_circle_body);
		final ViewTreeObserver swipeRefreshLayoutViewTreeObserver = bodyLayout.getViewTreeObserver();
		// Keyboard height is the root view height minus the bottom of the visible frame: with a
		// 1920 px root and a visible bottom of 1100, the keyboard is 820 px, and with no keyboard
		// it is 0.
		swipeRefreshLayoutViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override public void onGlobalLayout() {
				Rect r = new Rect();
				//获取当前界面可视部分
				bodyLayout.getWindowVisibleDisplayFrame(r);

				//获取屏幕的高度
				int screenHeightTemp = bodyLayout.getRootView().getHeight();

				//此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
				int heightDifference = screenHeightTemp - r.bottom;
				// Global layout fires on every layout pass; returning when the height has not
				// changed limits re-scrolling to keyboard opens, closes and resizes.
				if (heightDifference == currentKeyboardH) {
					return;
				}
				currentKeyboardH = heightDifference;
				screenHeight = screenHeightTemp;//应用屏幕的高度
				editTextBodyHeight = edittextbody.getHeight();
				// Scrolls the selected post so it sits just above the input bar, using the heights
				// measured in measureCircleItemHighAndCommentItemOffset.
				if (layoutManager != null && commentConfig != null) {
					layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition,
							getListViewOffset(commentConfig));
				}
			}

		});

	}

	/**
	 * 接收线程中拉取的分页数据，交给presenter处理
	 */
	private Handler loadDateHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			// The no-argument Handler is bound to the looper of the thread that creates the
			// fragment, so loadData runs there; what 1 means pull refresh and anything else means
			// load more.
			boolean type = (msg.what == 1) ? true : false;
			Page<WorkmateCircleItem> workCircleItemPage = (Page<WorkmateCircleItem>) msg.obj;
			presenter.loadData(workCircleItemPage, type);
		}
	};

	@Override public void update2MessageUserDetail(UserInfo info) {

	}

	/**
	 * Removes only the first post whose message id matches, and does nothing if none matches.
	 */
	@Override public void update2DeleteCircle(String circleId) {
		final List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		for (int i = 0; i < datas.size(); i++) {
			if (circleId.equals(datas.get(i).getMessageId())) {
				datas.remove(i);
				circleAdapter.notifyDataSetChanged();
				return;
			}
		}
	}

	@Override public void updateBackgroundBg(String faceUrl) {

	}

	@Override public void updateUnRead(ColleagueComment colleagueComment) {
		if (colleagueComment != null) {
			// Writes the unread face and count straight into public adapter fields, then redraws.
			circleAdapter.faceUrl = colleagueComment.getFaceUrl();
			circleAdapter.count = colleagueComment.getCount();
			circleAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * circlePosition indexes the adapter's list directly; a like appends an entry holding only the
	 * current user's nickname, creating the like list if the post has none.
	 */
	@Override public void update2AddFavorite(int circlePosition) {
		List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		WorkmateCircleItem workmateCircleItem = datas.get(circlePosition);
		workmateCircleItem.setMyAgree(true);
		ColleagueComment colleagueComment = new ColleagueComment();
		colleagueComment.setNickName(MainApplication.getUserInfo().getNickName());
		List<ColleagueComment> colleagueCommentList;
		if (workmateCircleItem.getImColleagueAgreeList() == null) {
			colleagueCommentList = new ArrayList<ColleagueComment>();
		} else {
			colleagueCommentList = workmateCircleItem.getImColleagueAgreeList();
		}

		colleagueCommentList.add(colleagueComment);
		workmateCircleItem.setImColleagueAgreeList(colleagueCommentList);
		circleAdapter.notifyDataSetChanged();

	}

	/**
	 * Matches favortId against each entry's nickname, not an id, and removes the first match;
	 * myAgree is cleared even when nothing matches, and the post's like list is read without a
	 * null check.
	 */
	@Override public void update2DeleteFavort(int position, String favortId) {
		List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		WorkmateCircleItem model = datas.get(position);
		List<ColleagueComment> favortList = model.getImColleagueAgreeList();
		model.setMyAgree(false);
		for (int i = 0; i < favortList.size(); i++) {
			if (favortId.equals(favortList.get(i).getNickName())) {
				favortList.remove(i);
				circleAdapter.notifyDataSetChanged();
				return;
			}
		}

	}

	@Override public void showProgress() {

	}

	@Override public void hideProgress() {

	}

	/**
	 * A null addItem changes nothing; otherwise the comment is appended, creating the post's
	 * comment list if needed.
	 */
	@Override public void update2AddComment(int circlePosition, ColleagueComment addItem) {
		if (addItem != null) {
			LogUtil.debug("addItem", circlePosition + addItem.toString());
			List<WorkmateCircleItem> datas = circleAdapter.getDatas();
			WorkmateCircleItem workmateCircleItem = datas.get(circlePosition);
			List<ColleagueComment> colleagueCommentList;
			if (workmateCircleItem.getImColleagueCommentList() == null) {
				colleagueCommentList = new ArrayList<ColleagueComment>();
			} else {
				colleagueCommentList = workmateCircleItem.getImColleagueCommentList();
			}
			colleagueCommentList.add(addItem);
			workmateCircleItem.setImColleagueCommentList(colleagueCommentList);
			circleAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * Removes the first comment with the given id from the post at circlePosition.
	 */
	@Override public void update2DeleteComment(int circlePosition, String commentId) {
		List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		List<ColleagueComment> commentList = datas.get(circlePosition)
				.getImColleagueCommentList();
		for (int i = 0; i < commentList.size(); i++) {
			if (commentId.equals(commentList.get(i).getCommentId())) {
				commentList.remove(i);
				circleAdapter.notifyDataSetChanged();
				return;
			}
		}

	}

	@Override public void showToast(String message) {

	}

	@Override public void showErrorMessage(AppErrorInfo appErrorInfo) {

	}

	//输入框状态由commentConfig决定
	@Override public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

		// The config is stored before the null check, so passing null clears the target as well as
		// returning.
		this.commentConfig = commentConfig;

		if (commentConfig == null) {
			return;
		}
		// Heights are measured before the bar and keyboard change the layout, so the list rows
		// still sit where the user tapped.
		measureCircleItemHighAndCommentItemOffset(commentConfig);
		if (View.VISIBLE == visibility) {
			edittextbody.setVisibility(View.VISIBLE);
			showComment();
		} else if (View.GONE == visibility) {
			hideComment();
		}
	}

	private void showComment() {
		//显示输入框，有缓存的评论内容时恢复，否则新建空的缓存
		boolean hasComment = false;
		// The loop does not stop at a match, so when hideComment has saved several drafts for one
		// target, the text of the last matching draft ends up in the field.
		if (commentList != null && commentList.size() != 0) {
			for (Comment item : commentList) {
				if (item.getCommentConfig().commentType == commentConfig.commentType
						&& item.getCommentConfig().messageId
						.equals(commentConfig.messageId)
						&& item.getCommentConfig().commentPosition == commentConfig.commentPosition) {

					editText.setText(item.getComment());
					editText.setSelection(item.getComment().length());
					hasComment = true;
				}
			}
		}
		// With no draft for this target, an empty draft is registered so hideComment and the send
		// path have an entry for it.
		if (hasComment == false) {
			Comment comment = new Comment();
			comment.setCommentConfig(commentConfig);
			comment.setComment("");
			editText.setText("");
			commentList.add(comment);
		}
		// The send button background is set here as well as in EditChangedListener, because the
		// setText call above may leave the field empty or filled.
		if (editText.getText().length() > 0) {
			sendIv.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.dis_shape_edit_text_in));
		} else {
			sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
		}

		// A reply hint is a fixed prefix plus the nickname of the user being replied to; a public
		// comment gets a fixed hint.
		if (commentConfig.commentType == CommentConfig.Type.REPLY) {
			editText.setHint("\u56de\u590d" + commentConfig.replyUser.getNickName() + ":");
		} else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
			editText.setHint("\u5199\u4e0b\u4f60\u7684\u60f3\u6cd5\u5427...");
		}
		KeyboardUtils.showSoftInput(editText);

	}

	private void hideComment() {
		// Whatever is typed is saved as a new draft for the current target before the field is
		// cleared, so reopening the bar on that target restores it.
		Comment comment = new Comment();
		comment.setCommentConfig(commentConfig);
		comment.setComment(editText.getText().toString());
		commentList.add(comment);
		// Clearing the text also runs afterTextChanged, which resets the send button background
		// and hides the counter.
		editText.setText("");
		edittextbody.setVisibility(View.GONE);
		KeyboardUtils.hideSoftInput(editText);
	}

	@Override
	public void update2loadData(boolean isPullRefresh, Page<WorkmateCircleItem> workCircleItemPage) {
		List<WorkmateCircleItem> pageResult = workCircleItemPage.getRows();

		int dataSize = pageResult.size();

		if (dataSize != 0) {
			for (WorkmateCircleItem workmateCircleItem : pageResult) {
				LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
			}
		}

		// Pull refresh replaces the adapter's list; load more appends to the list the adapter
		// already holds.
		if (isPullRefresh) {
			recyclerView.setRefreshing(false);
			circleAdapter.setDatas(pageResult);
		} else {
			// 上拉加载逻辑
			circleAdapter.getDatas().addAll(pageResult);

		}
		circleAdapter.notifyDataSetChanged();
		// The load-more listener stays only while the server reports another page; its callback
		// fetches the next page on a background thread with what = 0 so the handler treats it as
		// an append.
		if (workCircleItemPage.isHasNext()) {
			recyclerView.setupMoreListener(new OnMoreListener() {
				@Override
				public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
						int maxLastVisiblePosition) {

					new Thread() {
						@Override public void run() {

							Message message = new Message();
							message.obj = loadDataForPage(
									getPage(TYPE_UPLOADREFRESH));
							message.what = 0;
							loadDateHandler.sendMessage(message);
						}
					}.start();
				}
			}, 1);
		} else {
			// 分页移除加载更多监听。
			recyclerView.removeMoreListener();
			recyclerView.hideMoreProgress();
		}

	}

	/**
	 * Shows the success dialog, then merges the tip into the post through updateBackReward.
	 */
	@Override public void updateReward(int type, int tipAmount, int position) {

		List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		WorkmateCircleItem workmateCircleItem = datas.get(position);
		DisRedPacketSuccessDialog redPacketDialog = new DisRedPacketSuccessDialog(
				getActivity());
		redPacketDialog.show();

		updateBackReward(type, tipAmount, position);

	}

	/**
	 * Runs on a background thread; the request carries the page and a WorkmateCircleItem holding
	 * only topicId, with the page size forced to 10.
	 */
	@Override
	public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> page) {
		Page<WorkmateCircleItem> pages = new Page<WorkmateCircleItem>();
		page.setPageSize(10);
		page.setRows(null);
		page.setSortName(null);
		WorkmateCircleItem params = new WorkmateCircleItem();
		params.setTopicId(topicId);
		try {
			DiscoverService client = ServiceManager.getCallService(DiscoverService.class);
			ResponseModel<Page<WorkmateCircleItem>> pagesResponseModel = client
					.searchTopicMessagePage(page, params).execute().body();
			// The server page is returned only for a success code with at least one row; a failure
			// code, a null body, empty rows or an exception all fall through to an empty new Page.
			if (pagesResponseModel != null) {
				if (pagesResponseModel.getCode() == AppErrorCode.SUCCESS) {
					Page<WorkmateCircleItem> circleItemPage = pagesResponseModel.getResult();
					if (circleItemPage != null && circleItemPage.getRows() != null && circleItemPage
							.getRows().size() > 0) {
						return circleItemPage;
					}
				} else {
					LogUtil.debug("\u83b7\u53d6\u83b7\u53d6\u8bdd\u9898\u5206\u9875\u5931\u8d25\uff0c\u63a5\u53e3\u4e3a\uff1asearchTopicMessagePage",
							pagesResponseModel.getMsg());
				}
			}
		} catch (Exception e) {
			LogUtil.error(">>>>>>>>", e);
		}
		return pages;
	}

	/**
	 * Pull refresh sets page 1 and each load more adds one, so a refresh followed by two
	 * load-mores requests pages 1, 2 and 3; the number advances before the request runs.
	 */
	public Page<WorkmateCircleItem> getPage(boolean isPullRefresh) {
		if (workPages == null) {
			workPages = new Page<WorkmateCircleItem>();
			workPages.setPageSize(10);
		}
		if (isPullRefresh) {
			workPages.setPageNo(1);
		} else {
			workPages.setPageNo(workPages.getPageNo() + 1);
		}
		return workPages;
	}

	/**
	 * @return listview偏移量，使列表滚动到评论输入区域以上
	 */
	private int getListViewOffset(CommentConfig config) {
		if (config == null) {
			return 0;
		}

		int listviewOffset =
				screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
		// For a reply the post is pushed down by the selected comment's distance from the post
		// bottom: with 150, the offset becomes 550 and the comment's bottom lands at 1000.
		if (config.commentType == CommentConfig.Type.REPLY) {
			//评论回复
			listviewOffset = listviewOffset + selectCommentItemOffset;
		}
		LogUtil.debug("DisTopicCommentFragment", "listviewOffset : " + listviewOffset);
		return listviewOffset;
	}

	/**
	 * 测量选中的circle Item高度，以及选中的评论Item到circle Item底部的距离
	 */
	private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
		if (commentConfig == null) {
			return;
		}
		// getChildAt indexes only attached rows, so the adapter position is shifted by the first
		// visible one: post 7 with first visible 5 is child 2; a post that is off screen yields
		// null and the previous heights are kept.
		int firstPosition = layoutManager.findFirstVisibleItemPosition();
		//只能返回当前可见区域的子项，位置需减去第一个可见项的位置
		View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

		if (selectCircleItem != null) {
			selectCircleItemH = selectCircleItem.getHeight();
		}

		if (commentConfig.commentType == CommentConfig.Type.REPLY) {
			//选择的是评论
			CommentListView commentLv = null;
			if (selectCircleItem != null) {
				commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
			}

			if (commentLv == null) {
				//评论列表为空
				return;
			}
			View selectCommentItem = commentLv.getChildAt(
					commentConfig.commentPosition);
			// If the comment row is not found, selectCommentItemOffset keeps its previous value.
			if (selectCommentItem != null) {
				//选择的commentItem距选择的CircleItem底部的距离
				selectCommentItemOffset = 0;
				View parentView;
				// Walks up from the comment row to the post row, adding each parent's height minus
				// the child's bottom: a comment ending at 80 in a 200 px list adds 120, and that
				// list ending at 500 in a 560 px post adds 60, for 180 in total.
				do {
					int subItemBottom = selectCommentItem.getBottom();
					parentView = (View) selectCommentItem.getParent();
					if (parentView != null) {
						selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
					}
					selectCommentItem = parentView;

				} while (parentView != null && parentView != selectCircleItem);
			}
		}

	}

	/** 更新打赏信息 */
	private void updateBackReward(int type, long amount, int position) {
		List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		WorkmateCircleItem workmateCircleItem = datas.get(position);
		if (workmateCircleItem.getPersons() != null) {
			type = workmateCircleItem.getPersons();
			amount += workmateCircleItem.getTipAmount();
		}

		workmateCircleItem.setPersons(type);
		workmateCircleItem.setTipAmount(amount);
		circleAdapter.notifyDataSetChanged();
	}

	@Override public void onResume() {
		super.onResume();
		final List<WorkmateCircleItem> datas = circleAdapter.getDatas();
		// Reads two shared preference keys: a message id marks posts to delete, otherwise a post
		// serialised as JSON replaces the list entry with the same message id.
		String model = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL", "");
		// Gson returns null for the empty default, so with nothing stored no entry is replaced.
		WorkmateCircleItem couentModel = new Gson().fromJson(model, WorkmateCircleItem.class);
		String circleId = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");

		// A stored id takes precedence, and a post whose hasMsgId matches it is removed from the
		// adapter's list.
		if (StringUtils.isNotEmpty(circleId)) {
			for (int i = 0; i < datas.size(); i++) {
				if (datas.get(i).hasMsgId(circleId)) {
					datas.remove(i);
				}
			}
		} else if (couentModel != null) {
			for (int i = 0; i < datas.size(); i++) {
				if (couentModel.getMessageId().equals(datas.get(i).getMessageId())) {
					datas.set(i, couentModel);
				}
			}
		}

		// Both keys are removed after use, so each stored change is applied on only one resume.
		TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL");
		TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
		circleAdapter.notifyDataSetChanged();
	}

	/**
	 * Keeps the send button background and the character counter in step with the text length.
	 */
	class EditChangedListener implements TextWatcher {
		private CharSequence temp;
		private final int charMaxNum = 140;

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (editable.length() > 0) {
				sendIv.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.dis_shape_edit_text_in));
			} else {
				sendIv.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.dis_shape_edit));
			}
			// The counter shows charMaxNum minus the length once the length reaches the limit: 145
			// characters show -5 in color_FD3259, exactly 140 shows 0 in praise_item, and shorter
			// text hides it.
			if (editable.length() > charMaxNum) {
				send_max_text.setVisibility(View.VISIBLE);
				send_max_text.setText(String.valueOf(charMaxNum - editable.length()));
				send_max_text
						.setTextColor(getResources().getColor(R.color.color_FD3259));
			} else if (editable.length() == charMaxNum) {
				send_max_text.setVisibility(View.VISIBLE);
				send_max_text.setText(String.valueOf(charMaxNum - editable.length()));
				send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
			} else {
				send_max_text.setVisibility(View.GONE);
			}
		}
	}
}
