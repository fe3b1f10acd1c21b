/*
 * Shows one course comment, passed in through the intent, with its replies in a list, plus a reply
 * box that sends new replies through the presenter. The presenter reports back through the view
 * callbacks, which append or remove replies in the adapter's data. When the presenter reports the
 * root comment itself deleted, the activity sets a result carrying its list position and closes. A
 * global layout listener measures the soft keyboard height, tracks whether the input is shown and
 * scrolls the list by a computed offset. A text watcher colours the send button and shows a
 * counter once the 140-character limit is reached.
 */
package com.galmetra.android.defaults.els.ui.detail.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.util.CommonUtils;
import com.galmetra.android.defaults.dis.view.FullyLinearLayoutManager;
import com.galmetra.android.defaults.dis.view.TbcRecyclerView;
import com.galmetra.android.defaults.dis.view.TbcSwipeRefreshLayout;
import com.galmetra.android.defaults.els.adapter.DiscussDetailRecyclerAdapter;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.presenter.ElsDiscussDetailPresenter;
import com.galmetra.android.defaults.els.ui.ElsDetailNewActivity;
import com.galmetra.android.defaults.els.view.ElsDiscussDetailView;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 课程评论 回复评论列表界面
 * <p>
 */

public class ElsDiscussDetailActivity extends BaseAppCompatActivity implements ElsDiscussDetailView {
    Context context;
    TbcRecyclerView recyclerView;
    DiscussDetailRecyclerAdapter adapter;
    CommentConfig commentConfig;
    /**
     * Element 0 is the comment taken from the intent; the send handler reads its id path and reply
     * callbacks attach new replies to it.
     */
    List<ElsCourseCommentReply> replyList = new ArrayList<ElsCourseCommentReply>();
    private LinearLayoutManager layoutManager;
    private TbcSwipeRefreshLayout swipeRefreshLayout;

    private ImageView backImg;
    private EditText commentEditText;
    private LinearLayout edittextbody;
    private TextView sendCommentText;

    private TextView send_max_text;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    private ElsDiscussDetailPresenter mPresenter;
    private String mCourseId;
    private int positionFromFragment;
    /**
     * True while the reply input counts as shown; a touch on the list hides the input instead of
     * reaching the list.
     */
    private boolean isShow;
    /**
     * Counts layout passes that saw an open keyboard; the first such pass does not mark the input
     * as shown.
     */
    private int count = 0;
    /**
     * Last measured keyboard height, compared on each layout pass so only real changes are
     * handled.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private LinearLayout bodyLayout;
    private int editTextBodyHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCommonUtil.addWindowFlagSecure(getWindow(), "up_my_course");
        setContentView(R.layout.activity_els_discuss_detail);
        // initData must run first: it sets context, the presenter and the position that initView
        // passes into the adapter.
        initData();
        initView();
    }

    public void initPresenter() {
        mPresenter = new ElsDiscussDetailPresenter(this);

    }

    private void initView() {
        backImg = (ImageView) findViewById(R.id.return_btn);

        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        commentEditText = (EditText) findViewById(R.id.dis_workmate_circle_editView);
        commentEditText.setHint(R.string.els_course_detail_send_comment);
        // Starts unfocused so the keyboard does not open on entry.
        commentEditText.clearFocus();
        commentEditText.addTextChangedListener(new EditChangedListener());
        // Tapping anywhere in the input row moves focus to the edit text.
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentEditText.requestFocus();
            }
        });
        sendCommentText = (TextView) findViewById(R.id.sendIv);
        send_max_text = (TextView) findViewById(R.id.send_max_text);
        recyclerView = (TbcRecyclerView) findViewById(R.id.els_detail_discuss_recycler);
        layoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout = findViewById(R.id.ptr_layout);
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        bodyLayout = (LinearLayout) findViewById(R.id.els_detail_discuss_layout);
        // While the input is shown, a touch on the list hides it and consumes the event (returns
        // true), so that touch does not scroll or click the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isShow) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });
        adapter = new DiscussDetailRecyclerAdapter(context, mPresenter, positionFromFragment);
        adapter.setDatas(replyList);
        recyclerView.setAdapter(adapter);
        // 返回按钮
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 评论
        sendCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw length, spaces included, is checked before trimming, so 141 characters
                // with trailing spaces are still refused.
                if (commentEditText.getText().length() > 140) {
                    ActivityUtils.showCenterShortToast(ElsDiscussDetailActivity.this, ResourcesUtils.getString(R.string.word_limit));
                    return;
                }
                String content = commentEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ActivityUtils.showShortToast(ElsDiscussDetailActivity.this, ResourcesUtils.getString(R.string.comment_not_null));
                    return;
                }

                // With no config set, the send defaults to a reply to the root comment. A config
                // of another type sends nothing, but the input is still hidden below.
                if (commentConfig == null) {
                    commentConfig = new CommentConfig();
                    commentConfig.commentType = CommentConfig.Type.REPLY;
                }
                if (commentConfig.commentType == CommentConfig.Type.REPLY) {
                    commentConfig.commentType = CommentConfig.Type.REPLY;
                    // The target is the id path of the root comment at index 0.
                    commentConfig.messageId = replyList.get(0).getIdPath();

                    mPresenter.addReplyCourse(content, commentConfig, mCourseId);
                }
                // The current config is passed on, and updateEditTextBodyVisible stores it again.
                updateEditTextBodyVisible(View.GONE, commentConfig);
            }
        });
        setViewTreeObserver();
    }

    private void initData() {
        context = this;
        mCourseId = getIntent().getStringExtra("courseId");
        // The serialized comment from the intent becomes element 0 of the list the adapter shows.
        replyList.add((ElsCourseCommentReply) getIntent().getSerializableExtra("elsCourseCommentReply"));
        // Defaults to 0 and is handed back in the result when the root comment is deleted.
        positionFromFragment = getIntent().getIntExtra("position", 0);
        initPresenter();
    }

    /**
     * 设置键盘的弹出和收缩
     */
    private void setViewTreeObserver() {
        // Same layout as found in initView; its visible frame is the source of the keyboard
        // measurement.
        bodyLayout = (LinearLayout) findViewById(R.id.els_detail_discuss_layout);
        ViewTreeObserver viewTreeObserver = bodyLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);

