/*
 * Shows a live stream's chat messages or its question-and-answer entries in one landscape
 * ListView. newInstance stores a status, a question flag and an id as arguments. onActivityCreated
 * reads them back and binds the list to either the question adapter or the chat adapter. The
 * presenter, supplied through setPresenter, pushes data in through the notifyDataChanged methods,
 * which append to lists that the inner adapters read by index. Outgoing text goes back to the
 * presenter through performSend, routed by the stored status. setPresenter must run before any
 * avatar click, send or login result reaches the presenter.
 */
package com.galmetra.android.defaults.live.uilibs.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.live.uilibs.util.ChatStringUtils;
import com.galmetra.android.defaults.live.uilibs.util.emoji.EmojiUtils;
import com.galmetra.android.defaults.live.uilibs.util.emoji.InputUser;
import com.galmetra.android.mc.character.StringUtils;
import com.pelvador.business.ChatServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏聊天fragment
 */
public class LandscapeChatFragment extends Fragment implements ChatContract.ChatView {
  public static final int MIN_CLICK_DELAY_TIME = 1000;
  /**
   * The only view type getItemViewType ever returns, so it is the only case ChatAdapter.getView
   * fills in.
   */
  public static final int CHAT_NORMAL = 0;
  /**
   * Request code matched in onActivityResult; being final with a constant initializer lets it
   * serve as a case label.
   */
  public final int RequestLogin = 0;

  private long lastClickTime = 0;
  ListView mLiveLandListChat;

