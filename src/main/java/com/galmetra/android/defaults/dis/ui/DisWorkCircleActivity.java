/*
 * Shows the colleague-circle feed as a paged list with pull-to-refresh and load-more, plus an
 * inline comment box that floats above the soft keyboard. Pages are fetched synchronously on
 * worker threads by loadDataForPage, passed to the main-thread loadDateHandler, and then through
 * the CirclePresenter back into update2loadData, which fills the CircleAdapter. The other update2*
 * callbacks edit the adapter's item list in place and redraw it. Comment drafts are kept in
 * commentList, keyed by comment type, message id and comment position. A global-layout listener
 * reads the keyboard height and scrolls the chosen item so that it sits just above the input bar.
 * The activity also handles a popup for posting, the image and background-picker results, and
 * detail changes that another screen leaves in shared preferences.
 */
package com.galmetra.android.defaults.dis.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.dis.adapter.CircleAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.api.OnMoreListener;
import com.galmetra.android.defaults.dis.api.RecycleViewItemListener;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.Comment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.util.DensityUtil;
import com.galmetra.android.defaults.dis.util.DiscoverUtil;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.defaults.dis.view.DisDeleteDialog;
import com.galmetra.android.defaults.dis.view.DisProgressDrawable;
import com.galmetra.android.defaults.dis.view.DisRedPacketSuccessDialog;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.util.PermissionUtil;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity;
import com.galmetra.android.defaults.ugc.ui.UgcHelpAcitivity;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 同事圈首页
 */
public class DisWorkCircleActivity extends BaseAppCompatActivity implements DisCircleContract.View<WorkmateCircleItem> {
    protected static final String TAG = "DisWorkCircleActivity";
    /**
     * Page-type flags passed to getPage: true restarts at page 1 and false moves on to the next
     * page. The handler uses the same split through msg.what, where 1 means refresh and 0 means
     * more.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;

    private CirclePresenter<WorkmateCircleItem> presenter;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private TbcRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private EditText editText;
    private TextView sendIv;
    private LinearLayout edittextbody;
    private TextView send_max_text;//剩余字数
    private RelativeLayout bodyLayout;
    private CircleAdapter circleAdapter;

    private int screenHeight;//屏幕高度
    private int editTextBodyHeight;//回复评论的高度
    private int currentKeyboardH;//键盘高度
    /**
     * Height of the tapped feed row, measured in measureCircleItemHighAndCommentItemOffset and
     * used by getListViewOffset.
     */
    private int selectCircleItemH;
    /**
     * Distance from the bottom of the tapped comment row down to the bottom of its feed row; it is
     * used only for replies.
     */
    private int selectCommentItemOffset;

    /**
     * Target of the comment being written. It is replaced on every updateEditTextBodyVisible call
     * and read when the comment is sent.
     */
    private CommentConfig commentConfig;//评论配置