                int statusBarH = getStatusBarHeight();//获取状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                // Under an immersive status bar r.top can be 0. Forcing it to the status bar
                // height keeps that bar out of the keyboard figure.
                if (r.top != statusBarH) {
                    //在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                // Whatever screen height is not visible counts as keyboard. Example: screen 2000,
                // status bar 60, r.bottom 1200 gives 2000 - 1140 = 860. With no keyboard, r.bottom
                // 2000 gives 60.
                int keyboardH = screenH - (r.bottom - r.top);
                // Hiding or showing the input changes the layout and fires this listener again, so
                // unchanged heights return early.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // Small values such as the 60 above come from system bars, not a keyboard, so
                // anything under 150 px is treated as closed.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    commentEditText.clearFocus();
                    isShow = false;
                    return;
                }
                //偏移listview
                if (count == 0) {
                    isShow = false;
                } else {
                    commentEditText.requestFocus();
                    isShow = true; // 要把键盘显示的标志位改成显示。
                }
                count++;
                // Scrolls the selected row to the computed offset above the input. This happens
                // only when a config has been set.
                if (layoutManager != null && commentConfig != null) {
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     *
     */
    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; returns 0 if the resource is not
        // found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取listview需要便宜的高度
     *
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        //这里如果你的listview上面还有其它占高度的控件，则需要减掉该控件高度，listview的headview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {//回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }

    @Override
    public void commentReplySuccess(ElsCourseCommentReply commentReply, CommentConfig commentConfig) {
        // The box is cleared below even when no reply object came back.
        if (commentReply != null) {
            // New replies are appended to the discuss list of the first adapter entry, the comment
            // this screen was opened for. An empty list is created when none exists.
            ElsCourseCommentReply circleItem = (ElsCourseCommentReply) adapter.getDatas().get(0);
            List<ElsCourseCommentReply> commentItems;
            if (circleItem.getDiscussList() == null) {
                commentItems = new ArrayList<>();
                circleItem.setDiscussList(commentItems);

            } else {
                commentItems = circleItem.getDiscussList();
            }
            commentItems.add(commentReply);
            adapter.notifyDataSetChanged();
        }
        commentEditText.setText("");
    }

    @Override
    public void deleteReplySuccess(int position, int circlePosition) {
        // A circlePosition of -1 means the root comment was deleted. Otherwise the reply at
        // position is removed from the discuss list of that adapter entry.
        if (circlePosition != -1) {
            ElsCourseCommentReply commentTtem = (ElsCourseCommentReply) adapter.getDatas().get(circlePosition);
            commentTtem.getDiscussList().remove(position);
            adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(this, ElsDetailNewActivity.class);
            intent.putExtra("position", positionFromFragment);//把删除了评论或点位置传到fragment
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    /**
     * 显示或隐藏输入法
     *
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Stores the config as given, including null from the layout listener. The VISIBLE branch
        // reads commentConfig.commentType, so showing requires a non-null config.
        this.commentConfig = commentConfig;
        if (View.VISIBLE == visibility) {
            commentEditText.requestFocus();
            if (commentEditText.getText().length() > 0) {
                sendCommentText.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendCommentText.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            // For replies, the plain send background is set even when the text check above chose
            // the active one.
            if (commentConfig.commentType == CommentConfig.Type.REPLY) {
                commentEditText.setHint(getString(R.string.submit_comment));
                sendCommentText.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            isShow = true;
            CommonUtils.showSoftInput(commentEditText.getContext(), commentEditText);

        } else if (View.GONE == visibility) {
            isShow = false;
            // A drafted reply is kept on hide; the hint and plain background are reset only when
            // the box is empty.
            if (StringUtils.isEmpty(commentEditText.getText().toString())) {
                commentEditText.setHint(getString(R.string.submit_comment));
                sendCommentText.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }

            commentEditText.clearFocus();
            CommonUtils.hideSoftInput(commentEditText.getContext(), commentEditText);
        }
    }

    /**
     * Progress and error callbacks from the presenter do nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {

    }

    class EditChangedListener implements TextWatcher {

        /**
         * Holds the sequence passed to beforeTextChanged; its length picks the active or plain
         * send background.
         */
        private CharSequence temp;//监听前的文本
        private final int charMaxNum = 140;//编辑框可录入最大
        EditChangedListener() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        public void afterTextChanged(Editable s) {
            if (temp.length() > 0) {
                sendCommentText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendCommentText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dis_shape_edit));
            }

            // Over the limit, the counter shows a negative remainder: 143 characters display -3 in
            // the first colour. Exactly 140 shows 0 in another colour, and shorter text hides the
            // counter.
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

}
