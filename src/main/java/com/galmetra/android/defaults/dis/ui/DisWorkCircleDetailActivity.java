/*
 * Shows one workmate-circle post, passed in through the intent, with its likes, comments and
 * rewards, plus a bottom comment box that follows the soft keyboard. onCreate wraps the post in a
 * one-element list. A posted runnable then fires the refresh listener, which puts that list in a
 * Page and sends it through loadDateHandler to the presenter. The presenter's update2* callbacks
 * change the adapter's items in place and redraw them. A global layout listener measures the
 * keyboard and shares commentConfig, isShow and the measured heights with
 * updateEditTextBodyVisible and getListviewOffset. On close or back, either the deleted post id or
 * the post as Gson JSON is saved to shared preferences.
 */
package com.galmetra.android.defaults.dis.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.DecodeUtils;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.CircleDetailAdapter;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.defaults.dis.presenter.CirclePresenter;
import com.galmetra.android.defaults.dis.util.CommonUtils;
import com.galmetra.android.defaults.dis.view.CommentListView;
import com.galmetra.android.defaults.dis.view.DisCircleContract;
import com.galmetra.android.defaults.dis.view.DisDeleteDialog;
import com.galmetra.android.defaults.dis.view.DisRedPacketSuccessDialog;
import com.galmetra.android.defaults.dis.view.FullyLinearLayoutManager;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.storage.TbcSharedpreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: every update2* callback indexes circleAdapter.getDatas() by the
 * circlePosition the presenter passes back.
 */
public class DisWorkCircleDetailActivity extends BaseAppCompatActivity implements DisCircleContract.View<WorkmateCircleItem> {