    /**
     * Paging cursor shared by refresh and load-more. Worker threads write it through getPage, and
     * the handler rolls it back on the main thread.
     */
    private Page<WorkmateCircleItem> workPages;

    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Created while the activity is constructed on the main thread, so messages from the loader
     * threads are handled on the UI thread.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean type = msg.what == 1;
            Page<WorkmateCircleItem> workPages = (Page<WorkmateCircleItem>) msg.obj;
            // A null page means loadDataForPage hit an exception. An empty page is still handed to
            // the presenter.
            if (workPages == null) {
                if (type) {
                    recyclerView.setRefreshing(false);
                } else {
                    // Load-more had already moved pageNo forward in getPage, so it is moved back.
                    // For example, a failed request for page 3 resets pageNo to 2, and the next
                    // scroll asks for page 3 again.
                    DisWorkCircleActivity.this.workPages.setPageNo(DisWorkCircleActivity.this.workPages.getPageNo() - 1);
                    recyclerView.hideMoreProgress();
                }
                return;
            }
            presenter.loadData(workPages, type);
        }
    };


    private ImageView closeBtn;
    private ImageView imgRight;
    private PopupWindow mDisWorkCieclePop;

    List<String> cameraPicList = new ArrayList<>();
    private List<Comment> commentList = new ArrayList<Comment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_work_circle);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        ImmersionBar.with(this).keyboardEnable(true).init();
        presenter = new CirclePresenter<>(this);
        if (getIntent().getBooleanExtra("TASK_SEND_COLLEAGUE_CIRCLE", false)) {
            NoviceTaskUtil.noviceTaskCompleted(this, "TASK_SEND_COLLEAGUE_CIRCLE", "colleague_circle");
        }
        initView();
        initCloseBtn();
        // Posted so the first refresh runs after the swipe view has been laid out. onRefresh is
        // called directly so that the first page load starts.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
        navigateToUgcHelpActivity();
    }

    private void navigateToUgcHelpActivity() {
        // The help screen is shown while the preference is unset or true. Its result, with request
        // code 611, opens the post popup in onActivityResult.
        if (true == TbcSharedpreferences.get("ugc_hrlp_first", true)) {
            Intent intent = new Intent(this, UgcHelpAcitivity.class);
            startActivityForResult(intent, 611);
        }
    }

    @Override
    protected void onDestroy() {
        // Glide.with is called only from the main thread. The requests paused here are resumed by
        // the scroll listener in initView.
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void initCloseBtn() {
        closeBtn = findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow goes through onBackPressedSupport, so it also closes the
                    // comment box and the keyboard.
                    onBackPressedSupport();
                }
            });
        }
        imgRight = findViewById(R.id.right_btn);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisWorkCieclePop();
            }
        });
    }

    private void showDisWorkCieclePop() {
        // Posted to the button's queue so the popup is shown only once the anchor view can be
        // used. The 30 and 180 offsets are from the window's top-right corner.
        findViewById(R.id.right_btn).post(new Runnable() {
            @Override
            public void run() {
                mDisWorkCieclePop.showAtLocation(imgRight, Gravity.TOP | Gravity.RIGHT, 30, 180);
            }
        });
    }

    /**
     * Builds the popup once, from initView. Its three entries open the text post screen, the audio
     * maker after a permission check, or a record/import choice for short video.
     */
    private PopupWindow initDisWorkCieclePop() {//初始化 pop
        View view = LayoutInflater.from(mContext).inflate(R.layout.dis_work_circle_pop, null);
        PopupWindow mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        ConstraintLayout clDisWorkCicleSend = view.findViewById(R.id.clDisWorkCircleDynamic);
        clDisWorkCicleSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DisWorkCircleActivity.this, DisColleagueSendActivity.class);
                startActivity(intent);
                mDisWorkCieclePop.dismiss();
            }
        });
        LinearLayout linOpenChat = view.findViewById(R.id.clDisWorkCircleUgc);
        linOpenChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permissions are not yet granted, the flow continues in
                // onRequestPermissionsResult under the same request code, 123.
                if (PermissionUtil.hasPermissionsGranted(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, DisWorkCircleActivity.this)) {
                    navigateToAudioMakeActivity(mDisWorkCieclePop);
                }
            }
        });
        ConstraintLayout clDisWorkCicleVideo = view.findViewById(R.id.clDisWorkCircleVideo);
        clDisWorkCicleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mDisWorkCieclePop.dismiss();
                CharSequence[] stringItems = {"录制", "本地上传"};
                List<CharSequence> list = Arrays.asList(stringItems);
                MaterialDialogUtils listItemShow = new MaterialDialogUtils(DisWorkCircleActivity.this.mContext);
                listItemShow.listItemsShow(list, new MaterialDialogUtils.ItemListener4Java() {
                    @Override
                    public void invoke(MaterialDialog dialog, int index, CharSequence text) {
                        String actionName = "";
                        // Index 0 is the first dialog entry (record). Any other index opens local
                        // import through the same component call.
                        if (index == 0) {
                            actionName = "svideo_intent_to_recorder";
                        } else {
                            actionName = "svideo_intent_to_import";
                        }
                        CC.obtainBuilder("biz_svideo")
                                .setActionName(actionName)
                                .setContext(mContext)
                                .build()
                                .call();
                    }
                }.createItemListener());
            }
        });

        // The video entry is shown only when the SVIDEO function is released.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.SVIDEO)) {
            clDisWorkCicleVideo.setVisibility(View.VISIBLE);
        } else {
            clDisWorkCicleVideo.setVisibility(View.GONE);
        }

        return mPopupWindow;
    }

    private void navigateToAudioMakeActivity(PopupWindow mPopupWindow) {
        mPopupWindow.dismiss();
        Intent intent = new Intent(DisWorkCircleActivity.this, UgcAudioMicroMakeActivity.class);
        intent.putExtra("ENTER_FROM", "COLLEAGUE_CIRCLE_INDEX");
        startActivity(intent);
    }

    private void initView() {
        // The popup is built before anything else so that mDisWorkCieclePop exists before either
        // button can show it.
        mDisWorkCieclePop = initDisWorkCieclePop();
        recyclerView = (TbcRecyclerView) findViewById(R.id.dis_recyler_view);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置刷新进度
        DisProgressDrawable progressDrawable = new DisProgressDrawable(mContext, swipeRefreshLayout);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dis_loading);
        progressDrawable.setBitmap(bitmap);
        // Sets the pull distance for the custom loading drawable: 196 dp converted to pixels.
        swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(MainApplication.getContext(), 196));
        swipeRefreshLayout.setProgressView(progressDrawable);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        recyclerView.getMoreProgressView().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        //点击空白区域 EditText 回弹
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the comment box is open, the first touch on the list only closes it and is
                // consumed, so it does not scroll or click.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadDataForPage blocks on the network, so it runs on a new thread. The result
                // goes back through loadDateHandler with what = 1 (refresh).
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        message.what = 1;
                        loadDateHandler.sendMessage(message);
                        //个人动态Card的 头像 最新动态提示
                        presenter.getUnreadCountFace();
                        if (GlobalData.getInstance().getAppBaseInfo().getCanShowMc()) {
                            //个人动态Card 小蜜蜂 ,蜜蜂规则跳转
                            presenter.getUserScoreInfo();
                        }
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
                // Glide requests paused in onDestroy are resumed on every scroll-state change, and
                // only from the main thread.
                if (Util.isOnMainThread()) {
                    Glide.with(getApplicationContext()).resumeRequests();
                }
            }
        });
        circleAdapter = new CircleAdapter(this);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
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
        sendIv = findViewById(R.id.sendIv);
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        edittextbody.setVisibility(View.GONE);

        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        editText = (EditText) findViewById(R.id.dis_workmate_circle_editView);
        send_max_text = findViewById(R.id.send_max_text);
        editText.addTextChangedListener(new EditChangedListener());
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 140-character limit counts the raw text, spaces included. Longer text opens
                // a dialog and leaves both the text and the draft as they are.
                if (editText.getText().length() <= 140) {
                    if (presenter != null) {
                        String content = editText.getText().toString().trim();
                        // Text that is blank after trimming is rejected before any request is
                        // made. The trimmed text is encoded by DecodeUtils before it reaches the
                        // presenter.
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(DisWorkCircleActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        presenter.addMessageComment(commentConfig.messageId, commentConfig, DecodeUtils.encodeMessage(content));
                    }
                    // Drops the stored draft(s) for this target (same type, message id and comment
                    // position), so reopening the box for it after a send starts empty.
                    for (int i = 0; i < commentList.size(); i++) {
                        if ((commentList.get(i).getCommentConfig().commentType == commentConfig.commentType) &&
                                (commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId)) &&
                                (commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition)) {
                            commentList.remove(i);
                        }
                    }
                    editText.setText("");
                    // Passing GONE here goes through hideComment, which stores the just-cleared
                    // text as a new draft entry for the same target.
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                } else {
                    String string = ResourcesUtils.getString(R.string.ok);
                    DisDeleteDialog dialog = new DisDeleteDialog(DisWorkCircleActivity.this, "", null, "字数应该在140字以内", string);
                    dialog.show();
                }
            }
        });
        // Must run after edittextbody is found, because the layout listener reads its height.
        setViewTreeObserver();
    }

    //监听键盘
    private void setViewTreeObserver() {
        bodyLayout = findViewById(R.id.dis_workmate_circle_body);
        // Listens on the body layout so that every layout pass, including the ones caused by the
        // keyboard opening or closing, is checked.
        ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int screenH = bodyLayout.getRootView().getHeight();
                // The keyboard height is the root height minus the bottom of the visible frame.
                // For example, a root of 1920 with a visible bottom of 1180 gives 740, and 0 when
                // the keyboard is closed.
                int keyboardH = screenH - (r.bottom);

                // Layout passes that do not change the keyboard height return early, so the list
                // is scrolled only when the keyboard opens, closes or resizes.
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;
                // The bar height is read on every change because the input bar may not have been
                // measured yet on earlier passes.
                editTextBodyHeight = edittextbody.getHeight();

                if (layoutManager != null && commentConfig != null) {
                    // Puts the target row at the offset computed by getListViewOffset from the
                    // list's top, so it ends up just above the input bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListViewOffset(commentConfig));
                }

            }
        });
    }

    @Override
    public void updateUnRead(ColleagueComment colleagueComment) {
        if (colleagueComment != null) {
            circleAdapter.faceUrl = colleagueComment.getFaceUrl();
            circleAdapter.count = colleagueComment.getCount();
            circleAdapter.commentType = colleagueComment.getCommentType();
            circleAdapter.systemCount = colleagueComment.getSystemCount();
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The base behaviour runs first. The comment box and keyboard are then closed if they are
        // still showing.
        super.onBackPressedSupport();
        if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, commentConfig);
        }
        KeyboardUtils.hideSoftInput(this);
    }

    /**************** 对DisColleagueConment的操作 ***************************/
    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes only the first item whose message id matches, then stops. An unknown id changes
        // nothing and causes no redraw.
        List<WorkmateCircleItem> datas = circleAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(datas.get(i).getMessageId())) {
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
        // circlePosition indexes straight into the adapter list. The like is added locally as an
        // entry carrying the current user's nick name, and the list is created when it is null.
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(circlePosition);
        workmateCircleItem.setMyAgree(true);
        ColleagueComment colleagueComment = new ColleagueComment();
        colleagueComment.setNickName(MainApplication.getUserInfo().getNickName());
        List<ColleagueComment> imColleagueAgreeList = workmateCircleItem.getImColleagueAgreeList() == null ? new ArrayList<ColleagueComment>() : workmateCircleItem.getImColleagueAgreeList();
        imColleagueAgreeList.add(colleagueComment);
        workmateCircleItem.setImColleagueAgreeList(imColleagueAgreeList);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(circlePosition);
        List<ColleagueComment> imColleagueAgreeList = workmateCircleItem.getImColleagueAgreeList();
        workmateCircleItem.setMyAgree(false);
        for (int i = 0; i < imColleagueAgreeList.size(); i++) {
            // The id passed in is compared with each agree entry's nick name, not with an entry
            // id. Only the first match is removed.
            if (favortId.equals(imColleagueAgreeList.get(i).getNickName())) {
                imColleagueAgreeList.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, ColleagueComment addItem) {
        // A null comment is ignored. Otherwise the comment is appended, the item's list is created
        // when missing, and the list is redrawn.
        if (addItem != null) {
            LogUtil.debug("addItem", circlePosition + addItem.toString());
            WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(circlePosition);
            List<ColleagueComment> commentItems = workmateCircleItem.getImColleagueCommentList() == null ? new ArrayList<ColleagueComment>() : workmateCircleItem.getImColleagueCommentList();
            commentItems.add(addItem);
            workmateCircleItem.setImColleagueCommentList(commentItems);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        List<ColleagueComment> commentItems = circleAdapter.getDatas().get(circlePosition).getImColleagueCommentList();
        for (int i = 0; i < commentItems.size(); i++) {
            // Removes the first comment with the given id. When nothing matches, the list is left
            // as it is and is not redrawn.
            if (commentId.equals(commentItems.get(i).getCommentId())) {
                commentItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // The config is stored even when it is null. A null config then returns before any view
        // changes.
        commentConfig = config;
        if (commentConfig == null) {
            return;
        }
        // Measuring before showing gives the layout listener fresh heights for the scroll that
        // follows when the keyboard opens.
        measureCircleItemHighAndCommentItemOffset(commentConfig);


        if (visibility == View.VISIBLE) {
            edittextbody.setVisibility(View.VISIBLE);
            showComment();
        } else if (View.GONE == visibility) {
            hideComment();
        }

    }

    /**
     * Restores the draft for the current target into the box, or records an empty one. It also
     * sets the send button's look and the hint, then opens the keyboard.
     */
    private void showComment() {
        boolean isEdit = false;
        if (commentList != null && commentList.size() != 0) {
            // Every matching draft is applied in turn, so when several match, the text of the last
            // one stays in the box.
            for (Comment comment : commentList) {
                if (comment.getCommentConfig().commentType == commentConfig.commentType
                        && comment.getCommentConfig().messageId.equals(commentConfig.messageId)
                        && comment.getCommentConfig().commentPosition == commentConfig.commentPosition) {
                    isEdit = true;
                    editText.setText(comment.getComment());
                    editText.setSelection(comment.getComment().length());
                }
            }
        }
        if (!isEdit) {
            Comment comment = new Comment();
            comment.setCommentConfig(commentConfig);
            comment.setComment("");
            editText.setText("");
            commentList.add(comment);
        }
        if (editText.getText().length() > 0) {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
        } else {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
        }
        // Replies are hinted with the replied user's nick name, and public comments with the
        // general prompt.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            editText.setHint("回复" + commentConfig.replyUser.getNickName() + ":");
        } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
            editText.setHint(getString(R.string.dis_work_circle_write_down_you_ideas));
        }
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Saves the unsent text as a draft for the current target, even when it is empty, before
     * clearing and hiding the box.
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
    public void update2loadData(boolean type, Page<WorkmateCircleItem> workPages) {
        // Logs every row, then either replaces the list (refresh) or appends to it (load more).
        List<WorkmateCircleItem> circleItems = workPages.getRows();
        if (circleItems.size() != 0) {
            for (WorkmateCircleItem workmateCircleItem : circleItems) {
                LogUtil.debug("workmateCircleItem", workmateCircleItem.toString());
            }
        }
        if (type) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(circleItems);
        } else {
            circleAdapter.getDatas().addAll(circleItems);
        }
        circleAdapter.notifyDataSetChanged();
        // The more-listener is set again for each page that reports a next page. On the last page
        // it is removed and the loading footer is hidden.
        if (workPages.isHasNext()) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            // Loads the next page on a worker thread. getPage(false) moves pageNo
                            // forward first, and what = 0 tells the handler this is a load-more
                            // result.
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

    @Override
    public void updateBackgroundBg(String imgUrl) {
        // Saves the new background URL on the global user info, when there is one, and redraws so
        // the adapter can pick it up.
        UserInfoBean userInfo = GlobalData.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setCustomClgBgUrl(imgUrl);
        }
        circleAdapter.notifyDataSetChanged();

    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {

    }

    @Override
    public void updateReward(int persons, int amount, int position) {
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(position);
        DisRedPacketSuccessDialog dialog = new DisRedPacketSuccessDialog(this);
        // Shows the success dialog, then merges the reward into the item at that position.
        dialog.show();
        updateBackReward(persons, amount, position);
    }

    @Override
    public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> workmateCircleItemPage) {
        Page<WorkmateCircleItem> retPage = new Page<WorkmateCircleItem>();
        workmateCircleItemPage.setPageSize(10);
        workmateCircleItemPage.setRows(null);
        workmateCircleItemPage.setSortName(null);
        try {
            DiscoverService service = ServiceManager.getCallService(DiscoverService.class);
            // execute() is synchronous. Any network or parse exception is caught below and turned
            // into a null result.
            ResponseModel<Page<WorkmateCircleItem>> result = service.searchColleagueMessagePage(workmateCircleItemPage).execute().body();
            // A missing body, a non-success code or a page with no rows all give the empty
            // retPage. Only an exception gives null, which the handler treats as a failed load.
            if (result != null) {
                if (result.getCode() == AppErrorCode.SUCCESS) {
                    Page<WorkmateCircleItem> disConmentPage = result.getResult();
                    if (disConmentPage != null) {
                        if (disConmentPage.getRows() != null && disConmentPage.getRows().size() > 0) {//分页没有数据时返回空页
                            retPage = disConmentPage;
                        }
                    }
                } else {
                    LogUtil.debug("获取同事圈信息失败：workmateCircleItemPage", result.getMsg());
                }
            }
        } catch (Exception e1) {
            LogUtil.error("获取同事圈信息失败：workmateCircleItemPage", e1);
            return null;
        }
        return retPage;
    }

    /**
     * Moves the shared cursor forward and returns it. For example, a refresh sets page 1, and two
     * load-more calls then give 2 and then 3. The page is created with size 10 on first use.
     */
    public Page<WorkmateCircleItem> getPage(boolean type) {
        if (workPages == null) {
            workPages = new Page<WorkmateCircleItem>();
            workPages.setPageSize(10);
        }
        if (type) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }

    private int getListViewOffset(CommentConfig config) {
        if (config == null) {
            return 0;
        }
        // Offset of the row's top that puts its bottom just above the input bar. For example, 1920
        // - 600 (row) - 740 (keyboard) - 120 (bar) = 460, so the bottom lands at 1060 = 1920 - 740
        // - 120.
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        LogUtil.debug(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }

        // Only laid-out children can be found. If the row is off screen, the heights from the last
        // measurement stay in use.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            CommentListView commentLv = null;
            if (selectCircleItem != null) {
                commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            }
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem 距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = null;
                    do {
                        // Climbs from the comment row up to the feed row, adding at each level the
                        // gap from the child's bottom to its parent's bottom. For example, (200 -
                        // 80) + (600 - 500) = 220.
                        int subItemBottomThisRowTop = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            //累加计算当前 CommentItem的底部到 CircleItem底部的距离
                            selectCommentItemOffset += parentView.getHeight() - subItemBottomThisRowTop;
                            // 已经递归到 CircleItem这个view了
                            if (parentView == selectCircleItem) {
                                break;
                            }
                        }
                        selectCommentItem = parentView;
                    } while (parentView != null);
                }
            }
        }
    }

    /**
     * Keeps the send button's look in step with whether the box has text, and shows the
     * remaining-character counter once the text reaches the limit.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;

        private final int charMaxNum = 140;

        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * 编辑框内容变化的过程中
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * 编辑框的内容改变之后的回调方法
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            // At 140 characters the counter shows 0 in the praise colour. Above 140 it goes
            // negative in red, for example 145 shows -5. Below 140 it is hidden.
            if (s.length() > 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.color_FD3259));
            } else if (s.length() == 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
            } else {
                send_max_text.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Paths from the last camera or album pick that are handed to the post screen. refreshList
     * trims them after images are removed.
     */
    ArrayList<String> cameraImgPathList = new ArrayList<>();
    ArrayList<String> photoImgPathList = new ArrayList<>();
    ArrayList<String> gridImgPathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a camera result the captured paths replace the camera list and the album list is
        // cleared, so the post screen receives only one source.
        if (requestCode == 100 && resultCode != RESULT_CANCELED) {//拍照
            cameraImgPathList = new ArrayList<>();
            cameraImgPathList.addAll(cameraPicList);
            if (ListUtil.isNotEmptyList(photoImgPathList)) {
                photoImgPathList.clear();
            }
            Intent intent = new Intent(DisWorkCircleActivity.this, DisColleagueSendActivity.class);
            intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
            startActivity(intent);
        } else if (requestCode == 200 && data != null) {//相册选择
            ArrayList<String> imgList = data.getStringArrayListExtra("photo_img_path_list");
            // A missing or empty album result becomes an empty list, so the post screen is still
            // opened.
            if (ListUtil.isEmptyList(imgList)) {
                imgList = new ArrayList<>();
            }
            if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                cameraImgPathList.clear();
            }
            photoImgPathList = new ArrayList<>();
            photoImgPathList.addAll(imgList);
            Intent intent = new Intent(DisWorkCircleActivity.this, DisColleagueSendActivity.class);

            intent.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
            startActivity(intent);
        } else if (requestCode == 16 && data != null) {//删除图片
            // Holds the paths still present after deletion. refreshList keeps only those from both
            // source lists.
            gridImgPathList = data.getStringArrayListExtra("grid_img_path_list");
            refreshList();
        } else if (requestCode == 111 && resultCode != RESULT_CANCELED) {//系统自带相机（换背景）
            // The path of the camera shot for the background is recorded, and the image is sent to
            // crop. The crop result comes back under request code 500.
            cameraPicList.add(CircleAdapter.cameraPic);
            DiscoverUtil discoverUtil = new DiscoverUtil();
            discoverUtil.openCropActivity(this, CircleAdapter.cameraPic);
        } else if (requestCode == 222 && resultCode != RESULT_CANCELED) {//系统相册选择（换背景）
            if (data != null) {
                DiscoverUtil discoverUtil = new DiscoverUtil();
                discoverUtil.systemAlbumJumpToCropActivity(this, data);
            }
        } else if (requestCode == 500) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String returnType = bundle.getString("MODIFY_PORTRAIT");
                // The background is uploaded only when MODIFY_PORTRAIT holds a path and
                // RETURN_TYPE is absent.
                if (bundle.getString("RETURN_TYPE") == null && returnType != null) {
                    uploadCustomBg(returnType);
                }
            }
        } else if (requestCode == 611) {
            // Reached when the help screen started in navigateToUgcHelpActivity returns, whatever
            // its result code.
            showDisWorkCieclePop();
        }
    }

    private void uploadCustomBg(String imagePath) {
        presenter.upBackGroundImg(imagePath);
    }

    /**
     * When the item already has a persons count, that count is kept and the new amount is added to
     * the old tip. For example, 3 persons with 50 plus 20 gives 3 persons with 70. Otherwise both
     * values come from the arguments.
     */
    private void updateBackReward(int persons, long amount, int position) {
        WorkmateCircleItem workmateCircleItem = circleAdapter.getDatas().get(position);
        if (workmateCircleItem.getPersons() != null) {
            persons = workmateCircleItem.getPersons();
            amount += workmateCircleItem.getTipAmount();
        }
        workmateCircleItem.setPersons(persons);
        workmateCircleItem.setTipAmount(amount);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<WorkmateCircleItem> workmateCircleItems = circleAdapter.getDatas();
        String workmateCircleDeatil = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL", "");
        WorkmateCircleItem workmateCircleItem = new Gson().fromJson(workmateCircleDeatil, WorkmateCircleItem.class);
        String circleId = TbcSharedpreferences.get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");
        boolean isDelete = false;
        if (StringUtils.isNotEmpty(circleId)) {
            for (int i = 0; i < workmateCircleItems.size(); i++) {
                WorkmateCircleItem item = workmateCircleItems.get(i);
                // Items are matched through hasMsgId, which is not the plain message-id comparison
                // used by the replace branch below.
                if (item.hasMsgId(circleId)) {
                    workmateCircleItems.remove(i);
                }
            }
            isDelete = true;
        }
        if (!isDelete && workmateCircleItem != null) {
            for (int i = 0; i < workmateCircleItems.size(); i++) {
                WorkmateCircleItem item = workmateCircleItems.get(i);
                if (workmateCircleItem.getMessageId().equals(item.getMessageId())) {
                    workmateCircleItems.set(i, workmateCircleItem);
                }
            }
        }
        // Both keys are removed after each resume, so a change is applied only once.
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL");
        TbcSharedpreferences.remove("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
        circleAdapter.notifyDataSetChanged();
    }

    //刷新图片列表
    private void refreshList() {
        // Rebuilds both path lists in the order of the grid result, keeping only paths still
        // present. For example, grid [b, a], camera [a, c] and album [b] give camera [a] and album
        // [b].
        ArrayList<String> renewCameraImg, renewPhotoImg;//更新之后的list
        if (ListUtil.isEmptyList(gridImgPathList)) {
            clearList();
        } else {
            renewCameraImg = new ArrayList<>();
            renewPhotoImg = new ArrayList<>();
            for (int i = 0; i < gridImgPathList.size(); i++) {
                for (String cameraPath : cameraImgPathList) {
                    if (gridImgPathList.get(i).equals(cameraPath)) {
                        renewCameraImg.add(cameraPath);
                    }
                }
                for (String photoPath : photoImgPathList) {
                    if (gridImgPathList.get(i).equals(photoPath)) {
                        renewPhotoImg.add(photoPath);
                    }
                }
            }
            cameraImgPathList = renewCameraImg;
            photoImgPathList = renewPhotoImg;
        }
    }

    private void clearList() {
        cameraImgPathList.clear();
        photoImgPathList.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Does nothing unless every requested permission was granted. Code 123 then continues the
        // audio flow that the popup entry began.
        if (!PermissionUtil.isUserAllGranted(grantResults)) {
            return;
        }
        if (requestCode == 123) {
            navigateToAudioMakeActivity(mDisWorkCieclePop);
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
    }

    @Override
    public void showProgress() {
    }
}