  /**
   * Reads the outer questionData list directly, so its rows change only after the
   * notifyDataChangedQe or clearChatData methods refresh it.
   */
  class QuestionAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return questionData.size();
    }

    @Override
    public Object getItem(int position) {
      return questionData.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      Holder holder;
      // Inflates and caches the row views in a Holder only for a fresh row; recycled rows reuse
      // the cached lookups from their tag.
      if (convertView == null) {
        convertView = View.inflate(getActivity(), R.layout.chat_question_item, null);
        holder = new Holder();
        holder.iv_question_avatar = (ImageView) convertView.findViewById(R.id.iv_question_avatar);
        holder.tv_question_content = (TextView) convertView.findViewById(R.id.tv_question_content);
        holder.tv_question_name = (TextView) convertView.findViewById(R.id.tv_question_name);
        holder.tv_question_time = (TextView) convertView.findViewById(R.id.tv_question_time);

        holder.ll_answer = (LinearLayout) convertView.findViewById(R.id.ll_answer);
        holder.iv_answer_avatar = (ImageView) convertView.findViewById(R.id.iv_answer_avatar);
        holder.tv_answer_content = (TextView) convertView.findViewById(R.id.tv_answer_content);
        holder.tv_answer_name = (TextView) convertView.findViewById(R.id.tv_answer_name);
        holder.tv_answer_time = (TextView) convertView.findViewById(R.id.tv_answer_time);
        convertView.setTag(holder);
      } else {
        holder = (Holder) convertView.getTag();
      }
      // The local variable shadows the outer field of the same name, so the outer list has to be
      // reached through LandscapeChatFragment.this.
      ChatServer.ChatInfo.QuestionData questionData = LandscapeChatFragment.this.questionData.get(position).questionData;
      //不显示头像
      holder.tv_question_name.setText(questionData.nick_name);
      holder.tv_question_time.setText(questionData.created_at);
      holder.tv_question_content.setText(EmojiUtils.getEmojiText(mActivity, questionData.content), TextView.BufferType.SPANNABLE);
      // Rows are recycled, so the answer block has to be hidden explicitly when there is no
      // answer; otherwise the answer from the row this view last showed would stay on screen.
      if (questionData.answer != null) {//question为主进行响应信息，answer为子信息
        holder.ll_answer.setVisibility(View.VISIBLE);
        holder.tv_answer_content.setText(EmojiUtils.getEmojiText(mActivity, questionData.answer.content), TextView.BufferType.SPANNABLE);
        holder.tv_answer_name.setText(questionData.answer.nick_name);
        holder.tv_answer_time.setText(questionData.answer.created_at);
      } else {
        holder.ll_answer.setVisibility(View.GONE);
      }
      return convertView;
    }

  }

  /**
   * Renders chatInfoList, one row per message, user join or user leave event.
   */
  class ChatAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return chatInfoList.size();
    }

    @Override
    public Object getItem(int position) {
      return chatInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      final MessageChatData data = chatInfoList.get(position);
      ViewHolder holder;
      int viewType = getItemViewType(position);
      switch (viewType) {
        case CHAT_NORMAL:
          if (convertView == null) {
            convertView = View.inflate(getActivity(), R.layout.chat_landscape_item, null);
            holder = new ViewHolder();
            holder.iv_chat_avatar = (ImageView) convertView.findViewById(R.id.iv_chat_avatar);
            holder.tv_chat_content = (TextView) convertView.findViewById(R.id.tv_chat_content);
            holder.tv_chat_name = (TextView) convertView.findViewById(R.id.tv_chat_name);
            holder.tv_chat_time = (TextView) convertView.findViewById(R.id.tv_chat_time);
            convertView.setTag(holder);
          } else {
            holder = (ViewHolder) convertView.getTag();
          }
//获取头像地址
          String avatar = data.getAvatar();

          if (!TextUtils.isEmpty(avatar)) {
            if (!avatar.startsWith("http")) {
              avatar = String.format("http:%s", avatar);
            }
          }

          ImageLoader.setRoundImageView(holder.iv_chat_avatar, avatar, R.drawable.live_chat_user_default_photo, getActivity());

          // A switch on a String throws NullPointerException when data.event is null. Event values
          // other than the three below leave the name and content views as they were set for the
          // row this view last showed.
          switch (data.event) {
            //聊天信息
            case "msg":
              String name = data.getNickname();
              String content = data.getText_content();
              holder.tv_chat_content.setVisibility(View.VISIBLE);
              String allContent = ChatStringUtils.getContentString(content);
              String coin = ChatStringUtils.getCoinString(content);
              // A non-empty coin part renders the message text, then a small red "x", then the
              // coin amount in big red text. For example, coin "5" ends the line with "x5".
              if (StringUtils.isNotEmpty(coin)) {
                allContent = ChatStringUtils.getLanguage(allContent);
                holder.tv_chat_content.setText(EmojiUtils.getEmojiText(mActivity, Html.fromHtml(allContent + "<font color='#FF0000'><small>x</small></font>" + "<font color='#FF0000'><big>" + coin + "</big></font>")), TextView.BufferType.SPANNABLE);
              } else if (allContent.contains("@") && allContent.contains(":")) {
                String at = allContent.substring(allContent.indexOf(":") + 1);
                String name2 = StringUtils.cutLastSubContent(allContent, at);
                allContent = "<font color='#0080FF'>" + name2 + "</font>" + at;
                holder.tv_chat_content.setText(EmojiUtils.getEmojiText(mActivity, Html.fromHtml(allContent)), TextView.BufferType.SPANNABLE);
              } else {
                holder.tv_chat_content.setText(EmojiUtils.getEmojiText(mActivity, allContent), TextView.BufferType.SPANNABLE);
              }
              holder.tv_chat_name.setText(name);
              break;
            //用户加入
            case "online":
              holder.tv_chat_name.setText(data.getNickname());
              holder.tv_chat_content.setText(getString(R.string.live_person_go));
              holder.tv_chat_content.setVisibility(View.VISIBLE);
              break;
            //用户离开
            case "offline":
              holder.tv_chat_name.setText(data.getNickname());
              holder.tv_chat_content.setText(getString(R.string.live_outline));
              // INVISIBLE rather than GONE keeps the content area's space in the row.
              holder.tv_chat_content.setVisibility(View.INVISIBLE);
              break;
          }
          // A new listener is set on every bind so that it captures this position's data. Clicking
          // your own nickname only shows a toast; clicking anyone else's asks the presenter to
          // open input addressed to that user.
          holder.iv_chat_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (data.getNickname().equals(MainApplication.getUserName())) {
                ActivityUtils.showShortToast(mActivity, mActivity.getString(R.string.live_no_notice_yourself));
              } else {
                InputUser user = new InputUser();
                user.userId = data.getUserId();
                user.userName = data.getNickname();
                mPresenter.showChatView(false, user, 0);
              }
            }
          });
          holder.tv_chat_time.setText(data.getTime());
          break;
      }
      return convertView;
    }

    /**
     * Two types are declared, but getItemViewType always returns 0, so only the CHAT_NORMAL layout
     * is ever produced.
     */
    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      return 0;
    }

  }

  static class ViewHolder {
    TextView tv_chat_name;
    TextView tv_chat_time;
    ImageView iv_chat_avatar;
    TextView tv_chat_content;
  }

  /**
   * Shared with the adapters, which read these lists by position. They are only appended to or
   * cleared, so the order of the rows is the order of arrival.
   */
  List<ChatServer.ChatInfo> questionData = new ArrayList<ChatServer.ChatInfo>();// 问答数据
  List<MessageChatData> chatInfoList = new ArrayList<>();// 聊天数据
  ChatAdapter chatAdapter = new ChatAdapter();// 聊天数据adapter
  QuestionAdapter questionAdapter = new QuestionAdapter();// 问答adapter
  /**
   * Decides once, in onActivityCreated, which adapter the list shows.
   */
  boolean isquestion = false;
  private ChatContract.ChatPresenter mPresenter;

  /**
   * Stays -1 until the arguments are read. performSend acts only on 0, 1 or 2.
   */
  int status = -1;
  private Activity mActivity;
  private String id;

  /**
   * The keys "question", "state" and "id" must match the ones onActivityCreated reads. Creating
   * the fragment without this method leaves getArguments null, and onActivityCreated then fails.
   */
  public static LandscapeChatFragment newInstance(int status, boolean isquestion, String id) {
    LandscapeChatFragment fragment = new LandscapeChatFragment();
    Bundle args = new Bundle();
    args.putBoolean("question", isquestion);
    args.putInt("state", status);
    args.putString("id", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Kept for emoji rendering and toasts inside the adapters, which run after attachment.
    this.mActivity = activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null parent, the layout params of the XML root are not applied.
    return inflater.inflate(R.layout.land_scape_chat_fragment, null);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getView is non-null here because onCreateView already returned the inflated layout.
    mLiveLandListChat = (ListView) getView().findViewById(R.id.live_land_list_chat);
    isquestion = getArguments().getBoolean("question");
    status = getArguments().getInt("state");
    id = getArguments().getString("id");
    if (isquestion) {
      mLiveLandListChat.setAdapter(questionAdapter);
    } else {
      mLiveLandListChat.setAdapter(chatAdapter);
    }
  }

  @Override
  public void notifyDataChangedChat(MessageChatData data) {
    // Appends a single message and refreshes the chat adapter, even when the question adapter is
    // the one bound to the list.
    chatInfoList.add(data);
    chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void notifyDataChangedQe(ChatServer.ChatInfo data) {
    questionData.add(data);
    questionAdapter.notifyDataSetChanged();
  }

  @Override
  public void notifyDataChangedChat(int scrollDirection, List<MessageChatData> chatInfos) {

    // scrollDirection is ignored, so the batch is always appended at the end.
    chatInfoList.addAll(chatInfos);
    chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void notifyDataChangedQe(int scrollDirection, List<ChatServer.ChatInfo> chatInfos) {
    // Appended at the end whatever scrollDirection is, same as the chat batch.
    questionData.addAll(chatInfos);
    questionAdapter.notifyDataSetChanged();
  }

  @Override
  public void showToast(String tip) {
    // Guards against showing a toast after the fragment has been detached, when getActivity would
    // have no host to return.
    if (isAdded()) {
      Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void clearChatData() {
    // Empties both lists and refreshes both adapters, whichever one the list is showing.
    if (questionData != null) {
      questionData.clear();
      if (questionAdapter != null) {
        questionAdapter.notifyDataSetChanged();
      }
    }
    if (chatInfoList != null) {
      chatInfoList.clear();
      if (chatAdapter != null) {
        chatAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void performSend(String content, int chatEvent) {
    // Status 0 and 2 always send chat. Status 1 sends chat for chatEvent 1, after switching the
    // list to always-scroll so that it follows new messages, and sends a question for chatEvent 2.
    // Any other status or chatEvent sends nothing.
    switch (status) {
      case 0:
        mPresenter.sendChat(content);
        break;
      case 1:
        if (chatEvent == 1) {
          mLiveLandListChat.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
          mPresenter.sendChat(content);
        } else if (chatEvent == 2) {
          mPresenter.sendQuestion(content);
        }
        break;
      case 2:
        mPresenter.sendChat(content);
        break;
    }
  }

  @Override
  public void hideLiveSurveyTip() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only a successful login result is forwarded to the presenter; a cancelled login is
      // dropped.
      case RequestLogin:
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
          mPresenter.onLoginReturn();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void setPresenter(ChatContract.ChatPresenter presenter) {
    this.mPresenter = presenter;
  }

  /**
   * Caches the question and answer row views so that recycled rows skip findViewById.
   */
  static class Holder {
    ImageView iv_answer_avatar;
    ImageView iv_question_avatar;
    TextView tv_question_content;
    TextView tv_question_name;
    TextView tv_question_time;
    LinearLayout ll_answer;
    TextView tv_answer_content;
    TextView tv_answer_name;
    TextView tv_answer_time;
  }


}