    protected static final String TAG = "DisWorkCircleActivity";
    /**
     * Reused by each refresh; its rows are always set to workmateCircleItems before it is sent to
     * the presenter.
     */
    Page<WorkmateCircleItem> page = new Page<>();
    private TbcRecyclerView recyclerView;
    private CircleDetailAdapter circleAdapter;
    /**
     * Holds only the post read from the intent, so position 0 is the default target for a public
     * comment.
     */
    private List<WorkmateCircleItem> workmateCircleItems;
    private CirclePresenter<WorkmateCircleItem> presenter ;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private ImageView closeBtn;
    private Context mContext;
    private EditText editText;
    private LinearLayout edittextbody;
    private LinearLayout bodyLayout;
    /**
     * editTextBodyHeight, currentKeyboardH, screenHeight and selectCircleItemH are filled by the
     * layout listener and the measure method, then read by getListviewOffset.
     */
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int screenHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    private CommentConfig commentConfig;
    private LinearLayoutManager layoutManager;
    private TextView sendIv;
    private TextView send_max_text;
    /**
     * True while the comment box counts as open; while it is true, touches on the list close the
     * box and are consumed.
     */
    private boolean isShow;
    private String from = "";
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Counts how many times the layout listener has seen the keyboard open; it is never reset, so
     * only the first opening is handled differently.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_work_detail);
        presenter = new CirclePresenter<WorkmateCircleItem>(this);
        mContext = getApplicationContext();
        Intent intent = this.getIntent();
        // May be null if the caller set no extra; it is passed unchanged to the adapter.
        from = intent.getStringExtra("FROM");
        WorkmateCircleItem workmateCircleItem = new WorkmateCircleItem();
        // The object created on the line above is replaced at once; if the extra is missing, the
        // list holds a single null.
        workmateCircleItem = (WorkmateCircleItem) intent.getSerializableExtra("workmateCircleItem");
        workmateCircleItems = new ArrayList<WorkmateCircleItem>();
        workmateCircleItems.add(workmateCircleItem);
        initView();
        initCloseBtn();
        // Runs after initView, because refreshListener is only assigned there; posting to the
        // view's queue delays the first load until the current message has finished.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run()
            {
                recyclerView.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Glide.with on an application context is only called on the main thread here, the same
        // guard used in initView when requests are resumed.
        if (Util.isOnMainThread())
            Glide.with(getApplicationContext()).pauseRequests();
        // Detaches this view from the presenter before super.onDestroy tears the activity down.
        if (this.presenter != null)
            this.presenter.detachView();
        super.onDestroy();
    }

    private void initCloseBtn() {
        closeBtn = (ImageView) findViewById(R.id.return_btn);
        if (null != closeBtn) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null id makes finishActivity save the whole post as JSON instead of a
                    // deleted id.
                    finishActivity(null);
                }
            });
        }
    }

    private void initView() {
        recyclerView = (TbcRecyclerView)findViewById(R.id.dis_recyler_detail);
        layoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = (TbcSwipeRefreshLayout)findViewById(R.id.ptr_layout);
        // Stretches the load-more progress view to the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetches nothing itself: it wraps the local one-item list and lets
                // loadDateHandler call presenter.loadData(page, true).
                page.setRows(workmateCircleItems);
                Message message=new Message();
                message.obj = page;
                loadDateHandler.sendMessage(message);
            }
        };

        bodyLayout = (LinearLayout) findViewById(R.id.dis_workmate_circle_detail);
        recyclerView.setOnTouchListener(onTouchRecyclerView);
        if (Util.isOnMainThread()){
            Glide.with(getApplicationContext()).resumeRequests();
        }
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter receives the source tag and the presenter that this activity also uses for
        // sending comments.
        circleAdapter = new CircleDetailAdapter(this, from);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);

        //实例化底部布局
        sendIv = (TextView) findViewById(R.id.sendIv);
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.dis_workmate_circle_editView);
        editText.clearFocus();
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
            }
        });
        send_max_text = (TextView) findViewById(R.id.send_max_text);
        editText.addTextChangedListener(new EditChangedListener());
        editText.setHint("写下你的想法吧...");
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit applies to the raw text, spaces included, while the emptiness check
                // below uses the trimmed text. For example, 140 characters are sent and 141 open
                // the warning dialog.
                if (editText.getText().length() <= 140) {
                    //发送评论
                    if (null != presenter) {
                        String content = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(DisWorkCircleDetailActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With no reply target chosen, a public comment on the post at position 0
                        // is built. This config stays stored until a hidden-keyboard pass sets
                        // commentConfig back to null.
                        if (commentConfig == null) {
                            commentConfig = new CommentConfig();
                            commentConfig.messageId = workmateCircleItems.get(0).getMessageId();
                            commentConfig.circlePosition = 0;
                            commentConfig.commentType = CommentConfig.Type.PUBLIC;
                        }
                        // The trimmed text is encoded with DecodeUtils.encodeMessage before it is
                        // handed to the presenter.
                        presenter.addMessageComment(commentConfig.messageId,commentConfig, DecodeUtils.encodeMessage(content.toString()));
                    }
                    // Hides the box after sending, or when the presenter is null, and keeps the
                    // current config. An empty comment returns before reaching this line.
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                }else if(editText.getText().length() > 140){
                    String oK =  ResourcesUtils.getString(R.string.ok);
                    new DisDeleteDialog(DisWorkCircleDetailActivity.this,"",null,"字数应该在140字以内",oK).show();
                }
            }
        });

        setViewTreeObserver();
    }

    /**
     * 关闭activity
     */
    private void finishActivity(String circleId) {
        // The delete callback passes an id. Every other exit saves the adapter's first item, which
        // already holds the in-place changes to likes, comments and rewards, so the adapter must
        // hold at least one item.
        if(StringUtils.isNotEmpty(circleId)){
            TbcSharedpreferences.save("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID",circleId);
        }else{
            TbcSharedpreferences.save("DIS_WORK_CIRCLE_DETAIL",new Gson().toJson(circleAdapter.getDatas().get(0)));
        }
        finish();
    }

    private void setViewTreeObserver() {
        bodyLayout = (LinearLayout) findViewById(R.id.dis_workmate_circle_detail);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                // Keyboard height is the root view height minus the visible frame. For example,
                // screenH 1920 with r.top forced to 72 and r.bottom 1100 gives 1920 - 1028 = 892;
                // with r.bottom 1920 it gives 72.
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);

                int statusBarH =  getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if(r.top != statusBarH ){
                    //在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);

                LogUtil.debug(TAG, "screenH＝ "+ screenH +" &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top="
                        + r.top + " &statusBarH=" + statusBarH);
                // On the first pass currentKeyboardH is still 0, so any nonzero measurement is
                // handled.
                if(keyboardH == currentKeyboardH){//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                // 150 px separates leftover bars, such as the 72 in the example above, from a real
                // keyboard. The hide call passes null, which clears commentConfig.
                if(keyboardH<150){//说明是隐藏键盘的情况

                    updateEditTextBodyVisible(View.GONE, null);
                    editText.clearFocus();
                    isShow = false;
                    return;
                }else{
                    // The first time the keyboard appears, focus is not requested and isShow stays
                    // false; every later appearance focuses the input and marks it shown.
                    if(count == 0){
                        isShow = false;
                    }else {
                        editText.requestFocus();
                        isShow = true;
                    }
                    count++;
                }

                // Scrolls the chosen post, using offsets measured when the box was opened, so that
                // it sits just above the input and keyboard.
                if (layoutManager != null && commentConfig != null) {
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }


            }
        });

    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension; 0 is returned when that resource id is
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0){
            result = getResources().getDimensionPixelSize(resourceId);

        }
        return result;
    }

    @Override
    public void update2MessageUserDetail(UserInfo userInfo) {
    }

    @Override
    public void updateUnRead(ColleagueComment colleagueComment) {
        // Stores the unread avatar URL and count directly on the adapter's public fields, then
        // redraws the list.
        if(colleagueComment != null){
            circleAdapter.faceUrl = colleagueComment.getFaceUrl();
            circleAdapter.count = colleagueComment.getCount();
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输入框文本变化监听
     *
     */
    class EditChangedListener implements TextWatcher {

        /**
         * Kept from beforeTextChanged and read only for its length in afterTextChanged.
         */
        private CharSequence temp;//监听前的文本

        private final int charMaxNum = 140;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The send button uses the filled style when text is present and the empty style
            // otherwise.
            if (temp.length() > 0) {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            }else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }

            // The counter shows the remaining characters from s: 143 characters show "-3" in the
            // warning colour, exactly 140 show "0", and fewer hide it. The branch itself is chosen
            // by temp's length.
            if (temp.length() > 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.color_FD3259));
            }else if (temp.length() == 140) {
                send_max_text.setVisibility(View.VISIBLE);
                send_max_text.setText(String.valueOf(charMaxNum - s.length()));
                send_max_text.setTextColor(getResources().getColor(R.color.praise_item));
            }else {
                send_max_text.setVisibility(View.GONE);
            }
        }
    }

    private View.OnTouchListener onTouchRecyclerView = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so the RecyclerView does not handle the gesture
            // that closes the box.
            if (isShow) {
                updateEditTextBodyVisible(View.GONE, commentConfig);
                return true;
            }
            return false;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the result on the first back press only; the event still goes to super, which
        // performs the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        finishActivity(circleId);
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
        // Marks the post as liked and appends an entry named after the current user, creating the
        // like list when the post has none.
        WorkmateCircleItem clickCircleItem = (WorkmateCircleItem) circleAdapter.getDatas().get(circlePosition);
        clickCircleItem.setMyAgree(true);
        ColleagueComment addItem = new ColleagueComment();
        addItem.setNickName(MainApplication.getUserInfo().getNickName());
        List<ColleagueComment> datas = null;
        if(clickCircleItem.getImColleagueAgreeList() == null){
            datas = new ArrayList<>();
        }else{
            datas = clickCircleItem.getImColleagueAgreeList();
        }
        datas.add(addItem);
        clickCircleItem.setImColleagueAgreeList(datas);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        WorkmateCircleItem clickCircleItem = (WorkmateCircleItem) circleAdapter.getDatas().get(circlePosition);
        List<ColleagueComment> colleagueComments = clickCircleItem.getImColleagueAgreeList();

        clickCircleItem.setMyAgree(false);

        // Matches favortId against nicknames and removes only the first match. If nothing matches,
        // myAgree is still cleared but the list is not redrawn.
        for (int i = 0; i < colleagueComments.size(); i++) {
            if (favortId.equals(colleagueComments.get(i).getNickName())) {
                colleagueComments.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, ColleagueComment addItem) {
        // The input is cleared even when addItem is null; only the list update is skipped.
        if(null != addItem){
            LogUtil.debug("addItem",circlePosition + addItem.toString());
            WorkmateCircleItem workmateCircleItem= (WorkmateCircleItem) circleAdapter.getDatas().get(circlePosition);
            List<ColleagueComment> imColleagueComments =null;
            if(workmateCircleItem.getImColleagueCommentList() == null){
                imColleagueComments = new ArrayList<>();
            }else {
                imColleagueComments = workmateCircleItem.getImColleagueCommentList();
            }
            imColleagueComments.add(addItem);
            workmateCircleItem.setImColleagueCommentList(imColleagueComments);
            circleAdapter.notifyDataSetChanged();
        }
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        WorkmateCircleItem clickCircleItem = (WorkmateCircleItem) circleAdapter.getDatas().get(circlePosition);
        List<ColleagueComment> colleagueComments = clickCircleItem.getImColleagueCommentList();
        // Removes only the first comment whose id matches; with no match the list is left as it
        // is.
        for (int i = 0; i < colleagueComments.size(); i++) {
            if (commentId.equals(colleagueComments.get(i).getCommentId())) {
                colleagueComments.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig cc) {
        // Stores cc even when it is null. Measuring first gives getListviewOffset current heights
        // on the next keyboard pass.
        this.commentConfig = cc;
        measureCircleItemHighAndCommentItemOffset(cc);
        // The VISIBLE branch reads cc.commentType, so it needs a non-null config.
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            if (editText.getText().length() > 0){
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            }else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            // Both reply and public hints reset the button to the empty style, overriding the
            // choice made just above.
            if(cc.commentType == CommentConfig.Type.REPLY){
                editText.setHint("回复"+cc.replyUser.getNickName()+":");
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }else if(cc.commentType == CommentConfig.Type.PUBLIC){
                editText.setHint("写下你的想法吧...");
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            isShow = true;
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            isShow = false;
            editText.setHint("写下你的想法吧...");
            editText.clearFocus();
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void update2loadData(boolean loadType, Page<WorkmateCircleItem> page) {
        // Replaces the adapter's data with the page rows and turns off load-more, since only the
        // one post is shown.
        List<WorkmateCircleItem> datas = page.getRows();
        if(datas != null && datas.size() != 0){
            for (WorkmateCircleItem workmateCircleItem : datas){
                LogUtil.debug("workmateCircleItem",workmateCircleItem.toString());
            }
        }
        circleAdapter.setDatas(datas);
        circleAdapter.notifyDataSetChanged();
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
    }

    @Override
    public void updateReward(int persons, int moneyCount, int circlePosition) {
        WorkmateCircleItem workmateCircleItem = (WorkmateCircleItem) circleAdapter.getDatas().get(circlePosition);
        new DisRedPacketSuccessDialog(DisWorkCircleDetailActivity.this).show();
        Integer rewardPersons = null;
        Long tipAmount = null;
        // The first reward takes persons and moneyCount as given. Later rewards keep the stored
        // persons count and add moneyCount to the tip, for example 500 + 200 = 700.
        if(workmateCircleItem.getPersons() == null){
            rewardPersons = persons;
            tipAmount = (long) moneyCount;
        }else{
            rewardPersons = workmateCircleItem.getPersons();
            tipAmount = workmateCircleItem.getTipAmount() + moneyCount;
        }
        workmateCircleItem.setPersons(rewardPersons);
        workmateCircleItem.setTipAmount(tipAmount);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateBackgroundBg(String backgroundBg) {
        circleAdapter.circleBgUrl = backgroundBg;
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public Page<WorkmateCircleItem> loadDataForPage(Page<WorkmateCircleItem> page) {
        // Ignores its argument and returns a fresh page holding the local one-item list.
        Page<WorkmateCircleItem> pages = new Page<>();
        pages.setRows(workmateCircleItems);
        return pages;
    }


    private int getListviewOffset(CommentConfig cmt) {
        if (cmt == null) return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (cmt.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        LogUtil.debug(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * 测量选中动态的高度，回复评论时还计算评论项距动态底部的偏移。
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig cmt) {
        if (cmt == null) return;
        // getChildAt indexes the attached children; for this single-item list, child 0 is position
        // 0.
        View selectCircleItem = layoutManager.getChildAt(cmt.circlePosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        // The reply branch dereferences selectCircleItem, so the post's view must be attached.
        if (cmt.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(cmt.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Walks up from the comment view to its post, adding at each level the gap
                    // between the child's bottom and its parent's height. For example, a comment
                    // with bottom 200 in a list of height 300 adds 100, and a list with bottom 900
                    // in a post of height 1000 adds 100, for a total of 200.
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }

                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so messages are
     * handled on the main thread's looper.
     */
    private Handler loadDateHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            Page<WorkmateCircleItem> page =(Page<WorkmateCircleItem>)msg.obj;
            // Always requests a load with loadType true; update2loadData then receives the page
            // back.
            presenter.loadData(page, true);
        }
    };
}
