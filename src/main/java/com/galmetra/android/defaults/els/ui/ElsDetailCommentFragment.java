/*
 * Shows a course's comment list with an input box for posting public comments or replies. All add
 * and delete work goes through ElsDetailCommentPresenter, which calls back through the
 * ElsDetailCommentView methods to patch the adapter's list in place. courseId and isOpenDesc are
 * read from the arguments in onCreate; when comments are closed, the box accepts no input and the
 * list cannot be pulled to refresh. The EditText tag holds the current mode, "public" or "reply":
 * setCommentType writes it and the send button reads it. mCurrentCommentId and
 * mCurrentCirclePosition remember the reply target picked from a list row, and closing the
 * keyboard on an empty box switches back to public mode.
 */
package com.galmetra.android.defaults.els.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.app.business.comp.SoftKeyboardStateHelper;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.adapter.ElsCommentListAdapter;
import com.galmetra.android.defaults.els.domain.ElsCourseCommentReply;
import com.galmetra.android.defaults.els.presenter.ElsDetailCommentPresenter;
import com.galmetra.android.defaults.els.view.ElsDetailCommentView;
import com.galmetra.android.defaults.els.widget.ElsCommentMenuDialog;
import com.galmetra.android.defaults.els.widget.ElsDiscussDeleteDialog;
import com.galmetra.android.defaults.els.widget.ElsTbcListView;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ElsDetailCommentFragment extends BaseMVPFragment<ElsDetailCommentPresenter>
    implements ElsDetailCommentView, SoftKeyboardStateHelper.SoftKeyboardStateListener {
  @BindView(R.id.els_detail_comment_listView)
  ElsTbcListView mCommentListView;
  @BindView(R.id.els_detail_comment_edit_layout)
  RelativeLayout mCommentEditLayout;
  @BindView(R.id.els_detail_comments_et)
  EditText mCommentsEt;
  @BindView(R.id.els_detail_comment_send_layout)
  LinearLayout mCommentSendLayout;
  @BindView(R.id.send_max_text)
  TextView mSendMaxText;
  @BindView(R.id.els_detail_comment_send_btn)
  TextView mCommentSendBtn;
  private ElsCommentListAdapter mAdapter;
  private InputMethodManager mMethodManager;
  private String mCourseId;
  /**
   * Reply target taken from the tapped row's idPath; addReply sends it to the presenter together
   * with mCurrentCirclePosition.
   */
  private String mCurrentCommentId;
  /**
   * Holds the size argument of onMenuBtnClick, not its circlePosition, and is the position
   * addReply passes on; updateListAfterAddReply then uses that position to index the adapter data.
   */
  private int mCurrentCirclePosition;
  /**
   * True when commenting is open for the course; it is read once from the arguments and not
   * changed afterwards.
   */
  private boolean isOpenDesc;
  private View mFragmentView;
  private SoftKeyboardStateHelper mSoftKeyboardStateHelper;

  Unbinder unbinder;

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg == null || msg.what == 0) {
        return;
      }
      switch (msg.what) {
        default:
          break;
      }
    }
  };

  @Override
  protected ElsDetailCommentPresenter initPresenter() {
    return new ElsDetailCommentPresenter(this);
  }

  /**
   * Stores both values under the keys that onCreate reads back; a fragment built without these
   * arguments has a null Bundle there, and onCreate throws.
   */
  public static ElsDetailCommentFragment newInstance(String courseId, boolean isOpenDescuss) {
    ElsDetailCommentFragment fragment = new ElsDetailCommentFragment();
    Bundle args = new Bundle();
    args.putString("courseId", courseId);
    args.putBoolean("isOpenDesc", isOpenDescuss);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    mCourseId = bundle.getString("courseId");
    isOpenDesc = bundle.getBoolean("isOpenDesc");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mFragmentView = inflater.inflate(R.layout.els_detail_comment_fragment, container, false);
    // The @BindView fields are only set after this bind, so initData and initComponents must run
    // after it.
    unbinder = ButterKnife.bind(this, mFragmentView);
    initData();
    initComponents();
    // Only open courses load their list at start; closed ones show just the empty view with the
    // disabled text.
    if (isOpenDesc) {
      showCommentsList();
    }
    return mFragmentView;
  }

  private void initData() {
    mMethodManager = (InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Registers this fragment for keyboard open and close events; onDestroyView removes the
    // listener again.
    mSoftKeyboardStateHelper = new SoftKeyboardStateHelper(getActivity());
    mSoftKeyboardStateHelper.addSoftKeyboardStateListener(this);
  }

  private void initComponents() {
    //判断是否开放评论
    checkIfOpenComment(isOpenDesc);
    mAdapter = new ElsCommentListAdapter(mCommentListView, this, mCourseId);
    //设置空显示界面
    View emptyView = View.inflate(MainApplication.getContext(), R.layout.tbc_list_no_data, null);
    // Closed courses get the "comments disabled" empty text and no pull-down refresh; open courses
    // get the "no comments yet" text and can refresh.
    if (!isOpenDesc) {
      TextView allTextView = emptyView.findViewById(R.id.tvForEnableCommentOrNot);
      allTextView.setText(getString(R.string.commentsection_disable));
      mCommentListView.setPullDownRefreshAble(false);
      mCommentListView.setEmptyView(emptyView);
    } else {
      TextView hitText = emptyView.findViewById(R.id.tvForEnableCommentOrNot);
      hitText.setText(ResUtils.INSTANCE.getString(R.string.no_comment_tempory));
      mCommentListView.setPullDownRefreshAble(true);
      mCommentListView.setEmptyView(emptyView);
    }
    mCommentListView.setAdapter(mAdapter);
    //设置item点击事件
    mAdapter.setCommentItemClickListener(new ElsCommentListAdapter.CommentItemClickListener() {
      @Override
      public void onReplyItemClick(boolean isMyReply, String replyId, int circlePosition, int size) {
        //防止多次点击
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        if (isMyReply) {
          showDeleteConfirmDialog(true, replyId, circlePosition, size);
        }
      }

      @Override
      public void onMenuBtnClick(boolean isMyComment, String name, String id, String idPath,
          int size, int circlePosition) {
        //防止多次点击
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        mCurrentCommentId = idPath;
        // Both targets are stored before the branch, so the later send in reply mode uses this row
        // whether the reply starts here or from the menu dialog.
        mCurrentCirclePosition = size;
        // 我的评论
        if (isMyComment) {
          // The arguments are passed as (size, circlePosition) into parameters named
          // (circlePosition, size), so the dialog's circlePosition carries this row's size value
          // and the reverse.
          showMenuDialog(name, id, size, circlePosition);
        } else {//回复里
          setCommentType("reply", name);
          mCommentsEt.requestFocus();
          // On a closed course the box keeps its "closed" hint and no keyboard is shown, even
          // though focus moves to it.
          if (!isOpenDesc) {
            mCommentsEt.setText("");
            mCommentsEt.setHint(R.string.els_comment_closed);
          } else {
            showSoftEditText();
          }
        }
      }
    });

    // 默认为公开评论，监听输入内容
    mCommentsEt.setTag("public");
    mCommentsEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button is enabled only while the box holds at least one character.
        if (s.length() > 0) {
          mCommentSendBtn.setEnabled(true);
          mCommentSendBtn.setTextColor(ResourcesUtils.getColor(R.color.white));
        } else {
          mCommentSendBtn.setEnabled(false);
          mCommentSendBtn.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
        }
        int lineCount = mCommentsEt.getLineCount();//获取实时行数
        //第二行后显示剩余字数
        if (lineCount > 2) {
          mSendMaxText.setVisibility(View.VISIBLE);
          mSendMaxText.setText(ResourcesUtils.getString(R.string.els_comment_remain_input_count,
              Integer.valueOf(s.length()), Integer.valueOf(140)));
        } else {
          mSendMaxText.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    mCommentSendBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        // Hiding the keyboard does not clear the box, and onSoftKeyboardClosed resets the mode
        // only when the text is empty, so the tag read next still reflects the chosen mode.
        closeSoftEditText();
        // Any tag other than "public", in practice "reply", sends a reply to mCurrentCommentId.
        if (mCommentsEt.getTag().equals("public")) {
          addComment(mCommentsEt.getText().toString());
        } else {
          addReply(mCommentsEt.getText().toString());
        }
      }
    });
  }

  private void showCommentsList() {
    mAdapter.updateData(true);
  }

  /**
   * Menu for the user's own comment, offering reply, delete and cancel; each button dismisses the
   * dialog first.
   */
  private void showMenuDialog(final String name, final String id, final int circlePosition,
      final int size) {

    final ElsCommentMenuDialog menuDialog = new ElsCommentMenuDialog(getActivity());
    menuDialog.show();
    //回复评论
    menuDialog.replyBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        menuDialog.dismiss();
        // Same steps as replying from a row in onMenuBtnClick: switch to reply mode, then focus
        // the box, and open the keyboard only when comments are open.
        setCommentType("reply", name);
        mCommentsEt.requestFocus();
        if (!isOpenDesc) {
          mCommentsEt.setText("");
          mCommentsEt.setHint(R.string.els_comment_closed);
        } else {
          showSoftEditText();
        }
      }
    });
    //删除评论
    menuDialog.deleteBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        menuDialog.dismiss();
        // Passes false so the confirmation shows the comment-delete title rather than the
        // reply-delete one.
        showDeleteConfirmDialog(false, id, circlePosition, size);
      }
    });
    menuDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        menuDialog.dismiss();
      }
    });
  }

  //弹出删除弹框
  private void showDeleteConfirmDialog(boolean isMyReply, final String id, final int circlePosition,
      final int size) {
    final ElsDiscussDeleteDialog deleteDialog = new ElsDiscussDeleteDialog(getActivity());
    deleteDialog.show();
    // The flag only picks the title; replies and comments are both removed through
    // mPresenter.deleteReply with the same id, position and size values.
    if (isMyReply) {
      deleteDialog.titleTv.setText(R.string.els_comment_sure_delete);
    } else {
      deleteDialog.titleTv.setText(R.string.els_comment_delete_confirm);
    }
    deleteDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        deleteDialog.dismiss();
        mPresenter.deleteReply(id, circlePosition, size);
      }
    });
    deleteDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        deleteDialog.dismiss();
      }
    });
  }

  public void closeSoftEditText() {
    // After onDestroyView the bound EditText is null, so the call then does nothing.
    if (mMethodManager != null && mCommentsEt != null) {
      mMethodManager.hideSoftInputFromWindow(mCommentsEt.getWindowToken(), 0);
    }
  }

  private void showSoftEditText() {
    // Shows the keyboard for the comment box; calling it while already shown keeps it open.
    mMethodManager.showSoftInput(mCommentsEt, 0);
  }

  public void setCommentType(String type, String targetName) {
    // Clearing first means that switching mode discards any draft already typed.
    mCommentsEt.setText("");
    mCommentsEt.setTag(type);
    if ("public".equals(type)) {
      mCommentsEt.setHint(R.string.els_comment_et_hints);
    } else {
      // The reply hint is formatted with the name of the person being answered.
      mCommentsEt.setHint(ResourcesUtils.getString(R.string.els_comment_et_reply_hints, targetName));
    }
  }

  public void addComment(String content) {
    mPresenter.addComment(content, mCourseId);
  }

  public void addReply(String content) {
    mPresenter.addReply(content, mCourseId, mCurrentCommentId, mCurrentCirclePosition);
  }

  /**
   * 刷新评论列表
   */
  public void refreshCommentList() {
    // mAdapter is null until onCreateView has run, so a refresh before that is skipped.
    if (mAdapter != null) {
      mAdapter.updateData(true);
    }
  }

  //判断是否开放评论
  private void checkIfOpenComment(boolean flag) {
    if (flag) {
      mCommentsEt.setHint(R.string.els_comment_et_hints);
    } else {
      mCommentsEt.setText("");
      mCommentsEt.setHint(R.string.els_comment_closed);
      // TYPE_NULL stops the box from taking typed input when comments are closed.
      mCommentsEt.setInputType(InputType.TYPE_NULL);
    }
  }

  @Override
  public void onSoftKeyboardOpened(int keyboardHeightInPx) {
  }

  @Override
  public void updateListAfterAddComment(ElsCourseCommentReply commentInfo) {
    if (commentInfo == null) {
      return;
    }
    List<ElsCourseCommentReply> list = new ArrayList<>();
    // When the list is still empty, the data is reloaded through updateData instead, so the empty
    // view gives way to loaded data.
    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
      mAdapter.updateData(true);
    } else {
      List<ElsCourseCommentReply> data = mAdapter.getData();
      // The new comment is put first, ahead of a copy of the existing items, and the adapter is
      // handed the new list.
      list.add(commentInfo);
      list.addAll(data);
      mAdapter.setData(list);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void updateListAfterAddReply(ElsCourseCommentReply replyInfo, int position) {
    if (replyInfo == null) {
      return;
    }
    List<ElsCourseCommentReply> list = new ArrayList<>();
    List<ElsCourseCommentReply> discussList;
    //第一次回复
    if (ListUtil.isEmptyList(mAdapter.getData().get(position).getDiscussList())) {
      discussList = new ArrayList<>();
      //追加回复
    } else {
      discussList = mAdapter.getData().get(position).getDiscussList();
    }
    discussList.add(replyInfo);
    // The row's replies are copied into a new list, and that copy is stored back, so the new reply
    // ends up last.
    list.addAll(discussList);
    mAdapter.getData().get(position).setDiscussList(list);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void initCommentEtState() {
    setCommentType("public", "");
  }

  @Override
  public void updateListAfterRemoveReply(int circlePostion, int size) {

    // A size of -1 removes a whole top-level item, so (2, -1) drops adapter item 2; otherwise size
    // picks the row and circlePostion the reply, so (1, 3) removes reply 1 of item 3.
    if (size == -1) {
      mAdapter.getData().remove(circlePostion);
    } else {
      mAdapter.getData().get(size).getDiscussList().remove(circlePostion);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onSoftKeyboardClosed() {
    // Only an empty box falls back to public mode, so a half-typed reply keeps its target when the
    // keyboard hides.
    if (mCommentsEt.getText().length() == 0) {
      setCommentType("public", "");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind sets the bound view fields to null and throws if called a second time.
    unbinder.unbind();
    if (mSoftKeyboardStateHelper != null) {
      mSoftKeyboardStateHelper.removeSoftKeyboardStateListener(this);
    }
  }
}
